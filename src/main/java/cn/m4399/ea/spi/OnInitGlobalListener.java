/*
 * Receives the activation state as a number, with a message.
 */
package cn.m4399.ea.spi;

// The game's: 0 disabled, 1 activated, 2 activated before.
public interface OnInitGlobalListener {
    void onActivationState(int state, String message);
}
