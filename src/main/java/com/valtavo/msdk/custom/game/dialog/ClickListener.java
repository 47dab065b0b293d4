/*
 * Forwards a click to the owner LastUserLoginPanel's listener.onUserView with the clicked view;
 * does nothing when no listener is set.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class ClickListener implements View.OnClickListener {
    final LastUserLoginPanel owner;

    ClickListener(LastUserLoginPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        if (owner.listener != null) {
            owner.listener.onUserView(view);
        }
    }
}
