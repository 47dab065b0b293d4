/*
 * Robolectric tests that drive the demo's menu and the SDK's default login dialogs by their
 * visible text, through the TestSupport helpers and a local backend. setUp turns off the privacy
 * page, resets statics and starts the demo, then waits for the app config to arrive. The private
 * helpers build the flows from smaller steps: open a screen, type into fields, tap a big button,
 * fetch the SMS code the backend recorded. They return once the demo's success toast has appeared
 * and no spinner is left up. restart imitates a new process, so a test can check what survives in
 * prefs, such as saved accounts and the last login.
 */
package com.valtavo.msdk.account.dialog;

import static com.valtavo.testsupport.TestSupport.dialogWith;
import static com.valtavo.testsupport.TestSupport.first;
import static com.valtavo.testsupport.TestSupport.menu;
import static com.valtavo.testsupport.TestSupport.press;
import static com.valtavo.testsupport.TestSupport.run;
import static com.valtavo.testsupport.TestSupport.screen;
import static com.valtavo.testsupport.TestSupport.toast;
import static com.valtavo.testsupport.TestSupport.type;
import static com.valtavo.testsupport.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.view.MultEditAndImgLayout;
import com.valtavo.msdk.custom.view.TextButtonView;
import com.valtavo.msdk.custom.view.TitleBarView;
import com.valtavo.msdk.custom.view.UserListView;
import com.valtavo.msdk.dialog.LoadingDialog;
import com.valtavo.msdk.model.UserModel;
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
 * The default login UI (SDK_UI 1) as a new user meets it from the demo's 登录 button, against the
 * backend stand-in: one-key register, password login, phone-code login, password reset by SMS,
 * quick login and the saved-account list, and re-login at the next start. Each login must end in
 * the demo's loginSuccess() toast, which it shows only for a sign it accepts.
 */
@RunWith(RobolectricTestRunner.class)
public class DefaultLoginUiTest {
    private BackendServer backend;
    private MainActivity demo;

    @Before
    public void setUp() {
        TestSupport.freshProcess();
        // privacy_show 0 skips the consent page, so the demo goes straight to fetching its config.
        backend = TestSupport.startBackend().set("privacy_show", "0");
        // The demo starts only after the backend is up, because its config request goes to that
        // backend.
        start();
    }

    @After
    public void tearDown() {
        // Statics are not reset here; the next setUp does that before it starts anything.
        backend.stop();
    }

    /** Starts the demo as a new process would (statics reset; prefs and files stay). */
    private void start() {
        demo = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Loading the config takes a request, so the demo's buttons are used only after it
        // arrives.
        waitFor("app config", 10000, () -> SdkSettings.getConfig() != null);
    }

    private void restart() {
        TestSupport.freshProcess();
        // Clears the toasts from before the restart, so an old success toast cannot satisfy
        // loggedIn.
        ShadowToast.reset();
        start();
    }

