/*
 * Loads the activation config from the server and exposes it through static getters that the
 * dialog, intents and activators read. load must finish successfully before most getters are used,
 * because they dereference config. It also stores the application context in Strings, which every
 * resource, toast and preference helper needs. The config file is fetched asynchronously, and the
 * callback runs on the main thread.
 */
package activation.config;

import sdk.core.activation.util.ResultCallback;
import sdk.core.activation.util.Strings;
import sdk.core.activation.util.net.HttpRequest;
import sdk.core.activation.util.prefs.Preferences;

import android.content.Context;

public class ActivationSettings {
    public static String serverUrl;
    public static ActivationConfig config;

    /**
     * Issues GET serverUrl + "/config", with a fresh ActivationConfig as the parser, so
     * HttpRequest fills it from the reply's data object on a background thread before the callback
     * runs.
     */
    public static void load(Context context, String serverUrl, ResultCallback<ActivationConfig> callback) {
        // The application context is kept rather than the given one, so the static reference
        // outlives any activity passed in.
        Strings.context = context.getApplicationContext();
        ActivationSettings.serverUrl = serverUrl;
        ActivationConfig loading = new ActivationConfig();
        HttpRequest.get(serverUrl + "/config", loading, result -> {
            if (result.success()) {
                // Only a successful reply replaces config; after a failed reload the previous
                // config stays active.
                config = loading;
            }
            callback.onResult(result);
        });
    }

    /**
     * False until a load has succeeded; after that it depends on the config's own check.
     */
    public static boolean isEnabled() { return null != config && config.isValid(); }

    /**
     * Reads the stored "key_cdkey" flag, which is false when it was never written.
     */
    public static boolean isWorking() { return Preferences.getBoolean("key_cdkey"); }

    /**
     * Needs a loaded config: config is dereferenced without a check.
     */
    public static int openType() { return config.getOpenType(); }

    public static String softwareUrl() { return config.getUrl(); }

    /**
     * All seven URL getters return the same config.getUrl() value, whatever their name.
     */
    public static String externalUri() { return config.getUrl(); }

    public static String appUri() { return config.getUrl(); }

    public static String linkUrl() { return config.getUrl(); }

    public static String webUri() { return config.getUrl(); }

    public static String webUrl() { return config.getUrl(); }

    public static String directUrl() { return config.getUrl(); }

    // The apps that give CDkeys
    public static String softwarePackage() { return "com.cdkey.software"; }

    public static String externalPackage() { return "com.cdkey.external"; }

    public static String linkPackage() { return "com.cdkey.link"; }

    public static String directPackage() { return "com.cdkey.direct"; }
}
