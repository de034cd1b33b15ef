/*
 * Accepts a reply only when its JSON "code" field equals 200; the HTTP status is ignored.
 */
package activation.ui;

import sdk.core.activation.util.net.ResponseParser;
import sdk.core.activation.util.net.check.ResponseChecker;

import org.json.JSONObject;

public class CdkeyResult implements ResponseParser {
    @Override
    public boolean isSuccess(int code, JSONObject json) { return new ResponseChecker().expect(200, "code").check(json); }

    @Override
    public void parse(JSONObject data) {
    }
}
