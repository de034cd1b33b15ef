/*
 * Shows the CDkey entry dialog and wires its two buttons. The labels come from the loaded config,
 * so ActivationSettings.load must have succeeded first. A well-formed key goes to CdkeySubmit;
 * other input only shows a toast.
 */
package activation.ui;

import activation.config.ActivationSettings;
import sdk.core.activation.util.Strings;
import sdk.core.activation.util.Toaster;

import android.app.Activity;
import android.content.Context;
import android.widget.Button;
import android.widget.EditText;

import cn.m4399.ea.spi.OnInitGlobalListener;
import cn.m4399.ea.support.app.AbsDialog;

public class CdkeyDialog extends AbsDialog {
    public final OnInitGlobalListener listener;

    /**
     * Views are looked up by resource name through Strings, so the layout given in builder must
     * contain these ids, or findViewById returns null.
     */
    public CdkeyDialog(ActivationDialogFlow flow, Context context, Builder builder, Activity activity, OnInitGlobalListener listener) {
        super(context, builder);
        this.listener = listener;
        EditText cdkey = findViewById(Strings.id("m4399ea_cdkey"));
        Button getKey = findViewById(Strings.id("m4399ea_get_key"));
        getKey.setText(ActivationSettings.config.getName());
        // Hands off to the flow, which decides where a key can be obtained.
        getKey.setOnClickListener(v -> flow.launchActivation(activity));
        Button ok = findViewById(Strings.id("m4399ea_ok"));
        ok.setText(ActivationSettings.config.getButtonName());
        ok.setOnClickListener(v -> {
            String cd = cdkey.getText().toString();
            // The format is checked locally first, so a malformed key never reaches the server and
            // the toast is the only effect.
            if (ActivationDialogFlow.isValidCdkey(cd)) {
                new CdkeySubmit(this).submit(cd);
            } else {
                Toaster.show(Strings.text("m4399ea_activation_cdkey_invalid"));
            }
        });
    }
}
