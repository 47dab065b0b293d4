/*
 * Owns the SDK's dialogs as one lazily created singleton and shows them on request. Most show
 * methods build their dialog on first use, keep it in a field, and on later calls refresh or reuse
 * that instance before showing it. Constructor arguments such as text and callbacks passed on
 * those later calls are therefore not applied. The bind, account, simple, quick and second upgrade
 * dialogs are built anew each time. Button handling goes to listener objects constructed with this
 * manager, and the progress dialog is shown and dismissed through tasks posted to the current
 * activity's UI thread.
 */
package com.valtavo.msdk.account;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.view.Gravity;
import android.webkit.SslErrorHandler;

import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.dialog.AccountDialog;
import com.valtavo.msdk.dialog.BaseEmptyDialog;
import com.valtavo.msdk.dialog.DialogHost;
import com.valtavo.msdk.dialog.GameRecommendDialog;
import com.valtavo.msdk.dialog.GameViewDialog;
import com.valtavo.msdk.dialog.ImageMaskDialog;
import com.valtavo.msdk.dialog.LoadingDialog;
import com.valtavo.msdk.dialog.LoginDialog;
import com.valtavo.msdk.dialog.QuickLoginDialog;
import com.valtavo.msdk.dialog.LoginNavigateDialog;
import com.valtavo.msdk.dialog.MaskConfirmDialog;
import com.valtavo.msdk.dialog.MaskLoginDialog;
import com.valtavo.msdk.dialog.MaskNavigateDialog;
import com.valtavo.msdk.dialog.WebPageDialog;
import com.valtavo.msdk.dialog.RecommendDialog;
import com.valtavo.msdk.model.UpgradeModel;

import base.lib.core.util.log.Logger;

/**
 *  @describe dialog display manager
 */
public class DialogManager {
    private static final String logTag = "com.valtavo.msdk.f.l";
    private static volatile DialogManager instance;
    /**
     * hint dialog
     */
    LoadingDialog hintDialog;
    /**
     * login dialog
     */
    private GameViewDialog loginDialog;
    /**
     * loading dialog
     */
    private LoginDialog loadingDialog;
    /**
     * permission dialog
     */
    private LoginNavigateDialog permissionDialog;
    /**
     * notice dialog
     */
    private BaseEmptyDialog noticeDialog;
    /**
     * ssl error dialog
     */
    private DialogHost sslErrorDialog;
    private SslDialogCallback sslDialogCallback;
    /**
     * Set by showRetryDialog together with retryHandler and overwritten on each call, so both
     * describe the most recent retry request.
     */
    int dialogMode = 0;
    Handler retryHandler;
    /**
     * agreement dialog
     */
    private MaskConfirmDialog agreementDialog;
    /**
     * account dialog
     */
    private AccountDialog customDialog;
    private DialogHost checkUpgradeDialog;
    private GameRecommendDialog confirmDialog;
    private RecommendDialog realNameDialog;
    private ImageMaskDialog bindDialog;
    private MaskNavigateDialog bindPhoneDialog;
    private DialogHost retryDialog;
    private QuickLoginDialog waitDialog;
    private DialogHost permissionTipDialog;
    private static String platformName;

