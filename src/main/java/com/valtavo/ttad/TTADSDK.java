/*
 * Thin front over the ad manager singleton: init packs the configuration into a model held by the
 * TTAdUtils singleton and then initialises TTAdManagerHolder, and the other methods pass straight
 * through to that holder or model.
 */
package com.valtavo.ttad;

import android.app.Activity;

import com.valtavo.common.ttad.callback.TTAdErrorCallback;
import com.valtavo.common.ttad.callback.TTAdRewardedAdCallback;
import com.valtavo.ttad.manager.TTAdManagerHolder;
import com.valtavo.msdk.model.TTAdBaseModel;
import com.valtavo.ttad.utils.TTAdUtils;

import java.util.List;

/**
 * TTADSDK
 */
public class TTADSDK {

    public TTADSDK() {
    }

    /**
     * The model is set in TTAdUtils before the manager is initialised.
     */
    public void init(Activity activity, String appId, int orientation, List<String> rewarded, List<String> gromoreId, int mediation) {
        TTAdBaseModel ttAdModel = new TTAdBaseModel();
        ttAdModel.setAppId(appId);
        ttAdModel.setOrientation(orientation);
        ttAdModel.setRewarded(rewarded);
        ttAdModel.setGromoreId(gromoreId);
        ttAdModel.setMediation(mediation);
        TTAdUtils.getInstance().setTTAdModel(ttAdModel);

        TTAdManagerHolder.getInstance().init(activity);
    }

    public void loadRewardAd(Activity activity, boolean previous, TTAdRewardedAdCallback callback) {
        TTAdManagerHolder.getInstance().loadRewardAd(activity, previous, callback);
    }

    public void onDestroy() {
        TTAdManagerHolder.getInstance().onDestroy();
    }

    /**
     * If init has not run yet the model is null and the user id is dropped, not kept for later.
     */
    public void setUserId(String userId) {
        if (null != TTAdUtils.getInstance().getTTAdModel()) {
            TTAdUtils.getInstance().getTTAdModel().setUserId(userId);
        }
    }

    /**
     * Same as the three-argument loadRewardAd but also passes an error callback to the manager.
     */
    public void loadRewardAd(Activity activity, boolean previous, TTAdRewardedAdCallback callback, TTAdErrorCallback errorCallback) {
        TTAdManagerHolder.getInstance().loadRewardAd(activity, previous, callback, errorCallback);
    }
}
