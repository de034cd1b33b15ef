/*
 * Activates by starting an intent built from the direct package and URL in ActivationSettings.
 * When that intent can't be started or throws, ActivityLauncher opens the same URL in an
 * HtmlFragment page instead. The listener and the prefilled names are not used here.
 */
package activation.direct;

import activation.launch.Activator;
import activation.launch.ActivityLauncher;
import activation.config.ActivationSettings;
import activation.config.IntentFactory;
import sdk.core.activation.launch.stats.ActivationStats;

import android.app.Activity;

import cn.m4399.ea.spi.OnInitGlobalListener;

public class DirectActivator implements Activator {

    public static DirectActivator create() {
        return new DirectActivator();
    }

    @Override
    public void activate(Activity activity, OnInitGlobalListener listener, String... prefillUserName) {
        new ActivityLauncher(activity,
                IntentFactory.forPackageUri(ActivationSettings.directPackage(),
                        ActivationSettings.directUrl())
        ) {
            @Override
            public void onLaunched(boolean usingHtmlFragment) {
                // usingHtmlFragment is true when the intent could not be started or threw and the
                // URL went to HtmlFragment; a stat is reported in either case.
                if (usingHtmlFragment) {
                    ActivationStats.report("");
                } else {
                    ActivationStats.report("");
                }
            }
        }.launchWithUrl(ActivationSettings.directUrl());
    }
}
