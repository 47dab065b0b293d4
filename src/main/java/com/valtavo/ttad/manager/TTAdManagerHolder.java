/*
 * Runs the ad SDK's reward-video flow through one shared holder. init starts the SDK once, using
 * the model from TTAdUtils. Each loadRewardAd call picks an ad id, builds a request slot, and
 * either shows an ad already held or asks the SDK for a new one. The SDK callbacks store the
 * returned ad in mTTRewardVideoAd and pass it to showReward, which attaches interaction and
 * download listeners and shows the ad if the caller asked for that. All request state lives in
 * instance fields that every loadRewardAd call overwrites, so only the latest request is tracked.
 * Loading uses the static TTAdNative that init creates.
 */
package com.valtavo.ttad.manager;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.mediation.init.MediationPrivacyConfig;
import com.valtavo.common.ttad.callback.TTAdErrorCallback;
import com.valtavo.common.ttad.callback.TTAdRewardedAdCallback;
import com.valtavo.ttad.model.AdConfig;
import com.valtavo.ttad.model.RewardBundleModel;
import com.valtavo.ttad.utils.TTAdUtils;

/**
 * 工具类，给自己的app提供全局单例，降低代码耦合。
 */
public class TTAdManagerHolder {

    private static final String TAG = TTAdManagerHolder.class.getName();
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile TTAdManagerHolder instance = null;
    // 是否初始化过
    private static boolean sInit;
    /**
     * Static, so the SDK manager obtained in doInit is shared by every holder and kept for the
     * life of the process.
     */
    private static TTAdManager mTTAdManager = null;
    /**
     * Created from the activity passed to the first successful doInit. It is never replaced,
     * because doInit does nothing once sInit is set.
     */
    private static TTAdNative mTTAdNative = null;
    /**
     * Set by the load callbacks. It is cleared after the ad is shown and at the start of each
     * loadRewardAd call.
     */
    private TTRewardVideoAd mTTRewardVideoAd;
    /**
     * Index into the configured id list. getAdParams wraps it back to 0 when it reaches the list
     * size, and the three-argument loadRewardAd adds one after each request. With ids [a, b],
     * calls use a, then b, then wrap back to a.
     */
    private int mAdPosition = 0;
    /**
     * Holds the ad id, orientation and user id that getAdParams chose for the current request.
     */
    private AdConfig mAdConfig;
    /**
     * Activity from the latest load call. The ad is shown on this activity's UI thread.
     */
    private Activity mActivity;
    // 展示/预览
    private boolean mIsShow;
    /**
     * Replaced on every loadRewardAd call, so listeners from earlier requests report to the newest
     * caller's callback.
     */
    private TTAdRewardedAdCallback mTTAdRewardedAdCallback;
    private TTAdErrorCallback mTTAdErrorCallback;
    // 广告参数
    private AdSlot mAdSlot;
    // 是否回调
    private boolean mIsRewardCallback;

    /**
     * Because this constructor is public, extra holders can be created. Each has its own request
     * fields but shares the static SDK objects and the sInit flag.
     */
    public TTAdManagerHolder() {
    }

    /**
     * Reads the model without a null check, so it relies on doInit having checked it first.
     * Mediation is turned on only when the flag is exactly 1. Privacy switches come from
     * getTTCustomController.
     */
    private TTAdConfig buildConfig() {
        Log.d(TAG, "buildConfig: " + TTAdUtils.getInstance().getTTAdModel());
        Log.d(TAG, "是否开启聚合: " + TTAdUtils.getInstance().getTTAdModel().getMediation());
        return new TTAdConfig.Builder()
                .appId(TTAdUtils.getInstance().getTTAdModel().getAppId())
                .appName("喜扑SDK")
                .useMediation(TTAdUtils.getInstance().getTTAdModel().getMediation() == 1)

                .themeStatus(0)
                .titleBarTheme(1)
                .allowShowNotify(true)
                .debug(true)
                .directDownloadNetworkType(4, 3)
                .supportMultiProcess(false)
                .customController(getTTCustomController())
                .build();
    }

    /**
     * When no model is loaded, it returns without setting sInit, so a later call can try again
     * once the model exists.
     */
    private void doInit(Activity activity) {
        if (!sInit) {
            if (TTAdUtils.getInstance().getTTAdModel() == null) {
                Log.d(TAG, "no ttad config");
                return;
            }
            //初始化。该方法正常只需要调用一次。
            TTAdSdk.init(activity, buildConfig());
            // start reports its result asynchronously and only logs it. sInit is set without
            // waiting for the result, so a failed start is not retried by later calls.
            TTAdSdk.start(new TTAdSdk.Callback() {
                @Override
                public void success() {
                    Log.d(TAG, "init success()");
                }

                @Override
                public void fail(int code, String msg) {
                    Log.d(TAG, "init fail() " + code + " ; " + msg);
                }
            });
            // The null checks keep a manager or factory left by another holder instance instead of
            // creating a second one.
            if (mTTAdManager == null) {
                mTTAdManager = TTAdSdk.getAdManager();
            }
            if (mTTAdNative == null) {
                mTTAdNative = mTTAdManager.createAdNative(activity);
            }
            // Starts id rotation from the first configured id after setup.
            mAdPosition = 0;
            // 已初始化
            sInit = true;
        }
    }

