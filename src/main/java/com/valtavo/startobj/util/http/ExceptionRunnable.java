/*
 * Delivers an exception raised during a request to the callback's onError on the UI thread,
 * passing false as the second argument.
 */
package com.valtavo.startobj.util.http;

import com.valtavo.startobj.util.http.SOCallBack.ResultCallback;

class ExceptionRunnable implements Runnable {
    final ResultCallback callback;
    final Exception e;

    ExceptionRunnable(final ResultCallback callback, final Exception e) {
        this.callback = callback;
        this.e = e;
    }

    @Override
    public void run() {
        callback.onError(e, false);
    }
}
