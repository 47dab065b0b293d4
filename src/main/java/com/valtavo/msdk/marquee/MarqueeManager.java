/*
 * Shows a configured marquee banner a limited number of times per day. startMarqueeTimedJob2
 * resets state and submits a loop task that calls checkMarqueeRule2 each second. That check counts
 * intervalTime down in 1000 ms steps and, at zero, posts a show task to the UI thread. Hiding the
 * banner by close, tap or scroll end calls setMarqueeNextPlayParam2, which bumps today's stored
 * play count and resets the wait. The static running flag is shared by the loop, the rule check
 * and the lifecycle methods.
 */
package com.valtavo.msdk.marquee;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.view.MarqueeTextView;
import com.valtavo.msdk.model.MarqueeModel;
import com.valtavo.msdk.task.TaskManager;

import base.lib.common.util.date.DateUtils;
import base.lib.core.util.log.Logger;

public class MarqueeManager {
    static final String TAG = "com.valtavo.msdk.d.b.g";
    private static volatile MarqueeManager instance;
    /**
     * View objects built by the show task on first display and reused after that. They are null
     * until then.
     */
    LinearLayout layout;
    Animation animIn;
    AnimationDrawable animDrawable;
    MarqueeTextView marqueeView;

    /**
     * The loop runs while this is true. It is cleared on stop, on a loop exception, or when
     * today's play limit is reached.
     */
    static volatile boolean running = true;
    /**
     * Remaining wait before the next showing, in ms. Example: interval 3 sets it to 3 * 60000 =
     * 180000, which takes 180 one-second checks to reach zero.
     */
    private static volatile long intervalTime = 0;
    private static int defaultInterval = 60000; // 毫秒

    // 单例模式
    public static MarqueeManager getInstance() {
        if (instance == null) {
            synchronized (MarqueeManager.class) {
                // 双重锁定。只有在instance为null，并创建对象的时候才锁定
                if (instance == null) {
                    instance = new MarqueeManager();
                }
            }
        }
        return instance;
    }

