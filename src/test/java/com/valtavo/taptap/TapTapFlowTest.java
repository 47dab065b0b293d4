/*
 * Each test gets a fresh process and a backend whose app config has privacy_show "0" and taptap
 * "1", plus the flags that test sets. start() forces the third-party login screen, builds
 * MainActivity and waits for the server config; tapTapLogin() and the menu taps need the activity
 * field it sets, so start() always comes first. The demo is then driven through TestSupport
 * helpers, and outcomes are read from toasts, dialogs found by their text, lines logged under
 * given tags and the backend's hit counts. A successful login is recognised only by the
 * "loginSuccess()" toast.
 */
package com.valtavo.taptap;

import static com.valtavo.testsupport.TestSupport.dialogWith;
import static com.valtavo.testsupport.TestSupport.logged;
import static com.valtavo.testsupport.TestSupport.menu;
import static com.valtavo.testsupport.TestSupport.press;
import static com.valtavo.testsupport.TestSupport.run;
import static com.valtavo.testsupport.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.taptap.sdk.login.TapTapLogin;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.ui.NavigateDialog;
import com.valtavo.msdkdemo.MainActivity;
import com.valtavo.startobj.util.device.DeviceInfoHelper;
import com.valtavo.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.BackendServer;

/**
 * TapTap as the demo app meets it when the server's app config turns it on (third_config.taptap):
 * init of the TapTap modules and the update prompt, TapTap login, the anti-addiction check after
 * it, and the TapTap events at login, logout and payment.
 */
