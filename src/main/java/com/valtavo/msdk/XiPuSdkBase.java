/*
 * Implements the SDK's public entry points, keeping shared state partly in static fields and
 * partly in the SdkSettings, PrefsStore and TaskManager singletons. welcome either requests the
 * privacy policy or sets up the media SDKs, and init stores the host activity and callback.
 * nextInit1 schedules NextInitTask once per init cycle, and nextInit2 fetches config, starts the
 * fetch task, registers the device and may log in silently. Once a user is set, userCallBack
 * queues optional prompts and runDialog takes one per call; when the queue is empty, loginCallBack
 * reports success, sends media reports and starts the background tasks. Role, identity and
 * activation calls send GET requests through the fetch task, pay signs a parameter string and
 * places an order, and logoutSDK undoes the login-time state and tasks.
 */
package com.valtavo.msdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;

import com.bytedance.applog.AppLog;
import com.tencent.bugly.crashreport.CrashReport;
import com.valtavo.common.md.callback.XiPuChooseSDKCallback;
import com.valtavo.common.ttad.callback.TTAdErrorCallback;
import com.valtavo.common.ttad.callback.TTAdRewardedAdCallback;
import com.valtavo.msdk.account.AccountService;
import com.valtavo.msdk.account.ActivityStack;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.BaiduStats;
import com.valtavo.msdk.account.CountDownManager;
import com.valtavo.msdk.account.DialogManager;
import com.valtavo.msdk.account.GdtReporter;
import com.valtavo.msdk.account.JrttReporter;
import com.valtavo.msdk.account.KsReporter;
import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.msdk.account.RoleHelper;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.account.ShareHelper;
import com.valtavo.msdk.account.UcReporter;
import com.valtavo.msdk.callback.HandlerCallback;
import com.valtavo.msdk.callback.StringCallback;
import com.valtavo.msdk.callback.XiPuPrivacyCallback;
import com.valtavo.msdk.callback.XiPuSDKCallback;
import com.valtavo.msdk.config.XiPuConfigInfo;
import com.valtavo.msdk.handler.CallbackHandler;
import com.valtavo.msdk.model.AnnouncementModel;
import com.valtavo.msdk.model.ConfigModel;
import com.valtavo.msdk.model.LastAccountModel;
import com.valtavo.msdk.model.RequestModel;
import com.valtavo.msdk.model.RoleModel;
import com.valtavo.msdk.model.UserModel;
import com.valtavo.msdk.marquee.MarqueeManager;
import com.valtavo.msdk.menu.SdkMenuManager;
import com.valtavo.msdk.task.TaskManager;
import com.valtavo.msdk.d.a.fgsw.FgswAdapter;
import com.valtavo.msdk.d.a.jpush.JpushAdapter;
import com.valtavo.msdk.d.a.qq.QqAdapter;
import com.valtavo.msdk.d.a.taptap.TaptapAdapter;
import com.valtavo.msdk.d.a.tencentads.TencentAdsAdapter;
import com.valtavo.msdk.sdk.tt.TtAdSdkBridge;
import com.valtavo.msdk.permission.PermissionChecker;
import com.valtavo.msdk.helper.ShakeDetector;
import com.valtavo.msdk.ui.BrowserActivity;
import com.valtavo.msdk.ui.ForumWebActivity;
import com.valtavo.msdk.ui.PermissionsSaveUserModelActivity;
import com.valtavo.msdk.ui.PrivacyPolicyActivity;
import com.valtavo.msdk.ui.WelcomeActivity;
import com.valtavo.msdk.dialog.AnnouncementDialog;
import com.valtavo.msdk.dialog.BindPhoneDialog;
import com.valtavo.msdk.dialog.DialogHost;
import com.valtavo.msdk.dialog.MessageDialog;
import com.valtavo.msdk.dialog.NavigateDialog;
import com.valtavo.msdk.dialog.NotifyDialog;

import base.lib.core.util.log.Logger;
import lib.core.android.util.sign.SignUtils;
import base.lib.core.util.message.SdkInitializer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Abstract base for the SDK facade; the handler callback created in the constructor is what the
 * shared CallbackHandler dispatches to, so messages posted from any method here end up in
 * SdkEventHandler.
 */
@SuppressLint("NewApi")
abstract class XiPuSdkBase implements SdkMarker {
    /**
     * Log tag for the SDK-side messages; methods that log deep links and login flow use
     * AppUtils.TAG instead.
     */
    static final String TAG = "com.valtavo.msdk.D";
    /**
     * Public position codes, consecutive from 100 to 106; showBallMenu takes an int position that
     * it forwards unchanged to the menu manager and records in SdkSettings.
     */
    public static final int LEFT_TOP = 100;
    public static final int LEFT_CENTER = 101;
    public static final int LEFT_BOTTOM = 102;
    public static final int RIGHT_TOP = 103;
    public static final int RIGHT_CENTER = 104;
    public static final int RIGHT_BOTTOM = 105;
    public static final int RIGHT_TOP_CENTER = 106;
    /**
     * Static, so every instance and the handler see the callback most recently passed to init;
     * getCallback returns this field.
     */
    static XiPuSDKCallback mCallback;
    /**
     * Created lazily by getXiPuHandler and then shared by all instances, so it always wraps the
     * handler callback of the instance that first asked for it.
     */
    private static CallbackHandler mXiPuHandler;
    /**
     * Static scratch list reused by isUnCheckPermissions; it is cleared on each check, so its
     * contents reflect only the last permission list checked.
     */
    private static List<String> mUnPermissionsList = new ArrayList<>();
    /**
     * Built in the constructor around this instance and handed to the CallbackHandler on first
     * use.
     */
    private HandlerCallback mXiPuHandlerCallback;
    /**
     * Host activity used for dialogs, reports and starting screens; set by init, welcome and
     * chooseMDSDK and cleared to null in onDestroy, so code running after onDestroy cannot rely on
     * it.
     */
    Activity mActivity;
    /**
     * Guards nextInit1 so its setup and scheduled task run once until onDestroy resets the flag.
     */
    private boolean mIsSDKInit;
    private PermissionChecker mPermissionsChecker;
    /**
     * FIFO queue of post-login prompts built by userCallBack and consumed from index 0 by
     * runDialog.
     */
    private ArrayList<XiPuConfigInfo.USERCALLBACK_TYPE> mDialogList;
    static boolean mIsGetDeviceId = false;
    /**
     * Device id listener stored by addDeviceIdCallback for the handler to use when it processes
     * the posted message.
     */
    static StringCallback mXiPuDeviceIdCallback;
    /**
     * User passed to saveMDUserModel, kept so onActivityResult can complete the save after the
     * permission screen returns.
     */
    UserModel mSaveUserModel;
    /**
     * Hint dialog for the account save; inSideSaveUserModel dismisses it if present before showing
     * its own result dialog.
     */
    DialogHost mSaveUserModelHintDialog;

