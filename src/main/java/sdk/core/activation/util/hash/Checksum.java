/*
 * Hex form of String.hashCode, for example "X" gives 88, so "58"; negative hashes give eight
 * digits.
 */
package sdk.core.activation.util.hash;

public class Checksum {
    public static String compute(String text) { return Integer.toHexString(text.hashCode()); }
}
