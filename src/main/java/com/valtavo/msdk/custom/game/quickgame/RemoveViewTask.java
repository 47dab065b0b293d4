/*
 * Posted after an AutoLoginView's exit animation, it removes that view from its parent. The view
 * must still have a ViewGroup parent when the task runs.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.ViewGroup;

class RemoveViewTask implements Runnable {

    final OverlayAnimationListener owner;

    RemoveViewTask(OverlayAnimationListener animationListener) {
        owner = animationListener;
    }

    @Override
    public void run() {
        ViewGroup viewGroup = (ViewGroup) owner.owner.getParent();
        viewGroup.removeView(owner.owner);
    }
}
