/*
 * Detaches the AutoLoginPanel reached through the HideAnimationListener from its parent, which
 * must still be a ViewGroup when this runs.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.ViewGroup;

class RemoveViewTask implements Runnable {
    final HideAnimationListener view;

    RemoveViewTask(HideAnimationListener view) {
        this.view = view;
    }

    @Override
    public void run() {
        ((ViewGroup) view.parent.getParent()).removeView(view.parent);
    }
}
