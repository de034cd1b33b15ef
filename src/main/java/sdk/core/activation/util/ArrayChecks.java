/*
 * notEmpty accepts any non-null text of at least one character, whitespace included.
 */
package sdk.core.activation.util;

public class ArrayChecks {
    public static boolean notEmpty(CharSequence text) { return null != text && text.length() > 0; }
}
