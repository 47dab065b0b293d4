package com.valtavo.msdk;

import static com.valtavo.testsupport.TestSupport.loginAsNewUser;
import static com.valtavo.testsupport.TestSupport.logged;
import static com.valtavo.testsupport.TestSupport.menu;
import static com.valtavo.testsupport.TestSupport.run;
import static com.valtavo.testsupport.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.webkit.WebView;

import com.valtavo.msdk.account.AccountService;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.dialog.ImageMaskDialog;
import com.valtavo.msdk.ui.NavigateDialog;
import com.valtavo.msdkdemo.MainActivity;
import com.valtavo.testsupport.ChannelApk;
import com.valtavo.testsupport.TestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;
import base.lib.core.util.crypto.HashUtil;

/**
 * Pay, role reports and the pay-report poll from the demo menu, signed in against the backend
 * stand-in (its orders stay unpaid unless a test marks one paid).
 */
@RunWith(RobolectricTestRunner.class)
public class PayAndRoleTest {
    /**
     * Meta-data for the GDT, UC and JRTT media, as alternating key and value pairs that ChannelApk
     * reads.
     */
    private static final Object[] MEDIA = {"xp_gdt_appsecretkey", "gdt-key", "xp_gdt_useractionsetid", "1100",
            "xp_uc_appid", 55, "xp_uc_appname", "uc_app", "xp_uc_appchannel", "uc_ch",
            "xp_jrtt_appname", "demo_app", "xp_jrtt_channel", "jrtt_ch", "xp_jrtt_aid", 1234};
    /**
     * Started in setUp and stopped in tearDown; the tests set its flags and count its hits per
     * path.
     */
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        TestSupport.freshProcess();
        ChannelApk.reset(MEDIA);
        backend = TestSupport.startBackend();
    }

    @After
    public void tearDown() throws Exception {
        backend.stop();
        TestSupport.freshProcess();
        ChannelApk.reset(MEDIA);
    }

    /**
     * The APK carries a channel config with this channel and a media marker, as a packaged game
     * would; the app starts once per media (the flags read stay on).
     */
    private static void startAppWithChannel(String channel, String... media) throws Exception {
        // The meta-data is written once, then each media key gets its own install and onCreate.
        // For example, ("pack_ch", "use_gdt", "use_uc") gives two installs and two starts. With no
        // media keys, only the meta-data is written and the app is not restarted.
        ChannelApk.metaData(MEDIA);
        for (String key : media) {
            ChannelApk.install("{\"channel\":\"" + channel + "\"}", key);
            RuntimeEnvironment.getApplication().onCreate();
        }
    }

    private static NavigateDialog payPage() {
        // The cast below relies on this wait: it needs the latest dialog to be a NavigateDialog
        // that is showing.
        waitFor("pay page", 5000, () -> ShadowDialog.getLatestDialog() instanceof NavigateDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (NavigateDialog) ShadowDialog.getLatestDialog();
    }

    /** The URL the pay page loaded. */
    private static Uri pageUrl(Dialog page) {
        // The web view id is looked up by its resource name at run time, and the shadow reports
        // the last URL it was asked to load.
        WebView web = page.findViewById(AppUtils.getResourceId(page.getContext(), "id", "xp_wv_browser"));
        return Uri.parse(shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void payOpensThePayPageClosingItReportsUnpaidOnceAndSignedOutPayIsRefused() {
        MainActivity activity = loginAsNewUser();

        menu(activity, 2);
        NavigateDialog page = payPage();
        Uri url = pageUrl(page);
        // Clearing the query compares only the page address; the order fields are checked one by
        // one below.
        assertEquals(backend.baseUrl() + "h5pay/pay", url.buildUpon().clearQuery().build().toString());
        assertEquals("1", url.getQueryParameter("amount"));
        assertEquals("com.example.demo.gold600", url.getQueryParameter("product_id"));
        assertNotNull(url.getQueryParameter("out_trade_no"));

        page.onBackPressed();
        page.onBackPressed();
        // After payFailure, the extra 300 ms gives a wrong paySuccess time to show. The single
        // query_order hit shows that closing the page asks about the order once.
        waitFor("pay result", 5000, () -> ShadowToast.showedToast("payFailure()"));
        run(300);
        assertFalse(ShadowToast.showedToast("paySuccess()"));
        assertEquals(1, backend.hits("h5pay/query_order"));

        // Menu 3 signs out, so the next pay is refused before any order is made: make_order stays
        // at the one hit from the first pay.
        menu(activity, 3);
        menu(activity, 2);
        run(500);
        assertTrue(logged(XiPuSdkBase.TAG, "pay() parameter is not complete"));
        assertEquals(1, backend.hits("h5pay/make_order"));
    }

    @Test
    public void paidOrderTellsTheGameAndTheMediaAndIsNotQueriedAgain() throws Exception {
        // The channel must be installed before login, because the sign's secret comes from this
        // channel config.
        startAppWithChannel("pack_ch", "use_gdt", "use_uc", "use_jrtt");
        backend.set("order_report", "1").set("pay_popup", "1");
        MainActivity activity = loginAsNewUser();

        menu(activity, 2);
        NavigateDialog page = payPage();
        Uri url = pageUrl(page);
        // The sign covers token, amount, app id and time, with the channel config's channel as secret.
        assertEquals(HashUtil.hash("accesstoken=" + url.getQueryParameter("accesstoken") + "&amount=1&app_id="
                + url.getQueryParameter("app_id") + "&timestamp=" + url.getQueryParameter("timestamp")
                + "|||appsecret=pack_ch"), url.getQueryParameter("sign"));
        String order = url.getQueryParameter("out_trade_no");
        // The order is marked paid before the page closes, so the query made on closing finds it
        // paid.
        TestSupport.markPaid(backend, order);

        page.onBackPressed();
        waitFor("pay result", 5000, () -> ShadowToast.showedToast("paySuccess()"));
        // The amount sent as 1 reaches GDT as value 1 and UC as 0.01.
        assertTrue(logged("GDTAction(stand-in)", "logAction PURCHASE {\"value\":1}"));
        assertTrue(logged("gism(stand-in)", "event pay true 0.01 type 钻石 " + order + " 1 acmegame 人民币"));
        waitFor("after-pay popup", 3000, () -> ShadowDialog.getLatestDialog() instanceof ImageMaskDialog);
        // The JRTT and UC trade logs reach the log server (xipu.log_url) with the order.
        waitFor("trade logs", 5000, () -> logged(TestSupport.SERVICE_TAG, "reportJrtt() pay onSuccess")
                && backend.hits("uc/uc_trade_log.php") == 1);
        assertEquals(order, backend.lastParams("jrtt/jrtt_trade_log.php").get("out_trade_no"));
        assertEquals(order, backend.lastParams("uc/uc_trade_log.php").get("out_trade_no"));

        // Querying the paid order again brings no failure, and query_order stays at one hit: an
        // order already known to be paid is not sent to the backend again.
        AccountService.getInstance().queryPayOrder(order);
        run(500);
        assertFalse(ShadowToast.showedToast("payFailure()"));
        assertEquals(1, backend.hits("h5pay/query_order"));
    }

    @Test
    public void roleReportsReachTheServerOnceAndOnlyLoginRoleRepeats() {
        MainActivity activity = loginAsNewUser();

        // Menu 1 sends create, login and upgrade for the role; the first press must reach each of
        // the three paths once.
        menu(activity, 1);
        waitFor("role reports", 5000, () -> backend.hits("user/create_role") == 1
                && backend.hits("user/role_login") == 1 && backend.hits("user/role_upgrade") == 1);

        // A second press repeats only the role login; create and upgrade stay at one hit.
        menu(activity, 1);
        waitFor("second role login", 5000, () -> backend.hits("user/role_login") == 2);
        assertEquals(1, backend.hits("user/create_role"));
        assertEquals(1, backend.hits("user/role_upgrade"));

        // Once signed out, menu 1 sends nothing: after 1500 ms role_login is still 2.
        menu(activity, 3);
        menu(activity, 1);
        run(1500);
        assertEquals(2, backend.hits("user/role_login"));
    }

    @Test
    public void payReportPollHandsThePaidAmountNotReportedYetToTheMediaReporter() throws Exception {
        startAppWithChannel("pack_ch", "use_uc");
        backend.set("open_query_pay_report", "1");
        MainActivity activity = loginAsNewUser();
        // The first poll runs as part of the login.
        waitFor("first poll", 5000, () -> backend.hits("h5pay/query_pay_report") == 1);

        menu(activity, 2);
        NavigateDialog page = payPage();
        TestSupport.markPaid(backend, pageUrl(page).getQueryParameter("out_trade_no"));
        page.onBackPressed();
        waitFor("pay result", 5000, () -> ShadowToast.showedToast("paySuccess()"));
        // With the poll on and order_report not set, a paid order sends no UC trade log when the
        // pay ends; it is left for the poll.
        assertEquals(0, backend.hits("uc/uc_trade_log.php"));

        // Signing in again starts a new poll: it reports the paid order, with no order number, and
        // the next one nothing.
        String payEvent = "event pay true 0.01 type 钻石 0 1 acmegame 人民币";
        // Signing out and in starts the second poll, which hands the amount of 1 to UC as a pay
        // event with order number 0 and a trade log with no out_trade_no.
        menu(activity, 3);
        menu(activity, 0);
        waitFor("pay report", 10000, () -> logged("gism(stand-in)", payEvent) && backend.hits("uc/uc_trade_log.php") == 1);
        assertEquals("1", backend.lastParams("uc/uc_trade_log.php").get("amount"));
        assertFalse(backend.lastParams("uc/uc_trade_log.php").containsKey("out_trade_no"));
        // The third poll must add nothing: after it, there is still one trade log and one matching
        // pay event.
        menu(activity, 3);
        menu(activity, 0);
        waitFor("third poll", 10000, () -> backend.hits("h5pay/query_pay_report") == 3);
        run(300);
        assertEquals(1, backend.hits("uc/uc_trade_log.php"));
        assertEquals(1, ShadowLog.getLogsForTag("gism(stand-in)").stream().filter(item -> item.msg.equals(payEvent)).count());
    }
}
