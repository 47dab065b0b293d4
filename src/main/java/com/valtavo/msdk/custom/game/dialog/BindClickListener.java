/*
 * Handles the confirm tap on IdentityBindView: if a ShareResultListener is set at click time, it
 * gets the clicked view and the current name and ID field text.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class BindClickListener implements View.OnClickListener {
    final IdentityBindView owner;
    final JhEditView nameView;
    final JhEditView idView;

    BindClickListener(IdentityBindView owner, JhEditView nameView, JhEditView idView) {
        this.owner = owner;
        this.nameView = nameView;
        this.idView = idView;
    }

    @Override
    public void onClick(View v) {
        if (owner.listener != null)
            owner.listener.onShareResult(v, nameView.getEditText(), idView.getEditText());
    }
}
