/*
 * Drives the demo app through the jh login dialogs under Robolectric, against a local backend
 * whose settings and hit counts each test reads. Every test starts from a fresh process with
 * SDK_UI 5 and the privacy page switched off, unless a test switches it back on. The private
 * helpers build on each other: start builds MainActivity and waits for the app config, and tap
 * waits for a screen by its text before pressing a view on it. sendCode, oneKeyRegister and
 * openPasswordLogin chain taps into the flows the tests reuse. Each flow is judged by its toasts,
 * the current and saved users, and the backend's hits per path.
 */
package com.valtavo.msdk.custom.game.dialog;

import static com.valtavo.testsupport.TestSupport.dialogWith;
import static com.valtavo.testsupport.TestSupport.exitStatusOf;
import static com.valtavo.testsupport.TestSupport.first;
import static com.valtavo.testsupport.TestSupport.menu;
import static com.valtavo.testsupport.TestSupport.press;
import static com.valtavo.testsupport.TestSupport.run;
import static com.valtavo.testsupport.TestSupport.screen;
import static com.valtavo.testsupport.TestSupport.startedActivity;
import static com.valtavo.testsupport.TestSupport.toast;
import static com.valtavo.testsupport.TestSupport.type;
import static com.valtavo.testsupport.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.ui.PermissionsSaveUserModelActivity;
import com.valtavo.msdk.ui.PrivacyPolicyActivity;
import com.valtavo.msdkdemo.MainActivity;
import com.valtavo.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import backend.BackendServer;

/**
 * The jh login skin (SDK_UI 5, set in the app config as XiPuSDKApplication does) as the demo meets
 * it, against the backend stand-in. Each flow must end where the default UI ends: the demo's
 * loginSuccess() toast, a logout, the app's exit.
 */
@RunWith(RobolectricTestRunner.class)
public class JhLoginUiTest {
    private BackendServer backend;
    private MainActivity demo;

