/*
 * Robolectric tests for the timed jobs that start once a new user logs in, run against a local
 * backend whose settings each test changes with chained set() calls. Each test sets short
 * intervals, logs in with loginAsNewUser(), and then polls with waitFor until the expected dialog,
 * view, request or counter appears or goes away. setUp and tearDown both call freshProcess, so
 * jobs and statics from one test do not reach the next. The private helpers walk the view tree
 * depth-first to find shown views and clickable views, pop the next opened link, and read the
 * marquee's per-day cycle counter.
 */
package com.valtavo.msdk;

import static com.valtavo.testsupport.TestSupport.dialogWith;
import static com.valtavo.testsupport.TestSupport.exitStatusOf;
import static com.valtavo.testsupport.TestSupport.loginAsNewUser;
import static com.valtavo.testsupport.TestSupport.menu;
import static com.valtavo.testsupport.TestSupport.press;
import static com.valtavo.testsupport.TestSupport.run;
import static com.valtavo.testsupport.TestSupport.startedActivity;
import static com.valtavo.testsupport.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.Base64;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.view.MarqueeTextView;
import com.valtavo.msdk.custom.view.MenuBall;
import com.valtavo.msdk.dialog.RecommendDialog;
import com.valtavo.msdk.ui.BrowserActivity;
import com.valtavo.msdkdemo.MainActivity;
import com.valtavo.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The timed jobs a login starts (XiPuSdkBase.loginCallBack), against the backend stand-in with
 * short intervals: anti-addiction heartbeat, game-info transmit, game recommendations, the
 * mini-game window and the marquee.
 */
@RunWith(RobolectricTestRunner.class)
public class TimedFeaturesTest {
    /**
     * Started in setUp and stopped in tearDown; tests change its settings mid-run, and later
     * responses follow the new values.
     */
    private BackendServer backend;

    @Before
    public void setUp() {
        TestSupport.freshProcess();
        // Intervals of 1 make the heartbeat and recommendation jobs fire well inside the
        // few-second waits used below.
        backend = TestSupport.startBackend().set("status_interval", "1").set("recommend_interval", "1");
    }

    @After
    public void tearDown() {
        // The backend is stopped before the statics are reset, so the jobs started by this test's
        // login stop getting answers.
        backend.stop();
        TestSupport.freshProcess();
    }

