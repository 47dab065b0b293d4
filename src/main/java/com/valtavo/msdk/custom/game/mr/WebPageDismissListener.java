/*
 * Dismiss callback for the web page panel's title bar; it forwards cancel to the panel's close
 * listener if one is set.
 */
package com.valtavo.msdk.custom.game.mr;

import com.valtavo.msdk.login.callback.DismissListener;

class WebPageDismissListener implements DismissListener {
    final WebPageView webPage;

    WebPageDismissListener(WebPageView webPageView) {
        this.webPage = webPageView;
    }

    @Override
    public void onCancel() {
        if (this.webPage.closeListener != null) {
            this.webPage.closeListener.onCancel();
        }
    }
}
