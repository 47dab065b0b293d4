/*
 * Drives SDKHelper's static bridge calls the way game scripts do, after AppActivity has started
 * and the app config has loaded, and checks each answer by reading what the engine was told to
 * evaluate. Every test starts from a fresh process state and a local BackendServer whose answers
 * it adjusts through set(), and ends by restoring the crash handler, stopping the backend and
 * clearing the ad-failure property. The scripts() helper turns logged evaluations into name(json)
 * strings and then clears the log, so each assertion sees only the calls made since the previous
 * one. signIn() builds on it to register a new account through the login dialogs.
 */
package com.cocos.game.sdk;

import static com.valtavo.testsupport.TestSupport.dialogWith;
import static com.valtavo.testsupport.TestSupport.exitStatusOf;
import static com.valtavo.testsupport.TestSupport.first;
import static com.valtavo.testsupport.TestSupport.press;
import static com.valtavo.testsupport.TestSupport.run;
import static com.valtavo.testsupport.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.cocos.game.AppActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.view.FloatingBallView;
import com.valtavo.msdk.model.UserModel;
import com.valtavo.msdk.ui.NavigateDialog;
import com.valtavo.testsupport.TestSupport;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/**
 * The Cocos bridge as a game drives it: its AppActivity starts SDKHelper, the scripts call the
 * static methods, and the answers are read from what the engine stand-in was told to evaluate.
 */
@RunWith(RobolectricTestRunner.class)
// Its own sandbox (a class loader of its own): Bugly takes only its first set-up in a process, and
// SDKInit's must not stand in for the app's one that MediaReportTest checks.
@Config(instrumentedPackages = "com.cocos.lib")
public class SDKHelperTest {
    /**
     * Every evaluation the bridge logs must start with this text; scripts() asserts that and
     * strips it to leave the callback name and its argument.
     */
    private static final String PREFIX = "cc.find(\"Root\").getComponent(\"SDKCallback\").";
    private BackendServer backend;
    private AppActivity game;
    /**
     * Saved before each test and put back after it, because starting the game installs another
     * default uncaught-exception handler.
     */
    private Thread.UncaughtExceptionHandler crashHandler;

    @Before
    public void setUp() {
        // Bugly (SDKInit) puts its crash handler in place; later tests get the JVM's own back.
        crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        TestSupport.freshProcess();
        ShadowLog.reset();
        // With privacy_show at 0 the init chain skips the privacy page and goes straight on, so
        // startGame only has to wait for the config; status_interval is also set to 1 for every
        // test here.
        backend = TestSupport.startBackend().set("privacy_show", "0").set("status_interval", "1");
        // Bugly reports to the backend stand-in, never to its own host.
        CrashReport.setServerUrl(backend.baseUrl() + "bugly");
    }

    @After
    public void tearDown() {
        // No one else resets this sandbox: its timers must not call later tests' backends.
        TestSupport.freshProcess();
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        backend.stop();
        // The rewarded-video test sets this property to make ad loads fail; clearing it keeps
        // later tests' ads from failing.
        System.clearProperty("pangle.fail");
    }

    private void startGame() {
        game = Robolectric.buildActivity(AppActivity.class).setup().get();
        // Bridge calls are made only after the config is in, since several of them act on it.
        waitFor("app config", 10000, () -> SdkSettings.getConfig() != null);
    }

