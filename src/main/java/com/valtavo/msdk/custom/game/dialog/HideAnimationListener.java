/*
 * Drives the hide of an AutoLoginPanel: dismissing is true while the animation runs. At the end
 * the panel is set GONE and a RemoveViewTask detaches it from its parent 500 ms later.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.view.View;
import android.view.animation.Animation;

class HideAnimationListener implements Animation.AnimationListener {
    final AutoLoginPanel parent;

    HideAnimationListener(AutoLoginPanel parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        this.parent.dismissing = true;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        this.parent.dismissing = false;
        parent.setVisibility(View.GONE);
        parent.postDelayed(new RemoveViewTask(this), 500);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