    /**
     * Picks an ad id for the current mode. Mode 0 uses the rewarded list and mode 1 uses the
     * mediation list. Any other mode, or an empty list, leaves the id unset. Orientation and user
     * id are copied whenever a model exists. With no model, an empty AdConfig is returned.
     */
    private AdConfig getAdParams() {
        AdConfig adConfig = new AdConfig();
        if (TTAdUtils.getInstance().getTTAdModel() != null) {
            if (TTAdUtils.getInstance().getTTAdModel().getMediation() == 0 && TTAdUtils.getInstance().getTTAdModel().getRewarded().size() > 0) {
                // Guards against a position past the end, for example after the list shrank or
                // after several increments. A position of 3 with two ids becomes 0.
                if (mAdPosition >= TTAdUtils.getInstance().getTTAdModel().getRewarded().size()) {
                    mAdPosition = 0;
                }
                adConfig.setAd_id(TTAdUtils.getInstance().getTTAdModel().getRewarded().get(mAdPosition));
            } else if (TTAdUtils.getInstance().getTTAdModel().getMediation() == 1 && TTAdUtils.getInstance().getTTAdModel().getGromoreId().size() > 0) {
                if (mAdPosition >= TTAdUtils.getInstance().getTTAdModel().getGromoreId().size()) {
                    mAdPosition = 0;
                }
                adConfig.setAd_id(TTAdUtils.getInstance().getTTAdModel().getGromoreId().get(mAdPosition));
            }
            adConfig.setOrientation(TTAdUtils.getInstance().getTTAdModel().getOrientation());
            adConfig.setUser_id(TTAdUtils.getInstance().getTTAdModel().getUserId());
        }
        return adConfig;
    }

    /**
     * The unlocked first check avoids taking the lock on every call once the instance exists.
     */
    public static TTAdManagerHolder getInstance() {
        if (instance == null) {
            synchronized (TTAdManagerHolder.class) {
                if (instance == null) {
                    instance = new TTAdManagerHolder();
                }
            }
        }
        return instance;
    }

    // 隐私权限控制
    private TTCustomController getTTCustomController() {
        return new TTCustomController() {

            @Override
            public boolean isCanUseLocation() {
                return true;
            }

            @Override
            public boolean isCanUsePhoneState() {
                return true;
            }

            @Override
            public boolean isCanUseWriteExternal() {
                return false;
            }

            @Override
            public boolean isCanUseWifiState() {
                return true;
            }

            @Override
            public boolean isCanUseAndroidId() {
                return super.isCanUseAndroidId();
            }

            @Override
            public MediationPrivacyConfig getMediationPrivacyConfig() {
                // Privacy answers for mediation: limiting personalised ads reports true, and
                // programmatic recommendation reports false.
                return new MediationPrivacyConfig() {
                    @Override
                    public boolean isLimitPersonalAds() {
                        // 如果您开发者在App的隐私政策中提示了用户"个性化广告推荐"相关的功能，您可以上报开发者对应的开关。true开，false关。（包括穿山甲和三方adn）
                        return true;
                    }

                    @Override
                    public boolean isProgrammaticRecommend() {
                        // 需开发者自定义开关，true开，false关。（主要是推荐广告推荐广告的开关）
                        return false;
                    }
                };
            }
        };
    }

    /**
     * Public entry point. Repeated calls after a successful setup do nothing.
     */
    public void init(Activity activity) {
        doInit(activity);
    }

    /**
     * Releases mediation resources only for an ad that is still held. Once an ad has been shown,
     * its reference is already null, so nothing is destroyed.
     */
    public void onDestroy() {
        if (mTTRewardVideoAd != null && mTTRewardVideoAd.getMediationManager() != null) {
            mTTRewardVideoAd.getMediationManager().destroy();
        }
    }

