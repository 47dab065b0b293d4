/*
 * Listens to the marquee's slide-in animation and, when it ends, starts the text scrolling on the
 * manager's shared marquee view, so scrolling begins only after the entry.
 */
package com.valtavo.msdk.marquee;

import android.view.animation.Animation;

class MarqueeAnimationListener implements Animation.AnimationListener {
    final MarqueeShowTask owner;

    MarqueeAnimationListener(MarqueeShowTask task) {
        this.owner = task;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        owner.manager.marqueeView.start();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
