/*
 * Tracks a hide animation on an AutoLoginView. The dismissing flag is true while the animation
 * runs; when it ends, the view is hidden and, 500 ms later, RemoveViewTask removes it from its
 * parent.
 */
package com.valtavo.msdk.custom.game.mr;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
    final AutoLoginView accountSwitchView;

    HideAnimationListener(AutoLoginView autoLoginView) {
        this.accountSwitchView = autoLoginView;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.accountSwitchView.dismissing = false;
        // Set to GONE right away so the view stops taking up space before the delayed removal.
        this.accountSwitchView.setVisibility(View.GONE);
        // Detach from the parent once the hide animation has settled
        this.accountSwitchView.postDelayed(new RemoveViewTask(this), 500L);
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.accountSwitchView.dismissing = true;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
