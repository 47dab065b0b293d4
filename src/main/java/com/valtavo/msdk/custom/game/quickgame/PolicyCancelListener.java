/*
 * A dismiss callback for the policy dialog's title bar, whose cancel area is hidden. Its onCancel
 * does nothing.
 */
package com.valtavo.msdk.custom.game.quickgame;

import com.valtavo.msdk.login.callback.DismissListener;

class PolicyCancelListener implements DismissListener {

    final PolicyDialogView owner;

    PolicyCancelListener(PolicyDialogView view) {
        owner = view;
    }

    @Override
    public void onCancel() {
    }
}