    /**
     * Starts with an empty prompt queue and a handler callback bound to this instance; no handler
     * is created until getXiPuHandler is first called.
     */
    XiPuSdkBase() {
        this.mDialogList = new ArrayList<>();
        this.mXiPuHandlerCallback = new SdkEventHandler(this);
    }

    /**
     * Asks the server for the identity-binding status of the logged-in user; without a current
     * user it only shows a tip and sends nothing.
     */
    private synchronized void bindIdEntityInfo(Activity activity) {
        Logger.d(TAG, "bindIdEntityInfo()");
        UserModel user = SdkSettings.getCurrentUser();
        if (user == null) {
            // The tip text comes from the host app's string resource looked up by name, so the
            // resource must exist in the app package.
            SdkInitializer.showTip(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tip_bind_id_not_login")));
        } else {
            HashMap<String, String> params = new HashMap<>();
            params.putAll(SdkSettings.getCommonParams(activity));
            params.put("app_id", SdkSettings.getAppId());
            params.put("accesstoken", SdkSettings.getAccessToken());
            // The request is tagged "bindIdStatus" with a count of 0; the fetch task sends it
            // asynchronously, so this method returns before any reply.
            RequestModel request = (new RequestModel.Builder()).setMethod("GET").setUrl(XiPuConfigInfo.IDENTITY_STATUS_URL).setParams(params).setTag("bindIdStatus").setTimes(System.currentTimeMillis()).setCount(0).build();
            TaskManager.getInstance().getFetchTask().send(request);
        }
    }

    /**
     * Opens the identity URL from the fetched config; before config has loaded it only logs and
     * shows a tip.
     */
    private synchronized void identity(Activity activity) {
        Logger.d(TAG, "identity()");
        ConfigModel config = SdkSettings.getConfig();
        if (config != null) {
            AppUtils.openLink(activity, config.getIdentity_url(), true);
        } else {
            Logger.d(TAG, "identity() ConfigModel null no openUrl");
            SdkInitializer.showTip("config为null");
        }
    }

    /**
     * Returns true when at least one of the given permissions is denied; the denied ones are left
     * in the static list for later use.
     */
    private synchronized boolean isUnCheckPermissions(Activity activity, List<String> permissions) {
        this.mPermissionsChecker = SdkSettings.getSdkHelper(activity);
        // Clearing first keeps results from an earlier check from adding to this one.
        mUnPermissionsList.clear();
        mUnPermissionsList.addAll(this.mPermissionsChecker.getDeniedPermissions(permissions));
        return mUnPermissionsList.size() > 0;
    }

    /**
     * Stores the intent's data URI as the deep link; a null intent leaves the stored URI
     * unchanged, while an intent without data stores whatever getData returns.
     */
    private void loadDeepLink(Intent intent) {
        Logger.d(AppUtils.TAG, "intent: " + intent);
        if (intent != null) {
            SdkSettings.setUri(intent.getData());
        }

    }

    /**
     * First step of SDK setup: on the first call it sets up the AppUtils and SdkSettings contexts
     * and schedules NextInitTask to run after 3000 ms; later calls only log an error until
     * onDestroy clears the flag.
     */
    final synchronized void nextInit1(Activity activity) {
        Logger.d(TAG, "nextInit1()");
        if (!this.mIsSDKInit) {
            this.mIsSDKInit = true;
            // Uses the activity stored by init or welcome, so one of those must run before this.
            AppUtils.initContext(this.mActivity);
            SdkSettings.initContext(this.mActivity);
            AppUtils.runOnceAfter(new NextInitTask(this), 3000L);
        } else {
            Logger.e(TAG, "is already init");
        }
    }

    /**
     * Second setup step: requests config with no handler, starts the request thread, registers the
     * device and, if the app config asks for it, logs in silently from stored account data.
     */
    final synchronized void nextInit2() {
        Logger.d(TAG, "nextInit2()");
        SdkSettings.requestConfig(this.mActivity, null);
        this.runRequestThread();
        this.activate(this.mActivity);
        Logger.d(TAG, "sdk init Finish");
        // The app config is read right after requestConfig was started; if it is still null here,
        // background login is skipped for this run.
        if (SdkSettings.getAppConfig() != null && SdkSettings.getAppConfig().isAutoBackgroundLogin()) {
            this.sdkAutoBackgroundLogin(this.mActivity);
        }

    }

    /**
     * Starts the fetch task with a dispatcher bound to this instance; the role, activation and
     * identity requests built in this class are sent through that task.
     */
    private synchronized void runRequestThread() {
        Logger.d(TAG, "runRequestThread()");
        TaskManager.getInstance().startFetchTask(new SdkEventDispatcher(this));
    }

    /**
     * Shows the fetched announcement in the dialog that matches its type: "txt" uses a message
     * dialog, "img" a notify dialog and "html" an announcement dialog; any other type, or no
     * announcement, shows nothing.
     */
    private void showAnnouncement() {
        try {
            AnnouncementModel announcement = SdkSettings.getAnnouncement();
            if (announcement != null) {
                String type = announcement.getType();
                String title = announcement.getTitle();
                String content = announcement.getContent();
                String canClose = announcement.getCan_close();
                String url = announcement.getUrl();
                // Only the text form receives title, content, url and can_close here; the image
                // and HTML dialogs get only the activity and a listener.
                if ("txt".equals(type)) {
                    MessageDialog.Builder builder = new MessageDialog.Builder(this.mActivity);
                    builder.setTitle(title);
                    builder.setMessage(content);
                    builder.setButtonText(this.mActivity.getString(AppUtils.getResourceId(this.mActivity, "string", "xp_confirm")));
                    builder.setGravity(Gravity.CENTER_VERTICAL);
                    // Kept non-cancelable so the dialog can close only through its button
                    // callback, which receives the announcement url and can_close flag.
                    builder.setCancelable2(false);
                    builder.setCallback(new PermissionTipListener(this, url, canClose));
                    builder.build().show();
                } else if ("img".equals(type)) {
                    NotifyDialog notifyDialog = new NotifyDialog(this.mActivity, new CheckUpgradeListener(this));
                    notifyDialog.show();
                } else if ("html".equals(type)) {
                    AnnouncementDialog announcementDialog = new AnnouncementDialog(this.mActivity, new UpgradeListener(this));
                    announcementDialog.show();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens the user center start page in the SDK browser screen, passing the URL as the "url"
     * extra.
     */
    private synchronized void showUserCenter(Activity activity) {
        Intent intent = new Intent(activity, BrowserActivity.class);
        intent.putExtra("url", XiPuConfigInfo.USERCENTER_START_PAGE_URL);
        activity.startActivity(intent);
    }

    /**
     * Replaces any earlier device id listener and posts message 4092 to the shared handler, which
     * does the work on the handler's thread.
     */
    public void addDeviceIdCallback(StringCallback callback) {
        mXiPuDeviceIdCallback = callback;
        // Uses an empty message, so the handler reads the listener from the static field rather
        // than from the message.
        this.getXiPuHandler().sendEmptyMessage(4092);
    }

    public synchronized void bindPhone(Activity activity) {}

    /**
     * Stores the activity and choose callback, then asks the server for the SDK choice result if
     * config is loaded; otherwise it posts message 4200 for the handler to handle.
     */
    public void chooseMDSDK(Activity activity, XiPuChooseSDKCallback callback) {
        Logger.d(TAG, "chooseMDSDK()");
        if (activity == null) {
            SdkInitializer.showTip("activity is null");
        } else {
            this.mActivity = activity;
            SdkSettings.setChooseSdkCallback(callback);
            if (SdkSettings.getConfig() != null) {
                AccountService.getInstance().requestChooseSdkResult(activity, new ChooseSdkResultCallback(this, callback));
            } else {
                // Without config, no request is made here; the callback is left in SdkSettings for
                // the handler path to use.
                this.getXiPuHandler().sendEmptyMessage(4200);
            }

        }
    }

    /**
     * Reports a new role to the server for the logged-in user; without a user it only logs.
     */
    public synchronized void createRole(Activity activity, RoleModel role) {
        Logger.d(TAG, "createRole() " + role.toString());
        UserModel user = SdkSettings.getCurrentUser();
        if (user == null) {
            Logger.d(TAG, "not login , please login first");
        } else {
            // With verification on, an incomplete role is dropped and a role already recorded
            // under "createRole" is not sent again; with verification off, null strings are
            // trimmed and the role is always sent.
            if (role.isVerifyRole()) {
                if (RoleHelper.getInstance().isRoleIncomplete(role)) {
                    Logger.d(TAG, "createRole() RoleEntity parameter not null: " + role.toString());
                    return;
                }

                // checkAndRecordRole returns true for a role it has already recorded, so repeating
                // the call with the same role sends the request at most once.
                if (RoleHelper.getInstance().checkAndRecordRole(activity, "createRole", role)) {
                    Logger.d(TAG, "createRole() RoleEntity is already create");
                    return;
                }
            } else {
                RoleHelper.getInstance().trimNullStrings(role);
            }

            Logger.d(TAG, "createRole() RoleEntity final  parameter  " + role.toString());
            HashMap<String, String> params = new HashMap<>();
            params.putAll(SdkSettings.getCommonParams(activity));
            params.put("app_id", SdkSettings.getAppId());
            params.put("accesstoken", SdkSettings.getAccessToken());
            params.put("server_id", role.getServerid());
            params.put("server_name", role.getServername());
            params.put("role_id", role.getRoleid());
            params.put("role_name", role.getRolename());
            params.put("role_level", role.getRolelevel());
            params.put("vip_level", role.getViplevel());
            params.put("remainder", role.getRemainder());
            // The request carries the common params plus app_id, accesstoken and the seven role
            // fields, and it is tagged "createRole".
            RequestModel request = (new RequestModel.Builder()).setMethod("GET").setUrl(XiPuConfigInfo.CREATE_ROLE_URL).setParams(params).setTag("createRole").setTimes(System.currentTimeMillis()).setCount(0).build();
            TaskManager.getInstance().getFetchTask().send(request);
        }
    }

    /**
     * Shows the agreement dialog with the shared handler unless the host activity is finishing;
     * mActivity must not be null here.
     */
    public void exitShow() {
        if (!this.mActivity.isFinishing()) {
            DialogManager.getInstance().showAgreementDialog(this.mActivity, this.getXiPuHandler());
        }

    }

    /**
     * Returns the static callback set by init, which is shared across instances.
     */
    public synchronized XiPuSDKCallback getCallback() {
        return mCallback;
    }

    public Uri getLinkData() {
        return SdkSettings.getUri();
    }

    public ShareHelper getShare() {
        return ShareHelper.getInstance();
    }

    public String getWxAppId() {
        return SdkSettings.getWxAppId();
    }

    /**
     * Lazily creates the shared handler; the check and the assignment are not synchronized, so the
     * first call should come from a single thread, normally the main thread.
     */
    public Handler getXiPuHandler() {
        if (mXiPuHandler == null) {
            // CallbackHandler is built around this instance's handler callback; later instances
            // reuse this same handler.
            mXiPuHandler = new CallbackHandler(this.mXiPuHandlerCallback);
        }

        return mXiPuHandler;
    }

    public synchronized void hideBallMenu() {
        Logger.d(TAG, "hideBallMenu()");
        SdkMenuManager.getInstance().hideSdkMenu();
    }

    /**
     * Same as the four-argument init with an empty permission array.
     */
    public synchronized void init(Activity activity, XiPuSDKCallback callback, int appType) {
        this.init(activity, callback, appType, new String[0]);
    }

    /**
     * Records the app type and stores the activity and callback both here and in AppUtils; the
     * permissions array is not read in this method.
     */
    public synchronized void init(Activity activity, XiPuSDKCallback callback, int appType, String[] permissions) {
        Logger.d(TAG, "init()");
        SdkSettings.setAppType(appType);
        // Any base URL containing "test" triggers a visible notice, so the test environment can be
        // seen on screen.
        if (XiPuConfigInfo.BASE_URL.contains("test")) {
            SdkInitializer.show("测试环境");
            Logger.d(TAG, "测试环境");
        }

        this.mActivity = activity;
        mCallback = callback;
        // AppUtils.currentActivity is the activity used later by inSideSaveUserModel and other
        // AppUtils helpers.
        AppUtils.currentActivity = activity;
        AppUtils.setCallback(callback);
        // Applies the orientation setting to the host activity at init time.
        AppUtils.applyOrientation(activity);
    }

    /**
     * Starts a fresh login: any current user is logged out first without the change-account
     * callback, then the login UI runs if config is loaded; otherwise message 4088 is posted.
     */
    public synchronized void login(Activity activity) {
        Logger.d(TAG, "login()");
        // Passing false keeps the last-account record and skips the third-party logouts and the
        // changeAccount callback.
        if (SdkSettings.getCurrentUser() != null) {
            this.logoutSDK(false);
        }

        if (SdkSettings.getConfig() != null) {
            this.sdkLogin(activity);
        } else {
            this.getXiPuHandler().sendEmptyMessage(4088);
        }

    }

    /**
     * Reports a role login and makes it the current role; unlike createRole and upgradeRole, a
     * verified role is checked only for completeness, not for repeats, so every call sends a
     * request.
     */
    public synchronized void loginRole(Activity activity, RoleModel role) {
        Logger.d(TAG, "loginRole() " + role.toString());
        UserModel user = SdkSettings.getCurrentUser();
        if (user == null) {
            Logger.d(TAG, "not login , please login first");
        } else {
            // With verification off, null strings in the role are trimmed before sending.
            if (role.isVerifyRole()) {
                if (RoleHelper.getInstance().isRoleIncomplete(role)) {
                    Logger.d(TAG, "loginRole() RoleEntity parameter not null: " + role.toString());
                    return;
                }
            } else {
                RoleHelper.getInstance().trimNullStrings(role);
            }

            Logger.d(TAG, "loginRole() RoleEntity final parameter  " + role.toString());
            HashMap<String, String> params = new HashMap<>();
            params.putAll(SdkSettings.getCommonParams(activity));
            params.put("app_id", SdkSettings.getAppId());
            params.put("accesstoken", SdkSettings.getAccessToken());
            params.put("server_id", role.getServerid());
            params.put("server_name", role.getServername());
            params.put("role_id", role.getRoleid());
            params.put("role_name", role.getRolename());
            params.put("role_level", role.getRolelevel());
            params.put("vip_level", role.getViplevel());
            params.put("remainder", role.getRemainder());
            RequestModel request = (new RequestModel.Builder()).setMethod("GET").setUrl(XiPuConfigInfo.ROLE_LOGIN_URL).setParams(params).setTag("loginRole").setTimes(System.currentTimeMillis()).setCount(0).build();
            TaskManager.getInstance().getFetchTask().send(request);
            // The role becomes current as soon as the request is queued, whatever the server later
            // replies.
            SdkSettings.setCurrentRole(role);
            // Posts message 4006 after the role is set; onResume posts the same message.
            this.getXiPuHandler().sendEmptyMessage(4006);
        }
    }

    /**
     * Public logout: it runs logoutSDK with change-account behaviour, so the game's changeAccount
     * callback fires.
     */
    public synchronized void logout() {
        Logger.d(TAG, "logout()");
        this.logoutSDK(true);
    }

    /**
     * Finishes a login: records the last account, builds the result map, sends media reports,
     * marks the SDK initialized, notifies the game and starts the per-user tasks and menus.
     */
    final void loginCallBack() {
        UserModel user = SdkSettings.getCurrentUser();
        HashMap<String, Object> result = new HashMap<>();
        if (user != null) {
            // The openid and account type are stored as the last login account, which
            // sdkAutoBackgroundLogin reads on a later start.
            PrefsStore.setLastLoginAccount(new LastAccountModel(user.getOpenid(), user.getType()));
            result.put("sign", user.getSign());
            result.put("openid", user.getOpenid());
            // Uses the user's own times value if present; otherwise the current time in
            // milliseconds as a string, for example "5000" when currentTimeMillis returns 5000.
            result.put("timestamp", TextUtils.isEmpty(user.getTimes()) ? "" + System.currentTimeMillis() : user.getTimes());
            if (!TextUtils.isEmpty(user.getLbf_acc())) {
                result.put("lbf_acc", user.getLbf_acc());
            }

            try {
                // Each media report is gated by its own enabled flag, and registrations only by
                // is_report; all of them share one try, so an exception in one skips the reports
                // after it.
                if (SdkSettings.isJrttEnabled() && user.is_report()) {
                    JrttReporter.getInstance().reportRegister((Context) this.mActivity);
                    if (SdkSettings.isJrttSetUid() && !TextUtils.isEmpty(user.getOpenid())) {
                        try {
                            AppLog.setUserUniqueID(user.getOpenid());
                        } catch (Exception e) {
                            Logger.e(TAG, "AppLog setUserUniqueID Exception: " + e.getMessage());
                        }
                    }
                }

                if (SdkSettings.isGdtEnabled() && user.is_report()) {
                    GdtReporter.getInstance().reportRegister(this.mActivity);
                }

                if (SdkSettings.isUcEnabled() && user.is_report()) {
                    UcReporter.getInstance().reportRegister();
                }

                // Kuaishou reports app activity on every login when enabled, registration only
                // when is_report is set, and next-day stay only when the user's retain flag is
                // set.
                if (SdkSettings.isKuaishouEnabled()) {
                    KsReporter.getInstance().reportAppActive();
                    if (user.is_report()) {
                        KsReporter.getInstance().reportRegister();
                    }

                    if (user.isIs_next_retain()) {
                        KsReporter.getInstance().reportNextDayStay();
                    }
                }

                if (SdkSettings.isBaiduEnabled()) {
                    if (user.is_report()) {
                        BaiduStats.getInstance().reportRegister();
                    }

                    if (user.isIs_login_report()) {
                        BaiduStats.getInstance().reportLogin();
                    }
                }

                if (SdkSettings.isBuglyEnabled()) {
                    CrashReport.setUserId(user.getOpenid());
                }

                // TapTap login runs only when the app config exists and enables TapTap.
                if (SdkSettings.getAppConfig() != null && SdkSettings.getAppConfig().isUseTapTap()) {
                    TaptapAdapter.getInstance().login(user.getOpenid());
                }
            } catch (Exception e) {
                Logger.d(TAG, "media login report Exception: " + e.getMessage());
            }
        }

        // The initialized flag is set whether or not a user was present, and before the game
        // callback runs.
        SdkSettings.setInitialized(true);

        // Everything from the success callback onward shares one try, so a failure in one step
        // skips the later tasks and menus but is only logged.
        try {
            XiPuSDK.getInstance().getCallback().loginSuccess(result);
            MarqueeManager.getInstance().startMarqueeTimedJob2();
            Logger.d(TAG, "---" + SdkSettings.getAppVersion() + "---" + SdkSettings.getUiType());
            TaskManager.getInstance().startCacheTask(new HeartbeatCallback(this));
            TaskManager.getInstance().startListenerTask(new LoginStateCallback(this));
            TaskManager.getInstance().startRecommendTask(new GameRecommendCallback(this));
            TaskManager.getInstance().startTransmitTask();
            SdkMenuManager.getInstance().showAutoLogin2(this.mActivity);
            TtAdSdkBridge.getInstance().setUserId(user.getOpenid());
            TencentAdsAdapter.getInstance().setUserId(user.getOpenid());
            if (SdkSettings.getAppConfig() != null && SdkSettings.getAppConfig().isUseJPush()) {
                String registrationId = JpushAdapter.getInstance().getRegistrationId(this.mActivity);
                if (!TextUtils.isEmpty(registrationId)) {
                    AccountService.getInstance().queryRoleInfo(this.mActivity, registrationId);
                }
            }

            FgswAdapter.getInstance().setUserInfo(user.getOpenid());
            TaskManager.getInstance().startGameInfoTask();
        } catch (Exception e) {
            e.printStackTrace();
            Logger.e(TAG, "loginCallBack Exception: " + e.getMessage());
        }

    }

    /**
     * Clears the login session: hides the menu views, resets flags and current user and role,
     * stops the marquee and the cache, listener, transmit and report tasks.
     */
    final synchronized void logoutSDK(boolean changeAccount) {
        Logger.d(TAG, "logout()");
        SdkMenuManager.getInstance().hideAutoLogin2();
        SdkMenuManager.getInstance().hideSdkMenu();
        SdkMenuManager.getInstance().hideGameView2();
        // Flags reset here are set again by loginCallBack, so a following login restores them.
        SdkSettings.setInitialized(false);
        SdkSettings.setPolicyAgreed(false);
        SdkSettings.setCurrentUser(null);
        SdkSettings.setCurrentRole(null);
        SdkSettings.setLogEnabled(false);
        MarqueeManager.getInstance().setRunning(false);
        TaskManager.getInstance().stopCacheTask();
        TaskManager.getInstance().stopListenerTask();
        TaskManager.getInstance().stopTransmitTask();
        TaskManager.getInstance().stopReportTask();
        // The extra steps below run only for a user-driven account change, not for the silent
        // logout that login performs first.
        if (changeAccount) {
            // The saved last account is kept when auto background login is on, so the next start
            // can still log in silently.
            if (SdkSettings.getAppConfig() != null && !SdkSettings.getAppConfig().isAutoBackgroundLogin()) {
                PrefsStore.setLastLoginAccount(null);
            }

            if (SdkSettings.getAppConfig() != null && SdkSettings.getAppConfig().isUseTapTap()) {
                TaptapAdapter.getInstance().clearUser();
                TaptapAdapter.getInstance().logout();
                SdkSettings.getAppConfig().setUseTapVerified(true);
            }

            if (SdkSettings.getConfig() != null && SdkSettings.getConfig().getLogin_way().isQq()) {
                QqAdapter.getInstance().logout();
            }

            // The game's callback is asked to change account only on this path.
            XiPuSDK.getInstance().getCallback().changeAccount();
        }

    }

    /**
     * Forwards activity results to the menu, sharing and, when QQ login is configured, QQ
     * handlers, then finishes a pending account save.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d(TAG, "onActivityResult()");
        SdkMenuManager.getInstance().dispatchActivityResult(requestCode, resultCode, data);
        ShareHelper.getInstance().onActivityResult(requestCode, resultCode, data);
        if (SdkSettings.getConfig() != null && SdkSettings.getConfig().getLogin_way().isQq()) {
            QqAdapter.getInstance().handleActivityResult(requestCode, resultCode, data);
        }

        // The request code is compared with a static value from the permission screen; on a match
        // the user kept by saveMDUserModel is saved.
        if (requestCode == PermissionsSaveUserModelActivity.resultCode) {
            this.inSideSaveUserModel(this.mSaveUserModel);
        }

    }

    /**
     * Reads a deep link from the launch intent.
     */
    public void onCreate(Activity activity, Intent intent) {
        Logger.d(TAG, "onCreate()");
        this.loadDeepLink(intent);
    }

    /**
     * Tears down the SDK for this activity; all steps share one try, so an exception stops the
     * rest of the teardown but is only printed.
     */
    public void onDestroy(Activity activity) {
        Logger.d(TAG, "onDestroy()");

        try {
            // A null token removes every pending message and callback from the shared handler, so
            // no queued work runs after teardown.
            this.getXiPuHandler().removeCallbacksAndMessages(null);
            // Resetting the flag lets nextInit1 run again on the next start.
            this.mIsSDKInit = false;
            this.mActivity = null;
            this.mPermissionsChecker = null;
            DialogManager.getInstance().dismissAllDialogs();
            ShakeDetector.getInstance(activity).stop();
            SdkMenuManager.getInstance().release();
            MarqueeManager.getInstance().onDestroy2();
            TaskManager.getInstance().release();
            TtAdSdkBridge.getInstance().destroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Updates the deep link and, when a stored flag asks for it, opens the privacy policy screen
     * again.
     */
    public void onNewIntent(Intent intent) {
        Logger.d(TAG, "onNewIntent()");
        this.loadDeepLink(intent);
        // Skipped when the activity has been cleared by onDestroy.
        if (this.mActivity != null && PrefsStore.isShowPolicy(this.mActivity)) {
            this.mActivity.startActivity(new Intent(this.mActivity, PrivacyPolicyActivity.class));
        }

    }

    /**
     * Forwards pause to the page tracking of the enabled media SDKs.
     */
    public void onPause(Activity activity) {
        Logger.d(TAG, "onPause()");
        if (SdkSettings.isJrttEnabled()) {
            AppLog.onPause(activity);
        }

        if (SdkSettings.isKuaishouEnabled()) {
            KsReporter.getInstance().reportPagePause(activity);
        }

    }

    public void onRestart(Activity activity) {
        Logger.d(TAG, "onRestart()");
    }

    /**
     * Posts message 4006 on every resume, sends page and start reports to the enabled media SDKs
     * and raises the floating menu above the activity.
     */
    public void onResume(Activity activity) {
        Logger.d(TAG, "onResume()");
        this.getXiPuHandler().sendEmptyMessage(4006);
        if (SdkSettings.isJrttEnabled()) {
            AppLog.onResume(activity);
        }

        if (SdkSettings.isKuaishouEnabled()) {
            KsReporter.getInstance().reportPageResume(activity);
        }

        if (SdkSettings.isGdtEnabled()) {
            GdtReporter.getInstance().reportStartApp();
        }

        // Runs last, after the reports, so the menu is brought forward whatever the report flags
        // are.
        SdkMenuManager.getInstance().bringMenuToFront(activity);
    }

    public void onStart() {
        Logger.d(TAG, "onStart()");
    }

    /**
     * Posts message 4007 to the shared handler.
     */
    public void onStop(Activity activity) {
        Logger.d(TAG, "onStop()");
        this.getXiPuHandler().sendEmptyMessage(4007);
    }

    /**
     * Opens the forum for a logged-in user with a non-empty access token; without one it shows a
     * tip.
     */
    public synchronized void openForumView(Activity activity, Bundle bundle) {
        UserModel user = SdkSettings.getCurrentUser();
        if (user != null && !TextUtils.isEmpty(user.getAccessToken())) {
            Intent intent = new Intent(activity, ForumWebActivity.class);
            // A bundle with a non-empty "url" is attached as extras; without one the screen opens
            // only if the config has a community URL, and otherwise a tip is shown.
            if (bundle != null && !TextUtils.isEmpty(bundle.getString("url"))) {
                intent.putExtras(bundle);
            } else if (SdkSettings.getConfig() == null || TextUtils.isEmpty(SdkSettings.getConfig().getCommunity_url())) {
                SdkInitializer.showTip("community_url is null");
                return;
            }
            activity.startActivity(intent);
        } else {
            SdkInitializer.showTip("Please log in first");
        }
    }

    /**
     * Places an order for an integer amount: it requires a user, a role and an amount above 0, and
     * a role missing any field is always rejected, whatever its verify flag.
     */
    public synchronized void pay(Activity activity, RoleModel role, int amount, String callback) {
        Logger.d(TAG, "pay()");
        UserModel user = SdkSettings.getCurrentUser();
        // A zero or negative amount only logs and does nothing.
        if (user != null && role != null && amount > 0) {
            if (RoleHelper.getInstance().isRoleIncomplete(role)) {
                Logger.d(TAG, "role data:" + role.toString());
                SdkInitializer.show("pay() RoleEntity parameter is not complete");
            } else {
                // Seconds since the epoch as text, for example 5000 ms gives "5".
                String timestamp = "" + (int)(System.currentTimeMillis() / 1000L);
                HashMap<String, String> params = new HashMap<>();
                params.putAll(SdkSettings.getCommonParams(activity));
                params.put("amount", "" + amount);
                params.put("callback", callback);
                params.put("app_id", SdkSettings.getAppId());
                params.put("accesstoken", SdkSettings.getAccessToken());
                params.put("server_id", role.getServerid());
                params.put("server_name", role.getServername());
                params.put("role_id", role.getRoleid());
                params.put("role_name", role.getRolename());
                params.put("role_level", role.getRolelevel());
                params.put("vip_level", role.getViplevel());
                params.put("remainder", role.getRemainder());
                params.put("timestamp", timestamp);
                // The sign string joins accesstoken, amount, app_id and timestamp in that order,
                // then "|||appsecret=" and the sub channel; with token "t", amount 6, app id "9"
                // and timestamp "5" it is
                // "accesstoken=t&amount=6&app_id=9&timestamp=5|||appsecret=" plus the sub channel.
                String signSource = "accesstoken=" + SdkSettings.getAccessToken() + "&amount=" + amount + "&app_id=" + SdkSettings.getAppId() + "&timestamp=" + timestamp + "|||appsecret=" + SdkSettings.getSubChannel();
                String sign = SignUtils.sign(signSource);
                params.put("sign", sign);
                AccountService.getInstance().makePayOrder2(activity, params);
            }
        } else {
            Logger.d(TAG, "pay() parameter is not complete");
        }

    }

    /**
     * Map-based pay: the amount comes from the caller's "amount" entry as text, and role checking
     * follows the role's verify flag as in the role calls.
     */
    public void pay(Activity activity, RoleModel role, HashMap<String, String> params) {
        Logger.d(TAG, "pay()");
        UserModel user = SdkSettings.getCurrentUser();
        String amount = params.get("amount");
        // A missing or empty amount stops the call with only an error log.
        if (user != null && role != null && !TextUtils.isEmpty(amount)) {
            if (role.isVerifyRole()) {
                if (RoleHelper.getInstance().isRoleIncomplete(role)) {
                    Logger.e(TAG, "role data:" + role.toString());
                    SdkInitializer.show("pay() RoleEntity parameter is not complete");
                    return;
                }
            } else {
                RoleHelper.getInstance().trimNullStrings(role);
            }

            Logger.e(TAG, "pay final role data:" + role.toString());
            // Adds common params and role fields straight into the caller's map, so the caller
            // sees them afterwards and its own entries with the same keys are overwritten.
            params.putAll(SdkSettings.getCommonParams(activity));
            String timestamp = "" + (int)(System.currentTimeMillis() / 1000L);
            params.put("app_id", SdkSettings.getAppId());
            params.put("accesstoken", SdkSettings.getAccessToken());
            params.put("server_id", role.getServerid());
            params.put("server_name", role.getServername());
            params.put("role_id", role.getRoleid());
            params.put("role_name", role.getRolename());
            params.put("role_level", role.getRolelevel());
            params.put("vip_level", role.getViplevel());
            params.put("remainder", role.getRemainder());
            params.put("timestamp", timestamp);
            // Built the same way as the integer pay, but with the amount text exactly as given in
            // the map.
            String signSource = "accesstoken=" + SdkSettings.getAccessToken() + "&amount=" + amount + "&app_id=" + SdkSettings.getAppId() + "&timestamp=" + timestamp + "|||appsecret=" + SdkSettings.getSubChannel();
            String sign = SignUtils.sign(signSource);
            params.put("sign", sign);
            AccountService.getInstance().makePayOrder2(activity, params);
        } else {
            Logger.e(TAG, "pay() parameter is not complete");
        }

    }

    /**
     * Makes the given user current, saves the user list and last account, marks the account as
     * saved, stores a screenshot of the credentials and shows a restart dialog with the result.
     */
    final void inSideSaveUserModel(UserModel user) {
        // The hint dialog opened for this save is closed first so the result dialog is not stacked
        // over it.
        if (this.mSaveUserModelHintDialog != null) {
            this.mSaveUserModelHintDialog.dismiss();
        }

        SdkSettings.setCurrentUser(user);
        SdkSettings.saveUserList(AppUtils.currentActivity);
        PrefsStore.setLastLoginAccount(new LastAccountModel(user.getOpenid(), user.getType()));
        PrefsStore.setMdmdAccount(true);
        // The message starts as failure if storage is denied; a screenshot exception also forces
        // failure, so success is reported only when storage is allowed and the save does not
        // throw.
        boolean denied = SdkSettings.getSdkHelper(AppUtils.currentActivity).isStorageDenied();
        String message = denied ? "账号密码保存相册失败" : "账号密码保存相册成功";

        // The screenshot is attempted even when storage is denied; the message chosen above does
        // not change if it succeeds.
        try {
            AppUtils.saveScreenshot(AppUtils.currentActivity, user.getUsername(), user.getPassword());
        } catch (Exception e) {
            e.printStackTrace();
            message = "账号密码保存相册失败";
        }

        DialogHost.Builder builder = new DialogHost.Builder(AppUtils.currentActivity);
        builder.setTitle(AppUtils.currentActivity.getString(AppUtils.getResourceId(AppUtils.currentActivity, "string", "xp_dialog_tip")));
        builder.setMessage(message);
        builder.setGravity(Gravity.CENTER);
        builder.setCancelable(false);
        builder.setConfirmText("重启");
        builder.setListener(new RestartAppDialogListener(this));
        DialogHost dialog = builder.build();
        dialog.show();
        // The dialog is handed to CountDownManager with 3000 ms and 2 before the timer starts.
        CountDownManager.getInstance().scheduleCountDown(dialog, 3000L, 2);
        CountDownManager.getInstance().startTimer();
    }

    /**
     * Handles the head of the prompt queue: it removes and shows one prompt per call, and when the
     * queue is empty or holds an unknown type it completes the login instead; for [BIND_IDENTITY,
     * ANNOUNCEMENT], three calls show identity, then the announcement, then run loginCallBack.
     */
    public void runDialog() {
        if (this.mDialogList.size() > 0) {
            // Removing index 0 keeps the order in which userCallBack added the prompts.
            XiPuConfigInfo.USERCALLBACK_TYPE type = this.mDialogList.remove(0);
            switch(type) {
                case USERCALLBACK_ANNOUNCEMENT:
                    this.showAnnouncement();
                    break;
                case USERCALLBACK_BIND_IDENTITY:
                    NavigateDialog identityDialog = new NavigateDialog(this.mActivity, new ProgressDismissTask(this));
                    identityDialog.show();
                    break;
                case USERCALLBACK_BIND_PHONE:
                    BindPhoneDialog bindPhoneDialog = new BindPhoneDialog(this.mActivity, new SslErrorListener(this));
                    bindPhoneDialog.show();
                    break;
                // Any other type finishes the login immediately.
                default:
                    this.loginCallBack();
            }
        } else {
            this.loginCallBack();
        }

    }

    /**
     * Accepts a user for saving only when openid, username and password are all non-empty, keeps
     * it in mSaveUserModel and shows the hint on the UI thread.
     */
    public void saveMDUserModel(Activity activity, UserModel user) {
        Logger.d(TAG, "saveMDUserModel()");
        if (activity == null) {
            SdkInitializer.showTip("activity is null");
        } else if (user != null && !TextUtils.isEmpty(user.getOpenid()) && !TextUtils.isEmpty(user.getUsername()) && !TextUtils.isEmpty(user.getPassword())) {
            this.mSaveUserModel = user;
            // The runnable gets both this instance and the activity; the later save reads the user
            // from the field set just above.
            activity.runOnUiThread(new SaveUserModelHintRunnable(this, activity));
        } else {
            SdkInitializer.showTip("userModel || parameter is null");
        }

    }

    /**
     * Passes the push intent class on only when the app config exists and enables JPush; otherwise
     * the call does nothing.
     */
    public void setJGIntentClass(Class<?> intentClass) {
        if (SdkSettings.getAppConfig() != null && SdkSettings.getAppConfig().isUseJPush()) {
            JpushAdapter.getInstance().setIntentClass(intentClass);
        }

    }

    /**
     * Shows the floating menu at the given position and records that position in SdkSettings.
     */
    public synchronized void showBallMenu(Activity activity, int position) {
        Logger.d(TAG, "showBallMenu()");
        SdkMenuManager.getInstance().showSdkMenu(activity, position);
        SdkSettings.setMenuPosition(position);
    }

    @Deprecated
    public synchronized void showRewardedAd(Activity activity, TTAdRewardedAdCallback callback) {
        Logger.d(TAG, "showRewardedAd() bsdk1");
        TtAdSdkBridge.getInstance().loadRewardAd(activity, true, callback);
    }

    /**
     * Loads a rewarded ad from the TT bridge when it is available, otherwise from the Tencent
     * adapter; if neither is available nothing is loaded and neither callback is called here.
     */
    public synchronized void showRewardedAd(Activity activity, TTAdRewardedAdCallback callback, TTAdErrorCallback errorCallback) {
        Logger.d(TAG, "showRewardedAd() bsdk2");
        if (TtAdSdkBridge.getInstance().isAvailable()) {
            TtAdSdkBridge.getInstance().loadRewardAdWithErrorCallback(activity, true, callback, errorCallback);
        } else if (TencentAdsAdapter.getInstance().isAvailable()) {
            TencentAdsAdapter.getInstance().loadRewardAd(activity, true, callback, errorCallback);
        }

    }

    public void thirdInit() {
    }

    /**
     * Reports a role level-up; the checks match createRole, with repeats tracked under
     * "upgradeRole".
     */
    public synchronized void upgradeRole(Activity activity, RoleModel role) {
        Logger.d(TAG, "upgradeRole() " + role.toString());
        UserModel user = SdkSettings.getCurrentUser();
        if (user == null) {
            Logger.d(TAG, "not login , please login first");
        } else {
            if (role.isVerifyRole()) {
                if (RoleHelper.getInstance().isRoleIncomplete(role)) {
                    Logger.d(TAG, "upgradeRole() RoleEntity parameter not null: " + role.toString());
                    return;
                }

                // A role already recorded for "upgradeRole" is not sent again.
                if (RoleHelper.getInstance().checkAndRecordRole(activity, "upgradeRole", role)) {
                    Logger.d(TAG, "upgradeRole() RoleEntity is already upgrade");
                    return;
                }
            } else {
                RoleHelper.getInstance().trimNullStrings(role);
            }

            Logger.d(TAG, "upgradeRole() RoleEntity final parameter " + role.toString());
            HashMap<String, String> params = new HashMap<>();
            params.putAll(SdkSettings.getCommonParams(activity));
            params.put("app_id", SdkSettings.getAppId());
            params.put("accesstoken", SdkSettings.getAccessToken());
            params.put("server_id", role.getServerid());
            params.put("server_name", role.getServername());
            params.put("role_id", role.getRoleid());
            params.put("role_name", role.getRolename());
            params.put("role_level", role.getRolelevel());
            params.put("vip_level", role.getViplevel());
            params.put("remainder", role.getRemainder());
            RequestModel request = (new RequestModel.Builder()).setMethod("GET").setUrl(XiPuConfigInfo.ROLE_UPGRADE_URL).setParams(params).setTag("upgradeRole").setTimes(System.currentTimeMillis()).setCount(0).build();
            TaskManager.getInstance().getFetchTask().send(request);
        }
    }

    /**
     * Entry step for the host's launch activity: it records the activity, pushes it on the
     * activity stack, then either requests the policy config or sets up the media and third-party
     * SDKs at once.
     */
    public synchronized void welcome(Activity activity) {
        this.mActivity = activity;
        AppUtils.currentActivity = activity;
        ActivityStack.getInstance().pushActivity(activity);
        Logger.d(AppUtils.TAG, "get policy config = " + PrefsStore.isGetPolicyConfig(activity));
        // When the policy config is still needed, the request gets the shared handler, and the
        // media setup below is not run in this call.
        if (PrefsStore.isGetPolicyConfig(activity)) {
            SdkSettings.requestPolicy(activity, this.getXiPuHandler());
        } else {
            // Media SDKs are refreshed and activated before the third-party init and before
            // message 2000 is posted.
            SdkSettings.refreshMediaSdk();
            SdkSettings.activateMediaSdk(this.mActivity);
            SdkSettings.initThirdSdk(this.mActivity);
            // Message 2000 is posted before the splash screen starts and before the privacy
            // callback runs.
            this.getXiPuHandler().sendEmptyMessage(2000);
            if (SdkSettings.isSplashEnabled()) {
                Intent intent = new Intent(this.mActivity, WelcomeActivity.class);
                this.mActivity.startActivity(intent);
            }

            // The privacy callback set by the three-argument welcome is told the policy is agreed
            // on this path.
            if (SdkSettings.getPrivacyCallback() != null) {
                SdkSettings.getPrivacyCallback().onAgreePrivacy();
            }
        }

    }

    /**
     * Records the app type, then runs the single-argument welcome.
     */
    public synchronized void welcome(Activity activity, int appType) {
        Logger.d(TAG, "welcome()");
        SdkSettings.setAppType(appType);
        this.welcome(activity);
    }

    /**
     * Also stores the privacy callback before welcome runs, so welcome can call it.
     */
    public synchronized void welcome(Activity activity, int appType, XiPuPrivacyCallback callback) {
        Logger.d(TAG, "welcome()");
        SdkSettings.setAppType(appType);
        SdkSettings.setPrivacyCallback(callback);
        this.welcome(activity);
    }

    /**
     * Silent login: a last user with a non-empty access token has the token validated; otherwise
     * the login state is requested; both calls pass false and a callback bound to this instance.
     */
    final void sdkAutoBackgroundLogin(Activity activity) {
        UserModel lastUser = PrefsStore.getLastLoginUser();
        Logger.d(TAG, "lastAccount: " + lastUser);
        if (lastUser != null && !TextUtils.isEmpty(lastUser.getAccessToken())) {
            AccountService.getInstance().validateToken(activity, lastUser, false, new InitResultCallback(this));
        } else {
            AccountService.getInstance().requestLoginState(activity, false, new TokenLoginCallback(this, activity));
        }

    }

    /**
     * Runs the login flow on the activity's UI thread through AutoLoginRunnable, so it may be
     * called from any thread.
     */
    final void sdkLogin(Activity activity) {
        Logger.d(AppUtils.TAG, "sdkLogin: " + PrefsStore.isMdmdAccountSaved() + ";activity: " + activity);
        activity.runOnUiThread(new AutoLoginRunnable(this, activity));
    }

    /**
     * Chooses the login dialog: third-party login comes first, then the saved-user dialog when
     * users exist, then the permission dialog unless phone-only login or the game flag is set, and
     * otherwise the custom dialog.
     */
    final void showLoginView(Activity activity) {
        // The app config is read without a null check, so it must be loaded before this is called.
        if (SdkSettings.getAppConfig().isUseThirdLogin()) {
            DialogManager.getInstance().showPermissionDialog(activity);
        } else if (SdkSettings.getUserList().size() > 0) {
            DialogManager.getInstance().showWaitDialog(activity);
        } else if (!SdkSettings.getAppConfig().isOnlyShowPhoneLogin() && !SdkSettings.isGameFlag()) {
            DialogManager.getInstance().showPermissionDialog(activity);
        } else {
            DialogManager.getInstance().showCustomDialog(activity);
        }

    }

    /**
     * Sends the device activation request only while the stored activated flag is false.
     */
    public synchronized void activate(Activity activity) {
        Logger.d(TAG, "activate()");
        // The flag is read from storage on each call, so calls made before it is set all send a
        // request.
        if (!PrefsStore.isActivated(activity)) {
            HashMap<String, String> params = new HashMap<>();
            params.putAll(SdkSettings.getCommonParams(activity));
            params.put("app_id", SdkSettings.getAppId());
            RequestModel request = (new RequestModel.Builder()).setMethod("GET").setUrl(XiPuConfigInfo.ACTIVATE_DEVICE_URL).setParams(params).setTag("activate").setTimes(System.currentTimeMillis()).setCount(0).build();
            TaskManager.getInstance().getFetchTask().send(request);
        }
    }

    /**
     * Requests the init config, passing the shared handler so the result comes back as a handler
     * message.
     */
    final void upgrade() {
        AccountService.getInstance().requestInitConfig(this.mActivity, this.getXiPuHandler());
    }

    /**
     * After a user is set, rebuilds the prompt queue from the current settings and starts it;
     * without a game callback it only shows a notice, and without a user it does nothing.
     */
    final void userCallBack() {
        if (XiPuSDK.getInstance().getCallback() == null) {
            SdkInitializer.show(this.mActivity.getString(AppUtils.getResourceId(this.mActivity, "string", "xp_no_callback")));
            Logger.d(TAG, "userCallBack() is null");
        } else {
            UserModel user = SdkSettings.getCurrentUser();
            if (user != null) {
                // The queue is created in the constructor, so clearing it here removes leftovers
                // from an earlier login before new prompts are added.
                if (this.mDialogList != null && this.mDialogList.size() > 0) {
                    this.mDialogList.clear();
                }

                // Identity binding is queued first when the game version setting is "1".
                if ("1".equals(SdkSettings.getGameVersion())) {
                    this.mDialogList.add(XiPuConfigInfo.USERCALLBACK_TYPE.USERCALLBACK_BIND_IDENTITY);
                }

                // The bind-phone prompt is queued only when the engine version setting is "1" and
                // the reminder rule below allows it.
                if ("1".equals(SdkSettings.getEngineVersion())) {
                    // Bind-phone prompt shows at most once every 7 days per user
                    Long lastRemind = PrefsStore.getBindPhoneRemind(this.mActivity, SdkSettings.getCurrentUser().getUsername());
                    // Whole days since the stored reminder, truncated and made positive; a
                    // reminder 8 days ago gives 691,200,000 / 86,400,000 = 8, while 6.9 days gives
                    // 6.
                    long days = Math.abs((System.currentTimeMillis() - lastRemind) / 86400000L);
                    // A stored value of 0 counts as never reminded; when the prompt is queued, the
                    // stored reminder is cleared first.
                    if (days >= 7L || lastRemind == 0L) {
                        PrefsStore.clearBindPhoneRemind(this.mActivity, SdkSettings.getCurrentUser().getUsername());
                        this.mDialogList.add(XiPuConfigInfo.USERCALLBACK_TYPE.USERCALLBACK_BIND_PHONE);
                    }
                }

                // The announcement is queued last, so it shows after the identity and phone
                // prompts.
                if (SdkSettings.getAnnouncement() != null) {
                    this.mDialogList.add(XiPuConfigInfo.USERCALLBACK_TYPE.USERCALLBACK_ANNOUNCEMENT);
                }

                // Shows the first prompt, or finishes the login at once when nothing was queued.
                this.runDialog();
            }

        }
    }

}
