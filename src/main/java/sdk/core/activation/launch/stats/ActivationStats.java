/*
 * Each event becomes one info-level log line under the tag ActivationStats.
 */
package sdk.core.activation.launch.stats;

import android.util.Log;

// Logs the event: the stats server is not rebuilt.
public class ActivationStats {
    public static void report(String event) { Log.i("ActivationStats", event); }
}
