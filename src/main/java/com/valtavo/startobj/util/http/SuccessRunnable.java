/*
 * Hands a response body to the callback's onSuccess on the UI thread, converting the StringBuffer
 * to a String only when the runnable runs.
 */
package com.valtavo.startobj.util.http;

import com.valtavo.startobj.util.http.SOCallBack.ResultCallback;

class SuccessRunnable implements Runnable {
    final ResultCallback callback;
    final StringBuffer stringBuffer;

    SuccessRunnable(final ResultCallback callback, final StringBuffer stringBuffer) {
        this.callback = callback;
        this.stringBuffer = stringBuffer;
    }

    @Override
    public void run() {
        callback.onSuccess(stringBuffer.toString());
    }
}
