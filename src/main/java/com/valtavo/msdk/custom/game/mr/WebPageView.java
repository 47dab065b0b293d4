/*
 * Builds a panel with a title bar and a zoomable web view that loads the given URL. The title
 * bar's cancel is forwarded to a caller-supplied close listener through WebPageDismissListener.
 * buildContent reads the title and URL only once, so setTitle and setUrl must be called before it.
 * The close listener is read on each cancel and can be set at any time.
 */
package com.valtavo.msdk.custom.game.mr;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.custom.view.BaseWebView;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.CancelListener;

public class WebPageView extends BaseLinearLayout {
    private BaseWebView webView;
    CancelListener closeListener;
    private String url;
    private String title;
    private TitleBar titleBar;

    public WebPageView(Context context) {
        super(context, LayoutRatios.DOCUMENT_PANEL);
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(this.context, "mipmap", "xp_mr_bg_bh"));
        this.titleBar = (TitleBar) new TitleBar(this.context)
                .setTopMargin((int) (this.size[1] * 0.02467))
                .setTitle(title).setShowCancel(true)
                .setShowService(false).setCancelListener(new WebPageDismissListener(this)).build();
        addView(this.titleBar);
        this.webView = new BaseWebView(this.context);
        // Called first so that the settings below are applied after whatever setup configures.
        this.webView.setup();
        // The height is 72.36% of size[1]; with size[1] of 500 that is 361 px.
        LinearLayout.LayoutParams wvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (this.size[1] * 0.7236));
        this.webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Transparent, so the panel background shows through.
        this.webView.setBackgroundColor(Color.TRANSPARENT);
        this.webView.setTextColor("#333333");
        // Each side margin is 6.73% of size[0].
        wvParams.setMargins((int) (this.size[0] * 0.0673), 0, (int) (this.size[0] * 0.0673), 0);
        // Turning built-in zoom on while hiding the on-screen controls gives pinch zoom without
        // zoom buttons.
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.setUrl(this.url);
        this.webView.loadUrl(this.url);
        addView(this.webView, wvParams);
        return this;
    }

    public WebPageView setTitle(String str) {
        this.title = str;
        return this;
    }

    public WebPageView setUrl(String str) {
        this.url = str;
        return this;
    }

    public WebPageView setCloseListener(CancelListener cancelListener) {
        this.closeListener = cancelListener;
        return this;
    }
}
