/*
 * Builds a clickable, centered button: a RelativeLayout holding one styled TextView over a
 * background image. Callers chain the setters to record size, colors, text and a click listener,
 * then build the view. buildContent reads those fields once, fills each still-unset value with a
 * default derived from the inherited size array, and routes clicks through ButtonClickForwarder.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.custom.view.TextBuilder;
import com.valtavo.msdk.login.BaseRelativeLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.ThemeColors;
import com.valtavo.msdk.login.callback.ClickListener;
import com.valtavo.msdk.account.AppUtils;

public class ActionButton extends BaseRelativeLayout {
    /**
     * Every int option starts at -1, meaning unset. buildContent swaps each -1 for a default, so
     * -1 itself can never be chosen as a value.
     */
    private int marginTop = -1;
    private int backgroundRes = -1;
    private int width = -1;
    private int height = -1;
    private int textColor = -1;
    private int textSize = -1;
    private boolean bold = false;
    private String text;
    private Typeface typeface;
    private int style = ThemeColors.BROWN;
    private float letterSpacing = 0F;

    /**
     * Package-private so ButtonClickForwarder can call it. It is only read in buildContent, so it
     * must be set before the content is built.
     */
    ClickListener listener;

    public ActionButton(Context context) {
        super(context, LayoutRatios.DIALOG);
    }

    @Override
    public RelativeLayout buildContent() {
        // The forwarder is attached only when a listener exists, which is why the forwarder calls
        // it without a null check.
        if (listener!=null){
            setOnClickListener(new ButtonClickForwarder(this));
        }
        this.setGravity(Gravity.CENTER);
        // Unset size defaults to 30% of size[0] by 10% of size[1]. With size {1000, 600} that
        // gives 300 by 60 pixels.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams(width==-1?(int) (size[0]*0.3):width,height==-1?(int) (size[1]*0.1):height);
        if (marginTop!=-1)layoutParams.topMargin=marginTop;
        this.setLayoutParams(layoutParams);
        if (backgroundRes==-1)backgroundRes=AppUtils.getResourceId(context,"mipmap","xp_qg_bg_but");
        this.setBackgroundResource(backgroundRes);
        // A textColor of -1 is also opaque white, so passing white is replaced by #FFFFF9.
        if (textColor==-1)textColor=Color.parseColor("#FFFFF9");
        // The default text size is 3.6% of size[0], which is 36 px when size[0] is 1000.
        if (textSize==-1)textSize= (int) (0.036*size[0]);

        TextView textView=new TextBuilder(context).setShadow(false).setBold(false).setTextColor(textColor).setText(text).setTextSize(textSize).setBold(bold).setLetterSpacing(letterSpacing).setThemeColor(style).build();
        // A custom typeface replaces the builder's typeface and keeps bold as a style flag.
        if (typeface!=null)textView.setTypeface(typeface,bold?Typeface.BOLD:Typeface.NORMAL);

        addView(textView);
        return this;
    }

    public ActionButton setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public ActionButton setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public ActionButton setMarginTop(int marginTop) {
        this.marginTop = marginTop;
        return this;
    }

    public ActionButton setWidth(int width) {
        this.width = width;
        return this;
    }

    public ActionButton setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    public ActionButton setLetterSpacing(float letterSpacing) {
        this.letterSpacing = letterSpacing;
        return this;
    }

    public ActionButton setText(String text) {
        this.text = text;
        return this;
    }

    public ActionButton setListener(ClickListener listener) {
        this.listener = listener;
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

    public ActionButton setHeight(int height) {
        this.height = height;
        return this;
    }
}
