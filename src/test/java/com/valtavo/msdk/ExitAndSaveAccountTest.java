/*
 * Runs the demo's MainActivity against a local BackendServer with the privacy page turned off, and
 * checks the Back-key exit confirm and the two account menus. The exit test presses the confirm
 * dialog's buttons and reads the exit status and finishing state. The save-account test runs the
 * whole path in order: the choose-SDK query, the hint with its countdown, the storage-permission
 * page and its result, the saved image, the saved user, the delayed restart, and a second query
 * whose answer has changed.
 */
package com.valtavo.msdk;

import static com.valtavo.testsupport.TestSupport.dialogWith;
import static com.valtavo.testsupport.TestSupport.exitStatusOf;
import static com.valtavo.testsupport.TestSupport.logged;
import static com.valtavo.testsupport.TestSupport.menu;
import static com.valtavo.testsupport.TestSupport.press;
import static com.valtavo.testsupport.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.ui.PermissionsSaveUserModelActivity;
import com.valtavo.msdkdemo.MainActivity;
import com.valtavo.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import backend.BackendServer;

/**
 * The demo's Back key (exit confirm) and its menus 检测SDK方式 and 保存SDK账号 (the game's own
 * account saved into the SDK, then a restart), against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ExitAndSaveAccountTest {
    /**
     * Title text of the exit-confirm dialog, used to find that dialog and press its buttons.
     */
    private static final String EXIT = "确定要退出游戏吗？";
    private BackendServer backend;
    private MainActivity activity;

    @Before
    public void setUp() {
        TestSupport.freshProcess();
        backend = TestSupport.startBackend().set("privacy_show", "0");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Menus are used only after the app config has loaded.
        waitFor("config", 10000, () -> SdkSettings.getConfig() != null);
    }

    @After
    public void tearDown() {
        backend.stop();
        TestSupport.freshProcess();
    }

    @Test
    public void backAsksFirstCancelKeepsPlayingConfirmExits() {
        activity.onBackPressed();
        press(EXIT, "取消");
        // Cancelling closes the dialog and leaves the activity running.
        assertNull(dialogWith(EXIT));
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertEquals(Integer.valueOf(0), exitStatusOf(() -> press(EXIT, "确定")));
        // The toast shows the game was told about the exit before the process ended with status 0.
        assertTrue(ShadowToast.showedToast("exit()"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void chooseSdkAnswersThenSavedAccountRunsToRestartAndTheNextAnswerIsFalse() {
        menu(activity, 13);
        // Menu item 13 asks the backend through api/muda once and logs its answer, true on a fresh
        // account.
        waitFor("choose-SDK answer", 5000, () -> logged(AppUtils.TAG, "onMDMDSdk: true"));
        assertEquals(1, backend.hits("api/muda"));

        // The hint carries the server's txt1; its confirm stays off for the 9 s countdown.
        menu(activity, 14);
        assertNotNull(dialogWith("请保存好您的账号和密码"));
        // The confirm button's label carries the countdown and the button stays disabled until it
        // ends.
        assertFalse(TestSupport.find(dialogWith("请保存好您的账号和密码").getWindow().getDecorView(), "确定(9s)").isEnabled());
        // Advances the main looper by the full 9 s so the countdown finishes and the button can be
        // pressed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        press("请保存好您的账号和密码", "确定");

        // Storage permission is asked in its own page, whose result comes back to the SDK.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The permission page is started for a result, using the page's own resultCode constant as
        // the request code.
        assertEquals(PermissionsSaveUserModelActivity.resultCode, request.requestCode);
        PermissionsSaveUserModelActivity page =
                Robolectric.buildActivity(PermissionsSaveUserModelActivity.class, request.intent).setup().get();
        String[] asked = shadowOf(page).getLastRequestedPermission().requestedPermissions;
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // Both grant results are 0, PackageManager.PERMISSION_GRANTED, so the page finishes and
        // reports back.
        page.onRequestPermissionsResult(0, asked, new int[]{0, 0});
        assertTrue(page.isFinishing());
        // The page's result is handed to the demo activity, where the SDK goes on with saving.
        shadowOf(activity).receiveResult(request.intent, shadowOf(page).getResultCode(), null);
        // Once granted, the page asks nothing more and closes with its result.
        assertTrue(Robolectric.buildActivity(PermissionsSaveUserModelActivity.class, request.intent).setup().get().isFinishing());

        assertNull(dialogWith("请保存好您的账号和密码"));
        assertNotNull(dialogWith("账号密码保存相册成功"));
        // The saved picture is announced with a media-scanner broadcast whose data path points to
        // a non-empty file.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).findFirst().get();
        assertTrue(new File(scan.getData().getPath()).length() > 0);
        assertEquals("demo_user", SdkSettings.getCurrentUser().getUsername());
        // The game's account becomes both the current user and the first entry of the stored user
        // list, and the saved flag is set.
        assertEquals("demo_user", SdkSettings.getUserList().get(0).getUsername());
        assertTrue(PrefsStore.isMdmdAccountSaved());
        assertFalse(logged(AppUtils.TAG, "onRestartApp"));
        // The restart is due 3 s after saving; before that it has not been logged, after it has,
        // and the success dialog is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(logged(AppUtils.TAG, "onRestartApp"));
        assertNull(dialogWith("账号密码保存相册成功"));

        menu(activity, 13);
        // With the account saved, the same query now answers false.
        waitFor("second answer", 5000, () -> logged(AppUtils.TAG, "onMDMDSdk: false"));
    }
}
