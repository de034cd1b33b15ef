/*
 * Sends one CDkey to the server's cdkey endpoint and reports the outcome through an
 * ActivationResultCallback tied to this submit.
 */
package activation.ui;

import activation.config.ActivationSettings;
import sdk.core.activation.util.net.HttpRequest;

import android.app.Dialog;
import android.net.Uri;

public class CdkeySubmit {
    public final CdkeyDialog owner;
    public final Dialog dialog;

    public CdkeySubmit(CdkeyDialog owner) {
        this.owner = owner;
        // owner and dialog hold the same object, seen once as a CdkeyDialog and once as a plain
        // Dialog.
        this.dialog = owner;
    }

    public void submit(String cdkey) {
        // Uri.encode keeps characters such as "!" or "&" from breaking the query. serverUrl is set
        // only by ActivationSettings.load.
        HttpRequest.get(ActivationSettings.serverUrl + "/cdkey?cdkey=" + Uri.encode(cdkey),
                new CdkeyResult(), new ActivationResultCallback(this));
    }
}
