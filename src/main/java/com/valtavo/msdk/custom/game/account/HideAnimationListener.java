/*
 * Tracks the auto-login strip's exit animation. It marks the owner as animating when the animation
 * starts, then at the end hides the owner and schedules its removal from the parent 500 ms later.
 */
package com.valtavo.msdk.custom.game.account;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
    final AutoLoginView owner;
    HideAnimationListener(AutoLoginView ownerRef){
        this.owner = ownerRef;
    }
    @Override
    public void onAnimationStart(Animation animation) {
        owner.animating = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.animating = false;
        owner.setVisibility(View.GONE);//hide
        owner.postDelayed(new RemoveViewRunnable(this), 500);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
