/*
 * Exercises the SDK's floating ball after a new user logs in, for each kind the backend's ball
 * setting picks: bubble, "1" and red. login sets that setting, logs in and waits for
 * SdkMenuManager to build its container. drag sends a down, move and up, and with no movement that
 * counts as a tap. assertPage checks a page URL against the backend base plus path and the
 * signed-in access token, app id and kid; web, loaded and page pull out the WebView and its last
 * URL. The last tests cover the forum entry and the certificate-error question.
 */
package com.valtavo.msdk.menu;

import static com.valtavo.testsupport.TestSupport.click;
import static com.valtavo.testsupport.TestSupport.loginAsNewUser;
import static com.valtavo.testsupport.TestSupport.menu;
import static com.valtavo.testsupport.TestSupport.press;
import static com.valtavo.testsupport.TestSupport.startedActivity;
import static com.valtavo.testsupport.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.valtavo.msdk.XiPuSDK;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.DialogManager;
import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.dialog.NavigateDialog2;
import com.valtavo.msdk.dialog.NavigateDialog3;
import com.valtavo.msdk.ui.BrowserActivity;
import com.valtavo.msdk.ui.ForumWebActivity;
import com.valtavo.msdkdemo.MainActivity;
import com.valtavo.testsupport.TestSupport;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import backend.BackendServer;

/**
 * The floating ball the demo shows after login (position 101), each kind the config picks: its
 * menu, the pages it opens with the account's parameters, kwsdk:// close_ball and the shake that
 * brings it back, its remembered place, and what logout and onDestroy take away. Also the forum,
 * and the question a page's certificate error asks.
 */
@RunWith(RobolectricTestRunner.class)
public class BallMenuTest {
    private BackendServer backend;

    @Before
    public void setUp() {
        TestSupport.freshProcess();
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
        // Resets the process after each test as well as before, because these tests leave
        // SdkMenuManager's views in place.
        TestSupport.freshProcess();
    }

    private MainActivity login(String ball) {
        backend.set("ball", ball);
        MainActivity activity = loginAsNewUser();
        // The ball is built after login, so waiting for menuContainer makes sure the views the
        // tests read exist.
        waitFor("ball", 5000, () -> SdkMenuManager.getInstance().menuContainer != null);
        return activity;
    }

    private static void touch(View view, int action, float x) {
        // Down time and event time are 0 and y is fixed at 5; only x changes between the events.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 5, 0));
    }

    private static void drag(View view, float dx) {
        touch(view, MotionEvent.ACTION_DOWN, 5);
        touch(view, MotionEvent.ACTION_MOVE, 5 + dx);
        touch(view, MotionEvent.ACTION_UP, 5 + dx);
        // Idling the main looper runs what the up event posted, such as opening a menu or snapping
        // to an edge, before the test checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Uri loaded(WebView web) {
        return Uri.parse(shadowOf(web).getLastLoadedUrl());
    }

    private static WebView web(Dialog dialog) {
        return dialog.findViewById(AppUtils.getResourceId(dialog.getContext(), "id", "xp_navigate_webview"));
    }

    /** A page's link to base (without query) carrying the signed-in account's parameters. */
    private void assertPage(String path, Uri url) {
        // Clearing the query compares only the base and path; each account parameter is then
        // checked by name, so parameter order does not matter.
        assertEquals(backend.baseUrl() + path, url.buildUpon().clearQuery().build().toString());
        assertEquals(SdkSettings.getAccessToken(), url.getQueryParameter("accesstoken"));
        assertEquals(SdkSettings.getAppId(), url.getQueryParameter("app_id"));
        assertEquals(SdkSettings.getKid(RuntimeEnvironment.getApplication()), url.getQueryParameter("kid"));
        // The page's own parameters stay out of the shared ones later requests carry.
        assertFalse(SdkSettings.getCommonParams(RuntimeEnvironment.getApplication()).containsKey("accesstoken"));
    }

