/*
 * Reports the outcome of the text share from menu item 8 as a message: success on onDone and
 * failure on onDoneWithMessage, whose message text is not shown.
 */
package com.valtavo.msdkdemo;

import com.valtavo.msdk.callback.CompleteCallback;
import base.lib.core.util.message.SdkInitializer;

class ShareResultLoggerOne implements CompleteCallback {
    final MenuClickHandler handler;

    ShareResultLoggerOne(MenuClickHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onDone() {
        SdkInitializer.showMessage("onShareSuccess");

    }

    @Override
    public void onDoneWithMessage(String message) {
        SdkInitializer.showMessage("onShareFailure");

    }
}
