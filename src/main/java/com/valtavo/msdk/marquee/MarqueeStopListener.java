/*
 * Called by the marquee text view when its scrolling stops. It hides the banner with the task's
 * interval, which counts a play and starts the wait before the next showing.
 */
package com.valtavo.msdk.marquee;

import com.valtavo.msdk.custom.view.MarqueeTextView;

import base.lib.core.util.log.Logger;

class MarqueeStopListener implements MarqueeTextView.MarqueeListener {
    final MarqueeShowTask owner;

    MarqueeStopListener (MarqueeShowTask task) {
        this.owner = task;
    }

    @Override
    public void onStop() {
        Logger.info(MarqueeManager.TAG, "marquee play stop");
        owner.manager.hideMarquee(owner.interval);
    }
}