    /**
     * If showing was requested and an ad is already held, it shows that ad. Otherwise it builds a
     * new slot from mAdConfig and sends a request.
     */
    private void loadRewardAd2() {
        Log.d(TAG, "loadRewardAd: " + mIsShow + " ; " + mTTRewardVideoAd);
        if (mIsShow && mTTRewardVideoAd != null) {
            // 直接展示封装结果
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTTRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    // 封装结果使用结束后设置为null
                    mTTRewardVideoAd = null;
                }
            });
        } else {
            // The slot is kept in a field because loadRewardAdInfo reads it from there instead of
            // taking it as a parameter.
            mAdSlot = new AdSlot.Builder()
                    //广告位id
                    .setCodeId(mAdConfig.getAd_id())
                    .setSupportDeepLink(true)
                    .setUserID(mAdConfig.getUser_id()) //用户id,必传参数
                    .setMediaExtra("")
                    .setOrientation(mAdConfig.getOrientation())
                    .setAdLoadType(mIsShow ? TTAdLoadType.LOAD : TTAdLoadType.PRELOAD).build();
            Log.d(TAG, "当前请求参数" + mAdSlot.toString());
            // Passes the static factory, which is null if init never succeeded.
            loadRewardAdInfo(mTTAdNative);
        }
    }

    /**
     * Sends the asynchronous request. Both onRewardVideoAdLoad and onRewardVideoCached(ad) hand
     * the ad to showReward, so the flag reset here lets only the first of them wire listeners.
     */
    private void loadRewardAdInfo(TTAdNative mTTAdNative) {
        Log.d(TAG, "loadRewardAdInfo");
        //请求广告，调用激励视频广告异步请求接口
        mIsRewardCallback = false;
        mTTAdNative.loadRewardVideoAd(mAdSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // Only the four-argument loadRewardAd sets mTTAdErrorCallback. The three-argument
                // one clears it.
                Log.d(TAG, "loadRewardAdInfo() onError" + code + message);
                // The error is only reported outward when an error callback is present.
                if (mTTAdErrorCallback != null) {
                    mTTAdErrorCallback.onError(code, message);
                }
            }

            @Override
            public void onRewardVideoCached() {
                Log.d(TAG, "onRewardVideoCached()");
            }

            //视频广告加载后的视频文件资源缓存到本地的回调
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ad) {
                Log.d(TAG, "onRewardVideoCached() " + ad);
                // Caching can arrive after, or instead of, the load callback. Either one stores
                // the ad before showReward runs.
                mTTRewardVideoAd = ad;
                showReward();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                Log.d(TAG, "onRewardVideoAdLoad() " + ad);
                mTTRewardVideoAd = ad;
                showReward();
            }
        });
    }

    /**
     * Runs once per request. The first success callback sets mIsRewardCallback, so the second one
     * returns here without adding listeners twice or showing twice.
     */
    private void showReward() {
        Log.d(TAG, "showReward: " + mIsRewardCallback);
        if (mIsRewardCallback) {
            return;
        }
        // The flag is set before listeners are attached so that a second callback sees it straight
        // away.
        mIsRewardCallback = true;
        // 设置广告交互回调
        mTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

            @Override
            public void onAdShow() {
                Log.d(TAG, "onAdShow()");
                if (mTTAdRewardedAdCallback != null) {
                    mTTAdRewardedAdCallback.onAdShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                Log.d(TAG, "onAdVideoBarClick()");
            }

            @Override
            public void onAdClose() {
                Log.d(TAG, "onAdClose()");
                if (mTTAdRewardedAdCallback != null) {
                    mTTAdRewardedAdCallback.onAdClose();
                }
            }

            @Override
            public void onVideoComplete() {
                Log.d(TAG, "onVideoComplete()");
            }

            @Override
            public void onVideoError() {
                Log.d(TAG, "onVideoError()");
            }

            /**
             * 服务器验证奖励回调
             */
            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // Only logged. Rewards reach the caller through onRewardArrived.
                Log.d(TAG, "onRewardVerify()" + rewardVerify + "/" + rewardAmount + "/" + rewardName + "/" + errorCode + "/" + errorMsg);
            }

            @Override
            public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                // 激励发放
                Log.d(TAG, "onRewardArrived()" + isRewardValid + "/" + rewardType + "/" + extraInfo);
                // 通过onRewardArrived方法中自定义字段获取奖励信息
                RewardBundleModel rewardBundleModel = new RewardBundleModel(extraInfo);
                //奖励是否有效
                if (!isRewardValid) {
                    Log.d(TAG, "发送奖励失败 code：" + rewardBundleModel.getServerErrorCode() + "\n msg：" + rewardBundleModel.getServerErrorMsg());
                    return;
                }
                // A Float amount is cut to an int, so 2.9f becomes 2. Any other type falls back to
                // the amount from RewardBundleModel.
                if (extraInfo.get("reward_extra_key_reward_amount") instanceof Float) {
                    if (mTTAdRewardedAdCallback != null) {
                        Float amount = extraInfo.getFloat("reward_extra_key_reward_amount");
                        mTTAdRewardedAdCallback.onUserEarnedReward(rewardBundleModel.getRewardName(), amount.intValue());
                    }
                } else {
                    if (mTTAdRewardedAdCallback != null) {
                        mTTAdRewardedAdCallback.onUserEarnedReward(rewardBundleModel.getRewardName(), rewardBundleModel.getRewardAmount());
                    }
                }
            }

            @Override
            public void onSkippedVideo() {
                Log.d(TAG, "onSkippedVideo()");
            }
        });
        // 下载类广告的下载状态回调
        mTTRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {

            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(TAG, "onDownloadActive==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(TAG, "onDownloadPaused===totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                Log.d(TAG, "onDownloadFailed==totalBytes=" + totalBytes + ",currBytes=" + currBytes + ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                Log.d(TAG, "onDownloadFinished==totalBytes=" + totalBytes + ",fileName=" + fileName + ",appName=" + appName);
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                Log.d(TAG, "onInstalled==" + ",fileName=" + fileName + ",appName=" + appName);
            }
        });
        //在获取到广告后展示
        if (mIsShow) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Clearing the ad after showing it stops onDestroy and later show requests
                    // from using the same ad.
                    mTTRewardVideoAd.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "scenes_test");
                    mTTRewardVideoAd = null;
                }
            });
        }
    }

    /**
     * Checks the model and the id list for the current mode before touching any fields, so a
     * failed check only shows a toast and keeps the previous request's state. It then resets the
     * state, picks parameters and starts the request.
     */
    public void loadRewardAd(Activity activity, boolean show, TTAdRewardedAdCallback ttAdRewardedAdCallback) {
        Log.d(TAG, "loadRewardAd 1");
        if (TTAdUtils.getInstance().getTTAdModel() == null) {
            Toast.makeText(activity, "注意:未配置广告参数", Toast.LENGTH_SHORT).show();
            return;
        }
        // Mode 0 needs rewarded ids. Any other mode is checked against the mediation list, even
        // though getAdParams only reads that list for mode 1.
        if (TTAdUtils.getInstance().getTTAdModel().getMediation() == 0) {
            if (TTAdUtils.getInstance().getTTAdModel().getRewarded().size() <= 0) {
                Toast.makeText(activity, "注意:未配置广告", Toast.LENGTH_SHORT).show();
                return;
            }
        } else {
            if (TTAdUtils.getInstance().getTTAdModel().getGromoreId().size() <= 0) {
                Toast.makeText(activity, "注意:未配置聚合广告", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Dropping any held ad makes loadRewardAd2 send a fresh request instead of showing a stale
        // one.
        mTTRewardVideoAd = null;
        mTTAdRewardedAdCallback = ttAdRewardedAdCallback;
        // Clears any error callback left by the four-argument overload, so errors on this request
        // are only logged.
        mTTAdErrorCallback = null;
        mActivity = activity;
        mAdConfig = getAdParams();
        mIsShow = show;
        loadRewardAd2();
        // Advances right after the request is sent, not when it succeeds, so the next call uses
        // the next id even if this one fails.
        mAdPosition++;
    }

    /**
     * Unlike the three-argument overload, this sets all request fields before validating. It
     * reports setup problems to errorCallback with code 0 and does not advance mAdPosition, so
     * repeated calls reuse the same id.
     */
    public void loadRewardAd(Activity activity, boolean show, TTAdRewardedAdCallback ttAdRewardedAdCallback, TTAdErrorCallback errorCallback) {
        Log.d(TAG, "loadRewardAd 2");
        mTTRewardVideoAd = null;
        mTTAdRewardedAdCallback = ttAdRewardedAdCallback;
        mTTAdErrorCallback = errorCallback;
        mActivity = activity;
        // Safe to call before the null check, because getAdParams returns an empty config when
        // there is no model.
        mAdConfig = getAdParams();
        mIsShow = show;
        if (TTAdUtils.getInstance().getTTAdModel() == null) {
            if (mTTAdErrorCallback != null) {
                mTTAdErrorCallback.onError(0, "注意:未配置广告参数");
            }
            return;
        }
        if (TTAdUtils.getInstance().getTTAdModel().getMediation() == 0) {
            if (TTAdUtils.getInstance().getTTAdModel().getRewarded().size() <= 0) {
                if (mTTAdErrorCallback != null) {
                    mTTAdErrorCallback.onError(0, "注意:未配置广告");
                }
                return;
            }
        } else {
            // For a missing mediation list, the user gets a toast and the error callback is also
            // called.
            if (TTAdUtils.getInstance().getTTAdModel().getGromoreId().size() <= 0) {
                Toast.makeText(activity, "注意:未配置groMore聚合广告", Toast.LENGTH_SHORT).show();
                if (mTTAdErrorCallback != null) {
                    mTTAdErrorCallback.onError(0, "注意:未配置groMore聚合广告");
                }
                return;
            }
        }
        loadRewardAd2();
    }
}
