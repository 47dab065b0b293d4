/*
 * Stores the game activity set by `init`. `showInsertAd` logs every request, then sets `isCanShow`
 * to true on the first one; every later request returns right after the log. The private
 * `callback` queues a call to `insertAdCloseCallback` on the `SDKCallback` component of the `Root`
 * node, to run on the game thread.
 */
package com.cocos.game.sdk.ad;

import android.content.Context;
import android.util.Log;

import com.cocos.lib.CocosActivity;
import com.cocos.lib.CocosHelper;
import com.cocos.lib.CocosJavascriptJavaBridge;

public class InsertAd {
    private static InsertAd mInstace;
    private String TAG = "SDKHelper";

    //游戏主体
    private CocosActivity mainActive = null;
    private Boolean isCanShow = false;

    public static InsertAd getInstance() {
        if (mInstace == null) {
            mInstace = new InsertAd();
        }
        return mInstace;
    }

    public void showInsertAd(String posId) {
        Log.e(TAG, "显示插屏广告 " + posId);
        if (isCanShow) return;
        isCanShow = true;
    }

    public void init(Context applicaiton) {
        this.mainActive = (CocosActivity) applicaiton;
    }

    private void callback() {
        Log.e(TAG, "java开始回调cocos");
        // The bridge evaluation is posted to the game thread, so this method returns before the
        // script side runs.
        CocosHelper.runOnGameThread(new Runnable() {
            @Override
            public void run() {
                Log.e(TAG, "回调前");
                CocosJavascriptJavaBridge.evalString("cc.find(\"Root\").getComponent(\"SDKCallback\").insertAdCloseCallback(\"{\"code\":0}\")");
                Log.e(TAG, "回调完成：" +
                        "cc.find(\"Root\").getComponent(\"SDKCallback\").insertAdCloseCallback(\"{\"code\":0}\")");
            }
        });
    }
}
