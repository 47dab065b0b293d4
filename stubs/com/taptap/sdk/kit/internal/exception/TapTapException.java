// Stand-in for the TapTap SDK class com.taptap.sdk.kit.internal.exception.TapTapException.
package com.taptap.sdk.kit.internal.exception;

/**
 * Stand-in: the failure reported to a TapTapCallback.
 */
public class TapTapException extends Exception {

    public TapTapException(String message) {
        super(message);
    }
}