    /** The script calls the bridge made since the last look, as name(json); then forgets them. */
    private static List<String> scripts() {
        List<String> calls = new ArrayList<>();
        // Reads only the bridge's log tag, so other logging does not disturb the list.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CocosJSBridge(stand-in)")) {
            assertTrue(item.msg, item.msg.startsWith(PREFIX));
            String call = item.msg.substring(PREFIX.length());
            int open = call.indexOf('(');
            try {
                // The script gets one JSON-quoted string: unquote it.
                calls.add(call.substring(0, open + 1) + new JSONTokener(call.substring(open + 1, call.length() - 1)).nextValue() + ")");
            } catch (JSONException e) {
                // A malformed argument fails the test with the raw logged text attached.
                throw new AssertionError(item.msg, e);
            }
        }
        // Clearing the whole log is what makes the next call to scripts() see only newer
        // evaluations; it also drops any other tag's logs.
        ShadowLog.reset();
        return calls;
    }

    /** SDKLogin from the script, then a new account through the login UI (一键注册并登录). */
    private JSONObject signIn() throws Exception {
        // Login is started with an empty argument, as a script with nothing to pass would call it.
        SDKHelper.SDKLogin("");
        waitFor("login screen", 5000, () -> dialogWith("一键注册并登录") != null);
        press("一键注册并登录", "一键注册并登录");
        waitFor("register screen", 5000, () -> dialogWith("立即注册") != null);
        // The agreement box has to be ticked before the register button goes through; the label is
        // matched including its trailing space.
        press("立即注册", "我已阅读并同意 ");
        press("立即注册", "立即注册");
        // Waits for the first bridge evaluation after registering, which must be the login answer
        // and is taken as the first scripted call.
        waitFor("loginCallback", 8000, () -> ShadowLog.getLogsForTag("CocosJSBridge(stand-in)").size() > 0);
        String call = scripts().get(0);
        assertTrue(call, call.startsWith("loginCallback("));
        // Strips the callback name and closing parenthesis so the remaining JSON argument can be
        // parsed.
        return new JSONObject(call.substring("loginCallback(".length(), call.length() - 1));
    }

    @Test
    public void gameStartsTheBridgeAndInitLoginAndLogoutAnswerTheScript() throws Exception {
        startGame();
        SDKHelper.SDKInit("{\"version\":\"1.0.3\"}");
        // SDKInit answers the script with a single initCallback of code 1 and nothing else.
        assertEquals(Arrays.asList("initCallback({\"code\":1})"), scripts());

        JSONObject login = signIn();
        UserModel user = SdkSettings.getCurrentUser();
        assertEquals(1, login.getInt("code"));
        // The login answer mirrors the current user: openId comes from its openid, loginToken from
        // its sign and timestamp from its timestamp.
        assertEquals(user.getOpenid(), login.getString("openId"));
        assertEquals(user.getSign(), login.getString("loginToken"));
        assertEquals(user.getTimestamp(), login.getString("timestamp"));
        // The ball sits at 104: right edge, middle.
        ViewGroup content = game.findViewById(android.R.id.content);
        View ball = first(content, FloatingBallView.class);
        RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) ball.getLayoutParams();
        // A left margin of content width minus ball width puts the ball flush against the right
        // edge; for 1080 and 100 that is 980.
        assertEquals(content.getWidth() - at.width, at.leftMargin);
        // Half the content height minus half the ball height centres it vertically; for 1920 and
        // 100 that gives 960 - 50 = 910.
        assertEquals(content.getHeight() / 2 - at.height / 2, at.topMargin);

        SDKHelper.SDKLogout();
        // Logout answers twice and in this order: first the Logout event, then logoutCallback with
        // code 1.
        assertEquals(Arrays.asList("eventMgrCallback({\"event\":\"Logout\"})", "logoutCallback({\"code\":1})"), scripts());
    }

    @Test
    public void payGoesOutInFenUnpaidAnswersMinusOneRolesAreReportedAndQuitEndsTheGame() throws Exception {
        startGame();
        signIn();
        // The script's money is in yuan; the 0.29 given here has to reach the pay page as 29 fen.
        SDKHelper.Pay("{\"productId\":\"gold29\",\"orderId\":\"g-1\",\"money\":0.29,\"productName\":\"金币\",\"productDsc\":\"\","
                + "\"serverId\":\"7\",\"serverName\":\"一服\",\"roleId\":\"r1\",\"server_roleId\":\"7-r1\",\"roleName\":\"阿\","
                + "\"roleLevel\":\"3\",\"country\":\"CN\",\"currency\":\"CNY\",\"vip\":\"0\"}");
        // The pay page is a NavigateDialog, so the wait checks both the type of the latest dialog
        // and that it is showing.
        waitFor("pay page", 5000, () -> ShadowDialog.getLatestDialog() instanceof NavigateDialog
                && ShadowDialog.getLatestDialog().isShowing());
        NavigateDialog page = (NavigateDialog) ShadowDialog.getLatestDialog();
        // The web view is looked up by resource name, the same way the SDK resolves its own
        // layouts.
        WebView web = page.findViewById(AppUtils.getResourceId(page.getContext(), "id", "xp_wv_browser"));
        // The amount is read from the query of the last URL the web view loaded.
        assertEquals("29", Uri.parse(shadowOf(web).getLastLoadedUrl()).getQueryParameter("amount"));
        page.onBackPressed();
        // After these two back presses the page is left without paying, and the script must hear
        // code -1.
        page.onBackPressed();
        waitFor("payCallback", 5000, () -> ShadowLog.getLogsForTag("CocosJSBridge(stand-in)").size() > 0);
        assertEquals(Arrays.asList("payCallback({\"code\":-1})"), scripts());

        String role = "{\"role_id\":\"r1\",\"role_name\":\"阿\",\"server_roleId\":\"7-r1\",\"sever\":\"7\",\"server_name\":\"一服\","
                + "\"level\":3,\"fight\":\"100\",\"vip_level\":0}";
        // The same role is pushed for three events; each must reach its own endpoint exactly once,
        // as the following wait checks.
        SDKHelper.PushEventObj("CreateRole", role);
        SDKHelper.PushEventObj("EnterServer", role);
        SDKHelper.PushEventObj("LevelUp", role);
        waitFor("role reports", 5000, () -> backend.hits("user/create_role") == 1
                && backend.hits("user/role_login") == 1 && backend.hits("user/role_upgrade") == 1);

        // Changing the backend's heartbeat answer while the game runs is enough for the quit alert
        // to show up within the 5 s wait.
        backend.set("heartbeat_alert", "今日游戏时间已用完").set("heartbeat_quit", "1");
        waitFor("quit alert", 5000, () -> dialogWith("今日游戏时间已用完") != null);
        // Pressing the alert's confirm must end the process with exit status 0 and finish the
        // activity.
        assertEquals(Integer.valueOf(0), exitStatusOf(() -> press("今日游戏时间已用完", "确定")));
        assertTrue(game.isFinishing());
    }

    @Test
    public void rewardedVideoAnswersTheScriptAndBannerAndTemplateLayTheirContainers() {
        // The ttad flag turns ads on in the config, so it has to be set before the game starts and
        // loads that config.
        backend.set("ttad", "1");
        startGame();
        SDKHelper.ShowRewardVideoAd("reward-1");
        // Gives queued ad callbacks 300 ms to run before the script calls are read.
        run(300);
        // One successful show answers the script twice, first code 1 and then code 0.
        assertEquals(Arrays.asList("videoCallback({\"code\":1})", "videoCallback({\"code\":0})"), scripts());
        // The ad SDK is made to fail with this code; the script then gets code -1 and the player
        // sees a busy toast.
        System.setProperty("pangle.fail", "40000");
        SDKHelper.ShowRewardVideoAd("reward-1");
        run(300);
        assertEquals(Arrays.asList("videoCallback({\"code\":-1})"), scripts());
        assertTrue(ShadowToast.showedToast("广告繁忙，请稍后再试"));

        // Banners and template ads are added as separate window views, so they are counted through
        // the window manager's shadow.
        ShadowWindowManagerImpl windows = Shadow.extract(game.getWindowManager());
        int before = windows.getViews().size();
        SDKHelper.ShowBannerAd(true, "banner-1");
        SDKHelper.ShowTemplateAd(true, "template-1");
        SDKHelper.ShowTemplateAd(true, "template-2");
        // One banner and two template ads add three views, one each.
        assertEquals(before + 3, windows.getViews().size());
        SDKHelper.ShowBannerAd(false, "banner-1");
        SDKHelper.ShowTemplateAd(false, "template-1");
        // Hiding removes only the hidden ads' views; template-2 stays, leaving one more view than
        // at the start.
        assertEquals(before + 1, windows.getViews().size());
        // Hidden ones come back when shown again.
        SDKHelper.ShowBannerAd(true, "banner-1");
        SDKHelper.ShowTemplateAd(true, "template-1");
        assertEquals(before + 3, windows.getViews().size());
    }

    @Test
    public void utilityCallsAnswerTheScriptAndActOnTheDevice() {
        startGame();
        // Only the first of these five calls' answers cannot be told apart by name: checkPayLimit
        // with {} and QueryGoodsSku with a non-array goodsIds send nothing, so three answers come
        // back for five calls.
        SDKHelper.CheckPayLimit("{\"money\":6}");
        SDKHelper.CheckPayLimit("{}");
        SDKHelper.GetRemainingTime();
        SDKHelper.QueryGoodsSku("{\"goodsIds\":[\"gold29\"]}");
        SDKHelper.QueryGoodsSku("{\"goodsIds\":\"gold29\"}");
        run(100);
        // The answers come back in call order: pay limit, remaining time, then goods SKUs.
        assertEquals(Arrays.asList("checkPayCallback({\"code\":1})", "getRemainingTimeCallback({\"time\":0})",
                "queryGoodsSkuCallback({})"), scripts());

        SDKHelper.ShowToast("体力已满");
        SDKHelper.CopyClipBoard("XP-CODE-1");
        SDKHelper.SetKeepScreenOn(true);
        // The userId given on entering a server becomes the crash-report user id, as the assertion
        // below checks.
        SDKHelper.EnterServer("{\"userId\":\"u-77\"}");
        run(100);
        assertEquals("体力已满", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) game.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("XP-CODE-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // Keep-screen-on is applied as the window's FLAG_KEEP_SCREEN_ON flag; run(100) lets it be
        // set on the main thread first.
        assertTrue((game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertEquals("u-77", CrashReport.getUserId());
        SDKHelper.SetKeepScreenOn(false);
        run(100);
        // Passing false clears the same flag again.
        assertEquals(0, game.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
