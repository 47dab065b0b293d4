package com.valtavo.startobj.util.http;

import com.valtavo.startobj.util.http.SOCallBack.ResultCallback;

/**
 * Posted from RequestTask's finally block, and it invokes onFinished.
 */
class CompleteRunnable implements Runnable {
    final ResultCallback callback;

    CompleteRunnable(final ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.onFinished();
    }
}
