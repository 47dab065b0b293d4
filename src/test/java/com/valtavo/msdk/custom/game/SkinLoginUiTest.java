/*
 * Parameterized Robolectric tests that run the same login flows under skins 2, 3 and 4. Each row
 * gives the skin's package suffix and the labels that differ between skins: the agreement text,
 * the send-code button, the reset screen, and the identity and notice buttons. setUp sets SDK_UI
 * before the demo starts, turns on real view animations and starts the backend. The helpers find
 * views by exact text among visible views and tap the nearest clickable ancestor. inSkin climbs
 * from a view to its first ancestor from the custom.game packages and requires that this ancestor
 * belongs to the skin under test.
 */
package com.valtavo.msdk.custom.game;

import static com.valtavo.testsupport.TestSupport.dialogWith;
import static com.valtavo.testsupport.TestSupport.exitStatusOf;
import static com.valtavo.testsupport.TestSupport.menu;
import static com.valtavo.testsupport.TestSupport.screen;
import static com.valtavo.testsupport.TestSupport.toast;
import static com.valtavo.testsupport.TestSupport.type;
import static com.valtavo.testsupport.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.view.PasswordListView;
import com.valtavo.msdk.ui.PermissionsSaveUserModelActivity;
import com.valtavo.msdk.ui.PrivacyPolicyActivity;
import com.valtavo.msdkdemo.MainActivity;
import com.valtavo.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;

import backend.BackendServer;

