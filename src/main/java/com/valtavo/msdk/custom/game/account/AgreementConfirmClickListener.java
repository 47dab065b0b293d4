/*
 * Forwards a click on the agreement dialog's agree button to its callback's onConfirm with the
 * clicked view, and ignores the click when no callback is set.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class AgreementConfirmClickListener implements View.OnClickListener{
    final AgreementDialog owner;
    AgreementConfirmClickListener(AgreementDialog ownerRef){
        this.owner = ownerRef;
    }
    public void onClick(View view){
        if (owner.callback != null) {
            owner.callback.onConfirm(view);
        }
    }

}
