// Stand-in for the TapTap SDK interface com.taptap.sdk.kit.internal.callback.TapTapCallback.
package com.taptap.sdk.kit.internal.callback;

import com.taptap.sdk.kit.internal.exception.TapTapException;

/**
 * Stand-in: result of an asynchronous TapTap call. onCancel may be left out.
 */
public interface TapTapCallback<T> {

    void onSuccess(T result);

    void onFail(TapTapException exception);

    default void onCancel() {
    }
}
