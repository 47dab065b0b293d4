/*
 * Retry button of an HtmlDialog: a tap hands the tapped view to the dialog's confirm callback, and
 * does nothing while none is set.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class RetryListener implements View.OnClickListener {
    final HtmlDialog owner;

    RetryListener(HtmlDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        if (owner.confirmCallback != null) {
            owner.confirmCallback.onConfirm(v);
        }
    }
}
