/*
 * Builds a plain text button over a separate background view, with every size a fraction of a
 * width and height set beforehand through chained setters. No child exists until rebuild calls
 * buildViews, so getTextView and getTextViewBg return null before that. rebuild clears old
 * children first and can be repeated after changes. Unset values fall back to defaults: a text
 * size of 4.2% of width, a height of 13% of height, and a named selector drawable for the
 * background.
 */
package com.valtavo.msdk.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

public class TextButtonView extends RelativeLayout {

    private String text;
    private int textSize;
    private int width;
    private int height;
    private int buttonHeight;
    private View textViewBg;
    private TextView textView;
    private Context context;
    private int backgroundRes;

    public TextButtonView(Context context) {
        super(context);
        this.context = context;
    }

    public TextButtonView setText(String text) {
        this.text = text;
        return this;
    }

    public TextButtonView setButtonHeight(int buttonHeight) {
        this.buttonHeight = buttonHeight;
        return this;
    }

    public TextButtonView setHeight(int height) {
        this.height = height;
        return this;
    }


    public TextButtonView setWidth(int width) {
        this.width = width;
        return this;
    }

    public TextButtonView setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }

    public TextView getTextView() {
        return textView;
    }

    public View getTextViewBg() {
        return textViewBg;
    }

    public TextButtonView setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    private void buildViews() {
        textViewBg = new View(this.context);
        // No background drawable is set when getSdkUi returns 6, but the view still takes up its
        // space.
        if (SdkSettings.getSdkUi() != 6) {
            textViewBg.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_bg_yy_but_selector"));
        }
        // For a width of 600 the background is 525 px wide with a 51 px left margin, aligned to
        // the bottom at full height.
        LayoutParams params = new LayoutParams((int) (width * 0.875), LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.leftMargin = (int) (width * 0.086);
        this.addView(textViewBg, params);

        textView = new TextView(this.context);
        textView.setPadding(0, 0, 0, 0);
        textView.setIncludeFontPadding(false);

        textView.setGravity(Gravity.CENTER);
        // Null or empty text leaves the view blank.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        if (textSize != 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } else {
            // With the default text size, a width of 600 gives 25 px.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.042));
        }

        textView.setTextColor(Color.parseColor("#FFFFFF"));

        if (backgroundRes != 0) {
            textView.setBackgroundResource(backgroundRes);
        } else {
            textView.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_bg_login_but_selector"));
        }

        LayoutParams params1;
        // A non-zero buttonHeight overrides the 13% rule; with a height of 800 and none set, the
        // button is 104 px tall, and 498 px wide for a width of 600.
        if (buttonHeight != 0) {
            //设置了按照按钮高度进行的布局
            params1 = new LayoutParams((int) (width * 0.83), buttonHeight);
        } else {
            params1 = new LayoutParams((int) (width * 0.83), (int) (height * 0.13));
        }
        params1.addRule(CENTER_HORIZONTAL);

        this.addView(textView, params1);
    }

    public void rebuild() {
        removeAllViews();
        buildViews();
    }
}
