/*
 * Builds a panel with a title, scrollable HTML-formatted text and one acknowledge button, whose
 * click reaches a caller-supplied confirm listener through AgreementConfirmClickListener.
 * buildContent reads the title and content only once, so callers must set both with the chained
 * setters before it runs. Changing them afterwards does not update the views already shown. The
 * confirm listener is different: it is read on each click, so it can be set at any time.
 */
package com.valtavo.msdk.custom.game.mr;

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

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ClickListener;
import com.valtavo.msdk.login.callback.ConfirmListener;

public class AgreementDialogView extends BaseLinearLayout {
    /**
     * Created together with the view so that one handler instance serves the button; the handler
     * reaches back into this view for confirmListener.
     */
    private ClickListener confirmClickListener = new AgreementConfirmClickListener(this);
    /**
     * Package-private so that AgreementConfirmClickListener can read it; while it is null, clicks
     * are ignored.
     */
    ConfirmListener confirmListener;
    private String content;
    private String title;
    private TitleBar titleBar;

    public AgreementDialogView(Context context) {
        super(context, LayoutRatios.DOCUMENT_PANEL);
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(this.context, "mipmap", "xp_mr_bg_bh"));
        // The title is read here, so setDialogTitle must be called before this build; the title
        // bar is built with setShowCancel and setShowService both false.
        this.titleBar = (TitleBar) new TitleBar(this.context).setTopMargin((int) (this.size[1] * 0.032))
                .setTitle(this.title).setShowCancel(false)
                .setShowService(false).setCancelListener(new AgreementCloseListener(this)).build();
        addView(this.titleBar);
        ScrollView scrollView = new ScrollView(this.context);
        scrollView.setPadding(0, 0, 0, 0);
        // The scroll area is 86% of size[0] wide and 56.74% of size[1] high; with size[1] of 500
        // the height is 283 px.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams((int) (this.size[0] * 0.86), (int) (this.size[1] * 0.5674));
        layoutParams2.setMargins(0, (int) (this.size[1] * 0.0328), 0, 0);
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        TextView textView = new TextView(this.context);
        textView.setIncludeFontPadding(false);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.parseColor("#CC333333"));
        // Null or empty content leaves the text view blank instead of parsing an empty string.
        if (!TextUtils.isEmpty(this.content)) {
            // API 24 added the flags overload. Legacy mode is the same parsing as the
            // one-argument call used below 24.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                textView.setText(Html.fromHtml(this.content, Html.FROM_HTML_MODE_LEGACY));
            } else {
                textView.setText(Html.fromHtml(this.content));
            }
        }
        textView.setTypeface(FontHolder.getNumberTypeface(this.context));
        // With size[0] of 600 the text is 22 px.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.size[0] * 0.037));
        scrollView.addView(textView);
        addView(scrollView, layoutParams2);
        ActionButton actionButton = new ActionButton(this.context);
        actionButton.setText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_mr_i_know")));
        actionButton.setTextColor(Color.parseColor("#fff8f0"));
        actionButton.setHeight((int) (this.size[1] * 0.0986));
        actionButton.setBackgroundRes(AppUtils.getResourceId(this.context, "mipmap", "xp_mr_bg_but"));
        // The button's click route is named setCancelListener, but here it carries the confirm
        // handler.
        actionButton.setCancelListener(this.confirmClickListener);
        actionButton.setTopMargin((int) (this.size[1] * 0.0328));
        actionButton.build();
        addView(actionButton);
        return this;
    }

    public AgreementDialogView setContent(String str) {
        this.content = str;
        return this;
    }

    public AgreementDialogView setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
        return this;
    }

    public AgreementDialogView setDialogTitle(String str) {
        this.title = str;
        return this;
    }
}
