// Stand-in for the TapTap SDK interface com.taptap.sdk.update.TapTapUpdateCallback.
package com.taptap.sdk.update;

/**
 * Stand-in: told when the update prompt is left without updating.
 */
public interface TapTapUpdateCallback {

    void onCancel();
}
