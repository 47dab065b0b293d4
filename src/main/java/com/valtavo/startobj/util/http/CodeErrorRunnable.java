/*
 * Carries a non-OK HTTP status code onto the UI thread and reports it to onCodeError2 as a
 * CodeErrorException whose message ends with the code.
 */
package com.valtavo.startobj.util.http;

import com.valtavo.startobj.util.http.SOCallBack.CodeErrorException;
import com.valtavo.startobj.util.http.SOCallBack.ResultCallback;

class CodeErrorRunnable implements Runnable {
    final ResultCallback callback;
    final int code;

    CodeErrorRunnable(final ResultCallback callback, final int code) {
        this.callback = callback;
        this.code = code;
    }

    @Override
    public void run() {
        callback.onCodeError2(new CodeErrorException("Http CodeError,ResponseCode is :"
                + code));
    }
}
