/*
 * Contract to start a looping game recommendation poll that feeds a listener, and to stop it.
 */
package com.valtavo.msdk.recommend;

import com.valtavo.msdk.recommend.callback.RecommendListener;

import java.util.concurrent.ExecutorService;

public interface RecommendHeartBeat {
    void start(ExecutorService threadPool, RecommendListener callback);

    void setRunning(boolean running);
}
