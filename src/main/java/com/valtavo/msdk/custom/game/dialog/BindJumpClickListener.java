/*
 * Skip handler for BindPhoneLayout: each tap calls onStart on the layout's InputListener, and does
 * nothing when none is set.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;

class BindJumpClickListener implements View.OnClickListener {
    final BindPhoneLayout owner;

    BindJumpClickListener(BindPhoneLayout layout) {
        this.owner = layout;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.listener != null) {
            this.owner.listener.onStart();
        }

    }
}