    /** Waits for the demo's loginSuccess() toast (shown only for a sign it accepts); no spinner stays up. */
    private static void loggedIn() {
        waitFor("loginSuccess() toast", 8000, () -> ShadowToast.showedToast("loginSuccess()"));
        // Resetting here makes the next loggedIn call wait for a new toast.
        ShadowToast.reset();
        // A LoadingDialog that is still showing after the toast means a spinner was never hidden.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse("spinner left up", dialog instanceof LoadingDialog && dialog.isShowing());
        }
    }

    private static void shows(String text) {
        waitFor("screen with " + text, 5000, () -> dialogWith(text) != null);
    }

    /** Taps the big button (TextButtonView) labelled text on the shown screen holding screenText. */
    private static void button(String screenText, String text) {
        // The label is a child inside the button, so the click goes to its parent.
        View label = TestSupport.find(first(screen(screenText), TextButtonView.class), text);
        assertNotNull("no button " + text, label);
        ((View) label.getParent()).performClick();
        // Lets the work posted by the click run before the next step.
        run(50);
    }

    /** Taps the title bar's ✕ (back) of the shown screen holding screenText. */
    private static void close(String screenText) {
        first(screen(screenText), TitleBarView.class).getCancelLayout().performClick();
        run(50);
    }

    private static MultEditAndImgLayout quickField() {
        return first(screen("快速登录"), MultEditAndImgLayout.class);
    }

    /** The arrow at the end of the quick-login field that opens and closes the saved-account list. */
    private static View dropdown() {
        // The arrow is the last child of the quick-login field.
        return quickField().getChildAt(quickField().getChildCount() - 1);
    }

    /** 登录 → 一键注册并登录 → tick the agreement → 立即注册; returns the saved account. */
    private UserModel oneKeyRegister() {
        menu(demo, 0);
        shows("一键注册并登录");
        press("一键注册并登录", "一键注册并登录");
        shows("立即注册");
        // The agreement label is passed with its trailing space.
        press("立即注册", "我已阅读并同意 ");
        press("立即注册", "立即注册");
        loggedIn();
        // The newest account is at the end of the saved list.
        return SdkSettings.getUserList().get(SdkSettings.getUserList().size() - 1);
    }

    @Test
    public void oneKeyRegisterLogsInAndKeepsTheCredentials() {
        UserModel saved = oneKeyRegister();
        // One register call, and the account was saved with its generated password.
        assertEquals(1, backend.hits("user/register"));
        assertTrue(saved.getUsername().startsWith("xp"));
        assertEquals(SdkSettings.getCurrentUser().getOpenid(), saved.getOpenid());
        assertNotNull(saved.getPassword());
        // Gives the demo time to add its ball menu after login.
        run(500);
        assertNotNull("the demo shows the ball menu", first(demo.getWindow().getDecorView(), com.valtavo.msdk.custom.view.FloatingBallView.class));
    }

    @Test
    public void passwordLoginTipsEmptyFieldsAndShowsTheServersMessage() {
        UserModel saved = oneKeyRegister();
        // Log out and then log in, so the screen for saved accounts opens.
        menu(demo, 3);
        menu(demo, 0);
        shows("使用其他账号登录");
        press("使用其他账号登录", "使用其他账号登录");
        shows("登录/注册");
        press("登录/注册", "登录");
        shows("忘记密码");

        // An empty account and then an empty password each give a local tip; a wrong password
        // gives the server's message and signs no one in.
        type("请输入账号", "");
        button("忘记密码", "登录");
        toast("请输入账号");
        type("请输入账号", saved.getUsername());
        type("请输入密码", "");
        button("忘记密码", "登录");
        toast("请输入密码");
        type("请输入密码", "wrong");
        button("忘记密码", "登录");
        toast("账号或密码错误");
        assertNull(SdkSettings.getCurrentUser());

        type("请输入密码", saved.getPassword());
        button("忘记密码", "登录");
        loggedIn();
        assertEquals(saved.getOpenid(), SdkSettings.getCurrentUser().getOpenid());
    }

    /** 登录 → 其他登录方式 (no saved account) or 使用其他账号登录 (quick login): the phone-code screen. */
    private void openPhoneLogin() {
        menu(demo, 0);
        // Which screen opens depends on whether any account is saved, so either one is accepted.
        waitFor("login screen", 5000, () -> dialogWith("其他登录方式") != null || dialogWith("使用其他账号登录") != null);
        String other = dialogWith("其他登录方式") != null ? "其他登录方式" : "使用其他账号登录";
        press(other, other);
        shows("获取验证码");
    }

    /** Types the phone, taps 获取验证码 and types the code the backend sent. */
    private void sendCode(String screenText, String phone) {
        type("请输入手机号", phone);
        press(screenText, "获取验证码");
        // The backend records the code it sends for each phone number.
        waitFor("SMS code", 5000, () -> backend.smsCode(phone) != null);
        // After a second the send button shows its countdown, so its original label must be gone.
        run(1100);
        assertNull("the send button counts down", dialogWith("获取验证码"));
        type("请输入验证码", backend.smsCode(phone));
    }

    @Test
    public void phoneCodeLoginRegistersTheNumberAfterTheAgreement() {
        openPhoneLogin();
        press("获取验证码", "用户协议");
        // If the same dialog holds both texts, the agreement did not open its own page; page is
        // then null and the next assert fails.
        android.app.Dialog page = dialogWith("获取验证码") == dialogWith("用户协议") ? null : dialogWith("用户协议");
        assertNotNull("the agreement opens as a web page", page);
        assertEquals(backend.baseUrl() + "privacy_policy/agreement", shadowOf(first(screen("用户协议"), WebView.class)).getLastLoadedUrl());
        close("用户协议");
        assertFalse(page.isShowing());
        assertTrue(dialogWith("获取验证码").isShowing());

        sendCode("获取验证码", "13800000001");
        // Login is refused until the agreement is ticked.
        button("手机号登录", "登录/注册");
        toast("请先阅读并同意用户协议和隐私政策");
        press("登录/注册", "我已阅读并同意 ");
        button("登录/注册", "登录/注册");
        loggedIn();
        assertEquals("13800000001", SdkSettings.getCurrentUser().getPhone());
        // Either endpoint may be used for a new number, but exactly one call is made in total.
        assertEquals(1, backend.hits("user/login/phone") + backend.hits("user/phone_register"));
    }

    /** Logs in as a new phone account by SMS code, then logs out. */
    private void phoneAccount(String phone) {
        openPhoneLogin();
        sendCode("手机号登录", phone);
        press("登录/注册", "我已阅读并同意 ");
        button("手机号登录", "登录/注册");
        loggedIn();
        // Logs out so that the next login offers the saved accounts.
        menu(demo, 3);
    }

    /** 登录 with saved accounts → 使用其他账号登录 → 登录: the account and password screen. */
    private void openPasswordLogin() {
        menu(demo, 0);
        press("使用其他账号登录", "使用其他账号登录");
        press("手机号登录", "登录");
        shows("忘记密码");
    }

    @Test
    public void forgotPasswordResetsBySmsThenLogsInWithTheNewPassword() {
        phoneAccount("13800000002");
        openPasswordLogin();
        press("忘记密码", "忘记密码");
        String reset = "验证绑定的手机号后即可重设密码";
        sendCode(reset, "13800000002");
        type("请设置新密码", "n3wpass");
        button(reset, "确 定");
        // The reset screen closes when the change succeeds.
        waitFor("back to password login", 5000, () -> dialogWith(reset) == null);
        toast("密码修改成功");
        assertNotNull("the phone is filled in", TestSupport.find(screen("忘记密码"), "13800000002"));
        type("请输入密码", "n3wpass");
        button("忘记密码", "登录");
        loggedIn();
        assertEquals("13800000002", SdkSettings.getCurrentUser().getPhone());
    }

    @Test
    public void quickLoginChecksTheSavedTokenAndABadOneFallsBackToPasswordLogin() {
        UserModel saved = oneKeyRegister();
        menu(demo, 3);
        menu(demo, 0);
        assertNotNull("the saved account is offered", TestSupport.find(screen("快速登录"), saved.getUsername()));
        button("快速登录", "一键登录");
        loggedIn();
        // Quick login checks the saved token once with the server.
        assertEquals(1, backend.hits("user/login/token"));
        assertEquals(saved.getOpenid(), SdkSettings.getCurrentUser().getOpenid());

        // The server forgot every token (restarted): the check fails and the password screen opens.
        backend.stop();
        // A new backend knows no tokens, so the saved one fails its check.
        backend = TestSupport.startBackend().set("privacy_show", "0");
        menu(demo, 3);
        menu(demo, 0);
        button("快速登录", "一键登录");
        toast("登录已过期，请重新登录");
        // The password screen opens with the saved username already filled in.
        assertNotNull(TestSupport.find(screen("忘记密码"), saved.getUsername()));
        assertNull(SdkSettings.getCurrentUser());
    }

    @Test
    public void savedAccountsCanBePickedOrRemovedAndARemovalOutlastsARestart() {
        UserModel first = oneKeyRegister();
        menu(demo, 3);
        phoneAccount("13800000003");
        menu(demo, 0);
        // The quick field offers the most recent login, which is the phone account.
        assertEquals("the last login is offered", "13800000003", quickField().getEditText());

        dropdown().performClick();
        TestSupport.click(first(screen("快速登录"), UserListView.class), first.getUsername());
        assertEquals(first.getUsername(), quickField().getEditText());

        dropdown().performClick();
        // The row sits three parents above the text; its second child removes the account once the
        // dialog is confirmed.
        View row = (View) TestSupport.find(first(screen("快速登录"), UserListView.class), "13800000003").getParent().getParent().getParent();
        ((ViewGroup) row).getChildAt(1).performClick();
        press("删除账号记录", "确定");
        assertEquals(1, SdkSettings.getUserList().size());

        // The restart keeps prefs, so a removal that was saved still shows after it.
        restart();
        menu(demo, 0);
        dropdown().performClick();
        assertNull("removed for good", TestSupport.find(first(screen("快速登录"), UserListView.class), "13800000003"));
        TestSupport.click(first(screen("快速登录"), UserListView.class), first.getUsername());
        button("快速登录", "一键登录");
        loggedIn();
        assertEquals(first.getOpenid(), SdkSettings.getCurrentUser().getOpenid());
    }

    @Test
    public void theNextStartLogsInAgainByTheLastLoginWithTheSpinnerShownAndHidden() {
        UserModel saved = oneKeyRegister();
        restart();
        // Clears the dialogs from before the restart, so the spinner check sees only the automatic
        // re-login.
        ShadowDialog.reset();
        menu(demo, 0);
        // Pressing 登录 alone logs in again with the last login's token, without any screen.
        loggedIn();
        assertEquals(1, backend.hits("user/login/token"));
        assertEquals(saved.getOpenid(), SdkSettings.getCurrentUser().getOpenid());
        assertNull("no login screen", dialogWith("快速登录"));
        assertTrue("the request showed the spinner", ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoadingDialog));
    }
}
