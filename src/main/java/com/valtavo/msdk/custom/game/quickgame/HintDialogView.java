/*
 * Builds a dialog page with a title, a scrolling block of HTML text and one acknowledge button.
 * Callers must chain setTitle, setHtmlContent and setConfirmListener before buildContent, because
 * buildContent reads title and htmlContent only once, when it creates the children. Later calls to
 * setTitle or setHtmlContent do not change the views already built. The button's clicks go to a
 * ConfirmClickDelegate built around this view.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ClickListener;
import com.valtavo.msdk.login.callback.ConfirmListener;
import com.valtavo.msdk.account.AppUtils;

/**
 * 公告、隐私政策等页面
 */
public class HintDialogView extends BaseLinearLayout {

    private TitleBar titleBar;
    private String title;
    /**
     * 内容
     */
    private String htmlContent;

    /**
     * This field is package-private, so other classes in this package can read it at click time.
     * It may be null.
     */
    ConfirmListener confirmListener;

    /**
     * Created when the field is initialised, so it already exists when buildContent attaches it to
     * the button.
     */
    private ClickListener knowClickListener = new ConfirmClickDelegate(this);

    public HintDialogView(Context context) {
        super(context, LayoutRatios.DIALOG_PAGE);
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_qg_bg_bh"));

        // The bar height is 6.88% of size[1]; for example, 1000 gives 68 px. The cancel and
        // service buttons are hidden, so the empty cancel callback never has a visible trigger.
        titleBar = (TitleBar) new TitleBar(context).setTitle(title)
                .setHeight((int) (size[1] * 0.0688))
                .setShowCancel(false)
                .setShowService(false)
                .setCancelCallback(new HintDialogCancelListener(this))
                .build();

        addView(titleBar);

        ScrollView scrollView = new ScrollView(context);
        scrollView.setPadding(0, 0 , 0 ,0);
        // The scroll area is fixed at 64.58% of size[0] by 43% of size[1]. For example, 1000 by
        // 1000 gives 645 by 430 px. Content taller than that scrolls.
        LinearLayout.LayoutParams scrollLayoutParams = new LinearLayout.LayoutParams((int) (size[0] * 0.6458), (int) (size[1] * 0.43));
        scrollLayoutParams.setMargins(0, (int) (size[1] * 0.04), 0, 0);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        TextView textView = new TextView(context);
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.LEFT);
        textView.setTextColor(Color.parseColor("#C98555"));
        // Null or empty content leaves the text view blank, so Html.fromHtml is never called with
        // it.
        if (!TextUtils.isEmpty(htmlContent)){
            // API 24 and later use the overload that takes a mode flag. Older releases only have
            // the one-argument form.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_LEGACY));
            } else {
                textView.setText(Html.fromHtml(htmlContent));
            }
        }

        textView.setTypeface(FontHolder.getNumberTypeface(context));
        // The size is given in pixels as 3.3% of size[1], truncated to an int. For example, 1000
        // gives 33 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[1] * 0.033));
        scrollView.addView(textView);

        addView(scrollView, scrollLayoutParams);

        // The only button on the page. Its top margin repeats the 4% gap used above the scroll
        // area.
        ActionButton loginBtn = new ActionButton(context);
        loginBtn.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_qg_i_know")));
        loginBtn.setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_qg_btn_confirm"));
        loginBtn.setListener(knowClickListener);
        loginBtn.setMarginTop((int) (size[1] * 0.04));
        loginBtn.build();
        addView(loginBtn);

        return this;
    }

    /**
     * Each setter returns this so calls can be chained before buildContent.
     */
    public HintDialogView setHtmlContent(String htmlContent) {
        this.htmlContent = htmlContent;
        return this;
    }

    public HintDialogView setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public HintDialogView setTitle(String title) {
        this.title = title;
        return this;
    }
}
