/*
 * Relays an ActionButton's view click to its ClickListener. ActionButton installs it only when
 * that listener is non-null.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;

class ButtonClickForwarder implements View.OnClickListener {
    final ActionButton owner;

    ButtonClickForwarder(ActionButton owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.listener.onClick(view);
    }
}
