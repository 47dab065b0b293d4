/*
 * Shows a titled web page inside the dialog frame: a title bar with back and a BaseWebView that
 * loads the url given to setUrl. Title and url are read once, inside buildContent, so setTitle and
 * setUrl take effect only when called before it runs. A cancel from the title bar goes through
 * WebPageCancelListener to the CancelListener.
 */
package com.valtavo.msdk.custom.game.account;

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


    CancelListener listener;
    private String title, url;
    private BaseWebView webView;

    public WebPageView(Context context) {
        super(context, LayoutRatios.CQ_STYLE);

    }


    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg"));





        addView(new TitleBar(context).setTitle(title).setShowBottom(true).setShowBack(true).setShowService(false)
                .setCancelCallback(new WebPageCancelListener(WebPageView.this))
                        .build());

        webView = new BaseWebView(context);
        webView.setup();



        // Height is scaled from size[0], not size[1]: 427 pixels when size[0] is 1000. The side
        // margins of 16% each come from the same value.
        LinearLayout.LayoutParams webViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, (int) (size[0] * 0.427));
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Transparent, so the layout background shows through the page.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.setTextColor("#ffd5a5");
        webViewParams.setMargins((int) (size[0] * 0.16), 0, (int) (size[0] * 0.16), 0);
        // Pinch zoom stays enabled while the on-screen zoom buttons are hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        // The view is given the url through setUrl before loadUrl starts loading it.
        webView.setUrl(url);
        webView.loadUrl(url);
        addView(webView, webViewParams);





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
