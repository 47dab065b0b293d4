/*
 * Forwards a click, together with the clicked view, to the HintDialogView's
 * confirmListener.onConfirm; when no confirm listener is set the click is ignored.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

import com.valtavo.msdk.login.callback.ClickListener;

/**
 * 确认点击委托
 */
class ConfirmClickDelegate implements ClickListener {

    final HintDialogView confirmHolder;

    ConfirmClickDelegate(HintDialogView confirmHolder) {
        this.confirmHolder = confirmHolder;
    }

    @Override
    public void onClick(View v) {
        if (confirmHolder.confirmListener != null) {
            confirmHolder.confirmListener.onConfirm(v);
        }
    }
}
