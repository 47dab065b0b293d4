/*
 * The title-bar cancel callback for WebPageView. It passes the cancel on to the page's
 * CancelListener when one has been set.
 */
package com.valtavo.msdk.custom.game.quickgame;

import com.valtavo.msdk.login.callback.DismissListener;

class WebPageCancelListener implements DismissListener {

    final WebPageView owner;

    WebPageCancelListener(WebPageView view) {
        owner = view;
    }

    @Override
    public void onCancel() {
        if (owner.listener != null){
            owner.listener.onCancel();
        }
    }
}
