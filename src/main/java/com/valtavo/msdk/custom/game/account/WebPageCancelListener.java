/*
 * Passes the web page title bar's cancel on to the view's CancelListener as onCancel when one is
 * set.
 */
package com.valtavo.msdk.custom.game.account;

import com.valtavo.msdk.login.callback.DismissListener;

class WebPageCancelListener implements DismissListener {
    WebPageCancelListener(WebPageView view) {
        this.owner = view;
    }

    final WebPageView owner;

    @Override
    public void onCancel() {
        if (owner.listener != null) {
            owner.listener.onCancel();
        }
    }
}