    /** The first shown view of this type under root, or null. */
    private static <T extends View> T shown(View root, Class<T> type) {
        // isShown() also needs every ancestor to be visible, so a view inside a hidden panel does
        // not count.
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        // The ViewGroup test in the loop condition gives a leaf zero passes. The search is
        // pre-order, so a parent match beats its children and an earlier child beats a later one.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = shown(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The views under root that take taps, in layout order. */
    private static List<View> tappable(View root, List<View> into) {
        // Hidden views are collected too, so indexes stay fixed while parts of a popup are still
        // invisible.
        if (root.hasOnClickListeners()) {
            into.add(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            tappable(((ViewGroup) root).getChildAt(i), into);
        }
        return into;
    }

    /** The link the app last opened in the browser (ACTION_VIEW), or null. */
    private static String openedLink() {
        // getNextStartedActivity removes the intent it returns, so each call reports a newer link,
        // or null once none are left.
        android.content.Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getDataString();
    }

    private static int marqueeCycles() {
        // The key holds today's date as formatted by DateUtils, so the count starts again each
        // day; it defaults to 0 when nothing is stored.
        return (int) com.valtavo.msdk.account.PrefsStore.getInstance().getValue("xp_marquee_"
                + base.lib.common.util.date.DateUtils.formatDate(System.currentTimeMillis()) + "_cycles", 0);
    }

    @Test
    public void heartbeatAlertShowsAndItsQuitAnswerExitsTheGame() {
        // This first alert has no quit flag, so answering it only closes it.
        backend.set("heartbeat_alert", "请注意休息");
        loginAsNewUser();
        waitFor("anti-addiction alert", 5000, () -> dialogWith("请注意休息") != null);
        // The heartbeat request must carry the signed-in user's access token.
        assertEquals(SdkSettings.getAccessToken(), backend.lastParams("heartbeat").get("accesstoken"));
        press("请注意休息", "确定");
        assertNull("an alert without is_quit only closes", dialogWith("请注意休息"));

        // The next heartbeat, one interval later, returns an alert with the quit flag set.
        backend.set("heartbeat_alert", "今日游戏时间已用完").set("heartbeat_quit", "1");
        waitFor("quit alert", 5000, () -> dialogWith("今日游戏时间已用完") != null);
        // exitStatusOf runs the tap and reports the status the app exits with; 0 is expected here.
        assertEquals(Integer.valueOf(0), exitStatusOf(() -> press("今日游戏时间已用完", "确定")));
    }

    @Test
    public void fgswDataOfTheSignedInUserIsSentEveryInterval() {
        backend.set("fg_transmit_interval", "1");
        loginAsNewUser();
        // Two or more hits show that the job repeats rather than running once.
        waitFor("two transmits", 4000, () -> backend.hits("api/fgd/transmit") >= 2);
        String openid = SdkSettings.getCurrentUser().getOpenid();
        assertEquals(openid, backend.lastParams("api/fgd/transmit").get("roleAccount"));
        // encData is Base64 of a query-style string; with openid "abc" it must begin "user=abc&".
        String data = new String(Base64.decode(backend.lastParams("api/fgd/transmit").get("encData"), Base64.DEFAULT));
        assertTrue(data, data.startsWith("user=" + openid + "&"));
    }

    @Test
    public void recommendationPopsUpOpensItsLinkAndCloses() {
        // With an interval of 2 and the pop flag on, the image popup appears on a later
        // recommendation poll.
        backend.set("recommend_interval", "2").set("recommend_pop", "1");
        loginAsNewUser();
        waitFor("recommend popup", 5000, () -> ShadowDialog.getLatestDialog() instanceof RecommendDialog
                && ShadowDialog.getLatestDialog().isShowing());
        backend.set("recommend_pop", "0"); // a further pop would rebuild the open popup
        Dialog popup = ShadowDialog.getLatestDialog();
        // tappable keeps layout order, so index 0 is the image panel and index 1 is its close
        // icon.
        List<View> taps = tappable(popup.getWindow().getDecorView(), new ArrayList<>()); // the image panel, its close icon
        // The close icon stays hidden until the explode animation has run.
        assertFalse(taps.get(1).isShown());
        popup.onWindowFocusChanged(true); // as Android does on show (Robolectric does not): starts the explode animation
        waitFor("image after the explode animation", 3000, () -> taps.get(1).isShown());
        taps.get(0).performClick();
        // Tapping the image opens the recommendation page in the browser.
        assertEquals(backend.baseUrl() + "page/recommend", openedLink());
        taps.get(1).performClick();
        assertFalse(popup.isShowing());

        // Type 2 asks for the card form of the recommendation in place of the image popup.
        backend.set("recommend_type", "2").set("recommend_pop", "1");
        waitFor("recommend card", 5000, () -> dialogWith("XiPu 新游") != null);
        backend.set("recommend_pop", "0");
        Dialog card = dialogWith("XiPu 新游");
        // The card's window gravity is left, docking it beside the ball menu.
        assertEquals("docked beside the ball menu (101, left)", Gravity.LEFT, card.getWindow().getAttributes().gravity);
        press("XiPu 新游", "立即下载");
        assertEquals(backend.baseUrl() + "page/recommend", openedLink());
        tappable(card.getWindow().getDecorView(), new ArrayList<>()).get(0).performClick(); // the close icon
        assertFalse(card.isShowing());
    }

    @Test
    public void miniGameBallShowsInsideItsWindowAtTheRightAndHidesAfter() {
        // The mini-game window opens after an interval of 1 and lasts for a duration of 2, so the
        // ball appears and then hides again within the waits.
        backend.set("game_outer", "1").set("game_outer_interval", "1").set("game_outer_duration", "2");
        MainActivity activity = loginAsNewUser();
        View content = activity.findViewById(android.R.id.content);
        assertNull("not before the window", shown(content, MenuBall.class));
        waitFor("mini-game ball", 3000, () -> shown(content, MenuBall.class) != null);
        MenuBall ball = shown(content, MenuBall.class);
        // leftMargin must equal the content width minus the ball width, for example 1080 − 120 =
        // 960, which places the ball flush with the right edge.
        assertEquals("position 106: right edge", content.getWidth() - ball.getLayoutParams().width,
                ((ViewGroup.MarginLayoutParams) ball.getLayoutParams()).leftMargin);
        waitFor("ball hidden after the window", 5000, () -> shown(content, MenuBall.class) == null);
    }

    @Test
    public void tappingTheBallOpensTheMiniGameUntilItsTimeIsUp() {
        // An interval of 0 shows the ball at once, and close_time 2 gives the two-second countdown
        // checked below.
        backend.set("game_outer", "1").set("game_outer_interval", "0").set("close_time", "2");
        MainActivity activity = loginAsNewUser();
        View content = activity.findViewById(android.R.id.content);
        waitFor("mini-game ball", 3000, () -> shown(content, MenuBall.class) != null);
        MenuBall ball = shown(content, MenuBall.class);
        long now = SystemClock.uptimeMillis();
        // The tap is sent as raw touch events, a down and then an up at the same point 50 ms
        // later.
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        ball.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // Lets the work posted by the tap run, so the browser activity is started.
        run(100);
        BrowserActivity game = startedActivity(BrowserActivity.class);
        assertNotNull("mini-game page", game);
        // Only the start of the URL is checked, so parameters added after the page path are
        // allowed.
        assertTrue(game.getIntent().getStringExtra("url").startsWith(backend.baseUrl() + "page/game_outer"));
        waitFor("countdown", 2000, () -> TestSupport.find(game.getWindow().getDecorView(), "试玩剩余2秒") != null);
        assertNull("the ball hides while the mini-game runs", shown(content, MenuBall.class));

        waitFor("time's up", 5000, () -> dialogWith("试玩结束") != null);
        press("试玩结束", "返回游戏");
        assertTrue(game.isFinishing());
        // The extra 1.5 s gives the ball time to come back if closing the mini-game did not also
        // end its window.
        run(1500);
        assertNull("the window stays closed", shown(content, MenuBall.class));
    }

    @Test
    public void marqueeShowsScrollsThroughOpensItsLinkAndStopsAfterItsCycles() {
        // With an interval of 0 the marquee shows again right after each showing ends, until its
        // cycle count is reached.
        backend.set("marquee", "1").set("marquee_interval", "0");
        View content = loginAsNewUser().findViewById(android.R.id.content);
        waitFor("marquee", 3000, () -> shown(content, MarqueeTextView.class) != null);
        // Robolectric draws nothing and ends the slide-in on its own: the text is measured (and so
        // can scroll) once drawn, as on a screen, so this first showing is drawn and closed.
        content.draw(new Canvas(Bitmap.createBitmap(content.getWidth(), content.getHeight(), Bitmap.Config.ARGB_8888)));
        // The close icon is the last clickable view in layout order under the content.
        List<View> taps = tappable(content, new ArrayList<>());
        taps.get(taps.size() - 1).performClick(); // the close icon
        assertNull(shown(content, MarqueeTextView.class));
        // Closing by hand counts as one cycle.
        assertEquals(1, marqueeCycles());

        waitFor("marquee again (interval 0)", 3000, () -> shown(content, MarqueeTextView.class) != null);
        // Left alone, the text scrolls to its end and the marquee hides itself, which counts as
        // the second cycle.
        waitFor("scrolled through", 5000, () -> shown(content, MarqueeTextView.class) == null);
        assertEquals(2, marqueeCycles());

        waitFor("marquee a third time", 3000, () -> shown(content, MarqueeTextView.class) != null);
        // Tapping the text opens its link, hides the marquee and counts as the third cycle.
        shown(content, MarqueeTextView.class).performClick();
        assertEquals(backend.baseUrl() + "page/marquee", openedLink());
        assertNull(shown(content, MarqueeTextView.class));
        assertEquals(3, marqueeCycles());
        // Two seconds is enough for the interval-0 marquee to return if the cycle limit were not
        // applied.
        run(2000);
        assertNull("circle_times (3) reached", shown(content, MarqueeTextView.class));
    }

    @Test
    public void logoutStopsTheMarquee() {
        backend.set("marquee", "1").set("marquee_interval", "0");
        MainActivity activity = loginAsNewUser();
        View content = activity.findViewById(android.R.id.content);
        waitFor("marquee", 3000, () -> shown(content, MarqueeTextView.class) != null);
        // Menu item 3 logs out, as the test name says.
        menu(activity, 3);
        List<View> taps = tappable(content, new ArrayList<>());
        // This closes the marquee, as in the test above; the check two seconds later shows that,
        // after logout, it does not start again despite the interval of 0.
        taps.get(taps.size() - 1).performClick();
        run(2000);
        assertNull(shown(content, MarqueeTextView.class));
    }
}
