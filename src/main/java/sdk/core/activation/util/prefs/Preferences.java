/*
 * Boolean flags kept in a private shared preferences file.
 */
package sdk.core.activation.util.prefs;

import sdk.core.activation.util.Strings;

import android.content.Context;
import android.content.SharedPreferences;

public class Preferences {
    /**
     * The preferences are fetched again on each call, through Strings.context.
     */
    private static SharedPreferences prefs() { return Strings.context.getSharedPreferences("m4399ea", Context.MODE_PRIVATE); }

    /**
     * apply writes asynchronously, but later reads in this process already see the value.
     */
    public static void putBoolean(String key, boolean value) { prefs().edit().putBoolean(key, value).apply(); }

    /**
     * An absent key reads as false.
     */
    public static boolean getBoolean(String key) { return prefs().getBoolean(key, false); }
}