    /**
     * A null layout makes removeAllViews throw. The catch logs it, and the three later fields keep
     * their values.
     */
    public void onDestroy2() {
        Logger.info(TAG, "onDestroy()");
        try {
            stopMarqueeThread2();
            layout.removeAllViews();
            animIn = null;
            animDrawable = null;
            marqueeView = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Setting false ends the loop after its current iteration.
     */
    public void setRunning(boolean val_running) {
        MarqueeManager.running = val_running;
    }

    // 初始化参数
    private void initMarqueeParam2() {
        // If today already has a counted play, the next showing waits a full interval. Otherwise
        // it shows at the first check. A settings error falls back to no wait.
        Logger.info(TAG, "initMarqueeParam()");
        MarqueeManager.running = true;
        try {
            // The key embeds today's formatted date, so the count starts from zero each day.
            int marqueeCycles = (int) PrefsStore.getInstance().getValue("xp_marquee_" + DateUtils.formatDate(System.currentTimeMillis()) + "_cycles", 0);
            if (marqueeCycles > 0) {
                MarqueeManager.intervalTime = SdkSettings.getMarquee().getInterval() * defaultInterval;
            } else {
                MarqueeManager.intervalTime = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
            MarqueeManager.intervalTime = 0;
        }
    }

    // 开始marquee定时任务
    public void startMarqueeTimedJob2() {
        Logger.info(TAG, "startMarqueeTimedJob()");
        try {
            // Starts only when a config exists and compareDate of its end date against today
            // returns true. Each call re-arms the flag and submits a new loop task.
            if (SdkSettings.getMarquee() != null && DateUtils.compareDate(SdkSettings.getMarquee().getEnd_date(), DateUtils.formatDate(System.currentTimeMillis()), "yyyy-MM-dd")) {
                // 每次调用startMarqueeTimedJob()，都重新初始化参数
                initMarqueeParam2();
                MarqueeLoopTask task = new MarqueeLoopTask(this);
                TaskManager.getInstance().getSinglePool().execute(task);
            } else {
                Logger.info(TAG, "startMarqueeTimedJob() 配置为null或截止日期已过");
            }
        } catch (Exception e) {
            e.printStackTrace();
            Logger.error(TAG, "startMarqueeTimedJob() Exception: " + e.getMessage());
        }
    }

    // 结束marquee线程
    public void stopMarqueeThread2() {
        Logger.info(TAG, "stopMarqueeThread()");
        // Clearing the flag first makes the loop exit on its next check.
        MarqueeManager.running = false;
        try {
            TaskManager.getInstance().getSinglePool().shutdown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Acts only while the banner is visible, so several triggers for one showing count a single
     * play. It then stops the text and icon animations and schedules the next showing.
     */
    void hideMarquee(int interval) {
        if(layout != null && layout.getVisibility() == View.VISIBLE) {
            layout.setVisibility(View.GONE);
            marqueeView.stop();
            animDrawable.stop();

            // 重新设置interval
            MarqueeManager.getInstance().setMarqueeNextPlayParam2(interval);
        }
    }

    /**
     * View work must run on the UI thread, while this is called from the loop thread.
     */
    private void showMarquee(int distanceX, int distanceY, int interval, String content, String link) {
        AppUtils.currentActivity.runOnUiThread(new MarqueeShowTask(this, distanceX, distanceY, content, interval, link));
    }

    // 检查marquee规则
    void checkMarqueeRule2(MarqueeModel marqueeModel) {
        // Does nothing outside the date range and the window from start date/time to end
        // date/time. Inside it, a count below circle_times counts the wait down and shows at zero.
        // A count at or above it stops the loop.
        Logger.info(TAG, "checkMarqueeRule()");
        long now = System.currentTimeMillis(); // 本地时间
        // 已过起始日期，没有过截止日期
        if (DateUtils.compareDate(DateUtils.formatDate(now), marqueeModel.getStart_date(), "yyyy-MM-dd")
                && DateUtils.compareDate(marqueeModel.getEnd_date(), DateUtils.formatDate(now), "yyyy-MM-dd")) {
            // 已过起始时间，没有过截止时间
            if (now >= DateUtils.parseDateTime(marqueeModel.getStart_date() + " " + marqueeModel.getStart_time())
                    && now < DateUtils.parseDateTime(marqueeModel.getEnd_date() + " " + marqueeModel.getEnd_time())) {
                // 获取当前循环播放次数
                // 播放次数用日期做key存储，每天都会更新
                int marqueeCycles = (int) PrefsStore.getInstance().getValue("xp_marquee_" + DateUtils.formatDate(now) + "_cycles", 0);
                // 重置间隔时间
                if (marqueeCycles == 0 && intervalTime > 0) {
                    // A zero count with a leftover wait, as after the date changes, drops the wait
                    // so the day's first play is not delayed.
                    intervalTime = 0;
                    Logger.info(TAG, "marquee circle_times done init interval");
                }
                Logger.info(TAG, "mMarqueeCycles: " + marqueeCycles + "; marqueeModel.getCircle_times(): " + marqueeModel.getCircle_times());
                if (marqueeCycles < marqueeModel.getCircle_times()) {
                    // 间隔时间减少, 有时候会等于0，需要判断
                    synchronized (MarqueeManager.class) {
                        // Locked because setMarqueeNextPlayParam2 writes the same value from
                        // UI-thread listeners.
                        if (intervalTime > 0) {
                            intervalTime = intervalTime - 1000;
                        }
                    }
                    Logger.info(TAG, "mMarqueeIntervalTime: " + intervalTime);
                    // The wait stays at zero while the banner is on screen, so a show is posted
                    // every tick until it is hidden. The show task ignores those posts while the
                    // layout is visible.
                    if (intervalTime <= 0) {
                        try {
                            showMarquee(marqueeModel.getDistance_x(), marqueeModel.getDistance_y(), marqueeModel.getInterval(), marqueeModel.getContent(), marqueeModel.getLink());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    Logger.info(TAG, "marquee circle_times done");
                    MarqueeManager.running = false;
                }
            }
        }
    }

    // 设置下一次播放参数
    public void setMarqueeNextPlayParam2(int interval) {
        // Runs on each hide. Example: a stored count of 1 becomes 2, and interval 5 sets a 300000
        // ms wait.
        Logger.info(TAG, "setMarqueeNextPlayParam()");
        long now = System.currentTimeMillis(); // 本地时间
        // 记录当前的循环次数加+1和间隔时间
        int marqueeCycles = (int) PrefsStore.getInstance().getValue("xp_marquee_" + DateUtils.formatDate(now) + "_cycles", 0);
        // 次数+1
        marqueeCycles = marqueeCycles + 1;
        PrefsStore.getInstance().putValue("xp_marquee_" + DateUtils.formatDate(now) + "_cycles", marqueeCycles);

        // 重置间隔时间
        synchronized (MarqueeManager.class) {
            MarqueeManager.intervalTime = interval * defaultInterval;
        }
    }
}
