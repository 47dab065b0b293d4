/*
 * Each test resets process and channel state, starts a backend, builds MainActivity and taps menu
 * items by their position in the top_line grid. Results are read back from toasts, from lines
 * logged under AppUtils.TAG, from the intents the activity started and from a file the image share
 * wrote. tap() is the one path into the demo: it builds a button from the grid's adapter, clicks
 * it and runs 50 ms of the main looper. setUp and tearDown both reset, so neither a previous test
 * class nor this one leaves channel or static state behind.
 */
package com.valtavo.msdkdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.GridView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.testsupport.ChannelApk;
import com.valtavo.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * The demo's device and channel tools, tapped in the running demo (its privacy dialog still
 * open): emulator check, signing-block channel, openUDID, the QQ link and the two share menus.
 * The oaid menu needs consent first: MediaReportTest.
 */
@RunWith(RobolectricTestRunner.class)
public class DemoToolsMenuTest {

    /**
     * Started fresh in setUp for each test and stopped in tearDown.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshProcess();
        ChannelApk.reset();
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        TestSupport.freshProcess();
        ChannelApk.reset();
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void tap(MainActivity activity, int index) {
        // top_line is the demo's menu grid; its R class lives in another package.
        GridView grid = activity.findViewById(com.bobao.ms.tap.R.id.top_line);
        // A null convertView makes the adapter build a new button for this position; performClick
        // runs its handler at once, and the idle then runs work posted within 50 ms, such as
        // toasts.
        grid.getAdapter().getView(index, null, grid).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /**
     * Only messages under AppUtils.TAG, kept in logging order, so log.size() - 1 is the newest.
     */
    private static List<String> demoLog() {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(AppUtils.TAG)) {
            lines.add(item.msg);
        }
        return lines;
    }

    @Test
    public void deviceAndChannelToolsShowRealValues() throws Exception {
        // Written into the signing block of a temporary APK set as sourceDir before MainActivity
        // is built; "ch_demo" and use_jrtt "1" come back in the log as "channelInfo2: ch_demo" and
        // "extraInfo: 1".
        ChannelApk.install("{\"channel\":\"ch_demo\",\"use_jrtt\":\"1\"}");
        MainActivity activity = start();

        // Position 4 is the emulator check: the default fingerprint gives "不是模拟器", and after
        // setFingerprint the same tap gives "是模拟器".
        tap(activity, 4);
        assertEquals("不是模拟器", ShadowToast.getTextOfLatestToast());
        ShadowBuild.setFingerprint("generic/sdk_gphone_x86/generic_x86:11/RSR1/1:userdebug/dev-keys");
        tap(activity, 4);
        assertEquals("是模拟器", ShadowToast.getTextOfLatestToast());

        // Clearing first limits the log to the next three taps; 17 is tapped twice, so the last
        // two lines are both openUDID lines and must be equal.
        ShadowLog.clear();
        tap(activity, 15);
        tap(activity, 17);
        tap(activity, 17);
        List<String> log = demoLog();
        assertTrue(log.toString(), log.contains("channelInfo2: ch_demo"));
        assertTrue(log.toString(), log.contains("extraInfo: 1"));
        String udid = log.get(log.size() - 1);
        assertTrue(udid, udid.matches("openUDID: \\w{16,}"));
        assertEquals("the openUDID is kept", udid, log.get(log.size() - 2));

        // Nothing handles the QQ link here: the demo asks to install QQ.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        tap(activity, 12);
        assertEquals("请检查是否安装QQ", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareMenusOpenTheSystemChooser() throws Exception {
        MainActivity activity = start();

        // Position 8 shares text: the chooser is started for a result and carries the real share
        // intent in EXTRA_INTENT.
        tap(activity, 8);
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent text = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("我是测试分享", text.getStringExtra(Intent.EXTRA_TEXT));
        // Delivers RESULT_OK for the chooser request; the idle then runs what the demo posts, here
        // the "onShareSuccess" toast.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("onShareSuccess", ShadowToast.getTextOfLatestToast());

        // Position 9 shares an image through a content Uri of the FileProvider authority checked
        // below.
        tap(activity, 9);
        chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent image = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", image.getType());
        Uri uri = image.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.valtavo.msdk.provider", uri.getAuthority());
        // The Uri names the saved bitmap of xp_welcome (cache-path "cache"), a PNG.
        assertEquals("cache", uri.getPathSegments().get(0));
        // The Uri path is "/cache/<name>"; dropping "/cache/" leaves the file name inside
        // getCacheDir(), so "/cache/a.png" reads cacheDir/a.png.
        byte[] png = Files.readAllBytes(new File(activity.getCacheDir(), uri.getPath().substring("/cache/".length())).toPath());
        // A PNG file starts with byte 0x89 followed by ASCII "PNG", so bytes 1 to 3 spell it.
        assertEquals("PNG", new String(png, 1, 3, "US-ASCII"));
    }
}
