/*
 * Contract for starting activation from an activity, with an optional listener.
 */
package activation.launch;

import android.app.Activity;

import cn.m4399.ea.spi.OnInitGlobalListener;

public interface Activator {
    void activate(Activity activity, OnInitGlobalListener listener, String... prefillUserName);
}