/**
 * The styled login skins SDK_UI 2 (custom.game.account), 3 (mr) and 4 (quickgame), chosen in the app
 * config as XiPuSDKApplication does, as the demo meets them against the backend stand-in. Every
 * screen must be drawn by the skin's own views, and every flow must end where the default UI ends.
 */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class SkinLoginUiTest {
    private final int ui;
    /**
     * The per-skin labels from the parameter rows; skin is stored as a full package name for
     * inSkin.
     */
    private final String skin, agree, sendCode, reset, identityOk, noticeOk;
    private BackendServer backend;
    private MainActivity demo;

    @ParameterizedRobolectricTestRunner.Parameters(name = "SDK_UI {0}")
    public static List<Object[]> skins() {
        // Each row's order matches the constructor: UI number, package suffix, agreement label,
        // send-code label, reset title, identity OK, notice OK.
        return Arrays.asList(new Object[][]{
                {2, "account", " 我已阅读并同意 ", "获取验证码", "确定", "确定", "确定"},
                {3, "mr", "我已阅读并同意 ", "发送验证码", "绑定手机", "确认", "我知道了"},
                {4, "quickgame", "我已阅读并同意 ", "发送验证码", "绑定手机", "确定", "我知道了"}});
    }

    public SkinLoginUiTest(int ui, String skin, String agree, String sendCode, String reset, String identityOk,
                           String noticeOk) {
        this.ui = ui;
        this.skin = "com.valtavo.msdk.custom.game." + skin;
        this.agree = agree;
        this.sendCode = sendCode;
        this.reset = reset;
        this.identityOk = identityOk;
        this.noticeOk = noticeOk;
    }

    @Before
    public void setUp() {
        TestSupport.freshProcess();
        // Set before any demo starts, so the login screens use this skin.
        SdkSettings.getAppConfig().setSDK_UI(ui);
        // As on a device, an animation runs only while its view is drawn (Robolectric's own runner
        // would also end the hide animation of a banner already taken off the screen).
        ShadowView.setUseRealViewAnimations(true);
        backend = TestSupport.startBackend().set("privacy_show", "0");
    }

    @After
    public void tearDown() {
        backend.stop();
        // Real animations are switched back off so other test classes keep Robolectric's default.
        ShadowView.setUseRealViewAnimations(false);
    }

    private void start() {
        demo = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("app config", 10000, () -> SdkSettings.getConfig() != null);
    }

    private static void loggedIn() {
        toast("loginSuccess()");
        ShadowToast.reset();
    }

    /** The shown views under root that match, in drawing order. */
    private static List<View> shown(View root, Predicate<View> match, List<View> found) {
        // A view that is not VISIBLE hides its whole subtree. Unlike isShown, this does not check
        // whether the view is attached.
        if (root.getVisibility() == View.VISIBLE) {
            if (match.test(root)) {
                found.add(root);
            }
            for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
                shown(((ViewGroup) root).getChildAt(i), match, found);
            }
        }
        return found;
    }

    private static List<View> shown(View root, Predicate<View> match) {
        return shown(root, match, new ArrayList<>());
    }

    private static Predicate<View> text(String text) {
        // contentEquals compares the whole text exactly, so " 我已阅读并同意 " with its spaces matches
        // only skin 2's label.
        return v -> v instanceof TextView && text.contentEquals(((TextView) v).getText());
    }

    /** The last view with this text on the screen holding screenText (buttons come after titles). */
    private static View view(String screenText, String text) {
        List<View> found = shown(screen(screenText), text(text));
        assertFalse("no view " + text, found.isEmpty());
        // When a screen's title and its button share the same text, the button is drawn later and
        // is the one returned.
        return found.get(found.size() - 1);
    }

    /** Taps that view, or its nearest parent that takes clicks. */
    private static void tap(String screenText, String text) {
        View view = view(screenText, text);
        // Climbs until it finds a view with a click listener, or reaches the top.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs the main-thread work posted by the click, such as opening the next dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asserts that the view is drawn inside one of the skin's own views. */
    private void inSkin(View view) {
        // Skips the platform and shared views between the text and the skin's container.
        while (!view.getClass().getName().startsWith("com.valtavo.msdk.custom.game.")) {
            view = (View) view.getParent();
        }
        // The package must match exactly, so a view from another skin's package fails the test.
        assertEquals(skin, view.getClass().getPackage().getName());
    }

    private void inSkin(String screenText) {
        inSkin(view(screenText, screenText));
    }

    private static EditText field(String hint) {
        // Takes the first EditText on the password screen whose hint matches.
        return (EditText) shown(screen("忘记密码"), v -> v instanceof EditText && hint.contentEquals(((EditText) v).getHint())).get(0);
    }

    /** Opens the saved-account dropdown of the password screen; returns the row showing username. */
    private static ViewGroup savedRow(String username) {
        ViewGroup usernameRow = (ViewGroup) field("请输入账号").getParent();
        // The dropdown arrow is the last child of the account field's row.
        usernameRow.getChildAt(usernameRow.getChildCount() - 1).performClick();
        View list = shown(screen("忘记密码"), v -> v instanceof PasswordListView).get(0);
        return (ViewGroup) shown(list, text(username)).get(0).getParent();
    }

    /** Types the phone, taps the send-code button on the screen holding screenText and types the new code. */
    private void sendCode(String screenText, String phone) {
        // The hit count is taken first, so the wait needs a new send and cannot be met by an
        // earlier one.
        int sent = backend.hits("user/send_verifycode");
        type("请输入手机号", phone);
        tap(screenText, sendCode);
        waitFor("SMS code", 5000, () -> backend.hits("user/send_verifycode") > sent);
        type("请输入验证码", backend.smsCode(phone));
    }

    /** 登录 → 一键注册并登录 → 立即注册 (refused until the agreement is ticked). */
    private void oneKeyRegister() {
        start();
        menu(demo, 0);
        inSkin("一键注册并登录");
        tap("一键注册并登录", "一键注册并登录");
        inSkin("立即注册");
        // The first tap, before the agreement is ticked, must be refused with a tip.
        tap("立即注册", "立即注册");
        toast("请先阅读并同意用户协议和隐私政策");
        tap("立即注册", agree);
        tap("立即注册", "立即注册");
    }

    /** From the quick-login panel (saved accounts) through the skin's phone screen to its password screen. */
    private void openPasswordLogin() {
        menu(demo, 0);
        tap("使用其他账号登录", "使用其他账号登录");
        inSkin(sendCode);
        tap(sendCode, "登录");
        inSkin("忘记密码");
    }

    @Test
    public void privacyConsentRefuseEndsTheAppAndAgreeStartsTheSdk() {
        backend.set("privacy_show", "1");
        // Two rounds, each in a new process: refuse first, then agree.
        for (boolean agreed : new boolean[]{false, true}) {
            TestSupport.freshProcess();
            demo = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor("privacy page", 5000, () -> shadowOf(demo.getApplication()).peekNextStartedActivity() != null);
            PrivacyPolicyActivity page = TestSupport.startedActivity(PrivacyPolicyActivity.class);
            View root = page.getWindow().getDecorView();
            inSkin(TestSupport.find(root, "同意"));
            // Refusing exits with status 0; agreeing must not exit, which is reported as null.
            assertEquals(agreed ? null : Integer.valueOf(0),
                    exitStatusOf(() -> TestSupport.click(root, agreed ? "同意" : "不同意")));
        }
        // Agreeing logs onAgreePrivacy() and lets the SDK go on to load its config.
        assertTrue(TestSupport.logged(AppUtils.TAG, "onAgreePrivacy()"));
        waitFor("app config", 10000, () -> SdkSettings.getConfig() != null);
    }

    @Test
    public void oneKeyRegisterSwitchAccountQuickLoginAndPasswordLogin() {
        oneKeyRegister();
        loggedIn();
        String username = SdkSettings.getCurrentUser().getUsername();
        View content = demo.findViewById(android.R.id.content);
        // Even the switch-account control on the demo's screen must be drawn by the skin.
        inSkin(TestSupport.find(content, "切换账号"));
        TestSupport.click(content, "切换账号");
        toast("changeAccount()");
        assertNull(SdkSettings.getCurrentUser());

        menu(demo, 0);
        // With a saved account, the quick-login panel's one-tap button logs in by token.
        tap("使用其他账号登录", "一键登录");
        loggedIn();
        assertEquals(1, backend.hits("user/login/token"));

        menu(demo, 3);
        openPasswordLogin();
        type("请输入账号", "");
        tap("忘记密码", "登录");
        toast("请输入账号");
        // Picking the saved row fills in the account field.
        savedRow(username).performClick();
        assertEquals(username, field("请输入账号").getText().toString());
        type("请输入密码", "");
        tap("忘记密码", "登录");
        toast("请输入密码");
        type("请输入密码", SdkSettings.getUserList().get(0).getPassword());
        tap("忘记密码", "登录");
        loggedIn();
        // Exactly one password-login call.
        assertEquals(1, backend.hits("user/login"));
    }

    @Test
    public void phoneLoginWithAgreementPageAndServiceLinkThenForgotPassword() {
        start();
        menu(demo, 0);
        tap("一键注册并登录", "其他登录方式");
        tap(sendCode, "用户协议");
        inSkin("用户协议");
        Dialog web = dialogWith("用户协议");
        WebView page = (WebView) shown(web.getWindow().getDecorView(), v -> v instanceof WebView).get(0);
        assertEquals(backend.baseUrl() + "privacy_policy/agreement", shadowOf(page).getLastLoadedUrl());
        // The page's first clickable view is its back control.
        shown(web.getWindow().getDecorView(), View::hasOnClickListeners).get(0).performClick();
        assertFalse("back closes the page", web.isShowing());
        tap(sendCode, "联系客服");
        // The support link opens the service_url from the app config.
        assertEquals(SdkSettings.getConfig().getService_url(),
                shadowOf(demo.getApplication()).getNextStartedActivity().getDataString());

        sendCode("登录/注册", "13800000005");
        tap("登录/注册", "登录/注册");
        toast("请先阅读并同意用户协议和隐私政策");
        tap("登录/注册", agree);
        tap("登录/注册", "登录/注册");
        loggedIn();
        assertEquals("13800000005", SdkSettings.getCurrentUser().getPhone());

        menu(demo, 3);
        openPasswordLogin();
        tap("忘记密码", "忘记密码");
        inSkin(reset);
        sendCode(reset, "13800000005");
        type("请设置新密码", "n3wpass");
        tap(reset, reset);
        toast("密码修改成功");
        assertNull(dialogWith(reset));
        type("请输入账号", "13800000005");
        type("请输入密码", "n3wpass");
        tap("忘记密码", "登录");
        loggedIn();
    }

    @Test
    public void removingTheSavedAccountAsksFirstAndLastsAfterARestart() {
        oneKeyRegister();
        loggedIn();
        String username = SdkSettings.getCurrentUser().getUsername();
        menu(demo, 3);
        openPasswordLogin();
        // The row's second child is the remove control; cancelling first must leave the account
        // saved.
        View remove = savedRow(username).getChildAt(1);
        remove.performClick();
        inSkin("删除账号记录");
        tap("删除账号记录", "取消");
        assertEquals(1, SdkSettings.getUserList().size());
        remove.performClick();
        tap("删除账号记录", "确定");
        assertNull(dialogWith("删除账号记录"));
        assertEquals(0, SdkSettings.getUserList().size());
        // Removing the account also empties both fields.
        assertEquals("", field("请输入账号").getText().toString());
        assertEquals("", field("请输入密码").getText().toString());

        TestSupport.freshProcess();
        start();
        menu(demo, 0);
        inSkin("一键注册并登录"); // none saved after a restart: the login options
    }

    @Test
    public void realNameAndPhoneBindingAnnouncementCountdownTipAndExit() {
        // Login is followed in turn by identity check, phone binding and the announcement.
        backend.set("need_identity", "1").set("needbind", "1").set("announcement", "txt");
        oneKeyRegister();
        inSkin("实名认证");
        tap("实名认证", identityOk);
        // Confirming with empty fields gives a tip about the missing name.
        toast("请输入真实姓名");
        type("请输入真实姓名", "张三");
        type("请输入身份证号码", "11010519491231002X");
        tap("实名认证", identityOk);
        toast("认证成功");
        inSkin("绑定手机号");
        sendCode("绑定手机号", "13800138000");
        tap("绑定手机号", "确定");
        toast("绑定成功");
        inSkin("公告");
        tap("公告", noticeOk);
        loggedIn();
        assertEquals("13800138000", SdkSettings.getUserList().get(0).getPhone());

        // Menu item 14 opens the tip whose confirm button counts down.
        menu(demo, 14);
        inSkin("提示");
        // The button shows its remaining seconds, 9 here. It is enabled only after idleFor moves
        // the clock 9 s and the label loses its count.
        assertFalse("confirm waits for the countdown", view("提示", "确定(9s)").isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(view("提示", "确定").isEnabled());
        tap("提示", "确定");
        // Confirming starts the permission activity for a result, using that activity's request
        // code.
        assertEquals(PermissionsSaveUserModelActivity.resultCode, shadowOf(demo).getNextStartedActivityForResult().requestCode);

        // Back asks before exiting: cancel just closes the question, while confirm exits with 0
        // and shows the demo's exit() toast.
        demo.onBackPressed();
        String exit = "确定要退出游戏吗？";
        inSkin(exit);
        tap(exit, "取消");
        assertNull(dialogWith(exit));
        demo.onBackPressed();
        assertEquals(Integer.valueOf(0), exitStatusOf(() -> tap(exit, "确定")));
        assertTrue(ShadowToast.showedToast("exit()"));
    }
}
