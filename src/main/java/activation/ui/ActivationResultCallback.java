/*
 * Handles the outcome of a CDkey submission. On success it stores "key_cdkey" as true, sends state
 * 1 to the listener held by the submit's owner and dismisses the submit's dialog. For every result
 * it shows the result message and reports a stat.
 */
package activation.ui;

import sdk.core.activation.launch.stats.ActivationStats;
import sdk.core.activation.util.ResultCallback;
import sdk.core.activation.util.Strings;
import sdk.core.activation.util.Toaster;
import sdk.core.activation.util.prefs.Preferences;

import cn.m4399.ea.spi.OnInitGlobalListener;
import cn.m4399.ea.support.AlResult;

public class ActivationResultCallback implements ResultCallback<CdkeyResult> {
    public final CdkeySubmit submit;

    public ActivationResultCallback(CdkeySubmit submit) {
        this.submit = submit;
    }

    @Override
    public void onResult(AlResult<CdkeyResult> result) {

        // Handle results only for successful activation.
        if (result.success()) {
            // Remember that the CDkey has been activated.
            Preferences.putBoolean("key_cdkey", true);
            OnInitGlobalListener listener = submit.owner.listener;
            if (null != listener) {
                listener.onActivationState(1, Strings.string("m4399ea_activation_success"));
            }
            // Close the dialog.
            submit.dialog.dismiss();
        }

        // This runs for failures too, so a failed submission leaves the dialog open and only shows
        // the message.
        Toaster.show(result.message());

        // Stats
        ActivationStats.report("");
    }
}
