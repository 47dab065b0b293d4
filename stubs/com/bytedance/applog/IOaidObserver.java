// Stand-in for the ByteDance AppLog (Rangers) SDK interface com.bytedance.applog.IOaidObserver.
package com.bytedance.applog;

/**
 * Stand-in: receives the device OAID once the SDK has read it.
 */
public interface IOaidObserver {

    void onOaidLoaded(Oaid oaid);

    /**
     * The OAID value handed to the observer.
     */
    class Oaid {
        public final String id;

        public Oaid(String id) {
            this.id = id;
        }
    }
}
