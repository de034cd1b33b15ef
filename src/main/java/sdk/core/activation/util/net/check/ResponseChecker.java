/*
 * Checks that chosen JSON fields hold expected values.
 */
package sdk.core.activation.util.net.check;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class ResponseChecker {
    private final Map<String, Object> expected = new HashMap<>();

    /**
     * Repeating a key overwrites its earlier value.
     */
    public ResponseChecker expect(int value, String key) { expected.put(key, value); return this; }

    /**
     * A missing key gives null and fails. No expectations at all means every reply passes.
     */
    public boolean check(JSONObject json) { return expected.keySet().stream().allMatch(key -> expected.get(key).equals(json.opt(key))); }
}
