/*
 * Lets HttpRequest judge a JSON reply and then read its data object.
 */
package sdk.core.activation.util.net;

import org.json.JSONObject;

public interface ResponseParser {
    boolean isSuccess(int code, JSONObject json);

    void parse(JSONObject data);
}
