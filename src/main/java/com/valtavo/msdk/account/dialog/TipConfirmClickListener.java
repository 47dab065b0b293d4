/*
 * Passes a confirm tap to the owning TipPanel's callback through onConfirm, and ignores it while
 * that callback is null.
 */
package com.valtavo.msdk.account.dialog;

import android.view.View;

class TipConfirmClickListener implements View.OnClickListener {
    final TipPanel owner;

    TipConfirmClickListener(TipPanel owner2) {
        this.owner = owner2;
    }

    @Override
    public void onClick(View v) {
        if (this.owner.callback != null) {
            this.owner.callback.onConfirm(v);
        }
    }
}
