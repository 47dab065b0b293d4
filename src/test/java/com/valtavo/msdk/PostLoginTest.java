package com.valtavo.msdk;

import static com.valtavo.testsupport.TestSupport.dialogWith;
import static com.valtavo.testsupport.TestSupport.find;
import static com.valtavo.testsupport.TestSupport.loginAsNewUser;
import static com.valtavo.testsupport.TestSupport.menu;
import static com.valtavo.testsupport.TestSupport.press;
import static com.valtavo.testsupport.TestSupport.run;
import static com.valtavo.testsupport.TestSupport.type;
import static com.valtavo.testsupport.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.dialog.AnnouncementDialog;
import com.valtavo.msdk.dialog.ImageMaskDialog;
import com.valtavo.msdk.dialog.NotifyDialog;
import com.valtavo.msdkdemo.MainActivity;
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

import backend.BackendServer;

/**
 * After login, from the demo app against the backend stand-in: the dialogs the SDK queues before
 * loginSuccess (real-name, bind phone, announcement), the auto-login banner, and logout.
 */
@RunWith(RobolectricTestRunner.class)
public class PostLoginTest {
    private static final String PHONE = "13800138000";
    private BackendServer backend;

    @Before
    public void setUp() {
        TestSupport.freshProcess();
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
        TestSupport.freshProcess();
    }

    /** Starts the demo with the background login (as loginAsNewUser), not waiting for loginSuccess. */
    private static MainActivity startSigningIn() {
        // Both settings are written before setup(), so the activity start reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("kwd_info", 0).edit()
                .putBoolean("xp_is_get_policy_config", false).commit();
        SdkSettings.getAppConfig().setAutoBackgroundLogin(true);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        // Waits up to 5000 ms for the latest dialog to be of the given class and showing; the cast
        // below relies on this.
        waitFor(type.getSimpleName(), 5000, () -> type.isInstance(ShadowDialog.getLatestDialog())
                && ShadowDialog.getLatestDialog().isShowing());
        return type.cast(ShadowDialog.getLatestDialog());
    }

    private static void tapClose(Dialog dialog) {
        // Found by resource name, so it works for both NotifyDialog and AnnouncementDialog. The
        // 100 ms run lets the close and the callback after it happen.
        dialog.findViewById(AppUtils.getResourceId(dialog.getContext(), "id", "xp_notify_ib_close")).performClick();
        run(100);
    }

    @Test
    public void realNameThenBindPhoneThenTextAnnouncementThenLoginSuccess() {
        // With all three flags set, the dialogs come in this order: real-name, bind phone, then
        // the text announcement.
        backend.set("need_identity", "1").set("needbind", "1").set("announcement", "txt");
        startSigningIn();
        waitFor("real-name dialog", 15000, () -> dialogWith("实名认证") != null);
        // An empty name and then a missing ID number are each refused with a toast, and no
        // identity request reaches the backend.
        press("实名认证", "确 定");
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        type("请输入真实姓名", "张三");
        press("实名认证", "确 定");
        assertEquals("请输入身份证号码", ShadowToast.getTextOfLatestToast());
        assertEquals(0, backend.hits("user/identity"));
        type("请输入身份证号码", "11010519491231002X");
        press("实名认证", "确 定");

        waitFor("bind-phone dialog", 5000, () -> dialogWith("绑定手机号") != null);
        // Each dialog is gone by the time the next one shows.
        assertNull(dialogWith("实名认证"));
        type("请输入手机号", PHONE);
        press("绑定手机号", "获取验证码");
        waitFor("SMS code", 5000, () -> backend.smsCode(PHONE) != null);
        type("请输入验证码", backend.smsCode(PHONE));
        press("绑定手机号", "确 定");

        waitFor("announcement", 5000, () -> dialogWith("欢迎来到 XiPu 游戏") != null);
        assertNull(dialogWith("绑定手机号"));
        assertEquals(PHONE, SdkSettings.getCurrentUser().getPhone());
        // loginSuccess is held back until the announcement is confirmed.
        assertFalse(ShadowToast.showedToast("loginSuccess()"));
        press("欢迎来到 XiPu 游戏", "确定");
        assertTrue(ShadowToast.showedToast("loginSuccess()"));
        assertTrue(SdkSettings.isInitialized());
    }

