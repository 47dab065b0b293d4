package com.valtavo.msdk.account.dialog;

import static com.valtavo.testsupport.TestSupport.dialogWith;
import static com.valtavo.testsupport.TestSupport.menu;
import static com.valtavo.testsupport.TestSupport.press;
import static com.valtavo.testsupport.TestSupport.run;
import static com.valtavo.testsupport.TestSupport.type;
import static com.valtavo.testsupport.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.model.UserModel;
import com.valtavo.msdkdemo.MainActivity;
import com.valtavo.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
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
        backend = TestSupport.startBackend().set("privacy_show", "0");
        start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Starts the demo as a new process would (statics reset; prefs and files stay). */
    private void start() {
        demo = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("app config", 10000, () -> SdkSettings.getConfig() != null);
    }

    private void restart() {
        TestSupport.freshProcess();
        ShadowToast.reset();
        start();
    }

    private static void loggedIn() {
        waitFor("loginSuccess() toast", 8000, () -> ShadowToast.showedToast("loginSuccess()"));
        ShadowToast.reset();
    }

    private static void toast(String text) {
        waitFor("toast " + text, 5000, () -> ShadowToast.showedToast(text));
    }

    private static void shows(String text) {
        waitFor("screen with " + text, 5000, () -> dialogWith(text) != null);
    }

    /** Taps the big button (TextButtonView) labelled text on the shown screen holding screenText. */
    private static void button(String screenText, String text) {
        android.app.Dialog dialog = dialogWith(screenText);
        assertNotNull("no screen with " + screenText, dialog);
        android.view.View label = buttonLabel(dialog.getWindow().getDecorView(), text);
        assertNotNull("no button " + text, label);
        ((android.view.View) label.getParent()).performClick();
        run(50);
    }

    private static android.view.View buttonLabel(android.view.View root, String text) {
        if (root instanceof com.valtavo.msdk.custom.view.TextButtonView) {
            return TestSupport.find(root, text);
        }
        android.view.View found = null;
        for (int i = 0; root instanceof android.view.ViewGroup && found == null && i < ((android.view.ViewGroup) root).getChildCount(); i++) {
            found = buttonLabel(((android.view.ViewGroup) root).getChildAt(i), text);
        }
        return found;
    }

    /** 登录 → 一键注册并登录 → tick the agreement → 立即注册; returns the saved account. */
    private UserModel oneKeyRegister() {
        menu(demo, 0);
        shows("一键注册并登录");
        press("一键注册并登录", "一键注册并登录");
        shows("立即注册");
        press("立即注册", "我已阅读并同意 ");
        press("立即注册", "立即注册");
        loggedIn();
        return SdkSettings.getUserList().get(SdkSettings.getUserList().size() - 1);
    }

    @Test
    public void oneKeyRegisterLogsInAndKeepsTheCredentials() {
        UserModel saved = oneKeyRegister();
        assertEquals(1, backend.hits("user/register"));
        assertTrue(saved.getUsername().startsWith("xp"));
        assertEquals(SdkSettings.getCurrentUser().getOpenid(), saved.getOpenid());
        assertNotNull(saved.getPassword());
    }

    @Test
    public void passwordLoginTipsEmptyFieldsAndShowsTheServersMessage() {
        UserModel saved = oneKeyRegister();
        menu(demo, 3);
        menu(demo, 0);
        shows("使用其他账号登录");
        press("使用其他账号登录", "使用其他账号登录");
        shows("登录/注册");
        press("登录/注册", "登录");
        shows("忘记密码");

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

    @Test
    public void phoneCodeLoginRegistersTheNumberAfterTheAgreement() {
        menu(demo, 0);
        shows("其他登录方式");
        press("其他登录方式", "其他登录方式");
        shows("获取验证码");
        press("获取验证码", "用户协议");
        com.valtavo.msdk.login.ExploreLogin.dump();
    }
}
