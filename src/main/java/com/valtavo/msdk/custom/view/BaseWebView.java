/*
 * WebView with the SDK's settings, a long-press image save item, file chooser result delivery and
 * routing of custom-scheme links into SDK actions. Each constructor stores the context and
 * installs the WebViewClient and WebChromeClient, but the settings only apply once setup() is
 * called. shouldInterceptUrl decides for each URL whether the page loads it or the app acts on it,
 * reporting account switch and window close through pageListener. File upload callbacks wait in
 * two fields until onActivityResult or onFileChooserResult delivers a value and clears them, so a
 * callback is answered at most once.
 */
package com.valtavo.msdk.custom.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.valtavo.msdk.XiPuSDK;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.callback.ResultCallback;
import com.valtavo.msdk.callback.WebViewCallback;
import com.valtavo.msdk.menu.SdkMenuManager;
import com.valtavo.msdk.ui.ForumWebActivity;
import base.lib.core.util.log.Logger;
import base.lib.core.util.message.SdkInitializer;

public class BaseWebView extends WebView {
    static final String TAG = BaseWebView.class.getName();
    String textColor;
    /**
     * Pending multi-file chooser callback; it stays set until a result or cancel is delivered to
     * it, then is cleared.
     */
    ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Receives switch-account and close-window requests from kwsdk links; every use checks for
     * null, so it may stay unset.
     */
    WebViewCallback pageListener;
    Context context;
    String linkTextColor;
    /**
     * Last non-zero previous scroll offsets seen in onScrollChanged; a scroll that starts at zero
     * leaves them unchanged.
     */
    int scrollOffsetX, scrollOffsetY;
    long lastClickTime;
    /**
     * Page reloaded for an empty URL and for the refresh_window link.
     */
    private String url;
    /**
     * When set, the next scroll event clears it and posts a DialogHost task 200 ms later, so the
     * task runs once per set.
     */
    boolean shouldReload;
    /**
     * Pending single-Uri chooser callback; on cancel onActivityResult answers it before the array
     * callback, and on success uses it only when no array callback is waiting.
     */
    private ValueCallback<Uri> uploadMessage;
    private ResultCallback urlInterceptor;
    BroadcastReceiver downloadReceiver = new DownloadReceiver(this);

    public BaseWebView(Context context) {
        super(context);
        this.context = context;
        initClients();
    }

