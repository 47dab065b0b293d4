/*
 * On a confirm click, passes the clicked view and the current text of both edit fields to
 * submitListener.onShareResult, name first and identity second. Nothing happens when no listener
 * is set.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

class IdentitySubmitListener implements ClickListener {
    final IdentityBindView bindView;

    IdentitySubmitListener(IdentityBindView bindView) {
        this.bindView = bindView;
    }

    @Override
    public void onClick(View v) {
        if (bindView.submitListener != null) bindView.submitListener.onShareResult(v, bindView.nameEdit.getEdiText(), bindView.identityEdit.getEdiText());
    }
}
