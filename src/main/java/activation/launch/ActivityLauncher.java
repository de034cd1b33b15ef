package activation.launch;

import sdk.core.activation.util.ActivityChecks;

import android.app.Activity;
import android.content.Intent;

import cn.m4399.ea.app.HtmlActivity;
import cn.m4399.ea.support.app.HtmlFragment;

/**
 * ActivityLauncher starts an intent, or opens a url with {@link HtmlFragment}.
 */
public class ActivityLauncher {

    public Activity activity;
    public Intent intent;

    public ActivityLauncher(Activity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    /**
     * Start the intent, or open the url with {@link HtmlFragment}.
     *
     * @param url The url opened by {@link HtmlFragment} when the intent is not started.
     */
    public void launchWithUrl(String url) {
        // Ensure Activity valid.
        if (!ActivityChecks.isValid(activity)) {
            return;
        }

        try {
            // Launch
            if (ActivityChecks.canStartActivity(activity, intent)) {
                activity.startActivity(intent);
                onLaunched(false);
            } else {
                HtmlFragment.builder().url(url).start(activity, HtmlActivity.class);
                onLaunched(true);
            }
        } catch (Exception e) {
            HtmlFragment.builder().url(url).start(activity, HtmlActivity.class);
            onLaunched(true);
        }
    }

    /**
     * Launch by {@link Activity#startActivity(Intent)}.
     */
    public void launch() {
        // Ensure Activity valid.
        if (!ActivityChecks.isValid(activity)) {
            return;
        }

        try {
            // Launch
            if (ActivityChecks.canStartActivity(activity, intent)) {
                activity.startActivity(intent);
            }
        } finally {
            onLaunched(false);
        }
    }

    /**
     * Callback after launching.
     *
     * @param usingHtmlFragment The flag indicates if the url was opened by {@link HtmlFragment} or not.
     */
    public void onLaunched(boolean usingHtmlFragment) {
    }
}
