/*
 * Forwards AppLog's internal log lines to the Android debug log under the JRTT tag and drops the
 * throwable.
 */
package com.valtavo.msdk.account;

import android.util.Log;

import com.bytedance.applog.ILogger;

class JrttLogger implements ILogger {
    final JrttReporter owner;

    JrttLogger(JrttReporter jrttReporter) {
        this.owner = jrttReporter;
    }

    @Override
    public void log(String s, Throwable throwable) {
        Log.d("JRTT", s);
    }
}
