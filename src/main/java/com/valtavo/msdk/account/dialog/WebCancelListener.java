/*
 * Forwards the web card's title-bar cancel to its listener; setListener must be called first,
 * because no null check is made.
 */
package com.valtavo.msdk.account.dialog;

import com.valtavo.msdk.callback.CancelCallback;

class WebCancelListener implements CancelCallback {
    final WebLoginLayout owner;

    WebCancelListener(WebLoginLayout owner2) {
        this.owner = owner2;
    }

    @Override // com.valtavo.msdk.callback.CancelCallback
    public void onCancel() {
        this.owner.listener.onCancel();
    }
}
