/*
 * Contract to start a repeating payment report task and to stop it.
 */
package com.valtavo.msdk.payreport;

import java.util.concurrent.ExecutorService;

public interface PayReportHeartBeat {
    void start(ExecutorService threadPool);

    void setRunning(boolean running);
}
