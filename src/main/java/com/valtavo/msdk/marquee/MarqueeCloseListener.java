/*
 * Handles the close button by hiding the banner with the task's interval, which counts one play
 * and schedules the next showing.
 */
package com.valtavo.msdk.marquee;

import android.view.View;

import base.lib.core.util.log.Logger;

class MarqueeCloseListener implements View.OnClickListener {
    final MarqueeShowTask owner;

    MarqueeCloseListener (MarqueeShowTask task) {
        this.owner = task;
    }

    @Override
    public void onClick(View v) {
        Logger.info(MarqueeManager.TAG, "click marquee close");
        owner.manager.hideMarquee(owner.interval);
    }
}
