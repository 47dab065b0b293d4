/*
 * Forwards a click on the agreement dialog's cancel button to its callback's onCancel with the
 * clicked view, and ignores the click when no callback is set.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class CancelClickListener implements View.OnClickListener{
    final AgreementDialog owner;
    CancelClickListener(AgreementDialog ownerRef){
        this.owner = ownerRef;
    }
    public void onClick(View view){
        if (owner.callback != null) {
            owner.callback.onCancel(view);
        }
    }

}
