/*
 * Builds a button row with an icon beside white text, laid over a separate background view, all
 * sized as fractions of a width and height set beforehand. The chained setters only store values.
 * Nothing exists on screen until rebuild runs buildViews, and until then getTextView and
 * getTextViewBg return null. rebuild clears existing children first, so it can be called again
 * after the text or sizes change. A zero text size, button height or background resource selects a
 * default: 4.2% of width, 13% of height, or a named drawable.
 */
package com.valtavo.msdk.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import base.lib.core.util.res.ContextValidator;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

public class IconButtonView extends RelativeLayout {

    private String text;
    private int textSize;
    private int width;
    private int height;
    private int buttonHeight;
    private View textViewBg;
    private TextView textView;
    private Context context;
    private int backgroundRes;

    public IconButtonView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Width and height must be set before rebuild; if they are left at zero, every derived size
     * below is zero.
     */
    public IconButtonView setHeight(int height) {
        this.height = height;
        return this;
    }


    public IconButtonView setWidth(int width) {
        this.width = width;
        return this;
    }

    public IconButtonView setTextSize(int textSize) {
        this.textSize = textSize;
        return this;
    }


    public TextView getTextView() {
        return textView;
    }

    public View getTextViewBg() {
        return textViewBg;
    }

    private void buildViews() {

        textViewBg = new View(this.context);
        // The background drawable is skipped when getSdkUi returns 6, which leaves an empty view
        // that still takes up space.
        if (SdkSettings.getSdkUi() != 6) {
            textViewBg.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_bg_yy_but_selector"));
        }
        // The background spans the full height and 87.5% of width, shifted right by 8.6%; a width
        // of 600 makes it 525 px wide with a 51 px margin.
        LayoutParams params = new LayoutParams((int) (width * 0.875), LayoutParams.MATCH_PARENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.leftMargin = (int) (width * 0.086);
        this.addView(textViewBg, params);


        LinearLayout linearLayout = new LinearLayout(this.context);
        if (backgroundRes != 0) {
            linearLayout.setBackgroundResource(backgroundRes);
        } else {
            linearLayout.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_bg_login_but_selector"));
        }
        linearLayout.setGravity(Gravity.CENTER);

        LayoutParams params1;
        // The row is buttonHeight tall when that is non-zero, or else 13% of height, for example
        // 104 px for a height of 800; its width is 83% of width, 498 px for a width of 600.
        if (buttonHeight != 0) {
            //设置了按照按钮高度进行的布局
            params1 = new LayoutParams((int) (width * 0.83), buttonHeight);
        } else {
            params1 = new LayoutParams((int) (width * 0.83), (int) (height * 0.13));
        }
        params1.addRule(CENTER_HORIZONTAL);

        this.addView(linearLayout, params1);

        ImageView wechat = new ImageView(this.context);
        wechat.setBackgroundResource(ContextValidator.getDrawableId(context, "xp_icon_only_wx"));
        // The icon is about 5.9% by 4.7% of width, 35 by 28 px at a width of 600, with a 12 px gap
        // before the text.
        LayoutParams params2 = new LayoutParams((int) (width * 0.0589), (int) (width * 0.047));
        params2.setMargins(0, 0, (int) (width * 0.02), 0);
        linearLayout.addView(wechat, params2);

        textView = new TextView(this.context);
        textView.setPadding(0, 0, 0, 0);
        textView.setIncludeFontPadding(false);

        textView.setGravity(Gravity.CENTER);
        // Null or empty text leaves the text view blank.
        if (!TextUtils.isEmpty(text)) {
            textView.setText(text);
        }
        if (textSize != 0) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } else {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.042));
        }

        textView.setTextColor(Color.parseColor("#FFFFFF"));

        // The same drawable is applied to both the row and the text view.
        if (backgroundRes != 0) {
            textView.setBackgroundResource(backgroundRes);
        } else {
            textView.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_bg_login_but_selector"));
        }

        linearLayout.addView(textView);
    }

    public IconButtonView setText(String text) {
        this.text = text;
        return this;
    }



    public void rebuild() {
        removeAllViews();
        buildViews();
    }
}
