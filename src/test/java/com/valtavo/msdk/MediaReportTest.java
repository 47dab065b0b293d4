package com.valtavo.msdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.GridView;

import com.tencent.bugly.crashreport.CrashReport;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdkdemo.MainActivity;
import com.valtavo.testsupport.ChannelApk;
import com.valtavo.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * Media attribution, crash reporting and push around the demo app: privacy consent starts each
 * enabled media SDK, and a login and a role report reach every enabled reporter (each stand-in
 * records what it is told), Bugly and JPush.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaReportTest {
    private static final Object[] META = {"xp_jrtt_appname", "demo_app", "xp_jrtt_channel", "jrtt_ch", "xp_jrtt_aid", 1234,
            "xp_jrtt_setuid", true, "xp_gdt_appsecretkey", "gdt-key", "xp_gdt_useractionsetid", "1100",
            "xp_ks_appid", "ks1", "xp_ks_appname", "ks_app", "xp_ks_channel", "ks_ch",
            "xp_baidu_appsecretkey", "bd-key", "xp_baidu_useractionsetid", 7788,
            "xp_uc_appid", 55, "xp_uc_appname", "uc_app", "xp_uc_appchannel", "uc_ch",
            "xp_use_bugly", true, "xp_bugly_appid", "bugly-1"};
    private BackendServer backend;
    private Thread.UncaughtExceptionHandler crashHandler;

    @Before
    public void setUp() throws Exception {
        // Bugly puts its crash handler in place; later tests get the JVM's own back.
        crashHandler = Thread.getDefaultUncaughtExceptionHandler();
        TestSupport.freshProcess();
        ChannelApk.reset(META);
        ChannelApk.metaData(META);
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        backend.stop();
        TestSupport.freshProcess();
        ChannelApk.reset(META);
    }

    /**
     * The app starts once per media marker (one APK marks one media): the flags read stay on, so
     * every listed media is enabled. Consent was given on an earlier start.
     */
    private static void startAppWithMedia(String... keys) throws Exception {
        for (String key : keys) {
            ChannelApk.install(null, key);
            RuntimeEnvironment.getApplication().onCreate();
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("kwd_info", 0).edit()
                .putBoolean("xp_is_get_policy_config", false).commit();
    }

    private static List<String> told(String sdk) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(sdk + "(stand-in)")) {
            lines.add(item.msg);
        }
        return lines;
    }

    private static void assertTold(String sdk, String line) {
        assertTrue(sdk + " was told " + told(sdk), told(sdk).contains(line));
    }

    @Test
    public void consentStartsEachEnabledMediaSdkAndPageEventsFollow() throws Exception {
        startAppWithMedia("use_gdt", "use_jrtt", "use_baidu", "use_uc");
        ActivityController<MainActivity> demo = Robolectric.buildActivity(MainActivity.class).setup();
        demo.pause();

        assertTold("GDTAction", "init 1100 gdt-key");
        assertTold("GDTAction", "start");
        assertTold("GDTAction", "logAction START_APP");
        assertTold("AppLog", "init InitConfig{aid=1234, channel=jrtt_ch, uriConfig=0, imeiEnable=false, enablePlay=true,"
                + " autoTrackEnabled=true, logEnable=true}");
        assertTold("AppLog", "onResume " + MainActivity.class.getName());
        assertTold("AppLog", "onPause " + MainActivity.class.getName());
        assertTold("BaiduAction", "init 7788 bd-key");
        assertTold("BaiduAction", "setPrivacyStatus 1");
        assertTold("gism", "init config{appId=55, appName=uc_app, channel=uc_ch}");
        assertTold("gism", "onResume");
        // UC's OAID listener is the one asked (UC comes first); demo menu 5 shows its id.
        assertTold("gism", "oaidListener");
        GridView grid = demo.get().findViewById(com.bobao.ms.tap.R.id.top_line);
        grid.getAdapter().getView(5, null, grid).performClick();
        assertTrue(SdkSettings.getOaid().length() > 10);
        assertEquals("oaid:" + SdkSettings.getOaid(), ShadowToast.getTextOfLatestToast());
        // Lets the 3-second init timer run here rather than in a later test.
        TestSupport.run(3500);
    }

    @Test
    public void loginAndRoleReportsReachEachEnabledReporterBuglyAndJPush() throws Exception {
        backend.set("jpush", "1");
        startAppWithMedia("use_gdt", "use_jrtt", "use_baidu", "use_uc", "use_kuaishou");
        // The game's app config asks for the background login.
        SdkSettings.getAppConfig().setAutoBackgroundLogin(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // After the init timer an anonymous account is made, registered and signed in.
        TestSupport.waitFor("login", 20000, SdkSettings::isInitialized);
        String openid = SdkSettings.getCurrentUser().getOpenid();
        assertTold("TurboAgent", "init TurboConfig{appId=ks1, appName=ks_app, appChannel=ks_ch, enableDebug=true}");
        assertTold("GameReportHelper", "register acme true");
        assertTold("AppLog", "setUserUniqueID " + openid);
        assertTold("GDTAction", "logAction REGISTER");
        assertTold("gism", "event register true acmegame open_id=" + openid);
        assertTold("TurboAgent", "onAppActive");
        assertTold("TurboAgent", "onRegister");
        assertTold("BaiduAction", "logAction REGISTER");
        assertTold("BaiduAction", "logAction LOGIN");
        // The GDT and JRTT register logs reach the log server (xipu.log_url) with the new account.
        TestSupport.waitFor("register logs", 5000, () -> TestSupport.logged(TestSupport.SERVICE_TAG, "reportGDT() register onSuccess")
                && TestSupport.logged(TestSupport.SERVICE_TAG, "reportJrtt() register onSuccess"));
        assertEquals(openid, backend.lastParams("gdt/gdt_register_log.php").get("open_id"));
        assertEquals(openid, backend.lastParams("jrtt/jrtt_register_log.php").get("open_id"));
        assertEquals(openid, CrashReport.getUserId());
        assertEquals(SdkSettings.getChannel(), CrashReport.getAppChannel());
        assertEquals("156", CrashReport.getAppVer());
        assertTold("JPUSHSDK", "init " + activity.getPackageName());
        TestSupport.waitFor("jpush/rid", 5000, () -> backend.hits("jpush/rid") == 1);
        assertFalse("the rid stays out of the shared request params",
                SdkSettings.getCommonParams(activity).containsKey("rid"));

        // Demo menu 1: create, login and upgrade the role; each answer goes to the reporters.
        GridView grid = activity.findViewById(com.bobao.ms.tap.R.id.top_line);
        grid.getAdapter().getView(1, null, grid).performClick();
        TestSupport.waitFor("role reports", 10000, () -> told("GameReportHelper").contains("update_level 3"));
        assertTold("GameReportHelper", "create_gamerole Demo");
        assertTold("GameReportHelper", "login Demo true");
        assertTold("gism", "event createRole role_id=3 role_name=Demo");
        assertTold("gism", "event custom loginRole role_id=3 role_name=Demo");
        assertTold("gism", "event upgradeRole role_id=3 role_name=Demo 3");
        assertTold("TurboAgent", "onGameCreateRole Demo");
        assertTold("TurboAgent", "onGameUpgradeRole 3");

        // Demo menu 11: the push click target goes to the push SDK.
        grid.getAdapter().getView(11, null, grid).performClick();
        assertTold("JPUSHSDK", "setJGIntentClass class com.valtavo.msdk.ui.WelcomeActivity");
    }
}
