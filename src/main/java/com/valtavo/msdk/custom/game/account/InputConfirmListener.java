/*
 * Sends the current text of the phone and code fields to the BindPhoneView callback's onInput
 * without checking it, and ignores the click when no callback is set.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class InputConfirmListener implements View.OnClickListener{
    final BindPhoneView owner;
    InputConfirmListener(BindPhoneView ownerRef){
        this.owner = ownerRef;
    }
    public void onClick(View view){
        if (owner.callback != null) {
            owner.callback.onInput(view, owner.phoneInput.getEditView().getText().toString(), owner.codeInput.getEditView().getText().toString());
        }
    }

}
