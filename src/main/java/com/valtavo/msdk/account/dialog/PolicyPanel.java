/*
 * Builds a confirmation dialog with a title, a scrollable body and either a two-button row or a
 * single confirm button, depending on which texts were set. The setters only store values that
 * buildContent reads, so they must be called before the build; only setBodyText changes the shown
 * body afterward. Size comes from the shorter screen side and is narrowed unless compact; in game
 * mode the width is replaced by the base size from RATIO_D. Cancel clicks go to
 * DialogChoiceListener.onCancel and both confirm variants go to onConfirm, while the three
 * getConfirm methods expose whichever confirm view was built.
 */
package com.valtavo.msdk.account.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.Objects;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.view.FixedWidthScrollView;
import com.valtavo.msdk.custom.view.TextButtonView;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.DialogChoiceListener;
import com.valtavo.startobj.util.device.ScreenUtil;

public class PolicyPanel extends BaseLinearLayout {
    private String title;
    private String body;

    private String policyText;
    private String confirmText;
    private TextView bodyView;
    /**
     * Gravity for the body text only; it defaults to centered and is applied at build time.
     */
    private int gravity = Gravity.CENTER;

    /**
     * Package-private for the click listeners, which skip the call when it is null.
     */
    DialogChoiceListener callback;

    /**
     * False narrows the panel to 76% of the short screen side while text sizes stay keyed to 89%;
     * true keeps the full 89%.
     */
    private boolean compact;

    /**
     * At most one of confirmButton and confirmView is created per build: confirmView when policy
     * text is set, confirmButton when it is not, and neither when confirm text is empty.
     */
    private TextButtonView confirmButton;
    private TextView confirmView;


    public PolicyPanel(Context context) {
        // Game mode picks RATIO_D for the base size, whose width buildContent reuses.
        super(context, SdkSettings.isGameFlag() ? LayoutRatios.RATIO_D : LayoutRatios.RATIO_B);
    }

    public PolicyPanel setPolicyText(String policyText) {
        this.policyText = policyText;
        return this;
    }