    private static void sense(SensorManager sensors, float x) throws InterruptedException {
        // Sleeps 60 ms before each reading, which carries x as given with 9.8 on z, roughly
        // gravity for a device lying flat.
        Thread.sleep(60);
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[]{x, 0, 9.8f}).build());
    }

    @Test
    public void bubbleBallMenuOpensTheBrowserAndCloseBallComesBackOnAShake() throws Exception {
        MainActivity activity = login("bubble");
        SensorManager sensors = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        View content = activity.findViewById(android.R.id.content);
        View ball = SdkMenuManager.getInstance().menuView;
        RelativeLayout.LayoutParams at = (RelativeLayout.LayoutParams) ball.getLayoutParams();
        // The bubble ball starts at the left edge and vertically centred: topMargin is half the
        // content height minus half the ball height.
        assertEquals(0, at.leftMargin);
        assertEquals(content.getHeight() / 2 - at.height / 2, at.topMargin);

        drag(ball, 0);
        // The tap opens a popup whose 用户中心 entry starts BrowserActivity, and the ball stays
        // visible.
        click(SdkMenuManager.getInstance().menuView.popup.getContentView(), "用户中心");
        assertEquals(View.VISIBLE, ball.getVisibility());
        BrowserActivity browser = startedActivity(BrowserActivity.class);
        WebView page = browser.findViewById(AppUtils.getResourceId(browser, "id", "xp_wv_browser"));
        assertPage("usercenter/start_page", loaded(page));
        assertEquals("1", loaded(page).getQueryParameter("enable_close_ball"));

        // close_ball hides the ball. Readings with x of 0 and then 1 are not a shake, but 200 is:
        // the ball returns and the sensor listener is removed.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "kwsdk://close_ball");
        assertEquals(View.GONE, ball.getVisibility());
        sense(sensors, 0);
        sense(sensors, 1);
        assertEquals("a tilt is no shake", View.GONE, ball.getVisibility());
        sense(sensors, 200);
        assertEquals(View.VISIBLE, ball.getVisibility());
        assertTrue(shadowOf(sensors).getListeners().isEmpty());

        // open_forum takes the page from its url parameter and opens it in ForumWebActivity with
        // the account parameters added.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "kwsdk://open_forum?url=" + backend.baseUrl() + "page/topic");
        assertPage("page/topic", loaded(page(startedActivity(ForumWebActivity.class))));
    }

    @Test
    public void dynamicBallOpensItsPanelSnapsToTheEdgeAndOnlyTheSdkViewsGo() {
        MainActivity activity = login("1");
        ViewGroup content = activity.findViewById(android.R.id.content);
        View ball = SdkMenuManager.getInstance().dynamicMenuView;

        drag(ball, 0);
        // A tap on the dynamic ball opens NavigateDialog2, which loads page/ball.
        assertTrue(ShadowDialog.getLatestDialog() instanceof NavigateDialog2);
        assertPage("page/ball", loaded(web(ShadowDialog.getLatestDialog())));
        ShadowDialog.getLatestDialog().dismiss();

        // Dragging 200 px to the right snaps the ball to the right edge, at content width minus
        // ball width, and PrefsStore saves that left value.
        drag(ball, 200);
        int rightEdge = content.getWidth() - ball.getLayoutParams().width;
        assertEquals(rightEdge, ((RelativeLayout.LayoutParams) ball.getLayoutParams()).leftMargin);
        assertEquals(rightEdge, PrefsStore.getMenuLocation().getLeft());
        // Hiding the ball and showing it again reuses the saved left margin.
        XiPuSDK.getInstance().hideBallMenu();
        XiPuSDK.getInstance().showBallMenu(activity, 100);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("the saved place wins", rightEdge, ((RelativeLayout.LayoutParams) ball.getLayoutParams()).leftMargin);
        assertEquals(View.VISIBLE, ball.getVisibility());

        // The game's view is added after the ball; onResume must put the ball's container back on
        // top, as the third of three children.
        View gameView = new View(activity);
        content.addView(gameView);
        Instrumentation android = InstrumentationRegistry.getInstrumentation();
        android.callActivityOnResume(activity);
        assertEquals(3, content.getChildCount());
        assertSame(ball.getParent(), content.getChildAt(2));

        // Logout hides the ball; onDestroy removes only the ball's container, so the game's view
        // stays in place at index 1.
        menu(activity, 3);
        assertEquals(View.GONE, ball.getVisibility());
        android.callActivityOnDestroy(activity);
        assertEquals(2, content.getChildCount());
        assertSame(gameView, content.getChildAt(1));
    }

    @Test
    public void redPacketBallOpensItsMenuPanel() {
        login("red");
        // A tap on the red ball opens NavigateDialog3, which loads usercenter/start_page.
        drag(SdkMenuManager.getInstance().redPacketMenuView, 0);
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel instanceof NavigateDialog3);
        assertPage("usercenter/start_page", loaded(web(panel)));

        ListView list = panel.findViewById(AppUtils.getResourceId(panel.getContext(), "id", "xp_listView"));
        // The panel's list has two rows; 客服 in row 1 switches the same web view to page/service,
        // which also carries enable_close_ball.
        assertEquals(2, list.getAdapter().getCount());
        click(list.getAdapter().getView(1, null, list), "客服");
        assertPage("page/service", loaded(web(panel)));
        assertEquals("1", loaded(web(panel)).getQueryParameter("enable_close_ball"));

        // Clicking xp_navigate_outinside must dismiss the panel.
        panel.findViewById(AppUtils.getResourceId(panel.getContext(), "id", "xp_navigate_outinside")).performClick();
        assertFalse(panel.isShowing());
    }

    @Test
    public void forumOpensSignedInSharesAndClosesAndIsRefusedSignedOut() throws Exception {
        MainActivity activity = login("1");
        menu(activity, 7);
        ForumWebActivity forum = startedActivity(ForumWebActivity.class);
        WebView page = page(forum);
        assertPage("page/community", loaded(page));

        // The page registers a JavaScript interface named xpForum; share is looked up by
        // reflection, and setAccessible lets the call go through even if the bridge class is not
        // public.
        Object bridge = shadowOf(page).getJavascriptInterface("xpForum");
        Method share = bridge.getClass().getMethod("share", String.class);
        share.setAccessible(true);
        share.invoke(bridge, "好帖");
        // Sharing starts a chooser that wraps a text intent carrying the shared string.
        Intent chooser = shadowOf(forum).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("好帖", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
        // The bar is the web view's sibling at index 1, and its child at index 2 closes the forum.
        ViewGroup bar = (ViewGroup) ((ViewGroup) page.getParent()).getChildAt(1);
        bar.getChildAt(2).performClick();
        assertTrue(forum.isFinishing());

        // Once signed out, the forum entry is refused with a toast and starts no activity.
        menu(activity, 3);
        menu(activity, 7);
        assertEquals("Please log in first", ShadowToast.getTextOfLatestToast());
        assertNull(startedActivity(ForumWebActivity.class));
    }

    @Test
    public void eachCertificateErrorIsAnsweredToItsOwnPage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> answers = new ArrayList<>();
        // Two questions are shown in a row; each answer must reach the handler its own dialog was
        // shown with, so 是 proceeds the first and 否 cancels the second.
        DialogManager.getInstance().showSslErrorDialog(activity, answering("first", answers));
        press("网站的安全证书有问题，是否继续？", "是");
        DialogManager.getInstance().showSslErrorDialog(activity, answering("second", answers));
        press("网站的安全证书有问题，是否继续？", "否");
        assertEquals(Arrays.asList("first proceed", "second cancel"), answers);
    }

    /**
     * Builds a handler that only records each answer, tagged with the page name, so the order and
     * target of the answers can be compared.
     */
    private static SslErrorHandler answering(String page, List<String> answers) {
        return new SslErrorHandler() {
            @Override
            public void proceed() {
                answers.add(page + " proceed");
            }

            @Override
            public void cancel() {
                answers.add(page + " cancel");
            }
        };
    }

    /** The forum's web view: first child of its root layout. */
    private static WebView page(Activity forum) {
        // Relies on the forum's layout: content's first child is the root layout, and its first
        // child is the WebView.
        ViewGroup content = forum.findViewById(android.R.id.content);
        return (WebView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }
}
