/*
 * Tracks an AutoLoginView's exit animation. It sets the view's exiting flag while the animation
 * runs. When the animation ends, it hides the view and schedules its removal from the parent 500
 * ms later.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.view.View;
import android.view.animation.Animation;

class OverlayAnimationListener implements Animation.AnimationListener {

    final AutoLoginView owner;

    OverlayAnimationListener(AutoLoginView view) {
        owner = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        owner.exiting = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.exiting = false;
        // 先隐藏，延迟后再从父布局移除
        owner.setVisibility(View.GONE);
        // The listener itself is passed because RemoveViewTask reaches the view through this
        // listener's owner field.
        owner.postDelayed(new RemoveViewTask(this), 500);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
