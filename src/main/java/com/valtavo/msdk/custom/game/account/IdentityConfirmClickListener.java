/*
 * Sends the two BindIdentityView inputs, the name first and the identity number second, to the
 * view's ShareResultListener when confirm is tapped; the text is read at click time, and empty
 * fields arrive as empty strings.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;

class IdentityConfirmClickListener implements View.OnClickListener {
    final BindIdentityView owner;
    final CqEditView firstEdit;
    final CqEditView secondEdit;

    IdentityConfirmClickListener(BindIdentityView bindView, CqEditView first, CqEditView second) {
        owner = bindView;
        firstEdit = first;
        secondEdit = second;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onShareResult(view, firstEdit.getEditText(), secondEdit.getEditText());
        }
    }
}
