/*
 * Checks run before touching or launching from an activity.
 */
package sdk.core.activation.util;

import android.app.Activity;
import android.content.Intent;

public class ActivityChecks {
    /**
     * True only for a non-null activity that is neither finishing nor destroyed.
     */
    public static boolean isValid(Activity activity) { return null != activity && !activity.isFinishing() && !activity.isDestroyed(); }

    /**
     * True when some installed activity resolves the intent; activity itself must not be null.
     */
    public static boolean canStartActivity(Activity activity, Intent intent) { return null != intent && null != intent.resolveActivity(activity.getPackageManager()); }
}