    /**
     * Double-checked locking. The volatile field lets the unsynchronized first check see a fully
     * built instance, and the second check inside the lock stops two threads from each creating
     * one.
     */
    public static DialogManager getInstance() {
        if (instance == null) {
            // lazy
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    public void showRetryDialog(Context context, String message, int dialogMode, Handler retryHandler) {
        this.dialogMode = dialogMode;
        this.retryHandler = retryHandler;
        // The dialog is built only once, so its title, button text and listener come from the
        // first call; later calls change just the message.
        if (retryDialog == null) {
            DialogHost.Builder builder = new DialogHost.Builder(context);
            builder.setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_dialog_tip")));
            builder.setMessage(message);
            builder.setConfirmText(context.getString(AppUtils.getResourceId(context, "string", "xp_confirm")));
            builder.setGravity(Gravity.CENTER_VERTICAL);
            builder.setCancelable(false);
            builder.setListener(new RetryListener(this));
            retryDialog = builder.build();
        } else {
            retryDialog.setMessage(message);
        }
        retryDialog.show();
    }

    /**
     * loading dialog
     */
    public void showLoadingDialog(Activity activity) {
        // The dialog is built with the first activity passed in; activities given on later calls
        // are not used.
        if (loadingDialog == null) {
            loadingDialog = new LoginDialog(activity);
        } else {
            loadingDialog.refreshViews();
        }
        loadingDialog.show();
    }

    /**
     * dismiss the given dialog if present
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void showPermissionDialog(Activity activity) {
        if (permissionDialog == null) {
            permissionDialog = new LoginNavigateDialog(activity);
        }
        permissionDialog.show();
    }

    public void showWaitDialog(Activity activity) {
        if (waitDialog == null) {
            waitDialog = new QuickLoginDialog(activity);
        } else {
            waitDialog.refresh();
        }
        waitDialog.show();
    }

    public static void setPlatformName(String name) {
        platformName = name;
    }

    public void showRealNameDialog(Activity activity, String name, DialogCallback dialogCallback) {
        // The name and dialogCallback reach the dialog only when it is first constructed; later
        // calls just refresh and show the existing one.
        if (realNameDialog == null) {
            realNameDialog = new RecommendDialog(activity, name, dialogCallback);
        } else {
            realNameDialog.refresh();
        }
        realNameDialog.show();
    }

    public void dismissPermissionDialog() {
        if (permissionDialog != null) {
            permissionDialog.dismiss();
            // Dropping the reference makes the next showPermissionDialog build a new dialog for
            // the activity it is given.
            permissionDialog = null;
        }
    }

    public void showAgreementDialog(Activity activity, Handler showNoticeHandler) {
        if (agreementDialog == null) {
            // Because the dialog is not rebuilt, its listener keeps the handler from the first
            // call only.
            agreementDialog = new MaskConfirmDialog(activity, new AgreementListener(this, showNoticeHandler));
        }
        agreementDialog.show();
    }

    public void showConfirmDialog(Activity activity, String title, String message, String hint, DialogCallback dialogCallback) {
        // The first call fixes the title, message, hint and callback; later calls only refresh.
        if (confirmDialog == null) {
            confirmDialog = new GameRecommendDialog(activity, title, message, hint, dialogCallback);
        } else {
            confirmDialog.refresh();
        }
        confirmDialog.show();
    }

    public void showBindDialog(Activity activity, String hint, DialogCallback dialogCallback) {
        // Each call replaces the field with a new dialog without dismissing an earlier one that
        // may still be showing, so dismissAllDialogs reaches only the newest.
        bindDialog = new ImageMaskDialog(activity, hint, dialogCallback);
        bindDialog.show();
    }

    /**
     * Dismisses the cached dialogs listed below but keeps every reference, so the next show call
     * reuses them. The login, permission, bind-phone, confirm and retry dialogs are not touched,
     * nor are dialogs that are never stored.
     */
    public void dismissAllDialogs() {
        dismissDialog(hintDialog);
        dismissDialog(checkUpgradeDialog);
        dismissDialog(permissionTipDialog);
        dismissDialog(noticeDialog);
        dismissDialog(sslErrorDialog);
        dismissDialog(agreementDialog);
        dismissDialog(loadingDialog);
        dismissDialog(customDialog);
        dismissDialog(realNameDialog);
        dismissDialog(bindDialog);
        dismissDialog(waitDialog);
    }

    public void showCustomDialog(Activity activity) {
        // Replaces any earlier instance in the field without dismissing it.
        customDialog = new AccountDialog(activity);
        customDialog.show();
    }

    public void showLoginDialog(Activity activity, DialogCallback dialogCallback) {
        if (loginDialog == null) {
            loginDialog = new GameViewDialog(activity, dialogCallback);
        } else {
            // On reuse, releaseViews runs before show, and the callback passed on later calls is
            // not used.
            loginDialog.releaseViews();
        }
        loginDialog.show();
    }

    public void showCheckUpgradeDialog(Activity activity, Handler handler) {
        // Title, message and gravity are worked out on every call but only feed the builder when
        // the dialog does not exist yet.
        String title = activity.getString(AppUtils.getResourceId(activity, "string", "xp_title_checkupgrade"));
        String message = activity.getString(AppUtils.getResourceId(activity, "string", "xp_network_failure"));
        int gravity = Gravity.CENTER;
        String confirmStr = null;
        // On one manufacturer's devices at API level 31 (S) or above, the title and message switch
        // to the network-failure texts and the message is start-aligned. A cancel button with the
        // xp_permission_to_setting text is also added; elsewhere the cancel text stays null.
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            confirmStr = activity.getString(AppUtils.getResourceId(activity, "string", "xp_permission_to_setting"));
            title = activity.getString(AppUtils.getResourceId(activity, "string", "xp_network_failure"));
            message = activity.getString(AppUtils.getResourceId(activity, "string", "xp_network_failure_hint"));
            gravity = Gravity.START;
        }
        if (checkUpgradeDialog == null) {
            DialogHost.Builder builder = new DialogHost.Builder(activity);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setCancelText(confirmStr);
            builder.setConfirmText(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tautology")));
            builder.setGravity(gravity);
            builder.setCancelable(false);
            builder.setListener(new CheckUpgradeListener(this, activity, handler));
            checkUpgradeDialog = builder.build();
        }
        checkUpgradeDialog.show();
    }

    public void showSimpleDialog(Activity activity, String title, String message, DialogCallback dialogCallback) {
        // Built and shown on each call without being stored, so dismissAllDialogs cannot close it.
        new WebPageDialog(activity, title, message, dialogCallback).show();
    }

    public void showBindPhoneDialog(Activity activity) {
        if (bindPhoneDialog == null) {
            bindPhoneDialog = new MaskNavigateDialog(activity);
        }
        bindPhoneDialog.show();
    }

    public void showQuickDialog(Context context, DialogCallback dialogCallback) {
        new MaskLoginDialog(context, dialogCallback).show();
    }

    public void showProgressDialog(Context context, boolean isModel, long duration) {
        try {
            // Nothing is shown when no current activity is recorded. Otherwise the task is posted
            // to that activity's UI thread and carries the given context, isModel and duration.
            if (AppUtils.currentActivity != null) {
                // 此处通过UI线程启动
                AppUtils.currentActivity.runOnUiThread(new DialogShowTask(this, context, isModel, duration));
            }
        } catch (Exception e) {
            // Any exception from posting is logged and swallowed, so the caller gets no signal of
            // failure.
            Logger.error(logTag, "showProgressDialog Exception: " + e.getMessage());
        }
    }

    public void dismissProgressDialog() {
        try {
            if (AppUtils.currentActivity != null) {
                // Posted to the UI thread in the same way as the show task; with no current
                // activity it does nothing.
                AppUtils.currentActivity.runOnUiThread(new DialogDismissTask(this));
            }
        } catch (Exception e) {
            Logger.error(logTag, "dismissProgressDialog Exception: " + e.getMessage());
        }
    }

    /**
     * Built once and not cancelable, so one of the two buttons must be pressed. Each call hands its
     * own handler to the dialog's buttons.
     */
    public void showSslErrorDialog(Context context, SslErrorHandler handler) {
        if (sslErrorDialog == null) {
            DialogHost.Builder builder = new DialogHost.Builder(context);
            builder.setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_dialog_tip")));
            builder.setMessage(context.getString(AppUtils.getResourceId(context, "string", "xp_notification_error_ssl_cert_invalid")));
            builder.setCancelText(context.getString(AppUtils.getResourceId(context, "string", "xp_no")));
            builder.setConfirmText(context.getString(AppUtils.getResourceId(context, "string", "xp_yes")));
            builder.setGravity(Gravity.CENTER);
            builder.setCancelable(false);
            // Kept in a field so that later calls, which skip the builder, can still reach the
            // listener.
            sslDialogCallback = new SslDialogCallback(this, handler);
            builder.setListener(sslDialogCallback);
            sslErrorDialog = builder.build();
        }
        sslDialogCallback.handler = handler;
        sslErrorDialog.show();
    }

    /**
     * Uses the same layout and manufacturer rule as showCheckUpgradeDialog, but with the tip title
     * and a LoginDialogCallback listener, and is cached as a separate instance.
     */
    public void showPermissionTipDialog(Activity activity, Handler handler) {
        String title = activity.getString(AppUtils.getResourceId(activity, "string", "xp_dialog_tip"));
        String message = activity.getString(AppUtils.getResourceId(activity, "string", "xp_network_failure"));
        int gravity = Gravity.CENTER;
        String confirmStr = null;
        if ("xiaomi".equalsIgnoreCase(Build.MANUFACTURER) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            confirmStr = activity.getString(AppUtils.getResourceId(activity, "string", "xp_permission_to_setting"));
            title = activity.getString(AppUtils.getResourceId(activity, "string", "xp_network_failure"));
            message = activity.getString(AppUtils.getResourceId(activity, "string", "xp_network_failure_hint"));
            gravity = Gravity.START;
        }
        if (permissionTipDialog == null) {
            DialogHost.Builder builder = new DialogHost.Builder(activity);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setCancelText(confirmStr);
            builder.setConfirmText(activity.getString(AppUtils.getResourceId(activity, "string", "xp_tautology")));
            builder.setGravity(gravity);
            builder.setCancelable(false);
            builder.setListener(new LoginDialogCallback(this, activity, handler));
            permissionTipDialog = builder.build();
        }
        permissionTipDialog.show();
    }

    public void showUpgradeDialog2(Activity activity, UpgradeModel upgradeModel) {
        try {
            // A fresh dialog on every call and never cached, so each upgrade notice gets its own
            // model-bound listener and dismissAllDialogs does not reach it.
            DialogHost.Builder builder = new DialogHost.Builder(activity);
            builder.setTitle(upgradeModel.getTitle());
            builder.setMessage(upgradeModel.getDescription());
            builder.setConfirmText(activity.getString(AppUtils.getResourceId(activity, "string", "xp_confirm")));
            builder.setGravity(Gravity.CENTER_VERTICAL);
            builder.setCancelable(false);
            builder.setListener(new UpgradeListener(this, upgradeModel, activity));
            DialogHost dialog = builder.build();
            dialog.show();
        } catch (Exception e) {
            // Any exception while building or showing is logged and the dialog is skipped.
            Logger.error(logTag, "showUpgradeDialog() Exception: " + e.getMessage());
        }
    }

}