    @Override
    protected void onCreateContextMenu(ContextMenu menu) {
        super.onCreateContextMenu(menu);
        HitTestResult result = getHitTestResult();
        // Only image hits, plain or inside a link, get the save item; other long-presses keep the
        // default menu.
        if (result.getType() == HitTestResult.IMAGE_TYPE
                || result.getType() == HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
            menu.add(Menu.NONE, Menu.FIRST,
                    Menu.NONE,
                    context.getString(AppUtils.getResourceId(context, "string", "xp_pic_save")))
                    .setOnMenuItemClickListener(new SaveImageListener(this, result));
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Example: scrolling from y 120 to 0 stores 120; the next scroll from 0 to 50 has oldt 0,
        // so 120 is kept.
        if (oldl != 0) {
            scrollOffsetX = oldl;
        }
        if (oldt != 0) {
            scrollOffsetY = oldt;
        }

        if (shouldReload) {
            shouldReload = false;
            postDelayed(new DialogHost(this), 200);
        }
    }

    public void setLinkTextColor(String color) {
        linkTextColor = color;
    }

    public void setTextColor(String color) {
        textColor = color;
    }

    private void configureSettings() {
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        WebSettings settings = getSettings();
        // Runs only through setup(), not from the constructors; caching is off so every load goes
        // to the network.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setBuiltInZoomControls(false);
        // 设置UA
        settings.setUserAgentString(settings.getUserAgentString() + "; KuaiGames-v1");
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        requestFocus();
        setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
        // File URLs may not reach other origins or other files; the guard keeps these calls off
        // releases before API 16.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowFileAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From API 21 mixed content can be blocked; this lets HTTPS pages load HTTP resources.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
    }

    private void initClients() {
        setWebViewClient(new RetryListener(this));
        setWebChromeClient(new AgreementListener(this));
    }

    /**
     * Applies the settings and returns this view so the call can be chained after construction;
     * each call appends the user-agent suffix again.
     */
    public BaseWebView setup() {
        configureSettings();
        return this;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onFileChooserResult(int requestCode, int resultCode, Intent data) {
        // Acts only on request code 111 with an array callback waiting; results stay null when the
        // chooser was not confirmed or returned no data, and null is still delivered.
        if (requestCode == 111 && uploadMessageAboveL != null) {
            Uri[] results = null;
            if (resultCode == Activity.RESULT_OK && data != null) {
                String dataString = data.getDataString();
                ClipData clipData = data.getClipData();
                // Multi-select returns clip items, one Uri per item: picking three files gives an
                // array of three.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // A non-null data string replaces any clip list with a single-element array.
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
            uploadMessageAboveL.onReceiveValue(results);
            // Cleared after delivery so the same callback is never answered twice.
            uploadMessageAboveL = null;
        }
    }

    public BaseWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initClients();
    }

    public void setPageListener(WebViewCallback listener) {
        this.pageListener = listener;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public BaseWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initClients();
    }

    /**
     * Returns true when this code has handled the URL itself and false to let the WebView load it;
     * each branch that starts an activity goes through AppUtils.currentActivity.
     */
    final boolean shouldInterceptUrl(WebView view, String url) {
        Logger.debug(AppUtils.TAG, "interceptUrlRule: " + url);
        if (urlInterceptor != null) {
            urlInterceptor.onResult(url);
        }
        // An empty URL reloads the stored page instead.
        if (TextUtils.isEmpty(url)) {
            view.loadUrl(this.url);
            return true;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String path = uri.getPath();
        String host = uri.getHost();
        uri.getQuery();
        // kwsdk links map their host to an SDK action; a known host returns true, an unknown one
        // returns false.
        if (scheme.equals("kwsdk")) {
            // Logs out before telling the listener, so the listener sees the session already
            // ended.
            if (host.equals("switch_account")) {
                XiPuSDK.getInstance().logout();
                if (pageListener != null) {
                    pageListener.onSwitchAccount();
                }
            } else if (host.equals("refresh_window")) {
                view.loadUrl(this.url);
            } else if (host.equals("close_window_pay_success")) {
                if (pageListener != null) {
                    pageListener.onCloseWindow();
                }
            } else if (host.equals("close_window_pay_failed")) {
                if (pageListener != null) {
                    pageListener.onCloseWindow();
                }
            } else if (host.equals("close_window_pay_confirm")) {
                if (pageListener != null) {
                    pageListener.onCloseWindow();
                }
            } else if (host.equals("close_window_pay_cancel")) {
                if (pageListener != null) {
                    pageListener.onCloseWindow();
                }
            } else if (host.equals("close_window")) {
                if (pageListener != null) {
                    pageListener.onCloseWindow();
                }
            } else if (host.equals("jump_url")) {
                String targetURL = uri.getQueryParameter("url");
                if (!TextUtils.isEmpty(targetURL)) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(targetURL));
                    AppUtils.currentActivity.startActivity(intent);
                }
            } else if (host.equals("open_forum")) {
                String targetURL = uri.getQueryParameter("url");
                if (!TextUtils.isEmpty(targetURL)) {
                    Intent intent = new Intent(context, ForumWebActivity.class);
                    intent.putExtra("url", targetURL);
                    AppUtils.currentActivity.startActivity(intent);
                }
            } else if (host.equals("show_ball")) {
                SdkMenuManager.getInstance().refreshSdkMenu();
            } else if (host.equals("close_ball")) {
                SdkMenuManager.getInstance().hideSdkMenuWithCheck(true);
            } else {
                return false;
            }
            return true;
        }
        // Web links are left to the WebView unless the path ends in .apk, such as /files/game.apk,
        // which goes to the system viewer instead.
        if (scheme.equals("http") || scheme.equals("https")) {
            if (path.endsWith(".apk")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                AppUtils.currentActivity.startActivity(intent);
                return true;
            }
        } else if (url.startsWith("mqqwpa")) {
            try {
                Intent intent = new Intent();
                ComponentName cn = new ComponentName("com.tencent.mobileqq",
                        "com.tencent.mobileqq.activity.SplashActivity");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cn);
                AppUtils.currentActivity.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                SdkInitializer.showWarning(
                        context.getString(
                                AppUtils.getResourceId(
                                        context,
                                        "string",
                                        "xp_ask_qq_install")));
            }
            return true;
        } else {
            // Any other scheme is parsed as an intent URI; clearing component and selector and
            // adding BROWSABLE limits it to activities that accept browsable implicit intents.
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                // Request code -1 starts the target without expecting a result back.
                AppUtils.currentActivity.startActivityIfNeeded(intent, -1);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
                // Two scheme prefixes get a specific install prompt when no app handles them;
                // other missing handlers are only printed.
                if (url.startsWith("alipay")) {
                    SdkInitializer.showWarning(
                            context.getString(
                                    AppUtils.getResourceId(
                                            context,
                                            "string",
                                            "xp_ask_alipay_install")));
                } else if (url.startsWith("weixin")) {
                    SdkInitializer.showWarning(context.getString(
                            AppUtils.getResourceId(
                                    context,
                                    "string",
                                    "xp_ask_wechat_install")));
                }
            } catch (Exception e2) {
                // Parse and other failures are logged, and the URL still counts as handled.
                e2.printStackTrace();
                Logger.debug(AppUtils.TAG, "1111e1: " + e2.getMessage());
            }
            return true;
        }
        return false;
    }

    /**
     * Asks the media scanner to index the file at this path, then shows a success message; any
     * exception skips the message and is only printed.
     */
    final void saveImage(String path) {
        try {
            Uri uri = Uri.parse(path);
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(uri);
            context.sendBroadcast(intent);
            SdkInitializer.showSuccess(context.getString(
                    AppUtils.getResourceId(context, "string", "xp_success_save")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Routes a chooser result to whichever upload callback is waiting; results other than OK and
     * cancel return without answering either callback.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (resultCode != Activity.RESULT_OK) {
            if (resultCode == Activity.RESULT_CANCELED) {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                } else if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
            }
            return;
        }
        // 111 is the same chooser code checked in onFileChooserResult; results for other codes are
        // ignored.
        if (requestCode == 111) {
            if (null == uploadMessage && null == uploadMessageAboveL) {
                return;
            }
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            // The array callback takes priority and gets the full selection; the single-Uri
            // callback only gets intent.getData().
            if (uploadMessageAboveL != null) {
                onFileChooserResult(requestCode, resultCode, intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }
}
