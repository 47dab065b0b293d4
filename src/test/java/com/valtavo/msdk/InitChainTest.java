/*
 * Runs the demo app's init chain against a local BackendServer and checks it through request
 * counts, stored flags, started activities, dialogs and the log. Each test starts from a fresh
 * process state; where a test starts no backend, requests fail and the retry dialogs appear.
 * initDone() is the common end point: config loaded and the device marked activated. Tests cover
 * first and second starts, a failed activation retried on recreation, refusing the policy,
 * retrying after network failures, a forced upgrade, and device id, deep link and lifecycle
 * forwarding.
 */
package com.valtavo.msdk;

import static com.valtavo.testsupport.TestSupport.click;
import static com.valtavo.testsupport.TestSupport.dialogWith;
import static com.valtavo.testsupport.TestSupport.logged;
import static com.valtavo.testsupport.TestSupport.menu;
import static com.valtavo.testsupport.TestSupport.run;
import static com.valtavo.testsupport.TestSupport.startedActivity;
import static com.valtavo.testsupport.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.ui.PrivacyPolicyActivity;
import com.valtavo.msdkdemo.MainActivity;
import com.valtavo.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/**
 * The init chain as the demo app runs it against the backend stand-in: privacy consent, upgrade
 * check, app config, device activation, the retry dialogs, device id, deep link and lifecycle.
 */
