/*
 * Contract for starting a repeating heartbeat on an executor and for toggling the flag that keeps
 * it running.
 */
package com.valtavo.msdk.heartbeat.api;

import com.valtavo.msdk.heartbeat.callback.StringArrayCallback;

import java.util.concurrent.ExecutorService;

public interface HeartbeatScheduler {

    void setRunning(boolean run);

    void startHeartbeat(ExecutorService executor, StringArrayCallback callback);

}