@RunWith(RobolectricTestRunner.class)
public class TapTapFlowTest {
    /**
     * The whole line must match, so a change to any init parameter or its order fails both init
     * tests.
     */
    private static final String COMPLIANCE_INIT = "TapCompliance init: showSwitchAccount=true, withUserAgeInfo=true,"
            + " clientId=stand-in-client-id, regionType=0";
    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() {
        TestSupport.freshProcess();
        // set returns the backend, so flags chain; these two hold for every test, which may add
        // more before start().
        backend = TestSupport.startBackend().set("privacy_show", "0").set("taptap", "1");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Starts the demo as a game whose xp_app_config.json picks the third-party login screen (SDK_UI 6). */
    private void start() {
        // Set on the app config before the activity is built; waitFor then polls up to 10 s until
        // the server config has arrived.
        SdkSettings.getAppConfig().setSDK_UI(6);
        SdkSettings.getAppConfig().setUseThirdLogin(true);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("app config", 10000, () -> SdkSettings.getConfig() != null);
    }

    /** Demo "登录", then the TapTap button of the login screen. */
    private void tapTapLogin() {
        // Menu position 0 is "登录"; the login screen is found by its "TapTap登录" text.
        menu(activity, 0);
        waitFor("login screen", 5000, () -> dialogWith("TapTap登录") != null);
        press("TapTap登录", "TapTap登录");
    }

    private static boolean loginSucceeded() {
        // showedToast looks at every toast since the last reset, so later phases reset ShadowToast
        // before asking again.
        return ShadowToast.showedToast("loginSuccess()");
    }

    @Test
    public void initRunsTheModuleInitializersThenPromptsANewerVersion() {
        // With a version code of 5, tap_version becomes "6", a newer version, and the prompt
        // appears; the next test sends "5" and expects none.
        int own = DeviceInfoHelper.getVersionCode(RuntimeEnvironment.getApplication());
        backend.set("tap_update", "1").set("tap_version", "" + (own + 1));
        start();

        assertTrue(logged("TapComplianceLog", COMPLIANCE_INIT));
        waitFor("update prompt", 3000, () -> dialogWith("发现新版本") != null);
        press("发现新版本", "取消");
        assertTrue(logged(TAPTAPSDK.class.getName(), "update() onCancel()"));
    }

    @Test
    public void noUpdatePromptForTheSameVersion() {
        int own = DeviceInfoHelper.getVersionCode(RuntimeEnvironment.getApplication());
        backend.set("tap_update", "1").set("tap_version", "" + own);
        start();
        // Gives a prompt that should not come 500 ms to appear before its absence is asserted.
        run(500);

        assertTrue(logged("TapComplianceLog", COMPLIANCE_INIT));
        assertNull(dialogWith("发现新版本"));
    }

    @Test
    public void tapTapLoginEndsInLoginSuccessAndLogoutClearsTheTapUser() {
        start();
        tapTapLogin();
        waitFor("loginSuccess", 5000, TapTapFlowTest::loginSucceeded);
        assertEquals("taptap", SdkSettings.getCurrentUser().getType());
        String openid = SdkSettings.getCurrentUser().getOpenid();
        assertTrue(logged("TapTapEvent(stand-in)", "setUserId " + openid));

        // Position 3 switches account: the demo toasts "changeAccount()", the TapTap user is
        // cleared and no TapTap account remains.
        menu(activity, 3);
        run(200);
        assertTrue(ShadowToast.showedToast("changeAccount()"));
        assertTrue(logged("TapTapEvent(stand-in)", "clearUser"));
        assertNull(TapTapLogin.getCurrentTapAccount());
        assertTrue(logged("TapComplianceLog", "compliance result 1000 {}"));
    }

    @Test
    public void autoLoginByLastTypeTaptapUsesTheTapSessionOrShowsWhyNot() {
        start();
        tapTapLogin();
        waitFor("loginSuccess", 5000, TapTapFlowTest::loginSucceeded);

        // The next start logs in again through the TapTap session, with no login screen.
        TestSupport.freshProcess();
        ShadowToast.reset();
        ShadowDialog.reset();
        start();
        menu(activity, 0);
        waitFor("auto-login", 5000, TapTapFlowTest::loginSucceeded);
        assertEquals(2, backend.hits("third/login"));
        assertNull(dialogWith("TapTap登录"));

        // Signed out of TapTap meanwhile: the reason shows and the login screen opens.
        TapTapLogin.logout();
        TestSupport.freshProcess();
        ShadowToast.reset();
        start();
        menu(activity, 0);
        waitFor("the reason", 5000, () -> ShadowToast.showedToast("登录失败：tap no login"));
        assertNotNull(dialogWith("TapTap登录"));
        assertFalse(loginSucceeded());
    }

    @Test
    public void complianceCheckLetsTheTapTapLoginFinish() {
        // With tap_verified "1", login stops at the "快速认证" dialog and no success toast appears
        // until it is pressed.
        backend.set("tap_verified", "1");
        start();
        tapTapLogin();
        waitFor("real-name authorization", 5000, () -> dialogWith("快速认证") != null);
        assertFalse(loginSucceeded());

        press("快速认证", "快速认证");
        waitFor("loginSuccess", 5000, TapTapFlowTest::loginSucceeded);
        assertTrue(logged("TapComplianceLog", "compliance result 500 {}"));
    }

    @Test
    public void anUnderAgePlayerMayNotPlayNowAndIsSentToSwitchAccount() {
        // Read during the flow; cleared in finally so later tests run without it.
        System.setProperty("taptap.age", "15");
        try {
            backend.set("tap_verified", "1");
            start();
            tapTapLogin();
            waitFor("real-name authorization", 5000, () -> dialogWith("快速认证") != null);
            press("快速认证", "快速认证");
            waitFor("switch account", 5000, () -> ShadowToast.showedToast("changeAccount()"));
            // The expected result carries a title and description that the test matches in full,
            // and the flow ends in changeAccount() rather than loginSuccess().
            assertTrue(logged("TapComplianceLog", "compliance result 1030 {title=健康游戏提示, description=当前时段无法进入游戏}"));
            assertFalse(loginSucceeded());
        } finally {
            System.clearProperty("taptap.age");
        }
    }

    @Test
    public void closingTheRealNameCheckPromptsAgainAndSwitchAccountLeavesTheGame() {
        backend.set("tap_verified", "1");
        start();
        tapTapLogin();
        waitFor("real-name authorization", 5000, () -> dialogWith("快速认证") != null);

        // After "关闭" the same dialog must be found again before "切换账号" ends the login.
        press("快速认证", "关闭");
        assertNotNull("9002 prompts again", dialogWith("快速认证"));
        press("快速认证", "切换账号");
        run(200);
        assertTrue(ShadowToast.showedToast("changeAccount()"));
        assertFalse(loginSucceeded());
    }

    @Test
    public void anInvalidTapAppConfigEndsTheLoginWithItsMessage() {
        // An empty tap_client_id makes the login end with the "应用配置参数无效" toast instead of success.
        backend.set("tap_verified", "1").set("tap_client_id", "");
        start();
        tapTapLogin();
        waitFor("1200 message", 5000, () -> ShadowToast.showedToast("应用配置参数无效"));
        assertFalse(loginSucceeded());
    }

    @Test
    public void aPaidOrderSendsTheTapTapPurchaseEvent() throws Exception {
        backend.set("order_report", "1");
        start();
        tapTapLogin();
        waitFor("loginSuccess", 5000, TapTapFlowTest::loginSucceeded);

        // Position 2 starts a payment; orderNo() is polled until the backend has created the
        // order, which markPaid then settles.
        menu(activity, 2);
        waitFor("order", 5000, () -> orderNo() != null);
        String orderNo = orderNo();
        TestSupport.markPaid(backend, orderNo);
        waitFor("pay page", 5000, () -> ShadowDialog.getLatestDialog() instanceof NavigateDialog);
        // Backing out of the pay page is what leads the demo to check the order and toast
        // "paySuccess()".
        ShadowDialog.getLatestDialog().onBackPressed();
        waitFor("paySuccess", 5000, () -> ShadowToast.showedToast("paySuccess()"));
        // The purchase event must carry the order number and the current user's openid exactly.
        assertTrue(logged("TapTapEvent(stand-in)", "purchased TapTapPurchasedEvent{orderId=" + orderNo
                + ", productName=钻石, amount=1, currencyType=CNY, paymentMethod=xipu, properties=null} user="
                + SdkSettings.getCurrentUser().getOpenid()));
    }

    /** The backend's latest order number, or null. */
    private String orderNo() {
        try (InputStream in = new URL(backend.baseUrl().replace("/v1/", "/_admin/state")).openStream()) {
            // Matches each JSON key of 16 or more digits and keeps the last one found in text
            // order.
            Matcher m = Pattern.compile("\"(\\d{16,})\":").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            String last = null;
            while (m.find()) {
                last = m.group(1);
            }
            return last;
        } catch (Exception e) {
            // Any failure, such as the state being unreachable, returns null, so waitFor keeps
            // polling.
            return null;
        }
    }
}
