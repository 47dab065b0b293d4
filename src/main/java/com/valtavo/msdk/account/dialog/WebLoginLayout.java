/*
 * Builds a card with a title bar and a web view that loads a given page. setTitle and setUrl must
 * be called before buildContent, which reads both. setListener must be called before cancel is
 * tapped, since WebCancelListener calls the listener directly.
 */
package com.valtavo.msdk.account.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.custom.view.BaseWebView;
import com.valtavo.msdk.custom.view.TitleBarView;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.CancelListener;

public class WebLoginLayout extends BaseLinearLayout {
    CancelListener listener;
    private String title;
    private String url;

    public WebLoginLayout(Context context2) {
        super(context2, LayoutRatios.STANDARD);
    }

    @Override // com.valtavo.msdk.login.BaseLinearLayout
    public LinearLayout buildContent() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(AppUtils.getResourceId(this.context, "drawable", "xp_round_bg_white"));
        setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(this.size[0], this.size[1]);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(layoutParams);
        View topView = new View(this.context);
        topView.setBackgroundResource(AppUtils.getResourceId(this.context, "drawable", "xp_bg_login_top_view"));
        addView(topView, new LinearLayout.LayoutParams(this.size[0], (int) (this.size[1] * 0.04d)));
        // The title bar's cancel goes to listener through WebCancelListener, and no service entry
        // is shown.
        addView(new TitleBarView(this.context).setShowCancel(true).setTitle(this.title).setWidth(this.size[0]).setHeight(this.size[1]).setShowService(false).setCancelCallback(new WebCancelListener(this)).build());
        BaseWebView webView = new BaseWebView(this.context);
        webView.setup();
        // Web view is 82% of card width, e.g. 492 px for a 600 px card.
        LinearLayout.LayoutParams webParams = new LinearLayout.LayoutParams((int) (this.size[0] * 0.82d), LinearLayout.LayoutParams.MATCH_PARENT);
        // The top margin is 4.4% of height and the bottom margin 9% of width: 22 px and 54 px for
        // a 600 × 500 card.
        webParams.topMargin = (int) (this.size[1] * 0.044d);
        webParams.bottomMargin = (int) (this.size[0] * 0.09d);
        webView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Pinch zoom is enabled while the on-screen zoom buttons stay hidden.
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.getSettings().setSupportZoom(true);
        // The default font size is 1.2% of card width, e.g. 7 for a 600 px card (7.2 truncated).
        webView.getSettings().setDefaultFontSize((int) (this.size[0] * 0.012d));
        // The URL is handed to the view and then loaded at once, so it has to be set before this
        // method runs.
        webView.setUrl(this.url);
        webView.loadUrl(this.url);
        addView(webView, webParams);
        return this;
    }

    public WebLoginLayout setTitle(String title2) {
        this.title = title2;
        return this;
    }

    public WebLoginLayout setUrl(String url2) {
        this.url = url2;
        return this;
    }

    public WebLoginLayout setListener(CancelListener listener2) {
        this.listener = listener2;
        return this;
    }
}
