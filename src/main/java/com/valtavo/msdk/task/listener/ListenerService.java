package com.valtavo.msdk.task.listener;

import com.valtavo.msdk.close.callback.GameConfigCallback;

import java.util.concurrent.ExecutorService;

/**
 * Implemented by GameConfigChecker; TaskManager runs it on a single-thread pool and disables it
 * before shutting that pool down.
 */
public interface ListenerService {

    /**
     * 设置任务可用性
     *
     * @param enabled true：任务可用，否则任务不需要执行
     */
    void setEnabled(boolean enabled);

    /**
     * 启动配置任务，调度到线程池
     *
     * @param pool     任务线程池
     * @param callback 通知外部游戏配置拉取完成的接口
     */
    void start(ExecutorService pool, GameConfigCallback callback);
}
