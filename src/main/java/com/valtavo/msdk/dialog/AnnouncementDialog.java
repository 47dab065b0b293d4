/*
 * Shows a non-cancelable dialog that loads a remote announcement page into a web view. On first
 * show, onCreate inflates the layout, and initViews reads the announcement settings and sizes the
 * web view to fit the screen. It then enables the close button when allowed and builds the page
 * URL from shared SDK parameters. The close button's listener reports back through the
 * package-visible callback, and show registers the dialog in the shared DialogStack.
 */
package com.valtavo.msdk.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.custom.view.BaseWebView;
import com.valtavo.msdk.model.AnnouncementModel;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.DialogStack;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.startobj.util.device.ScreenUtil;
import com.valtavo.startobj.util.http.RequestInfo;

import java.util.HashMap;

public class AnnouncementDialog extends Dialog {
    /**
     * Package-visible so NotifyCloseListener can call onConfirm on it.
     */
    DialogCallback callback;
    private Activity activity;
    private ImageButton closeButton;
    private boolean canClose;
    private BaseWebView webView;

    private String url;
    private AnnouncementModel announcement;

    public AnnouncementDialog(final Activity activity, final DialogCallback callback) {
        super(activity, AppUtils.getResourceId(activity, "style", "xp_NavigateDialog"));
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(AppUtils.getResourceId(activity, "layout", "xp_activity_notify_web"));
        setCancelable(false);

        initViews();
    }

    @Override
    public void show() {
        try {
            super.show();
            // Runs only if super.show() returned. A NumberFormatException, such as one from
            // parseInt in initViews during the first show, is rethrown; any other exception is
            // swallowed and leaves the dialog off the stack.
            DialogStack.getInstance().push(this);
        } catch (NumberFormatException e) {
            throw e;
        } catch (Exception e) {
        }
    }

    private void initViews() {

        closeButton = findViewById(AppUtils.getResourceId(activity, "id", "xp_notify_ib_close"));
        webView = findViewById(AppUtils.getResourceId(activity, "id", "xp_notify_wv_content"));
        webView.setup();

        announcement = SdkSettings.getAnnouncement();
        int width = ScreenUtil.dpToPx(activity, Integer.parseInt(announcement.getWidth()));
        int height = ScreenUtil.dpToPx(activity, Integer.parseInt(announcement.getHeight()));

        ViewGroup.LayoutParams params = webView.getLayoutParams();
        Point displaySize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(displaySize);

        int vw = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int vh = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        closeButton.measure(vw, vh);
        int left = closeButton.getMeasuredWidth();
        int top = closeButton.getMeasuredHeight();

        // An oversized dimension shrinks to the screen size minus two close-button sizes and 80
        // px. For example, a display 1080 wide with a button 60 wide gives 1080 - 120 - 80 = 880.
        params.width = width > displaySize.x ? displaySize.x - left * 2 - 80 : width;
        params.height = height > displaySize.y ? displaySize.y - top * 2 - 80 : height;

        // A missing can_close, or "1", allows closing; any other value leaves the button without a
        // click listener.
        canClose = TextUtils.isEmpty(announcement.getCan_close()) || "1".equals(announcement.getCan_close());
        if (canClose) {
            closeButton.setVisibility(View.VISIBLE);
            closeButton.setOnClickListener(new NotifyCloseListener(this));
        }

        HashMap<String, String> params2 = new HashMap<>();
        // app_id and accesstoken are put after the common params, so they override common keys
        // with the same name.
        params2.putAll(SdkSettings.getCommonParams(activity));
        params2.put("app_id", SdkSettings.getAppId());
        params2.put("accesstoken", SdkSettings.getAccessToken());
        //获取url
        RequestInfo requestInfo = new RequestInfo(announcement.getUrl(), params2);
        url = requestInfo.getUrl() + "?" + requestInfo.getParamString();

        webView.loadUrl(url);
    }
}
