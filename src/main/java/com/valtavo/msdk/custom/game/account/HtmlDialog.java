/*
 * Builds a dialog that shows HTML text in a scrolling area under a title bar, with one confirm
 * button below. The setters only store the title and content, which buildContent reads once, so
 * the setters must be called first. Clicks on the confirm button go to a RetryListener built with
 * this dialog.
 */
package com.valtavo.msdk.custom.game.account;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtavo.msdk.custom.view.TextBuilder;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.ui.base.LayoutRatio;
import com.valtavo.msdk.login.callback.ConfirmListener;
import com.valtavo.msdk.account.AppUtils;

public class HtmlDialog extends BaseLinearLayout {

    private String title;
    private String content;

    public HtmlDialog(Context context) {
        super(context, LayoutRatio.DEFAULT);
    }

    public HtmlDialog setTitle2(String title) {
        this.title = title;
        return this;
    }

    public HtmlDialog setContent(String content) {
        this.content = content;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg"));

        // The title bar keeps its default size and drops its bottom row, so no back or service
        // entries appear.
        LinearLayout titleBar = new TitleBar(context)
                .setShowBottom(false)
                .setTitle(title)
                .rebuild();
        addView(titleBar);

        ScrollView scrollView = new ScrollView(context);
        scrollView.setPadding(0, 0, 0, 0);
        // The scroll height is taken from the width (size[0] * 0.373), and each side margin is 16%
        // of the width; with a width of 1000 px that gives 373 px and 160 px.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) (size[0] * 0.373));
        params.setMargins((int) (size[0] * 0.16), (int) (size[1] * 0.04), (int) (size[0] * 0.16), 0);
        scrollView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);

        TextView contentParent = new TextView(context);
        contentParent.setIncludeFontPadding(false);
        contentParent.setGravity(Gravity.CENTER_VERTICAL);
        contentParent.setTextColor(Color.parseColor("#ffd5a5"));
        // Null or empty content leaves the text empty instead of being parsed.
        if (!TextUtils.isEmpty(content)) {
            // The two-argument fromHtml exists from API 24; older systems fall back to the
            // one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                contentParent.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
            } else {
                contentParent.setText(Html.fromHtml(content));
            }
        }
        contentParent.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.03));
        scrollView.addView(contentParent);
        addView(scrollView, params);

        RelativeLayout buttonConfirm = new RelativeLayout(context);
        buttonConfirm.setGravity(Gravity.CENTER);
        // The button is 35% of the width by 20% of the height, and its label comes from a string
        // resource, not from the dialog's fields.
        LayoutParams buttonParams = new LayoutParams((int) (size[0] * 0.35), (int) (size[1] * 0.2));
        buttonConfirm.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_but"));
        buttonParams.topMargin = (int) (size[0] * 0.022);
        buttonConfirm.addView(new TextBuilder(context)
                        .setBold(false)
                        .setStroke(true)
                        .setShadow(true)
                        .setTextSize((int) (size[0] * 0.036))
                        .setStrokeWidth(6)
                        .setTypeface(FontHolder.getTitleTypeface(context))
                        .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_confirm")))
                        .build()
        );
        addView(buttonConfirm, buttonParams);

        buttonConfirm.setOnClickListener(new RetryListener(this));
        return this;
    }

    /**
     * Stored for classes in this package to read; the setter returns this so it can be chained.
     */
    ConfirmListener confirmCallback;

    public HtmlDialog setConfirmCallback(ConfirmListener confirmCallback) {
        this.confirmCallback = confirmCallback;
        return this;
    }
}
