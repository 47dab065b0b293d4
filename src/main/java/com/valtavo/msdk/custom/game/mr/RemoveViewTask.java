/*
 * Delayed task that detaches the AutoLoginView held by the hide listener from its parent view
 * group; it runs after the hide animation ends.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.ViewGroup;

class RemoveViewTask implements Runnable {
    final HideAnimationListener hideAnimation;

    RemoveViewTask(HideAnimationListener hideAnimationListener) {
        this.hideAnimation = hideAnimationListener;
    }

    @Override
    public void run() {
        ((ViewGroup) this.hideAnimation.accountSwitchView.getParent()).removeView(this.hideAnimation.accountSwitchView);
    }
}