@RunWith(RobolectricTestRunner.class)
public class InitChainTest {
    private BackendServer backend;
    /**
     * The same application object that PrefsStore reads its flags from in every test.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.freshProcess();
    }

    @After
    public void tearDown() {
        // One test starts without a backend, so it may still be null here.
        if (backend != null) {
            backend.stop();
        }
    }

    private boolean initDone() {
        // Init counts as done only when both the config has arrived and activation has been
        // stored; either alone is not enough.
        return SdkSettings.getConfig() != null && PrefsStore.isActivated(app);
    }

    @Test
    public void firstStartAsksPrivacyAndInitsOnceSecondStartActivatesNothing() {
        backend = TestSupport.startBackend();
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        // With the default backend answers the privacy page is shown, started as a separate
        // activity.
        waitFor("privacy page", 5000, () -> shadowOf(app).peekNextStartedActivity() != null);
        PrivacyPolicyActivity policy = startedActivity(PrivacyPolicyActivity.class);
        assertNotNull(policy);
        // The flag that the policy was shown is stored as soon as the page is started.
        assertTrue(PrefsStore.isShowPolicy(app));

        click(policy.getWindow().getDecorView(), "同意");
        assertTrue(policy.isFinishing());
        assertTrue("the game hears onAgreePrivacy", logged(AppUtils.TAG, "onAgreePrivacy()"));
        waitFor("config and activation", 10000, this::initDone);
        // Agreeing leads to one upgrade check and one activation, and the channel read from the
        // config is demo.
        assertEquals(1, backend.hits("app/upgrade"));
        assertEquals(1, backend.hits("device/activate"));
        assertEquals("demo", SdkSettings.getChannel());

        first.pause().stop().destroy();
        Robolectric.buildActivity(MainActivity.class).setup();
        // A second start checks for upgrades again, making the upgrade count 2.
        waitFor("second upgrade check", 10000, () -> backend.hits("app/upgrade") == 2);
        // Leaves 2.5 s for any further requests before counting them.
        run(2500);
        assertNull("agreed already: no privacy page", shadowOf(app).peekNextStartedActivity());
        // The privacy config is still fetched only once in total, and activation is not repeated
        // once stored.
        assertEquals(1, backend.hits("privacy_policy/config"));
        assertEquals(1, backend.hits("device/activate"));
    }

    @Test
    public void failedActivationIsRetriedAfterTheActivityIsRecreated() {
        // The backend refuses activation until the flag is cleared.
        backend = TestSupport.startBackend().set("fail", "device/activate");
        ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("privacy page", 5000, () -> shadowOf(app).peekNextStartedActivity() != null);
        click(startedActivity(PrivacyPolicyActivity.class).getWindow().getDecorView(), "同意");
        waitFor("activation refused", 10000, () -> backend.hits("device/activate") == 1);
        backend.set("fail", "");
        first.pause().stop().destroy();

        Robolectric.buildActivity(MainActivity.class).setup();
        // The long wait covers the retry delay after the activity is recreated.
        waitFor("activation retried", 25000, () -> PrefsStore.isActivated(app));
    }

    @Test
    public void disagreeEndsTheApp() {
        backend = TestSupport.startBackend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor("privacy page", 5000, () -> shadowOf(app).peekNextStartedActivity() != null);
        PrivacyPolicyActivity policy = startedActivity(PrivacyPolicyActivity.class);

        // Refusing the policy ends the process with exit status 0 and finishes the main activity.
        assertEquals(Integer.valueOf(0), TestSupport.exitStatusOf(() -> click(policy.getWindow().getDecorView(), "不同意")));
        assertTrue(main.isFinishing());
        // The flag that the policy config was fetched is still set after refusing.
        assertTrue(PrefsStore.isGetPolicyConfig(app));
    }

    @Test
    public void backendDownShowsRetryDialogsAndRetryGoesOnOnceItIsUp() {
        // No backend is running, so the privacy-config request fails and the network-failure
        // dialog appears.
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("privacy retry dialog", 5000, () -> dialogWith("网络连接失败") != null);

        backend = TestSupport.startBackend();
        // Once the backend is up, pressing retry gets the privacy page shown.
        click(dialogWith("重试").getWindow().getDecorView(), "重试");
        waitFor("privacy page", 5000, () -> shadowOf(app).peekNextStartedActivity() != null);
        PrivacyPolicyActivity policy = startedActivity(PrivacyPolicyActivity.class);

        // Stopping the backend before agreeing makes the upgrade check fail next.
        backend.stop();
        click(policy.getWindow().getDecorView(), "同意");
        waitFor("upgrade retry dialog", 10000, () -> dialogWith("检查更新失败") != null);
        // The config is not requested while the upgrade check has failed.
        assertNull(SdkSettings.getConfig());

        backend = TestSupport.startBackend();
        click(dialogWith("检查更新失败").getWindow().getDecorView(), "重试");
        // Retrying the upgrade check with the backend back up carries init through to the end.
        waitFor("config and activation", 10000, this::initDone);
    }

    @Test
    public void policyNotShownGoesStraightOnAndForceUpgradeStopsInit() {
        // privacy_show 0 skips the policy page (the game still hears onAgreePrivacy) and upgrade 1
        // answers with a forced upgrade.
        backend = TestSupport.startBackend().set("privacy_show", "0").set("upgrade", "1");
        Robolectric.buildActivity(MainActivity.class).setup();
        waitFor("upgrade dialog", 10000, () -> dialogWith("发现新版本") != null);
        assertTrue(logged(AppUtils.TAG, "onAgreePrivacy()"));
        assertNull(shadowOf(app).peekNextStartedActivity());

        click(dialogWith("发现新版本").getWindow().getDecorView(), "确定");
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        // Confirming opens the download page from the backend as a VIEW intent.
        assertEquals(backend.baseUrl() + "page/download", download.getDataString());
        run(1500);
        assertEquals(0, backend.hits("app/config"));
        // After a forced upgrade, neither the config nor activation is requested.
        assertEquals(0, backend.hits("device/activate"));
    }

    @Test
    public void deviceIdDeepLinkAndLifecycleReachTheSdk() {
        backend = TestSupport.startBackend().set("privacy_show", "0");
        // The launch intent's deep link carries extend=first, which the SDK keeps for menu item 16
        // to log.
        Intent launch = new Intent(app, MainActivity.class).setData(Uri.parse("xipudemo://open?extend=first"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, launch).setup();
        Activity activity = controller.get();

        menu(activity, 18);
        // Menu item 18 logs the same device id that SdkSettings.getKid returns.
        waitFor("device id", 10000, () -> logged(AppUtils.TAG, "deviceId: " + SdkSettings.getKid(activity)));
        menu(activity, 16);
        assertTrue(logged(AppUtils.TAG, "extend: first"));

        waitFor("config and activation", 10000, this::initDone);
        // A new intent replaces the kept value, so the same menu now logs second.
        controller.newIntent(new Intent(app, MainActivity.class).setData(Uri.parse("xipudemo://open?extend=second")));
        menu(activity, 16);
        assertTrue(logged(AppUtils.TAG, "extend: second"));

        shadowOf(activity).callOnActivityResult(1, Activity.RESULT_OK, null);
        controller.pause().resume().pause().stop().destroy();
        for (String call : new String[]{"onNewIntent()", "onActivityResult()", "onResume()", "onPause()", "onStop()", "onDestroy()"}) {
            // Each forwarded lifecycle call must appear in the log under the XiPuSdkBase tag.
            assertTrue(call, logged(XiPuSdkBase.TAG, call));
        }
    }
}
