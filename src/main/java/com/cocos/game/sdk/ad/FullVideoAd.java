/*
 * Holds the game activity set by `init` and logs a show request when `isCanShow` is true; that
 * flag starts true and this class never changes it.
 */
package com.cocos.game.sdk.ad;

import android.content.Context;
import android.util.Log;

import com.cocos.lib.CocosActivity;

public class FullVideoAd {
    private static FullVideoAd mInstace;
    private String TAG = "SDKHelper";

    //游戏主体
    private CocosActivity mainActive = null;
    private Boolean isCanShow = true;

    public static FullVideoAd getInstance() {
        if (mInstace == null) {
            mInstace = new FullVideoAd();
        }
        return mInstace;
    }

    public void showFullVideoAd(String posId) {
        if (!isCanShow) return;
        Log.e(TAG, "显示全屏视频广告");
    }

    public void init(Context applicaiton) {
        // The cast fails if the context is not a `CocosActivity`.
        this.mainActive = (CocosActivity) applicaiton;
    }

}
