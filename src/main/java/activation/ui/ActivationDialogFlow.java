/*
 * Runs activation through a CDkey dialog. activate reports state 0 to the listener when activation
 * is disabled and state 2 when one is already working; otherwise it shows a CdkeyDialog that
 * receives this flow, the activity and the listener. isValidCdkey checks a key's length and its
 * trailing checksum character. launchActivation opens the target chosen by
 * ActivationSettings.openType and falls back to a URL page wherever ActivityLauncher does.
 */
package activation.ui;

import activation.launch.Activator;
import activation.launch.ActivityLauncher;
import activation.config.ActivationSettings;
import activation.config.IntentFactory;
import sdk.core.activation.launch.stats.ActivationStats;
import sdk.core.activation.util.ActivityChecks;
import sdk.core.activation.util.ArrayChecks;
import sdk.core.activation.util.Strings;
import sdk.core.activation.util.Toaster;
import sdk.core.activation.util.hash.Checksum;

import android.app.Activity;

import cn.m4399.ea.spi.OnInitGlobalListener;
import cn.m4399.ea.support.app.AbsDialog;

/**
 * Activation flow that asks for a CDkey in a dialog.
 */
public class ActivationDialogFlow implements Activator {

    /**
     * A key fails when ArrayChecks.notEmpty rejects it or when it is shorter than 10 characters.
     * Otherwise its last character must equal the first character of Checksum.compute over all the
     * preceding characters; for an 11-character key, the first 10 are hashed and the 11th is
     * compared.
     */
    public static boolean isValidCdkey(CharSequence cd) {
        if (!ArrayChecks.notEmpty(cd) || cd.length() < 10) {
            return false;
        }

        // The last character must match the checksum of the rest
        int len = cd.length();
        return cd.charAt(len - 1) == Checksum.compute(cd.subSequence(0, len - 1).toString()).charAt(0);
    }

    @Override
    public void activate(Activity activity, OnInitGlobalListener listener, String... prefillUserName) {
        // Check if the activation flow is enabled.
        if (!ActivationSettings.isEnabled()) {
            // With a null listener the flow still stops here; the caller just gets no state.
            if (null != listener) {
                listener.onActivationState(
                        0, Strings.string("m4399ea_activation_disabled"));
            }
            return;
        }

        // Check if an activation is already working.
        if (ActivationSettings.isWorking()) {
            // The disabled check runs first, so a disabled flow reports state 0 even while another
            // activation is working.
            if (null != listener) {
                listener.onActivationState(
                        2, Strings.string("m4399ea_activation_working"));
            }
            return;
        }

        // CdkeyDialog
        showDialog(activity, listener);
    }

    /**
     * Returns silently when ActivityChecks rejects the activity, so the listener gets no callback
     * in that case.
     */
    public final void showDialog(Activity activity, OnInitGlobalListener listener) {
        // Ensure Activity valid.
        if (!ActivityChecks.isValid(activity)) {
            return;
        }

        // Show UI
        AbsDialog.Builder builder = new AbsDialog.Builder()
                .layout(Strings.layout("m4399ea_activation_dialog"))
                .width(Strings.dimen(""))
                .theme(Strings.style("m4399ea.support.Theme.Dialog.Base"));
        new CdkeyDialog(this, activity, builder, activity, listener).show();
    }

    public static ActivationDialogFlow create() {
        return new ActivationDialogFlow();
    }

    public final void launchActivation(Activity activity) {
        try {
            // Types 1, 2, 4 and 5 use launchWithUrl and therefore fall back to an HtmlFragment
            // page. Any value other than 1 to 5 only shows a toast.
            switch (ActivationSettings.openType()) {
                case 1:
                    new ActivityLauncher(activity,
                            IntentFactory.forPackage(ActivationSettings.softwarePackage()
                            )).launchWithUrl(ActivationSettings.softwareUrl());
                    break;
                case 2:
                    new ActivityLauncher(activity,
                            IntentFactory.forPackageUri(ActivationSettings.externalPackage(), ActivationSettings.externalUri())
                    ).launchWithUrl(ActivationSettings.softwareUrl());
                    break;
                // launch() has no URL fallback: when the intent can't be started, nothing opens.
                // An exception from it escapes its finally block and reaches the catch below.
                case 3:
                    new ActivityLauncher(activity,
                            IntentFactory.forUri(ActivationSettings.appUri()
                            )).launch();
                    break;
                case 4:
                    new ActivityLauncher(activity,
                            IntentFactory.forPackageUri(ActivationSettings.linkPackage(),
                                    ActivationSettings.linkUrl())
                    ).launchWithUrl(ActivationSettings.linkUrl());
                    break;
                case 5:
                    new ActivityLauncher(activity,
                            IntentFactory.forUri(ActivationSettings.webUri())
                    ).launchWithUrl(ActivationSettings.webUrl());
                    break;
                default:
                    Toaster.show(Strings.text("m4399ea_activation_type_unknown"));
                    break;
            }

            // Reached after every case, including the unknown-type toast; an exception skips this
            // report and shows the launch-error toast instead.
            ActivationStats.report("");
        } catch (Exception e) {
            Toaster.show(Strings.text("m4399ea_activation_launch_error"));
        }
    }
}
