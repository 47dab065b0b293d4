/*
 * Builds a dialog page with a title bar that shows a cancel button and a transparent web view
 * loading the given url. setTitle and setUrl must be called before buildContent, which reads title
 * and url only once. The listener is read only when cancel is pressed, through
 * WebPageCancelListener.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.valtavo.msdk.custom.view.BaseWebView;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.CancelListener;
import com.valtavo.msdk.account.AppUtils;

/**
 * 公告、隐私政策等页面
 */
public class WebPageView extends BaseLinearLayout {

    private TitleBar dialogView;
    private String url ;
    private String title ;

    private BaseWebView webView;

    /**
     * Package-private so WebPageCancelListener can read it. It may be null.
     */
    CancelListener listener ;

    public WebPageView(Context context) {
        super(context, LayoutRatios.DIALOG_PAGE);

    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_qg_bg_bh"));
        dialogView = (TitleBar) new TitleBar(context).setTitle(title)
                .setHeight((int) (size[1] * 0.0688))
                .setShowCancel(true)
                .setShowService(false)
                .setCancelCallback(new WebPageCancelListener(this))
                .build();
        addView(dialogView);

        webView = new BaseWebView(context);
        webView.setup();
        // The web area is 70% of size[0] by 50.9% of size[1]. The top margin below is taken from
        // size[0], not size[1].
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (size[0] * 0.7), (int) (size[1] * 0.509));
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        //设置 WebView 背景透明
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setTextColor("#AD7145");
        layoutParams.setMargins(0, (int)(size[0] * 0.0468), 0, 0);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);//是否隐藏原生的缩放控件
        webView.getSettings().setSupportZoom(true);
        // The url is handed to the web view twice: stored through setUrl, then loaded through
        // loadUrl.
        webView.setUrl(url);
        webView.loadUrl(url);
        addView(webView, layoutParams);
        return this;
    }

    public WebPageView setTitle(String title) {
        this.title = title;
        return this;
    }

    public WebPageView setUrl(String url) {
        this.url = url;
        return this;
    }

    public WebPageView setListener(CancelListener listener) {
        this.listener = listener;
        return this;
    }

}
