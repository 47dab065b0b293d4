/*
 * Holds a static synchronized queue and running flag that all instances and their RequestTask
 * workers share. send appends a model to the end of the queue, and start hands a new worker to the
 * executor.
 */
package com.valtavo.msdk.request.impl;

import com.valtavo.msdk.model.RequestModel;
import com.valtavo.msdk.request.api.RequestSender;
import com.valtavo.msdk.request.callback.RequestCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class RequestManager implements RequestSender {

    static final String TAG = "com.valtavo.msdk.d.d.d.a.a.b";

    /**
     * Static, so every manager feeds the same queue; the worker reads and removes only index 0.
     */
    static List<RequestModel> queue = Collections.synchronizedList(new ArrayList<RequestModel>());
    static volatile boolean running = true;

    @Override
    public void setRunning(boolean run) {
        running = run;
    }

    @Override
    public void send(RequestModel model) {
        queue.add(model);
    }

    @Override
    public void start(ExecutorService executor, RequestCallback callback) {
        executor.execute(new RequestTask(this,callback));
    }
}
