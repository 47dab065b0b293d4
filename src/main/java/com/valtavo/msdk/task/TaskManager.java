/*
 * Holds one shared set of background tasks and the executors they run on, with each task paired to
 * its own pool. Each start method creates its pool if it is null, then builds, enables and submits
 * its task only if that task field is null, so repeated calls do not start duplicates; the fetch
 * task is the exception and is resubmitted on every call. Each stop method turns the task's flag
 * off, shuts down its pool and nulls both fields so a later start rebuilds them. release does this
 * for everything at once and also turns logging off. All pools and several tasks are static, and
 * the instance is a lazily created singleton.
 */
package com.valtavo.msdk.task;

import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.d.a.fgsw.FgswAdapter;
import com.valtavo.msdk.close.callback.CloseTimerCallback;
import com.valtavo.msdk.close.callback.GameConfigCallback;
import com.valtavo.msdk.task.listener.CacheListenerService;
import com.valtavo.msdk.task.listener.ListenerService;
import com.valtavo.msdk.close.timer.CloseTimerManager;
import com.valtavo.msdk.close.timer.GameConfigChecker;
import com.valtavo.msdk.task.transmit.TransmitService;
import com.valtavo.msdk.task.transmit.impl.GameInfoTransmitter;
import com.valtavo.msdk.heartbeat.api.HeartbeatScheduler;
import com.valtavo.msdk.heartbeat.impl.HeartbeatManager;
import com.valtavo.msdk.heartbeat.callback.StringArrayCallback;
import com.valtavo.msdk.payreport.PayReportHeartBeat;
import com.valtavo.msdk.payreport.impl.PayReportHeartBeatImpl;
import com.valtavo.msdk.recommend.RecommendHeartBeat;
import com.valtavo.msdk.recommend.callback.RecommendListener;
import com.valtavo.msdk.recommend.impl.RecommendHeartBeatImpl;
import com.valtavo.msdk.request.api.RequestSender;
import com.valtavo.msdk.request.impl.RequestManager;
import com.valtavo.msdk.request.callback.RequestCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <p> 任务管理器，控制线程池的生命周期 </p>
 */
public class TaskManager {
    /**
     * 配置心跳请求线程池
     */
    private static ExecutorService fixedPool;

    /**
     * 配置心跳缓存任务
     */
    private static HeartbeatScheduler cacheTask;
    /**
     * 拉取数据任务
     */
    private static RequestSender fetchTask;
    /**
     * 线程管理实例引用
     */
    private static volatile TaskManager instance;
    /**
     * 拉取数据线程池
     */
    private static ExecutorService callbackPool;
    private static ExecutorService dispatchPool;
    /**
     * Created lazily by getSinglePool and handed to callers to run their own work on one thread;
     * no task started by this class is bound to it.
     */
    private static ExecutorService singlePool;
    /**
     * 关闭广告流控线程池
     */
    private static ExecutorService cachedPool;
    /**
     * 游戏配置调度器
     */
    private ListenerService listenerTask;
    /**
     * 关闭广告流控任务
     */
    private CacheListenerService cacheListenerTask;

    /**
     * 游戏配置监听器线程池
     */
    private static ExecutorService listenerPool;
    /**
     * 游戏推荐位心跳线程池
     */
    private static ExecutorService reportPool;
    /**
     * 游戏推荐位缓存任务
     */
    private RecommendHeartBeat reportTask;
    /**
     * 支付上报线程池
     */
    private static ExecutorService transmitPool;
    /**
     * 游戏信息上报线程池
     */
    private static ExecutorService transmitSinglePool;
    /**
     * 支付上报任务
     */
    private PayReportHeartBeat transmitTask;
    private static ExecutorService eventPool;
    /**
     * 游戏信息上报任务
     */
    private TransmitService gameInfoTask;

    /**
     * 获取任务管理类实例单例模式
     *
     * @return 返回单例
     */
    public static TaskManager getInstance() {
        // Double-checked locking: the unsynchronized read skips the lock once the instance exists,
        // and the second check inside the lock stops two threads that both saw null from each
        // building one; the volatile field makes the constructed object visible to other threads.
        if (null == instance) {
            synchronized (TaskManager.class) {
                if (null == instance) {
                    instance = new TaskManager();
                }
            }
        }
        return instance;
    }

    /**
     * Returns the existing fetch task or creates a RequestManager without enabling or starting it;
     * startFetchTask reuses whatever is stored here, and release clears it.
     */
    public RequestSender getFetchTask() {
        if (null != fetchTask) {
            return fetchTask;
        }
        fetchTask = new RequestManager();
        return fetchTask;
    }

