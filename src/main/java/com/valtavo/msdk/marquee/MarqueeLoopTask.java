/*
 * Background loop that checks the marquee rule about once a second while the shared running flag
 * stays true. Any exception clears the flag and ends the loop.
 */
package com.valtavo.msdk.marquee;

import com.valtavo.msdk.account.SdkSettings;

class MarqueeLoopTask implements Runnable {
    final MarqueeManager manager;

    MarqueeLoopTask(MarqueeManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        while (MarqueeManager.running) {
            try {
                manager.checkMarqueeRule2(SdkSettings.getMarquee());
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
                MarqueeManager.running = false;
            }
        }
    }
}
