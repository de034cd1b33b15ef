/*
 * Shows a short toast through Strings.context, which must already be set.
 */
package sdk.core.activation.util;

import android.widget.Toast;

public class Toaster {
    public static void show(CharSequence text) { Toast.makeText(Strings.context, text, Toast.LENGTH_SHORT).show(); }
}