    @Test
    public void skippedBindPhoneThenImageOrPageAnnouncementThenLoginSuccess() {
        backend.set("needbind", "1").set("announcement", "img");
        MainActivity activity = startSigningIn();
        waitFor("bind-phone dialog", 15000, () -> dialogWith("绑定手机号") != null);
        press("绑定手机号", "跳过");
        NotifyDialog image = shown(NotifyDialog.class);
        image.findViewById(AppUtils.getResourceId(activity, "id", "xp_notify_iv_content")).performClick();
        // Tapping the image opens the announcement page as an activity, but the dialog stays up
        // and login is still pending.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(backend.baseUrl() + "page/announcement", opened.getDataString());
        assertTrue(image.isShowing());
        assertFalse(ShadowToast.showedToast("loginSuccess()"));
        tapClose(image);
        assertFalse(image.isShowing());
        assertTrue(ShadowToast.showedToast("loginSuccess()"));

        // Signing in again (menu 登录, saved token) with a web-page announcement.
        ShadowToast.reset();
        backend.set("needbind", "0").set("announcement", "html");
        menu(activity, 0);
        AnnouncementDialog page = shown(AnnouncementDialog.class);
        assertFalse(ShadowToast.showedToast("loginSuccess()"));
        tapClose(page);
        assertFalse(page.isShowing());
        assertTrue(ShadowToast.showedToast("loginSuccess()"));
    }

    @Test
    public void bannerShowsThreeSecondsThenVipPopupAndItsSwitchAccountLogsOut() {
        MainActivity activity = loginAsNewUser();
        backend.set("popup", "1");
        SdkSettings.getAppConfig().setAutoBackgroundLogin(false);
        View screen = activity.getWindow().getDecorView();
        menu(activity, 0);
        waitFor("banner", 5000, () -> find(screen, "切换账号") != null);
        String name = SdkSettings.getCurrentUser().getUsername();
        // The name is masked as its first three characters, four stars and its last four
        // characters; for example, "abc1234567" gives "abc****4567".
        assertNotNull(find(screen, name.substring(0, 3) + "****" + name.substring(name.length() - 4) + "，正在为您登录…"));
        // The popup waits until the banner is done: it is not up while the banner shows, and one
        // second after it appears the banner is gone.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ImageMaskDialog);
        shown(ImageMaskDialog.class);
        run(1000);
        assertNull(find(screen, "切换账号"));

        menu(activity, 0);
        waitFor("banner", 5000, () -> find(screen, "切换账号") != null);
        // Switching account from the banner signs out: changeAccount is raised and the current
        // user is cleared.
        TestSupport.click(screen, "切换账号");
        assertTrue(ShadowToast.showedToast("changeAccount()"));
        assertNull(SdkSettings.getCurrentUser());
    }

    @Test
    public void logoutClearsUserHidesBallStopsTasksAndNextLoginStartsClean() {
        backend.set("status_interval", "1");
        MainActivity activity = loginAsNewUser();
        SdkSettings.getAppConfig().setAutoBackgroundLogin(false);
        waitFor("heartbeat", 5000, () -> backend.hits("heartbeat") > 0);
        // running becomes the number of heartbeats in 2500 ms while signed in; for example, 3
        // before and 6 after gives 3.
        int running = backend.hits("heartbeat");
        run(2500);
        running = backend.hits("heartbeat") - running;
        // The floating ball is found by its class's simple name, since the test has no id for it.
        View ball = ofType(activity.getWindow().getDecorView(), "FloatingBallView");
        assertEquals(View.VISIBLE, ball.getVisibility());

        menu(activity, 3);
        assertTrue(ShadowToast.showedToast("changeAccount()"));
        assertNull(SdkSettings.getCurrentUser());
        assertFalse(SdkSettings.isInitialized());
        run(300);
        assertEquals(View.GONE, ball.getVisibility());
        // Fewer heartbeats than while signed in (loops that other tests leave behind hit this port too).
        int beats = backend.hits("heartbeat");
        run(2500);
        assertTrue(backend.hits("heartbeat") - beats < running);

        // After logout the saved token is gone: menu 0 opens the quick-login dialog, and no token
        // login is sent.
        menu(activity, 0);
        waitFor("login dialog", 5000, () -> dialogWith("快速登录") != null);
        assertEquals(0, backend.hits("user/login/token"));
        assertFalse(SdkSettings.isInitialized());
    }

    private static View ofType(View root, String simpleName) {
        // Depth-first and in order, returning the first view whose class simple name matches, or
        // null if none does. The instanceof test in the loop condition skips the loop for views
        // that have no children.
        if (root.getClass().getSimpleName().equals(simpleName)) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = ofType(((ViewGroup) root).getChildAt(i), simpleName);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
