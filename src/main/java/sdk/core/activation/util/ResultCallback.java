/*
 * Receives the AlResult once an asynchronous request ends.
 */
package sdk.core.activation.util;

import cn.m4399.ea.support.AlResult;

public interface ResultCallback<T> {
    void onResult(AlResult<T> result);
}
