package com.valtavo.msdk.task.transmit;

import java.util.concurrent.ExecutorService;

/**
 * Stopping is via setEnabled(false); start() only schedules work on the given pool.
 */
public interface TransmitService {

    /**
     * 设置任务可用性
     *
     * @param enabled true：任务可用，否则任务不需要执行
     */
    void setEnabled(boolean enabled);

    /**
     * 启动数据传输任务，调度到线程池
     *
     * @param pool 任务线程池
     */
    void start(ExecutorService pool);
}
