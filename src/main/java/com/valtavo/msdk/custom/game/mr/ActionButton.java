/*
 * Builds a configurable button view. The chained setters only store values, and buildContent reads
 * them to size the button and set its background and text color. Any value still at -1 falls back
 * to a default, and the button gets a single text child made by TextBuilder. A click handler is
 * attached only when a listener has been set, and it goes through ClickForwarder.
 */
package com.valtavo.msdk.custom.game.mr;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.custom.view.TextBuilder;
import com.valtavo.msdk.login.BaseRelativeLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.ThemeColors;
import com.valtavo.msdk.login.callback.ClickListener;

/**
 * 底部按钮
 */
public class ActionButton extends BaseRelativeLayout {
    /**
     * -1 means "not set" for this field and the three int fields after it, and buildContent
     * replaces it with a default. For textColor, opaque white has the same int value as -1, so it
     * is also replaced by the default color.
     */
    private int topMargin = -1;
    private int backgroundRes = -1;
    private int width = -1;
    private int height = -1;
    private int textColor = -1;
    private String text;
    private boolean bold = true;
    private Typeface typeface;
    /**
     * Despite the name, this holds the theme color passed to TextBuilder.setThemeColor. It starts
     * as ThemeColors.BROWN and changes only through setThemeColor.
     */
    private int gravity = ThemeColors.BROWN;
    ClickListener cancelListener;
    public ActionButton(Context context) {
        super(context, LayoutRatios.PANEL);
    }


    public ActionButton setHeight(int height) {
        this.height = height;
        return this;
    }

    public ActionButton setTypeface(Typeface typeface) {
        this.typeface = typeface;
        return this;
    }

    public ActionButton setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public ActionButton setText(String text) {
        this.text = text;
        return this;
    }

    public ActionButton setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        return this;
    }

    public ActionButton setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    public ActionButton setWidth(int width) {
        this.width = width;
        return this;
    }

    public ActionButton setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public ActionButton setCancelListener(ClickListener cancelListener) {
        this.cancelListener = cancelListener;
        return this;
    }

    @Override
    public RelativeLayout buildContent() {
        // The listener is checked at build time, so setCancelListener must run before the content
        // is built or the button gets no click handler.
        if (cancelListener != null)
            setOnClickListener(new ClickForwarder(this));
        setGravity(Gravity.CENTER);
        // Example: with size {1000, 500} and no width or height set, the params become 820 by 60
        // pixels.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                width == -1 ? (int) (size[0] * 0.82) : width, height == -1 ? (int) (size[1] * 0.12) : height);
        if (topMargin != -1) buttonParams.topMargin = topMargin;
        setLayoutParams(buttonParams);
        // The looked-up default is written back into the field, so a later build reuses it instead
        // of looking it up again.
        if (backgroundRes == -1) backgroundRes = AppUtils.getResourceId(context, "mipmap", "xp_mr_bg_but");
        setBackgroundResource(backgroundRes);
        // Like the background, the default color is stored back into textColor.
        if (textColor == -1) textColor = Color.parseColor("#fff8f0");
        TextBuilder builder = new TextBuilder(context)
                .setTextColor(textColor)
                .setText(text)
                .setTypeface(typeface)
                .setTextSize((int) (size[0] * 0.0437))
                .setBold(bold)
                .setThemeColor(gravity)
                .setMaxLines(2);
        addView(builder.build());
        return this;
    }

    public ActionButton setThemeColor(int gravity) {
        this.gravity = gravity;
        return this;
    }
}
