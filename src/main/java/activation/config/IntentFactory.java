/*
 * Builds the intents used to open another app or a URI.
 */
package activation.config;

import sdk.core.activation.util.Strings;

import android.content.Intent;
import android.net.Uri;

public class IntentFactory {
    // The app's launch intent, null when it is not installed.
    public static Intent forPackage(String pkg) { return Strings.context.getPackageManager().getLaunchIntentForPackage(pkg); }

    /**
     * A plain ACTION_VIEW intent, which any app handling the URI may resolve.
     */
    public static Intent forUri(String uri) { return new Intent(Intent.ACTION_VIEW, Uri.parse(uri)); }

    /**
     * Limiting it to pkg means only that app can resolve it.
     */
    public static Intent forPackageUri(String pkg, String uri) { return forUri(uri).setPackage(pkg); }
}
