/*
 * Relays a view click to the owning ActionButton's cancelListener. That listener is called without
 * a null check, so it must be set before any click arrives.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;

class ClickForwarder implements View.OnClickListener {
    ClickForwarder(ActionButton owner) {
        this.owner = owner;
    }

    private final ActionButton owner;

    @Override
    public void onClick(View view) {
        owner.cancelListener.onClick(view);
    }
}
