/*
 * Runs a GET on a new thread, parses the JSON reply, and posts the outcome to the main thread.
 */
package sdk.core.activation.util.net;

import sdk.core.activation.util.ResultCallback;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import cn.m4399.ea.support.AlResult;

public class HttpRequest {
    // GET off the main thread, answer on it.
    public static <T extends ResponseParser> void get(String url, T parser, ResultCallback<T> callback) {
        // Bound to the main looper, so callbacks run on the main thread whichever thread called
        // get.
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                // The "\\A" delimiter makes next() return the whole body. An empty body throws,
                // and so does a status of 400 or more from getInputStream; both end in the catch.
                JSONObject json = new JSONObject(new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
                boolean success = parser.isSuccess(connection.getResponseCode(), json);
                if (success) {
                    // parse runs only on success, still on the background thread; it gets null
                    // when there is no "data" object.
                    parser.parse(json.optJSONObject("data"));
                }
                // The message is the body's "message" field, or an empty string when it is absent.
                main.post(() -> callback.onResult(new AlResult<>(success, json.optString("message"))));
            } catch (Exception e) {
                // Any failure, whether network, bad JSON or a parser exception, becomes an
                // unsuccessful result carrying the exception text.
                main.post(() -> callback.onResult(new AlResult<>(false, e.toString())));
            }
        }).start();
    }
}
