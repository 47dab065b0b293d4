/*
 * Builds a fixed-size notice dialog with a title, an HTML-rendered scrollable body and one button
 * whose clicks go through TipConfirmClickListener. Its size comes from the shorter screen side
 * rather than the base-class size. The setters only store values that buildContent reads, so they
 * must be called before the build. The ConfirmListener is package-private so the click listener
 * can read it.
 */
package com.valtavo.msdk.account.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.custom.view.TextButtonView;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ConfirmListener;
import com.valtavo.startobj.util.device.ScreenUtil;

public class TipPanel extends BaseLinearLayout {
    private String title;
    private String content;
    private String buttonText;

    /**
     * Package-private; the button's click listener reads it.
     */
    ConfirmListener callback;


    public TipPanel(Context context) {
        super(context, LayoutRatios.RATIO_B);
    }

    public TipPanel setContent(String content) {
        this.content = content;
        return this;
    }

    public TipPanel setTitle(String title) {
        this.title = title;
        return this;
    }

    public TipPanel setButtonText(String buttonText) {
        this.buttonText = buttonText;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        this.setBackgroundResource(AppUtils.getResourceId(this.context, "drawable", "xp_round_bg_white"));
        this.setOrientation(LinearLayout.VERTICAL);

        int width;
        int height;

        int screenH = ScreenUtil.getScreenHeight(context);
        int screenW = ScreenUtil.getScreenWidth(context);

        // A portrait screen 1080 px wide gives 961 x 786; landscape applies the same factors to
        // the screen height, so the panel depends only on the short side.
        if(screenH > screenW) { //竖屏，则按屏幕宽度计算
            width = (int) (screenW * 0.89);
            height = (int) (screenW * 0.728);
        } else {
            height = (int) (screenH * 0.728);
            width = (int) (screenH * 0.89);
        }

        // Height is fixed here, so long bodies scroll and the button absorbs any leftover space.
        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(width, height);
        para.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.setLayoutParams(para);


        View topView = new View(context);
        topView.setBackgroundResource(AppUtils.getResourceId(this.context, "drawable", "xp_bg_login_top_view"));
        addView(topView, new LinearLayout.LayoutParams(width, (int) (height * 0.040)));

        TextView titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        if(!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
        titleView.setIncludeFontPadding(false);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(width * 0.045));
        titleView.setTextColor(Color.parseColor("#666666"));
        addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (height * 0.186)));

        View topView2 = new View(context);
        topView2.setBackgroundColor(Color.parseColor("#EAEAEA"));
        addView(topView2, new LinearLayout.LayoutParams(width, 1));

        ScrollView scrollView = new ScrollView(context);
        scrollView.setPadding(0, 0, 0, 0);
        // The body area is 82.6% wide and 46.8% tall, for example 793 x 367 at 961 x 786, with
        // equal 4.4% margins above and below.
        LinearLayout.LayoutParams subParam = new LinearLayout.LayoutParams((int) (width * 0.826), (int) (height * 0.468));
        subParam.topMargin = subParam.bottomMargin =(int) (height * 0.044);
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(scrollView, subParam);

        TextView bodyView = new TextView(context);
        bodyView.setIncludeFontPadding(false);
        bodyView.setGravity(Gravity.CENTER);
        // Empty or null content leaves the body blank. Otherwise it is parsed as HTML, using the
        // overload that takes a mode from API 24 on and the older one before that.
        if(!TextUtils.isEmpty(content)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                bodyView.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY));
            } else {
                bodyView.setText(Html.fromHtml(content));
            }
        }
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(width * 0.042));
        bodyView.setTextColor(Color.parseColor("#333333"));
        scrollView.addView(bodyView);

        TextButtonView button = new TextButtonView(this.context);
        button
                .setWidth(width)
                .setHeight(height)
                .setText(buttonText)
                .rebuild();

        // Weight 1 gives the button any leftover vertical space in the fixed-height panel, on top
        // of its base height of 17%.
        LinearLayout.LayoutParams buttonParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * 0.17));
        buttonParam.weight = 1;
        buttonParam.bottomMargin =(int) (height * 0.042);
        addView(button, buttonParam);

        button.setOnClickListener(new TipConfirmClickListener(this));

        return this;
    }


    public TipPanel setCallback(ConfirmListener callback) {
        this.callback = callback;
        return this;
    }
}