    public PolicyPanel setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }




    public PolicyPanel setBody(String body) {
        this.body = body;
        return this;
    }

    public PolicyPanel setTitle(String title) {
        this.title = title;
        return this;
    }

    /**
     * Returns the view that carries the confirm background: the two-button TextView itself, or the
     * single button's inner background view. Returns null before building or when no confirm text
     * was set.
     */
    public View getConfirmBg() {
        if(Objects.nonNull(confirmView)) {
            return confirmView;
        }
        if(Objects.nonNull(confirmButton)) {
            return confirmButton.getTextViewBg();
        }
        return null;
    }
    /**
     * Uses the same lookup as getConfirmBg but returns the view that holds the label text.
     */
    public TextView getConfirmTextView() {
        if(Objects.nonNull(confirmView)) {
            return confirmView;
        }
        if(Objects.nonNull(confirmButton)) {
            return confirmButton.getTextView();
        }
        return null;
    }

    /**
     * Returns the view that carries the click listener; in the single-button case this is the
     * TextButtonView itself, not one of its inner views.
     */
    public View getConfirmTextViewClick() {
        if(Objects.nonNull(confirmView)) {
            return confirmView;
        }
        if(Objects.nonNull(confirmButton)) {
            return confirmButton;
        }
        return null;
    }

    public PolicyPanel setTextGravity(int gravity) {
        this.gravity = gravity;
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


        // Width used for text sizes and the title divider; unlike width, it is never narrowed for
        // non-compact mode or replaced in game mode.
        int itemCompactWidth;

             // In portrait with a 1080 px wide screen: width 961, height 786 and itemCompactWidth
             // 961, after which non-compact mode narrows width to 820. Landscape applies the same
             // factors to the screen height.
             if(screenH > screenW) { //竖屏，则按屏幕宽度计算
                 width = (int) (screenW * 0.89);
                 height = (int) (screenW * 0.728);
                 if(!compact) {
                     itemCompactWidth = width;
                     width =  (int) (screenW * 0.76);
                 } else {
                     itemCompactWidth = width;
                 }
            } else {
                 height = (int) (screenH * 0.728);
                 width = (int) (screenH * 0.89);
                 if(!compact) {
                     itemCompactWidth = width;
                     width =  (int) (screenH * 0.76);
                 } else {
                     itemCompactWidth = width;
                 }
            }


        // Only the width is replaced; height and itemCompactWidth keep their screen-based values.
        if(SdkSettings.isGameFlag()) {
            //重新设置宽度
            width = this.size[0];
        }

        // Height is wrap-content, so the panel grows with its body and button row instead of using
        // the computed height.
        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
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
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(itemCompactWidth * 0.045));
        titleView.setTextColor(Color.parseColor("#666666"));
        addView(titleView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, (int) (height * 0.186)));

        View topView2 = new View(context);
        topView2.setBackgroundColor(Color.parseColor("#EAEAEA"));
        addView(topView2, new LinearLayout.LayoutParams(itemCompactWidth, 1));


        // FixedWidthScrollView is given 46.8% of the computed height, for example 367 px for a
        // height of 786.
        ScrollView scrollView = new FixedWidthScrollView(context,(int) (height * 0.468));
        scrollView.setPadding(0, 0, 0, 0);

        // Body column width is 82.6% of the panel width, for example 677 px for an 820 px panel,
        // and the button row reuses it.
        int subWidth = (int) (width * 0.826);
        LinearLayout.LayoutParams subParam = new LinearLayout.LayoutParams(subWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        subParam.topMargin = (int) (height * 0.0879);
        subParam.bottomMargin = (int) (height * 0.100);
        scrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(scrollView,subParam);
        bodyView = new TextView(context);
        bodyView.setIncludeFontPadding(false);
        bodyView.setGravity(gravity);
        bodyView.setText(body);
        bodyView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(itemCompactWidth * 0.045));
        bodyView.setTextColor(Color.parseColor("#333333"));
        scrollView.addView(bodyView);

        if(SdkSettings.isGameFlag()) {
            // Adds 2 px of extra line spacing in game mode only.
            bodyView.setLineSpacing(2f,1f);
        }


        LinearLayout horLayout = new LinearLayout(context);
        horLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams param3;
        // A lone confirm button spans the full width; every other combination, including two
        // buttons or none, uses the body column width.
        if(TextUtils.isEmpty(policyText) && !TextUtils.isEmpty(confirmText)) {
            param3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            param3 = new LinearLayout.LayoutParams(subWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        param3.bottomMargin = (int) (height * 0.0915);
        addView(horLayout, param3);



        // The cancel button is created only when policy text is set; with weight 1 it shares the
        // row equally with a two-button confirm, or fills the row alone.
        if(!TextUtils.isEmpty(policyText)) {
            TextView no = new TextView(context);
            no.setPadding(0, 0, 0, 0);
            no.setIncludeFontPadding(false);
            no.setGravity(Gravity.CENTER);
            no.setText(policyText);
            no.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (itemCompactWidth * 0.042));
            no.setTextColor(Color.parseColor("#df3435"));
            no.setBackgroundResource(AppUtils.getResourceId(this.context, "drawable", "xp_policy_bg_no"));
            LinearLayout.LayoutParams noParam = new LinearLayout.LayoutParams(0, (int) (height * 0.12));
            noParam.weight = 1;
            horLayout.addView(no, noParam);
            no.setOnClickListener(new CancelClickListener(this));
        }


        if(!TextUtils.isEmpty(confirmText)) {


            // Two-button case: a weighted TextView with a left gap of 7.78% of itemCompactWidth,
            // for example 74 px at 961.
            if(!TextUtils.isEmpty(policyText)) {
                confirmView = new TextView(context);
                confirmView.setPadding(0, 0, 0, 0);
                confirmView.setIncludeFontPadding(false);
                confirmView.setGravity(Gravity.CENTER);
                confirmView.setText(confirmText);
                confirmView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (itemCompactWidth * 0.042));
                confirmView.setTextColor(Color.parseColor("#FFFFFF"));
                confirmView.setBackgroundResource(AppUtils.getResourceId(this.context, "drawable", "xp_policy_bg_yes"));
                LinearLayout.LayoutParams yesParam = new LinearLayout.LayoutParams(0, (int) (height * 0.12));
                yesParam.weight = 1;
                yesParam.leftMargin = (int) (itemCompactWidth * 0.0778);
                horLayout.addView(confirmView, yesParam);
                confirmView.setOnClickListener(new PolicyYesClickListener(this));
            } else {
                // Single-button case: the TextButtonView gets a button height of 12% of height
                // inside a slot 17% of height tall.
                confirmButton = new TextButtonView(this.context);
                confirmButton.setWidth(width)
                        .setHeight(height)
                        .setText(confirmText)
                        .setTextSize((int) (itemCompactWidth * 0.042))
                        .setButtonHeight((int) (height * 0.12))
                        .rebuild();

                LinearLayout.LayoutParams yesParam = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (height * 0.170));
                horLayout.addView(confirmButton, yesParam);

                // Calls onConfirm, the same as the two-button confirm.
                confirmButton.setOnClickListener(new PolicySingleConfirmClickListener(this));
            }
        }


        return this;
    }


    /**
     * Must be set before buildContent to affect sizing.
     */
    public PolicyPanel setCompact(boolean isCompact) {
        this.compact = isCompact;
        return this;
    }


    public PolicyPanel setCallback(DialogChoiceListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Updates the existing body view, and does nothing before buildContent has created it.
     */
    public void setBodyText(String newBody) {
        if(Objects.nonNull(this.bodyView)) {
            this.bodyView.setText(newBody);
        }
    }
}