    @Before
    public void setUp() {
        // Runs before anything else, so the SDK_UI set next applies to the process the test then
        // starts.
        TestSupport.freshProcess();
        SdkSettings.getAppConfig().setSDK_UI(5);
        // privacy_show 0 keeps the privacy page out of every flow; only the privacy test sets it
        // back to 1, before it builds the activity.
        backend = TestSupport.startBackend().set("privacy_show", "0");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void start() {
        demo = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The config arrives after setup returns, so later menu taps could run before it is
        // loaded; this waits up to 10 s for SdkSettings.getConfig().
        waitFor("app config", 10000, () -> SdkSettings.getConfig() != null);
    }

    private static void loggedIn() {
        toast("loginSuccess()");
        // Clearing shown toasts means a later loggedIn can only pass on a new loginSuccess()
        // toast, not on this one.
        ShadowToast.reset();
    }

    /** Waits for the screen holding screenText, then taps its view with text button. */
    private static void tap(String screenText, String button) {
        screen(screenText);
        press(screenText, button);
    }

    /** Types the phone, taps 获取验证码 on the screen holding screenText and types the code sent. */
    private void sendCode(String screenText, String phone) {
        type("请输入手机号", phone);
        tap(screenText, "获取验证码");
        // backend.smsCode(phone) stays null until the send request has reached the server, so the
        // code is read only once it exists.
        waitFor("SMS code", 5000, () -> backend.smsCode(phone) != null);
        run(300);
        type("请输入验证码", backend.smsCode(phone));
    }

    /** 登录 → 一键注册并登录 → 立即注册 (refused until the agreement is ticked). */
    private void oneKeyRegister() {
        menu(demo, 0);
        tap("一键注册并登录", "一键注册并登录");
        // Checks that this is the OneKeyRegisterView, so a wrong screen fails here and not in a
        // later toast wait.
        assertNotNull(first(screen("立即注册"), OneKeyRegisterView.class));
        tap("立即注册", "立即注册");
        // The first 立即注册 must be refused with the agreement toast; ticking 我已阅读并同意 (its label ends
        // in a space) lets the second tap through.
        toast("请先阅读并同意用户协议和隐私政策");
        tap("立即注册", "我已阅读并同意 ");
        tap("立即注册", "立即注册");
    }

    /** From the quick-login panel (saved accounts) through the phone screen to the password screen. */
    private void openPasswordLogin() {
        // The 使用其他账号登录 panel only appears while an account is saved, so callers log in once before
        // using this helper.
        menu(demo, 0);
        tap("使用其他账号登录", "使用其他账号登录");
        tap("登录/注册", "登录");
        assertNotNull(first(screen("忘记密码"), AccountLoginView.class));
    }

    @Test
    public void privacyRefuseEndsTheAppAndAgreeStartsTheSdk() {
        // Overrides setUp's privacy_show 0 and builds the activity directly instead of calling
        // start, because the app config is only awaited after 同意 is tapped.
        backend.set("privacy_show", "1");
        demo = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("privacy page", 5000, () -> shadowOf(demo.getApplication()).peekNextStartedActivity() != null);
        PrivacyPolicyActivity page = startedActivity(PrivacyPolicyActivity.class);
        assertNotNull(first(page.getWindow().getDecorView(), PrivacyPolicyView.class));
        // exitStatusOf runs the click and returns the exit status it catches; 不同意 must end the app
        // with status 0.
        assertEquals(Integer.valueOf(0), exitStatusOf(() -> TestSupport.click(page.getWindow().getDecorView(), "不同意")));

        // A second fresh process shows the page again, so the 同意 path can be checked on its own.
        TestSupport.freshProcess();
        demo = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("privacy page again", 5000, () -> shadowOf(demo.getApplication()).peekNextStartedActivity() != null);
        PrivacyPolicyActivity again = startedActivity(PrivacyPolicyActivity.class);
        TestSupport.click(again.getWindow().getDecorView(), "同意");
        assertTrue(again.isFinishing());
        // The onAgreePrivacy() line logged under AppUtils.TAG is how this test sees the SDK being
        // told of the agreement.
        assertTrue(TestSupport.logged(AppUtils.TAG, "onAgreePrivacy()"));
        waitFor("app config", 10000, () -> SdkSettings.getConfig() != null);
    }

    @Test
    public void oneKeyRegisterSwitchAccountQuickLoginAndPasswordLogin() {
        start();
        oneKeyRegister();
        loggedIn();
        // Kept before 切换账号 clears the current user, so the saved-account panel can later be
        // searched for this name.
        String username = SdkSettings.getCurrentUser().getUsername();
        View content = demo.findViewById(android.R.id.content);
        // After a login the demo's content holds an AutoLoginPanel; its 切换账号 must call
        // changeAccount() and leave no current user.
        assertNotNull("the auto-login banner", first(content, AutoLoginPanel.class));
        TestSupport.click(content, "切换账号");
        toast("changeAccount()");
        assertNull(SdkSettings.getCurrentUser());

        menu(demo, 0);
        // With the user cleared but still saved, the login menu opens LastUserLoginPanel listing
        // that name, and its 登录 signs in by token: exactly one user/login/token hit.
        assertNotNull(TestSupport.find(first(screen("使用其他账号登录"), LastUserLoginPanel.class), username));
        tap("使用其他账号登录", "登录");
        loggedIn();
        assertEquals(1, backend.hits("user/login/token"));

        menu(demo, 3);
        openPasswordLogin();
        // The empty account and empty password taps are refused by toast without calling the
        // server, which the final count of one user/login hit checks.
        type("请输入账号", "");
        tap("忘记密码", "登录");
        toast("请输入账号");
        // Clicking the parent of accountInput's right icon opens popupLayout with the saved
        // accounts, and the username is picked from it.
        AccountLoginView login = first(screen("忘记密码"), AccountLoginView.class);
        ((View) login.accountInput.rightIcon.getParent()).performClick();
        TestSupport.click(login.popupLayout, username);
        type("请输入密码", "");
        tap("忘记密码", "登录");
        toast("请输入密码");
        // The saved user list keeps the password of the one-key account, so it can be typed back
        // to sign in by password.
        type("请输入密码", SdkSettings.getUserList().get(0).getPassword());
        tap("忘记密码", "登录");
        loggedIn();
        assertEquals(1, backend.hits("user/login"));
    }

    @Test
    public void phoneLoginWithTheAgreementPageThenForgotPassword() {
        start();
        menu(demo, 0);
        tap("一键注册并登录", "其他登录方式");
        tap("登录/注册", "用户协议");
        android.app.Dialog web = dialogWith("用户协议");
        View page = first(web.getWindow().getDecorView(), WebAgreementDialog.class);
        // The agreement link loads baseUrl + privacy_policy/agreement in the dialog's WebView; the
        // title bar's cancel closes only that dialog and leaves 登录/注册 showing.
        assertEquals(backend.baseUrl() + "privacy_policy/agreement", shadowOf(first(page, WebView.class)).getLastLoadedUrl());
        first(page, TitleBarView.class).getCancel().performClick();
        assertFalse(web.isShowing());
        assertTrue(dialogWith("登录/注册").isShowing());

        // Code first, then the agreement tick, then 登录/注册; the current user's phone shows which
        // number was signed in.
        sendCode("登录/注册", "13800000005");
        tap("登录/注册", "我已阅读并同意 ");
        tap("登录/注册", "登录/注册");
        loggedIn();
        assertEquals("13800000005", SdkSettings.getCurrentUser().getPhone());

        menu(demo, 3);
        openPasswordLogin();
        // The reset screen is found by its prompt text; after 确 定 it must show 密码修改成功 and close,
        // leaving the password screen where the new password signs in.
        tap("忘记密码", "忘记密码");
        String reset = "验证绑定的手机号后即可重设密码";
        sendCode(reset, "13800000005");
        type("请设置新密码", "n3wpass");
        tap(reset, "确 定");
        toast("密码修改成功");
        assertNull(dialogWith(reset));
        type("请输入账号", "13800000005");
        type("请输入密码", "n3wpass");
        tap("忘记密码", "登录");
        loggedIn();
    }

    @Test
    public void removingTheSavedAccountAsksFirstAndLastsAfterARestart() {
        start();
        oneKeyRegister();
        loggedIn();
        menu(demo, 3);
        menu(demo, 0);
        LastUserLoginPanel panel = first(screen("使用其他账号登录"), LastUserLoginPanel.class);
        // Clicking accountInput's right layout opens historyList; the right layout of its first
        // JhMultEditAndImgLayout row is the remove button.
        panel.accountInput.getRightLayout().performClick();
        View remove = first(panel.historyList, JhMultEditAndImgLayout.class).getRightLayout();
        remove.performClick();
        // 取消 on the 删除账号记录 question keeps the single saved user; 确定 removes it, and with none left
        // the screen becomes PhoneLoginView.
        tap("删除账号记录", "取消");
        assertEquals(1, SdkSettings.getUserList().size());
        remove.performClick();
        tap("删除账号记录", "确定");
        assertEquals(0, SdkSettings.getUserList().size());
        assertNotNull("no account left: the phone screen", first(screen("登录/注册"), PhoneLoginView.class));

        // After a fresh process the login menu opens SelectLoginDialog, which shows the removal
        // outlived the process.
        TestSupport.freshProcess();
        start();
        menu(demo, 0);
        assertNotNull("none saved after a restart", first(screen("一键注册并登录"), SelectLoginDialog.class));
    }

    @Test
    public void realNameAndPhoneBindingAnnouncementNoticeAndExit() {
        // need_identity and needbind add the real-name and phone-binding steps after registration,
        // and announcement adds a 公告 dialog; all three must pass before loginSuccess().
        backend.set("need_identity", "1").set("needbind", "1").set("announcement", "txt");
        start();
        oneKeyRegister();
        // The empty real-name form is submitted first and must be refused with the 请输入真实姓名 toast.
        tap("确定", "确定");
        toast("请输入真实姓名");
        type("请输入真实姓名", "张三");
        type("请输入身份证号码", "11010519491231002X");
        tap("确定", "确定");
        toast("认证成功");
        // The binding screen is found by its 跳过 text; the number bound here ends up on the saved
        // user.
        sendCode("跳过", "13800138000");
        tap("跳过", "确定");
        toast("绑定成功");
        assertNotNull(first(screen("公告"), TextDialogView.class));
        tap("公告", "确定");
        loggedIn();
        assertEquals(1, backend.hits("user/identity"));
        assertEquals("13800138000", SdkSettings.getUserList().get(0).getPhone());

        // Menu position 14 shows a 提示 TextDialog whose confirm stays disabled during a countdown;
        // idling the main looper 9 s lets it finish, and 确定 then starts
        // PermissionsSaveUserModelActivity for a result with resultCode as the request code.
        menu(demo, 14);
        TextDialog notice = first(screen("提示"), TextDialog.class);
        assertFalse("confirm waits for the countdown", notice.getConfirmTextView().isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        tap("提示", "确定");
        assertEquals(PermissionsSaveUserModelActivity.resultCode, shadowOf(demo).getNextStartedActivityForResult().requestCode);

        // Back opens ExitDialog; 取消 dismisses it, and a second back followed by 确定 must exit with
        // status 0 after the demo's exit() toast.
        demo.onBackPressed();
        String exit = "确定要退出游戏吗？";
        assertNotNull(first(screen(exit), ExitDialog.class));
        tap(exit, "取消");
        assertNull(dialogWith(exit));
        demo.onBackPressed();
        assertEquals(Integer.valueOf(0), exitStatusOf(() -> tap(exit, "确定")));
        assertTrue(ShadowToast.showedToast("exit()"));
    }
}
