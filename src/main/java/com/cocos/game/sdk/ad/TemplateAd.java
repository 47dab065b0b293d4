/*
 * Keeps one centred overlay `FrameLayout` per `posId` in `fLayouts`. The container is attached to
 * the activity window on show, and on hide it is removed and dropped from the map. Unlike the
 * banner, a hidden container is not reused: the next show for that `posId` builds a new one. The
 * window manager and layout parameters are single fields that each new container overwrites.
 * `callbackSucc` and `callbackFail` pass a message string to the script side on the game thread,
 * and `createJsonRes` builds the quote-escaped JSON text meant to be embedded in such calls.
 */
package com.cocos.game.sdk.ad;

import android.content.Context;
import android.graphics.PixelFormat;
import android.util.Log;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class TemplateAd {
    private static TemplateAd mInstace;
    private String TAG = "SDKHelper";

    WindowManager.LayoutParams param = null;
    private WindowManager mWindowManager;

    /**
     * An entry exists from a successful `addView` until a successful `removeView` for the same
     * `posId`.
     */
    private HashMap<String,FrameLayout> fLayouts = new HashMap<>();

    //游戏主体
    private CocosActivity mainActive = null;
    private Boolean isCanShow = true;

    public static TemplateAd getInstance() {
        if (mInstace == null) {
            mInstace = new TemplateAd();
        }
        return mInstace;
    }

    /**
     * Does nothing if the `posId` has no container or no window manager has been obtained yet. If
     * `removeView` throws, the entry stays in the map.
     */
    public void dismiss(String posId) {
        try {
            FrameLayout flContainer=fLayouts.get(posId);
            if (mWindowManager != null&&flContainer!=null) {
                mWindowManager.removeView(flContainer);
                fLayouts.remove(posId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showTemplateAd(boolean isShow, String posId) {
        Log.e(TAG, "打开模板广告 isShow:" + isShow + "  isCanShow:" + isCanShow);
        Log.e(TAG, "打开自渲染广告 isShow:" + isShow + "  isCanShow:" + isCanShow);
        if (!isShow) {
            this.dismiss(posId);
        } else {
            if (!isCanShow) return;
            // A container already present for this `posId` means it is already on screen, so a
            // repeated show adds nothing.
            FrameLayout flContainer=fLayouts.get(posId);
            if (flContainer == null) {
                flContainer = new FrameLayout(mainActive);
                flContainer.setClickable(true);
                mWindowManager = mainActive.getWindowManager();
                param = new WindowManager.LayoutParams();
                param.gravity = Gravity.CENTER;
                param.type = WindowManager.LayoutParams.TYPE_APPLICATION;
                param.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
                param.alpha = 1f;
                param.width = WindowManager.LayoutParams.MATCH_PARENT;
                param.height = WindowManager.LayoutParams.WRAP_CONTENT;
                param.format = PixelFormat.RGBA_8888;
                // Adds 100 pixels of padding on the left and right, keeping the contents inset
                // from the full-width window edges.
                flContainer.setPadding(100, 0, 100, 0);
                mWindowManager.addView(flContainer, param);
                // The container is recorded only after `addView` returns, so a failed add leaves
                // no entry behind.
                fLayouts.put(posId, flContainer);
            }
        }
    }

    public void clickAd(String adId) {
    }

    public void init(Context applicaiton) {
        // Must run before the first show, since the container and window manager come from this
        // activity.
        this.mainActive = (CocosActivity) applicaiton;
    }

    private void callbackFail(String message) {
        Log.e(TAG, "java开始回调cocos");
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                // `message` is placed inside a double-quoted script string, so its own quotes must
                // already be escaped, as `createJsonRes` produces.
                String command = "cc.find(\"Root\").getComponent(\"SDKCallback\").templateFailedCallback(\"" + message + "\")";
                CocosJavascriptJavaBridge.evalString(command);
                Log.e(TAG, "回调完成：" +
                        command);
            }
        });
    }

    private void callbackSucc(String message) {
        Log.e(TAG, "java开始回调cocos");
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                String command = "cc.find(\"Root\").getComponent(\"SDKCallback\").templateSuccCallback(\"" + message + "\")";
                CocosJavascriptJavaBridge.evalString(command);
                Log.e(TAG, "回调完成：" +
                        command);
            }
        });
    }

    /**
     * Example: key `"code"` and value `0` give `{"code":0}`, which becomes `{\"code\":0}`. In the
     * replacement string, `\\` yields a literal backslash and `\"` a literal quote.
     */
    private String createJsonRes(String key, Object value) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(key, value);
        String res = jsonObject.toString();
        res = res.replaceAll("\"", "\\\\\"");
        return res;
    }
}
