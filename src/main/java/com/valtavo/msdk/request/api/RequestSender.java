/*
 * Contract for queuing request models, starting a worker that sends them through a callback, and
 * toggling that worker.
 */
package com.valtavo.msdk.request.api;

import com.valtavo.msdk.model.RequestModel;
import com.valtavo.msdk.request.callback.RequestCallback;

import java.util.concurrent.ExecutorService;

public interface RequestSender {

    void send(RequestModel model);

    void start(ExecutorService executor, RequestCallback callback);

    void setRunning(boolean run);

}
