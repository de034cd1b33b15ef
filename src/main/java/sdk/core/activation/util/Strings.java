/*
 * Resolves resources by name against the application package.
 */
package sdk.core.activation.util;

import android.content.Context;

// The application context, and its resources by name (0 when there is none).
public class Strings {
    /**
     * Must be set, as ActivationSettings.load does, before any method here or in Toaster or
     * Preferences runs.
     */
    public static Context context;

    /**
     * getIdentifier returns 0 when the name does not exist.
     */
    private static int find(String name, String type) { return context.getResources().getIdentifier(name, type, context.getPackageName()); }

    /**
     * A missing name gives id 0, and getString then throws Resources.NotFoundException; text
     * behaves the same way.
     */
    public static String string(String name) { return context.getString(find(name, "string")); }

    public static CharSequence text(String name) { return context.getText(find(name, "string")); }

    public static int layout(String name) { return find(name, "layout"); }

    public static int style(String name) { return find(name, "style"); }

    public static int dimen(String name) { return find(name, "dimen"); }

    public static int id(String name) { return find(name, "id"); }
}
