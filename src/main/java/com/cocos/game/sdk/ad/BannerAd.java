/*
 * Shows and hides a single overlay container at the bottom of the game activity's window as a
 * banner slot. `init` must run first with the game activity, because the first show builds the
 * container and its window parameters from it. After that the container and parameters are kept.
 * `isAdded` records whether the container is currently attached, so a repeated show does not add
 * it twice and a show after a hide attaches it again.
 */
package com.cocos.game.sdk.ad;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.cocos.lib.CocosActivity;

public class BannerAd {
    private static BannerAd mInstace;
    private String TAG = "SDKHelper";

    WindowManager.LayoutParams param = null;
    private FrameLayout flContainer;
    private WindowManager mWindowManager;

    //游戏主体
    private CocosActivity mainActive = null;
    private Boolean isCanShow = true;
    private boolean isAdded = false;

    /**
     * Creates the instance on the first call and returns that same instance on every later call.
     */
    public static BannerAd getInstance() {
        if (mInstace == null) {
            mInstace = new BannerAd();
        }
        return mInstace;
    }

    /**
     * Any exception from `removeView` is caught and printed. In that case `isAdded` is not
     * cleared, because the assignment comes after the call.
     */
    public void dismiss() {
        try {
            if (mWindowManager != null) {
                mWindowManager.removeView(flContainer);
                isAdded = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void init(Context applicaiton) {
        // The cast throws `ClassCastException` if the context passed in is not a `CocosActivity`.
        this.mainActive = (CocosActivity) applicaiton;
        Log.e(TAG, "横幅广告" +
                "初始化");
    }

    /**
     * A false `isShow` detaches the container and a true one attaches it. A null `isShow` throws
     * at the log line before either branch runs.
     */
    public void showBannderAd(Boolean isShow, String posId) {
        Log.e(TAG, "显示横幅广告  " + isShow.toString() + "  " + posId);
        if (!isShow) {
            this.dismiss();
        } else {
            if (!isCanShow) return;
            // The container is created only once per instance, and later shows reuse it
            // whatever posId is given.
            if (flContainer == null) {
                flContainer = new FrameLayout(mainActive);
                flContainer.setClickable(true);
                mWindowManager = mainActive.getWindowManager();
                param = new WindowManager.LayoutParams();
                param.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                param.type = WindowManager.LayoutParams.TYPE_APPLICATION;
                // `FLAG_NOT_TOUCH_MODAL` sends touches outside the container to the windows behind
                // it, so the game still gets input outside the banner area.
                param.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                param.alpha = 1f;
                param.width = WindowManager.LayoutParams.MATCH_PARENT;
                param.height = WindowManager.LayoutParams.WRAP_CONTENT;
                param.format = PixelFormat.RGBA_8888;
                mWindowManager.addView(flContainer, param);
                isAdded = true;
            } else if (!isAdded) {
                mWindowManager.addView(flContainer, param);
                isAdded = true;
            }
        }
    }

}
