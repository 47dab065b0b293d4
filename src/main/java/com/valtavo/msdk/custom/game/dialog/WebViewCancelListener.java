/*
 * Relays the title bar's cancel to the WebAgreementDialog's cancelListener, which must already be
 * set because it is called without a null check.
 */
package com.valtavo.msdk.custom.game.dialog;

import com.valtavo.msdk.login.callback.DismissListener;

class WebViewCancelListener implements DismissListener {
    final WebAgreementDialog dialog;

    WebViewCancelListener(WebAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCancel() {
        this.dialog.cancelListener.onCancel();
    }
}
