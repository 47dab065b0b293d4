/*
 * A dismiss callback for the hint dialog's title bar, whose cancel button is hidden. Its onCancel
 * does nothing.
 */
package com.valtavo.msdk.custom.game.quickgame;

import com.valtavo.msdk.login.callback.DismissListener;

class HintDialogCancelListener implements DismissListener {

    final HintDialogView owner;

    HintDialogCancelListener(HintDialogView view) {
        owner = view;
    }

    @Override
    public void onCancel() {
    }
}