    /**
     * After release nulls the pool, the next call builds a new single-thread executor, because a
     * shut-down executor would reject submitted work.
     */
    public ExecutorService getSinglePool() {
        if (null == singlePool) {
            singlePool = Executors.newSingleThreadExecutor();
        }
        return singlePool;
    }

    /**
     * 释放任务管理器持有的所有资源
     */
    public void release() {
        // All task flags are cleared before any pool is shut down, so a loop that checks its flag,
        // like the game-info transmitter, finds it off on its next check; the whole body is one
        // try, so an exception at any step skips every later step.
        try {
            // 关闭日志输出
            SdkSettings.setLogEnabled(false);
            if (null != cacheTask) {
                cacheTask.setRunning(false);
                cacheTask = null;
            }
            if (null != fetchTask) {
                fetchTask.setRunning(false);
                fetchTask = null;
            }
            if (null != listenerTask) {
                listenerTask.setEnabled(false);
                listenerTask = null;
            }
            if (null != cacheListenerTask) {
                cacheListenerTask.setEnabled(false);
                cacheListenerTask = null;
            }
            if (null != transmitTask) {
                transmitTask.setRunning(false);
                transmitTask = null;
            }
            if (null != reportTask) {
                reportTask.setRunning(false);
                reportTask = null;
            }
            if (null != gameInfoTask) {
                gameInfoTask.setEnabled(false);
                gameInfoTask = null;
            }
            // shutdown stops new submissions and shutdownNow then interrupts running workers;
            // nulling the field lets the matching start method create a fresh pool, since a
            // shut-down executor rejects new tasks.
            if (null != fixedPool) {
                fixedPool.shutdown();
                fixedPool.shutdownNow();
                fixedPool = null;
            }
            if (null != dispatchPool) {
                dispatchPool.shutdown();
                dispatchPool.shutdownNow();
                dispatchPool = null;
            }
            if (null != singlePool) {
                singlePool.shutdown();
                singlePool.shutdownNow();
                singlePool = null;
            }
            if (null != callbackPool) {
                callbackPool.shutdown();
                callbackPool.shutdownNow();
                callbackPool = null;
            }
            if (null != listenerPool) {
                listenerPool.shutdown();
                listenerPool.shutdownNow();
                listenerPool = null;
            }
            if (null != eventPool) {
                eventPool.shutdown();
                eventPool.shutdownNow();
                eventPool = null;
            }
            if (null != cachedPool) {
                cachedPool.shutdown();
                cachedPool.shutdownNow();
                cachedPool = null;
            }
            if (null != transmitPool) {
                transmitPool.shutdown();
                transmitPool.shutdownNow();
                transmitPool = null;
            }
            if (null != reportPool) {
                reportPool.shutdown();
                reportPool.shutdownNow();
                reportPool = null;
            }
            if (null != transmitSinglePool) {
                transmitSinglePool.shutdown();
                transmitSinglePool.shutdownNow();
                transmitSinglePool = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 游戏信息上报任务，仅在 FGSW 可用时启动
     */
    public void startGameInfoTask() {
        // Returns before creating the pool when the adapter reports unavailable, so no thread is
        // allocated for it.
        if (!FgswAdapter.getInstance().isAvailable()) {
            return;
        }
        if (null == transmitSinglePool) {
            transmitSinglePool = Executors.newSingleThreadExecutor();
        }
        // Only the first call after construction or release starts the transmitter; later calls
        // leave the running one alone.
        if (null == gameInfoTask) {
            gameInfoTask = new GameInfoTransmitter();
            gameInfoTask.setEnabled(true);
            gameInfoTask.start(transmitSinglePool);
        }
    }


    /**
     * 支付上报任务
     */
    public void startTransmitTask() {
        // transmitPool and transmitTask carry the payment-report heartbeat, separate from the
        // game-info transmitter on transmitSinglePool; stopTransmitTask undoes this start.
        if (null == transmitPool) {
            transmitPool = Executors.newSingleThreadExecutor();
        }
        if (null == transmitTask) {
            transmitTask = new PayReportHeartBeatImpl();
            transmitTask.setRunning(true);
            transmitTask.start(transmitPool);
        }
    }

    /**
     * Undoes startCacheListenerTask (CloseTimerManager on the cached pool). If the task or pool is null,
     * the exception is swallowed and neither field is cleared.
     */
    public void stopCacheListenerTask() {
        try {
            cacheListenerTask.setEnabled(false);
            cachedPool.shutdown();
            cachedPool.shutdownNow();
            cacheListenerTask = null;
            cachedPool = null;
        } catch (Exception ignored) {

        }
    }

    /**
     * Clears the task field before touching the pool, so a null pool still leaves the task stopped
     * and cleared; a null task throws at once, and the swallowed exception leaves the pool
     * running.
     */
    public void stopReportTask() {
        try {
            reportTask.setRunning(false);
            reportTask = null;
            reportPool.shutdown();
            reportPool.shutdownNow();
            reportPool = null;
        } catch (Exception ignored) {

        }
    }

    /**
     * Same order as stopReportTask: the payment task is stopped and cleared before its pool is
     * shut down and cleared.
     */
    public void stopTransmitTask() {
        try {
            transmitTask.setRunning(false);
            transmitTask = null;
            transmitPool.shutdown();
            transmitPool.shutdownNow();
            transmitPool = null;
        } catch (Exception ignored) {

        }
    }

    /**
     * Undoes startCacheTask (the heartbeat on fixedPool). Both fields
     * are cleared only after the pool shuts down without an exception.
     */
    public void stopCacheTask() {
        try {
            cacheTask.setRunning(false);
            fixedPool.shutdown();
            fixedPool.shutdownNow();
            cacheTask = null;
            fixedPool = null;
        } catch (Exception ignored) {

        }
    }

    /**
     * Follows the pattern of stopCacheListenerTask: both fields are cleared only if the flag
     * change and both shutdowns succeed.
     */
    public void stopListenerTask() {
        try {
            listenerTask.setEnabled(false);
            listenerPool.shutdown();
            listenerPool.shutdownNow();
            listenerTask = null;
            listenerPool = null;
        } catch (Exception ignored) {

        }
    }

    /**
     * 启动心跳缓存配置任务，调度到线程池
     *
     */
    public void startCacheTask(StringArrayCallback callback) {
        // Any exception during creation or scheduling is swallowed, so a failed start is silent,
        // and a field set before the failure stays set; for example, if startHeartbeat throws,
        // cacheTask is non-null and the next call skips starting it.
        try {
            if (null == fixedPool) {
                // A fixed pool of one thread runs the heartbeat's work one job at a time, like the
                // single-thread executors elsewhere in this class.
                fixedPool = Executors.newFixedThreadPool(1);
            }
            if (null == cacheTask) {
                cacheTask = new HeartbeatManager();
                cacheTask.setRunning(true);
                cacheTask.startHeartbeat(fixedPool, callback);
            }
        } catch (Exception ignored) {

        }
    }

    /**
     * 启动数据拉取任务，调度到线程池
     *
     * @param callback 拉取完成回调接口
     */
    public void startFetchTask(RequestCallback callback) {
        if (null == callbackPool) {
            callbackPool = Executors.newSingleThreadExecutor();
        }
        if (null == fetchTask) {
            fetchTask = new RequestManager();
        }
        // Unlike the other start methods, this re-enables and resubmits the fetch task on every
        // call, even when it already exists, so each call gives callbackPool another start with
        // the given callback.
        fetchTask.setRunning(true);
        fetchTask.start(callbackPool, callback);
    }

    /**
     * 游戏配置调度器
     *
     * @param callback 游戏配置拉取完成事件
     */
    public void startListenerTask(GameConfigCallback callback) {
        // GameConfigChecker is started once on its own single thread; stopListenerTask shuts both
        // down.
        if (null == listenerPool) {
            listenerPool = Executors.newSingleThreadExecutor();
        }
        if (null == listenerTask) {
            listenerTask = new GameConfigChecker();
            listenerTask.setEnabled(true);
            listenerTask.start(listenerPool, callback);
        }
    }

    /**
     * 启动关闭广告缓存配置任务
     *
     * @param callback 配置定时启动
     */
    public void startCacheListenerTask(CloseTimerCallback callback) {
        if (null == cachedPool) {
            // A cached pool creates threads on demand and reuses idle ones, so whatever
            // CloseTimerManager submits to it can run in parallel rather than queue behind one
            // thread.
            cachedPool = Executors.newCachedThreadPool();
        }
        if (null == cacheListenerTask) {
            cacheListenerTask = new CloseTimerManager();
            cacheListenerTask.setEnabled(true);
            cacheListenerTask.start(cachedPool, callback);
        }
    }

    /**
     * 游戏推荐位定时从缓存获取游戏信息
     *
     * @param callback 通知获取游戏信息完成接口
     */
    public void startRecommendTask(RecommendListener callback) {
        // Despite their names, reportPool and reportTask serve the recommend heartbeat;
        // stopReportTask undoes this start.
        if (null == reportPool) {
            reportPool = Executors.newSingleThreadExecutor();
        }
        if (null == reportTask) {
            reportTask = new RecommendHeartBeatImpl();
            reportTask.setRunning(true);
            reportTask.start(reportPool, callback);
        }
    }
}
