/*
 * Checks the third-party login-type screens, SDK_UI 6 to 11, as the demo reaches them, with the
 * backend offering QQ, WeChat and TapTap. start(sdkUi) rebuilds a fresh process with that skin and
 * third login turned on, and loginScreen opens LoginNavigateDialog from the demo's first menu
 * entry. tap finds an entry by its mipmap image and press finds it by its label. Outcomes are read
 * from toasts, the LoadingDialog spinner, the current user's type and openid, and third/login hit
 * counts. The system properties qq.fail and wechat.fail make the plug-ins fail, and tearDown
 * clears them.
 */
package com.valtavo.msdk.dialog;

import static com.valtavo.testsupport.TestSupport.dialogWith;
import static com.valtavo.testsupport.TestSupport.first;
import static com.valtavo.testsupport.TestSupport.logged;
import static com.valtavo.testsupport.TestSupport.menu;
import static com.valtavo.testsupport.TestSupport.run;
import static com.valtavo.testsupport.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.view.TextButtonView;
import com.valtavo.msdk.custom.view.TitleBarView;
import com.valtavo.msdkdemo.MainActivity;
import com.valtavo.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/**
 * The third-party login screens (SDK_UI 6–11, LoginNavigateDialog) as the demo's 登录 meets them,
 * against the backend stand-in with QQ, WeChat and TapTap on in its login_way / third_config: each
 * entry leads where it says, and QQ and WeChat sign in through their plug-ins (stand-ins, told to
 * fail by the system properties qq.fail / wechat.fail), then through the server's third/login.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartyLoginTest {
    private BackendServer backend;
    private MainActivity demo;

    @Before
    public void setUp() {
        TestSupport.freshProcess();
        // qq, wx and taptap set to 1 enable all three methods; one test turns some of them off
        // again.
        backend = TestSupport.startBackend().set("privacy_show", "0").set("qq", "1").set("wx", "1").set("taptap", "1");
    }

    @After
    public void tearDown() {
        backend.stop();
        // System properties are JVM-wide, so a failure set by one test would otherwise make the
        // next test's sign-ins fail.
        System.clearProperty("qq.fail");
        System.clearProperty("wechat.fail");
    }

    /** Starts the demo as a new process of a game whose xp_app_config.json has this SDK_UI. */
    private void start(int sdkUi) {
        TestSupport.freshProcess();
        // Clearing toasts and the shown-dialog list means navigate(), spinnerUp() and the toast
        // waits only see what this start shows, not dialogs from an earlier start in the same
        // test.
        ShadowToast.reset();
        ShadowDialog.reset();
        SdkSettings.getAppConfig().setSDK_UI(sdkUi);
        // Third login is on only for skins above 5, which are the ones this class drives.
        SdkSettings.getAppConfig().setUseThirdLogin(sdkUi > 5);
        demo = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("app config", 10000, () -> SdkSettings.getConfig() != null);
    }

    /** Demo 登录: the login-type screen. */
    private View loginScreen() {
        menu(demo, 0);
        // The dialog can open after the menu tap returns, so navigate() is polled for up to 5 s.
        waitFor("login-type screen", 5000, () -> navigate() != null);
        return navigate().getWindow().getDecorView();
    }

    private static Dialog navigate() {
        // Dismissed dialogs stay in getShownDialogs, so isShowing is what makes a null result mean
        // the login-type screen is closed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof LoginNavigateDialog && dialog.isShowing()) {
                return dialog;
            }
        }
        return null;
    }

    private static boolean spinnerUp() {
        // True while any LoadingDialog is showing; each ending, success or failure, must leave it
        // false.
        return ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog && d.isShowing());
    }

    /** Waits for the demo's loginSuccess() toast, no spinner or login screen left up; returns the login type. */
    private static String loggedIn() {
        waitFor("loginSuccess() toast", 8000, () -> ShadowToast.showedToast("loginSuccess()"));
        // A short run after the toast lets the dialogs close before the spinner and screen checks.
        run(100);
        ShadowToast.reset();
        assertFalse("spinner left up", spinnerUp());
        assertNull("login screen left up", navigate());
        return SdkSettings.getCurrentUser().getType();
    }

    /** Waits for the toast; the spinner is down. */
    private static void toast(String text) {
        waitFor("toast " + text, 5000, () -> ShadowToast.showedToast(text));
        run(100);
        assertFalse("spinner left up", spinnerUp());
    }

    /** The shown view under root whose image or background is the mipmap of this name, or null. */
    private static View image(View root, String mipmap) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // Uses the ImageView's drawable, or the background when there is none, and matches it by
        // the resource id Robolectric recorded when it was created. The search is depth-first and
        // skips hidden subtrees, so the first visible match in child order wins.
        Drawable d = root instanceof ImageView && ((ImageView) root).getDrawable() != null
                ? ((ImageView) root).getDrawable() : root.getBackground();
        if (d != null && shadowOf(d).getCreatedFromResId() == AppUtils.getResourceId(root.getContext(), "mipmap", mipmap)) {
            return root;
        }
        // The loop condition also guards the cast, so a view that is not a ViewGroup ends the
        // search with null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = image(((ViewGroup) root).getChildAt(i), mipmap);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Demo 登录, then the entry drawn with this mipmap. */
    private void tap(String mipmap) {
        View entry = image(loginScreen(), mipmap);
        assertNotNull("no entry " + mipmap, entry);
        entry.performClick();
        run(50);
    }

    /** Demo 登录, then the entry labelled text. */
    private void press(String text) {
        loginScreen();
        // TestSupport.press finds the screen by the same text it presses, so the label must be
        // unique to the login-type screen.
        TestSupport.press(text, text);
        run(50);
    }

    /** The screen holding screenText opened in place of the login-type screen, and its ✕ leads back. */
    private static void opened(String screenText) {
        waitFor("screen with " + screenText, 5000, () -> dialogWith(screenText) != null);
        // The opened screen must replace the login-type screen, and its title bar cancel must
        // bring LoginNavigateDialog back so the next entry can be tried.
        assertNull("the login-type screen closes", navigate());
        first(dialogWith(screenText).getWindow().getDecorView(), TitleBarView.class).getCancelLayout().performClick();
        run(50);
        assertNotNull("✕ leads back", navigate());
    }

    /** A login that ended in loginSuccess, then the demo's 登出; returns the login type. */
    private String loginThenLogout() {
        String type = loggedIn();
        menu(demo, 3);
        run(100);
        return type;
    }

    @Test
    public void qqAndWechatLoginsEndInLoginSuccessAndLogoutSignsQqOut() {
        start(6);
        press("QQ登录");
        assertEquals("qq", loginThenLogout());
        // Each successful sign-in costs one third/login hit; the logout must reach the QQ plug-in,
        // which shows as a logout line logged under its tag.
        assertEquals(1, backend.hits("third/login"));
        assertTrue("logout signs QQ out", logged("QQSDK(stand-in)", "logout"));

        press("微信登录");
        assertEquals("wx", loggedIn());
        // WeChat is tried on the same start after the QQ logout; the count of 2 shows it also went
        // through third/login.
        assertEquals(2, backend.hits("third/login"));
    }

    @Test
    public void aFailedOrCancelledSignInClosesTheSpinnerWithItsMessage() {
        start(6);
        // qq.fail set to cancel makes the plug-in report a cancellation; the toast puts its
        // message after 登录失败：, and the spinner shown during the sign-in must be down.
        System.setProperty("qq.fail", "cancel");
        press("QQ登录");
        toast("登录失败：用户取消登录");
        assertTrue("the sign-in showed the spinner", ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog));
        System.setProperty("wechat.fail", "授权被拒绝");
        press("微信登录");
        toast("登录失败：授权被拒绝");
        // Both plug-in failures stop before the server, so third/login was never hit.
        assertEquals(0, backend.hits("third/login"));

        System.clearProperty("qq.fail");
        // Here the plug-in succeeds but the backend fails third/login: the error toast shows,
        // nobody is signed in, and the login screen stays open for a retry.
        backend.set("fail", "third/login");
        press("QQ登录");
        toast("服务繁忙，请稍后再试");
        assertNull(SdkSettings.getCurrentUser());
        assertNotNull("the login screen stays", navigate());
    }

    @Test
    public void theNextStartSignsInAgainByTheLastThirdPartyTypeOrShowsTheLoginScreen() {
        start(6);
        press("QQ登录");
        // Type plus openid names the account, so the same string after a restart shows the same
        // account was signed back in.
        String account = loggedIn() + SdkSettings.getCurrentUser().getOpenid();
        start(6);
        // After the restart the first menu entry signs in again by the last type, without showing
        // the screen; that costs a second third/login hit.
        menu(demo, 0);
        assertEquals(account, loggedIn() + SdkSettings.getCurrentUser().getOpenid());
        assertEquals(2, backend.hits("third/login"));

        menu(demo, 3);
        press("微信登录");
        account = loggedIn() + SdkSettings.getCurrentUser().getOpenid();
        start(6);
        menu(demo, 0);
        assertEquals(account, loggedIn() + SdkSettings.getCurrentUser().getOpenid());

        // WeChat turns the sign-in down at the next start: the login screen opens instead.
        System.setProperty("wechat.fail", "cancel");
        start(6);
        loginScreen();
        assertFalse(ShadowToast.showedToast("loginSuccess()"));
        // Four hits: the QQ login and its restart, then the WeChat login and its restart; the
        // refused restart adds none.
        assertEquals(4, backend.hits("third/login"));
    }

    @Test
    public void aMethodTheServersLoginWayTurnsOffIsNotOffered() {
        // With qq and taptap at 0, the SDK_UI 6 screen leaves those entries out, checked by label.
        backend.set("qq", "0").set("taptap", "0");
        start(6);
        View screen = loginScreen();
        assertNotNull(TestSupport.find(screen, "微信登录"));
        assertNull(TestSupport.find(screen, "QQ登录"));
        assertNull(TestSupport.find(screen, "TapTap登录"));

        // With wx also at 0, skins 8 and 10 still draw a WeChat entry, but tapping it gives
        // 暂不支持微信登录 and never reaches third/login.
        backend.set("wx", "0");
        start(8);
        press("微信登录");
        toast("暂不支持微信登录");
        start(10);
        tap("xp_wx_bg_login_wx");
        toast("暂不支持微信登录");
        assertEquals(0, backend.hits("third/login"));
    }

    @Test
    public void eachLoginTypeScreenOffersItsEntriesAndEachLeadsWhereItSays() {
        start(6);
        press("手机号登录");
        opened("获取验证码");
        press("账号登录");
        opened("忘记密码");
        press("TapTap登录");
        assertEquals("taptap", loginThenLogout());

        start(7);
        // On SDK_UI 7 the first TextButtonView is an entry that is not open yet, answered with
        // 该登陆方式暂未开放.
        first(loginScreen(), TextButtonView.class).performClick();
        toast("该登陆方式暂未开放");
        tap("xp_wx_mobile_img");
        opened("获取验证码");
        tap("xp_wx_account_img");
        opened("忘记密码");
        tap("xp_wx_wechat_img");
        assertEquals("wx", loginThenLogout());

        start(8);
        press("微信登录");
        assertEquals("wx", loginThenLogout());

        start(9);
        tap("xp_tap_bg_login_phone");
        opened("获取验证码");
        tap("xp_tap_bg_login_acc");
        opened("忘记密码");
        tap("xp_tap_bg_login_tap");
        assertEquals("taptap", loginThenLogout());

        start(10);
        tap("xp_tap_bg_login_phone");
        opened("获取验证码");
        tap("xp_tap_bg_login_acc");
        opened("忘记密码");
        tap("xp_wx_bg_login_wx");
        assertEquals("wx", loginThenLogout());

        start(11);
        // On SDK_UI 11 the phone and account images are absent or hidden (image() treats both the
        // same), so TapTap is the only entry.
        View screen = loginScreen();
        assertNull("only TapTap is offered", image(screen, "xp_tap_bg_login_phone"));
        assertNull(image(screen, "xp_tap_bg_login_acc"));
        tap("xp_tap_bg_login_tap");
        assertEquals("taptap", loginThenLogout());
    }
}
