package com.valtavo.msdk.task.listener;

import com.valtavo.msdk.close.callback.CloseTimerCallback;

import java.util.concurrent.ExecutorService;

/**
 * Implemented by CloseTimerManager; TaskManager runs it on an unbounded cached pool and stops it
 * with setEnabled(false).
 */
public interface CacheListenerService {

    /**
     * 设置任务可用性
     *
     * @param enabled true：任务可用，否则任务不需要执行
     */
    void setEnabled(boolean enabled);

    /**
     * 启动缓存配置任务，调度到线程池
     *
     * @param pool     任务线程池
     * @param callback 通知外部流控结果的接口
     */
    void start(ExecutorService pool, CloseTimerCallback callback);
}
