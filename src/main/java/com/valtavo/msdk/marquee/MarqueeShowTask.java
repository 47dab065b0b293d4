/*
 * Builds or re-shows the marquee banner on the UI thread. The first run creates the view tree and
 * stores the layout, entry animation, icon drawable and text view on the manager. It also wires
 * the listeners that start scrolling after the entry and hide the banner on scroll end, tap or
 * close. Later runs reuse those views and only restart the animations. The task's fields carry one
 * showing's position, text, interval and link to the listeners it creates.
 */
package com.valtavo.msdk.marquee;

import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.custom.view.MarqueeTextView;
import com.valtavo.startobj.util.device.ScreenUtil;

class MarqueeShowTask implements Runnable {
    final MarqueeManager manager;
    final int distanceX;
    final int distanceY;
    final String content;
    final int interval;
    final String link;

    MarqueeShowTask(MarqueeManager manager, int distanceX, int distanceY, String content, int interval, String link) {
        this.manager = manager;
        this.distanceX = distanceX;
        this.distanceY = distanceY;
        this.content = content;
        this.interval = interval;
        this.link = link;
    }

    @Override
    public void run() {
        // Reused views keep the listeners, text and size from the task that built them. This
        // task's values are not applied on this path.
        if(manager.layout != null && manager.marqueeView != null){
            // 避免marquee未结束，又被触发
            if(manager.layout.getVisibility() == View.GONE){
                manager.layout.setVisibility(View.VISIBLE);
                manager.layout.startAnimation(manager.animIn);
                manager.animDrawable.start();
            }
        } else {
            // The banner is added on top of the activity's content view.
            ViewGroup decorView = AppUtils.currentActivity.findViewById(android.R.id.content);
            // marquee界面
            manager.layout = new LinearLayout(AppUtils.currentActivity);
            manager.layout.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
            // This is the divisor for the configured percentage: 100 normally, but 10 when the
            // value is below 10. Example: distanceX 50 gives 50/100 of the width, and distanceX 5
            // gives 5/10.
            int expandDistanceX = 100;
            if (distanceX < 10) {
                expandDistanceX = 10;
            }
            int expandDistanceY = 100;
            if (distanceY < 10) {
                expandDistanceY = 10;
            }
            // 配置文件，x轴坐标10，表示10%
            // 设置动画
            manager.animIn = AnimationUtils.loadAnimation(AppUtils.currentActivity, AppUtils.getResourceId(AppUtils.currentActivity, "anim", "xp_marquee_in"));
            manager.animIn.setAnimationListener(new MarqueeAnimationListener(this));
            // 布局
            LinearLayout mainLayout = new LinearLayout(AppUtils.currentActivity);
            mainLayout.setBackgroundResource(AppUtils.getResourceId(AppUtils.currentActivity, "drawable", "xp_bg_marquee"));
            // Width is screen width * distanceX / expandDistanceX, and height is a fixed 35 dp.
            // The top margin uses screen height and distanceY the same way. Example: a 1080 px
            // wide screen with distanceX 50 gives 540 px.
            LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(
                    (int) (ScreenUtil.getScreenWidth(AppUtils.currentActivity) * ((double) distanceX / (double) expandDistanceX)),
                    ScreenUtil.dpToPx(AppUtils.currentActivity, 35));
            // 配置文件，x轴坐标50，表示50%，y轴坐标10，表示10%
            lp5.topMargin = (int) (ScreenUtil.getScreenHeight(AppUtils.currentActivity) * ((double) distanceY / (double) expandDistanceY));
            mainLayout.setLayoutParams(lp5);
            mainLayout.setGravity(Gravity.CENTER_VERTICAL);
            // 小喇叭图标
            ImageView imgListIV = new ImageView(AppUtils.currentActivity);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ScreenUtil.dpToPx(AppUtils.currentActivity, 25),
                    ScreenUtil.dpToPx(AppUtils.currentActivity, 25));
            lp.leftMargin = ScreenUtil.dpToPx(AppUtils.currentActivity, 6);
            imgListIV.setLayoutParams(lp);
            imgListIV.setImageResource(AppUtils.getResourceId(AppUtils.currentActivity, "drawable", "xp_marquee_list"));
            // The cast requires the icon resource to be an AnimationDrawable. It is kept so
            // hideMarquee can stop it and later showings can restart it.
            manager.animDrawable = (AnimationDrawable) imgListIV.getDrawable();
            // marquee标题
            manager.marqueeView = new MarqueeTextView(AppUtils.currentActivity);
            // Weight 1 lets the text take the width left between the two 25 dp icons.
            LinearLayout.LayoutParams lpTitleTV = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, 1);
            lpTitleTV.topMargin = ScreenUtil.dpToPx(AppUtils.currentActivity, 2);
            lpTitleTV.leftMargin = ScreenUtil.dpToPx(AppUtils.currentActivity, 8);
            lpTitleTV.rightMargin = ScreenUtil.dpToPx(AppUtils.currentActivity, 8);
            manager.marqueeView.setLayoutParams(lpTitleTV);
            manager.marqueeView.setGravity(Gravity.CENTER_VERTICAL);
            manager.marqueeView.setContext(content);
            manager.marqueeView.setTextColor(Color.parseColor("#FFFFFF"));
            manager.marqueeView.setTextSize(14);
            // Scroll end and taps both hide the banner through the manager, and each counts one
            // play.
            manager.marqueeView.setMarqueeListener(new MarqueeStopListener(this));
            manager.marqueeView.setOnClickListener(new MarqueeClickListener(this));
            // 关闭按钮
            ImageView closeMarqueeBtn = new ImageView(AppUtils.currentActivity);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(
                    ScreenUtil.dpToPx(AppUtils.currentActivity, 25),
                    ScreenUtil.dpToPx(AppUtils.currentActivity, 25));
            lp2.rightMargin = ScreenUtil.dpToPx(AppUtils.currentActivity, 6);
            closeMarqueeBtn.setLayoutParams(lp2);
            closeMarqueeBtn.setImageResource(AppUtils.getResourceId(AppUtils.currentActivity, "mipmap", "xp_marquee_close"));
            closeMarqueeBtn.setOnClickListener(new MarqueeCloseListener(this));
            mainLayout.addView(imgListIV);
            mainLayout.addView(manager.marqueeView);
            mainLayout.addView(closeMarqueeBtn);
            manager.layout.addView(mainLayout);
            // The layout is attached only once. Later showings toggle its visibility instead of
            // adding views again.
            decorView.addView(manager.layout);
            manager.layout.startAnimation(manager.animIn);
            manager.animDrawable.start();
        }
    }
}
