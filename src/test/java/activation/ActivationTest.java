/*
 * Exercises the activation flow end to end under Robolectric against a local HTTP server. A
 * dialog-based CDkey activation, opening the key source page, and a direct launch into another app
 * are covered. Each test first loads a config through load, then drives the UI and checks the
 * states, toasts and started intents.
 */
package activation;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import activation.config.*;
import activation.direct.DirectActivator;
import activation.ui.ActivationDialogFlow;
import sdk.core.activation.util.Strings;
import sdk.core.activation.util.hash.Checksum;

import android.app.*;
import android.content.*;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;
import java.util.function.BooleanSupplier;

import cn.m4399.ea.app.HtmlActivity;
import cn.m4399.ea.spi.OnInitGlobalListener;

@RunWith(RobolectricTestRunner.class)
public class ActivationTest {
    static final String URL = "http://localhost/get-a-key";
    /**
     * Settings for a config that the tests expect to open URL in HtmlActivity and to label the OK
     * button.
     */
    static final String CONFIG = "{\"result\":{\"open_type\":1,\"url\":\"" + URL + "\"},\"btn_ok\":{\"name\":\"OK\"}}";

    final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Every state reported to listener, in order.
     */
    final List<Integer> states = new ArrayList<>();
    final OnInitGlobalListener listener = (state, message) -> states.add(state);
    boolean loaded;

    /**
     * Starts a fresh server for each config, so earlier CDkeys are not carried over. It then
     * reloads ActivationSettings and blocks until the load has succeeded.
     */
    ActivationServer load(String config, String... cdkeys) throws Exception {
        ActivationServer server = new ActivationServer(config, cdkeys);
        loaded = false;
        ActivationSettings.load(activity, server.url, result -> loaded = result.success());
        await(() -> loaded);
        return server;
    }

    /**
     * Polls up to 500 times, 10 ms apart, about five seconds. Each pass idles the main looper so
     * that callbacks posted by HttpRequest run. The final assert fails the test on timeout.
     */
    static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Appends the first hex digit of the text's checksum; for example, key("X") is "X5", since
     * "X".hashCode() is 88, which is 0x58.
     */
    static String key(String text) { return text + Checksum.compute(text).charAt(0); }

    @Test
    public void activatesWithCdkeyInDialog() throws Exception {
        // An empty result is expected to report state 0 without showing a dialog.
        load("{\"result\":[]}");
        ActivationDialogFlow.create().activate(activity, listener);
        assertEquals(List.of(0), states);

        // The server issues both keys, but "ABCDEFGHIJ!" must fail the local format check.
        ActivationServer server = load(CONFIG, key("ABCDEFGHIJ"), "ABCDEFGHIJ!");
        ActivationDialogFlow.create().activate(activity, listener);
        Dialog dialog = ShadowDialog.getLatestDialog();
        EditText cdkey = dialog.findViewById(Strings.id("m4399ea_cdkey"));
        View ok = dialog.findViewById(Strings.id("m4399ea_ok"));
        cdkey.setText("ABCDEFGHIJ!");
        ok.performClick();
        assertEquals(Strings.string("m4399ea_activation_cdkey_invalid"), ShadowToast.getTextOfLatestToast());
        // A correctly checked key on an eight-character base is also rejected.
        assertFalse(ActivationDialogFlow.isValidCdkey(key("ABCDEFGH")));

        cdkey.setText(key("KLMNOPQRST"));
        ok.performClick();
        // A well-formed key the server never issued comes back with code 403, and its message is
        // shown. The unsent key still being in server.cdkeys proves the invalid one never reached
        // the server.
        await(() -> "CDkey unknown or used".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing() && server.cdkeys.contains("ABCDEFGHIJ!"));

        cdkey.setText(key("ABCDEFGHIJ"));
        ok.performClick();
        // The issued key closes the dialog. The next activate then reports 2, after the 0 and 1
        // seen earlier.
        await(() -> !dialog.isShowing());
        ActivationDialogFlow.create().activate(activity, listener);
        assertEquals(List.of(0, 1, 2), states);
    }

    @Test
    public void opensWhereToGetAKey() throws Exception {
        load(CONFIG);
        ActivationDialogFlow.create().activate(activity, listener);
        ShadowDialog.getLatestDialog().findViewById(Strings.id("m4399ea_get_key")).performClick();
        // Builds HtmlActivity from the intent the get-key button started, to check which page it
        // loads.
        HtmlActivity html = Robolectric.buildActivity(HtmlActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        WebView webView = (WebView) html.getFragmentManager().findFragmentById(android.R.id.content).getView();
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());

        // An unknown open_type of 9 must only show the type-unknown toast.
        load("{\"result\":{\"open_type\":9}}");
        ActivationDialogFlow.create().launchActivation(activity);
        assertEquals(Strings.string("m4399ea_activation_type_unknown"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void activatesDirectlyInTheApp() throws Exception {
        load(CONFIG);
        String pkg = ActivationSettings.directPackage();
        ResolveInfo app = new ResolveInfo();
        // Registers an app under directPackage that resolves the package-plus-URI intent, so
        // DirectActivator can find it.
        app.activityInfo = shadowOf(activity.getPackageManager()).addActivityIfNotPresent(new ComponentName(pkg, "Main"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(IntentFactory.forPackageUri(pkg, URL), app);
        DirectActivator.create().activate(activity, listener);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(pkg, started.getPackage());
        assertEquals(URL, started.getDataString());

        // From here, Robolectric throws when an activity that cannot be resolved is started. The
        // launcher must still start something for the missing "Gone" class.
        shadowOf(activity.getApplication()).checkActivities(true);
        new activation.launch.ActivityLauncher(activity, new Intent().setClassName(pkg, "Gone")).launchWithUrl(URL);
        assertNotNull(shadowOf(activity).getNextStartedActivity());
    }
}
