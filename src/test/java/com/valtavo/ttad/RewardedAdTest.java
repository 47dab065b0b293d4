package com.valtavo.ttad;

import static com.valtavo.testsupport.TestSupport.run;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valtavo.common.ttad.callback.TTAdErrorCallback;
import com.valtavo.common.ttad.callback.TTAdRewardedAdCallback;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.d.a.tencentads.TencentAdsAdapter;
import com.valtavo.msdkdemo.MainActivity;
import com.valtavo.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/**
 * Rewarded video as the demo's menu 展示激励广告 reaches it: Pangle set up from the server's
 * third_config.ttad, the "not configured" answer without it, a failed load, and the Tencent ads
 * plug-in set up from third_config.tencent_ads; both get the user id after login. The ad
 * stand-ins take the reward from the ad platform's slot setting (system properties).
 */
@RunWith(RobolectricTestRunner.class)
public class RewardedAdTest {
    private static final String[] PROPERTIES = {"pangle.reward.name", "pangle.reward.amount", "pangle.fail",
            "tencent.ads.reward.name", "tencent.ads.reward.amount", "tencent.ads.fail"};
    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() {
        TestSupport.freshProcess();
        ShadowLog.reset();
    }

    @After
    public void tearDown() {
        backend.stop();
        for (String property : PROPERTIES) {
            System.clearProperty(property);
        }
    }

    /** Starts the demo signed in, the server's app config carrying this third_config block. */
    private void start(String thirdConfig) {
        backend = TestSupport.startBackend().set(thirdConfig, "1");
        activity = TestSupport.loginAsNewUser();
    }

    /** The lines logged under this tag since the last reset. */
    private static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    /** Taps 展示激励广告 and returns what the demo's callbacks logged. */
    private List<String> showFromMenu() {
        ShadowLog.reset();
        TestSupport.menu(activity, 10);
        run(200);
        return logs(AppUtils.TAG);
    }

    @Test
    public void menuShowsPangleAdWithTheSlotsRewardAndALoadFailureReachesOnError() {
        start("ttad");
        System.setProperty("pangle.fail", "40000");
        assertEquals(Arrays.asList("广告加载失败：40000stand-in told to fail (pangle.fail)"), showFromMenu());

        System.clearProperty("pangle.fail");
        System.setProperty("pangle.reward.name", "钻石");
        System.setProperty("pangle.reward.amount", "5");
        assertEquals(Arrays.asList("展示广告", "用户获得奖励: 钻石 ; 5", "广告关闭"), showFromMenu());
        String request = logs("TTAdNative(stand-in)").get(0);
        assertTrue(request, request.contains("codeId=900000001,")
                && request.contains("userID=" + SdkSettings.getCurrentUser().getOpenid() + ","));
    }

    @Test
    public void withoutTtadConfigMenuAnswersNotConfiguredAndTencentPluginShowsItsAd() {
        start("tencent_ads");
        assertEquals(Arrays.asList("广告加载失败：0注意:未配置广告参数"), showFromMenu());

        System.setProperty("tencent.ads.reward.name", "金币");
        System.setProperty("tencent.ads.reward.amount", "3");
        List<String> heard = new ArrayList<>();
        TTAdRewardedAdCallback rewarded = new TTAdRewardedAdCallback() {
            @Override
            public void onAdShow() {
                heard.add("show");
            }

            @Override
            public void onAdClose() {
                heard.add("close");
            }

            @Override
            public void onUserEarnedReward(String name, int amount) {
                heard.add(name + " " + amount);
            }
        };
        TTAdErrorCallback error = (code, message) -> heard.add(code + " " + message);
        TencentAdsAdapter.getInstance().loadRewardAd(activity, true, rewarded, error);
        System.setProperty("tencent.ads.fail", "5004");
        TencentAdsAdapter.getInstance().loadRewardAd(activity, true, rewarded, error);
        assertEquals(Arrays.asList("show", "金币 3", "close", "5004 stand-in told to fail (tencent.ads.fail)"), heard);
        assertTrue(logs("TencentAdsSDK(stand-in)").contains(
                "loadRewardAd 2000000000000001 show=true user=" + SdkSettings.getCurrentUser().getOpenid()));
    }
}
