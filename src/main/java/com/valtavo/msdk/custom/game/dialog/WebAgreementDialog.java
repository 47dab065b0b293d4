/*
 * Shows a web page under a title bar whose service icon is shown and whose service text is hidden.
 * buildContent reads the title and url fields, so setTitle and setUrl must be called before it
 * runs. A cancel on the title bar goes through WebViewCancelListener to cancelListener.onCancel.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.custom.view.BaseWebView;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.CancelListener;

public class WebAgreementDialog extends BaseLinearLayout {

    CancelListener cancelListener;
    private String url;
    private String title;

    public WebAgreementDialog(Context context) {
        super(context, LayoutRatios.RATIO_T);
    }

    @Override
    public LinearLayout buildContent() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_big_bg"));
        setOrientation(LinearLayout.VERTICAL);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size[0], size[1]);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(layoutParams);

        // This local variable hides the title field, so the field is read as this.title.
        TitleBarView title = new TitleBarView(context);
        addView(title.setShowService(true)
                .setShowServiceText(false)
                .setTitle(this.title)
                .setCancelCallback(new WebViewCancelListener(this))
                .rebuild());

        BaseWebView webView = new BaseWebView(context);
        webView.setup();
        // With size[0] 500 the web view is 360 wide with a 100 pixel bottom margin, filling the
        // height that is left.
        LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams((int) (size[0] * 0.72), ViewGroup.LayoutParams.MATCH_PARENT);
        webViewParams.topMargin = (int) (size[0] * 0.02);
        webViewParams.bottomMargin = (int) (size[0] * 0.2);

        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // With size[0] 500 the default font size is 6.
        webView.getSettings().setDefaultFontSize((int) (size[0] * 0.012));
        webView.setUrl(url);
        webView.loadUrl(url);
        addView(webView, webViewParams);
        return this;
    }


    public WebAgreementDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public WebAgreementDialog setUrl(String url) {
        this.url = url;
        return this;
    }

    public WebAgreementDialog setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }
}
