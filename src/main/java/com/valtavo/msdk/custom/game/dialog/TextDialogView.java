/*
 * Builds a one-button message dialog: a title bar without a cancel button, HTML content in a
 * fixed-height scroll view, and a confirm button whose click reaches listener.onConfirm through
 * ConfirmClickListener. setTitleText, setContent and setButtonText only store values that
 * buildContent reads, so they must be called before it. setConfirmListener may come later, since
 * the listener is read on each click.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ConfirmListener;

public class TextDialogView extends BaseLinearLayout {
    ConfirmListener listener;
    private String title;
    private String content;
    private String buttonText;

    public TextDialogView(Context context) {
        super(context, LayoutRatios.BIG_DIALOG);
    }

    public TextDialogView setTitleText(String title) {
        this.title = title;
        return this;
    }

    public TextDialogView setContent(String content) {
        this.content = content;
        return this;
    }

    public TextDialogView setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_big_bg"));
        addView(new TitleBarView(context)
                .setShowCancel(false)
                .setTitle(title)
                .build());

        ScrollView scrollView = new ScrollView(context);
        scrollView.setPadding(0, 0, 0, 0);
        // The scroll area's height is 0.32 of the dialog width and its side margins are 0.16 of
        // it, e.g. 192 pixels tall with 96-pixel margins when size[0] is 600.
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, (int) (this.size[0] * 0.32));
        scrollParams.setMargins((int) (this.size[0] * 0.16), (int) (this.size[0] * 0.02), (int) (this.size[0] * 0.16), 0);
        // OVER_SCROLL_NEVER removes the overscroll effect at both ends of the content.
        scrollView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        TextView contentText = new TextView(context);
        contentText.setIncludeFontPadding(false);
        contentText.setGravity(Gravity.CENTER_VERTICAL);
        contentText.setTextColor(Color.parseColor("#333333"));
        // Content is parsed as HTML: API 24 and above take the mode argument, older versions only
        // have the one-argument form. Null or empty content leaves the text blank.
        if (!TextUtils.isEmpty(content)) {
            Spanned htmlContent;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                htmlContent = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY);
            } else {
                htmlContent = Html.fromHtml(content);
            }
            contentText.setText(htmlContent);
        }

        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.size[0] * 0.032));
        scrollView.addView(contentText);
        addView(scrollView, scrollParams);

        TextView confirmButton = new TextView(context);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams((int) (this.size[0] * 0.68), (int) (this.size[0] * 0.08));
        confirmParams.topMargin = (int) (this.size[0] * 0.053);
        confirmButton.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_btn_bg"));
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.size[0] * 0.0346));
        confirmButton.setTextColor(Color.WHITE);
        // A null buttonText shows as empty text.
        confirmButton.setText(buttonText);
        confirmButton.setGravity(Gravity.CENTER);
        addView(confirmButton, confirmParams);
        confirmButton.setOnClickListener(new ConfirmClickListener(this));

        return this;
    }

    public TextDialogView setConfirmListener(ConfirmListener listener) {
        this.listener = listener;
        return this;
    }
}
