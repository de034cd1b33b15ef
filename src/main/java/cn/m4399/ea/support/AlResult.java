/*
 * An immutable outcome: a success flag and a message.
 */
package cn.m4399.ea.support;

public class AlResult<T> {
    private final boolean success;
    private final String message;

    public AlResult(boolean success, String message) {
        this.success = success;
        this.message = message;
    }

    public boolean success() { return success; }

    public String message() { return message; }
}
