/*
 * Builds the privacy consent panel: a title loaded from preferences, a scrollable hint text with
 * two tappable link spans, and a row of decline and agree buttons. Both buttons go through small
 * listener classes that call the decisionListener field at click time, so the decision listener
 * can be set before or after buildContent. The link spans open web pages on their own and never
 * touch the decision listener.
 */
package com.valtavo.msdk.custom.game.mr;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.ThemeColors;
import com.valtavo.msdk.login.callback.ChoiceListener;
import com.valtavo.msdk.login.callback.ClickListener;
import com.valtavo.startobj.util.device.ScreenUtil;

public class PrivacyPolicyView extends BaseLinearLayout {
    private ClickListener cancelClickListener = new PolicyCancelClickListener(this);
    private ClickListener confirmClickListener = new PolicyConfirmClickListener(this);
    /**
     * Package-private so that PolicyCancelClickListener and PolicyConfirmClickListener can read
     * it; while it is null, both buttons do nothing.
     */
    ChoiceListener decisionListener;
    private String title;
    private TitleBar titleBar;
    private String url;

    public PrivacyPolicyView(Context context) {
        super(context, LayoutRatios.DOCUMENT_PANEL);
    }

    @Override
    public LinearLayout buildContent() {
        // Read from preferences on each build with an empty default, so a missing key gives a
        // blank title.
        title = (String) PrefsStore.getInstance().getValue("xp_policy_title", "");
        url = (String) PrefsStore.getInstance().getValue("xp_policy_url", "");
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(this.context, "mipmap", "xp_mr_bg_bh"));
        this.titleBar = (TitleBar) new TitleBar(this.context).setTopMargin((int) (this.size[1] * 0.02467)).setTitle(title).setCancelListener(new PolicyDialogCancelListener(this)).build();
        // Hidden after the build, so the two buttons are the only choices the panel offers.
        this.titleBar.getCancelLayout().setVisibility(View.GONE);
        addView(this.titleBar);
        ScrollView scrollView = new ScrollView(this.context);
        // A height of 0 with weight 1 makes the scroll view fill whatever height is left after the
        // title bar and the button row.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams((int) (this.size[0] * 0.8), 0);
        layoutParams2.weight = 1.0f;
        addView(scrollView, layoutParams2);
        String string = this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_privacy_policy_hint"));
        SpannableString spannableString = new SpannableString(string);
        // The offsets are fixed character positions in the localized hint: positions 14 to 19 link
        // the user agreement and 20 to 26 the privacy policy. The string must have at least 27
        // characters or setSpan throws, and a translation with different wording needs new
        // offsets.
        spannableString.setSpan(new UserAgreementSpan(this), 14, 20, 0);
        spannableString.setSpan(new PrivacyPolicySpan(this), 20, 27, 0);
        TextView textView = new TextView(this.context);
        textView.setPadding(0, (int) (this.size[0] * 0.02), 0, (int) (this.size[0] * 0.02));
        // Adds 4 dp between lines on top of the normal line height.
        textView.setLineSpacing(ScreenUtil.dpToPx(this.context, 4.0f), 1.0f);
        textView.setText(spannableString);
        textView.setTextColor(Color.parseColor("#333333"));
        // Pixel units, so the size follows the panel width rather than the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.size[0] * 0.03));
        // Without this movement method, the ClickableSpan links do not receive taps.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        scrollView.addView(textView);
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The row is 81.414% of size[0] wide and 9.86% of size[1] high; with size[1] of 500 the
        // height is 49 px.
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams((int) (this.size[0] * 0.81414), (int) (this.size[1] * 0.0986));
        layoutParams3.topMargin = (int) (this.size[1] * 0.06036);
        layoutParams3.bottomMargin = (int) (this.size[1] * 0.101);
        addView(linearLayout, layoutParams3);
        // Zero width with weight 1 on both buttons splits the row's width evenly once the agree
        // button's left margin is taken out.
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams4.weight = 1.0f;
        ActionButton actionButton = new ActionButton(this.context);
        actionButton.setTypeface(FontHolder.getNumberTypeface(this.context));
        actionButton.setText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_rule_no_agree")));
        actionButton.setTextColor(Color.parseColor("#fff8f0"));
        actionButton.setBackgroundRes(AppUtils.getResourceId(this.context, "mipmap", "xp_mr_btn_cancel"));
        actionButton.setWidth((int) (this.size[0] * 0.3569));
        actionButton.setHeight((int) (this.size[1] * 0.0986));
        actionButton.setCancelListener(this.cancelClickListener);
        actionButton.build();
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams5.weight = 1.0f;
        // The gap between the buttons is 9.375% of size[0]; with size[0] of 640 that is 60 px.
        layoutParams5.leftMargin = (int) (this.size[0] * 0.09375);
        ActionButton actionButton2 = new ActionButton(this.context);
        actionButton2.setTypeface(FontHolder.getNumberTypeface(this.context));
        actionButton2.setText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_rule_agree")));
        actionButton2.setTextColor(Color.parseColor("#fff8f0"));
        actionButton2.setBackgroundRes(AppUtils.getResourceId(this.context, "mipmap", "xp_mr_btn_confirm"));
        actionButton2.setWidth((int) (this.size[0] * 0.3569));
        actionButton2.setHeight((int) (this.size[1] * 0.0986));
        actionButton2.setCancelListener(this.confirmClickListener);
        actionButton2.setThemeColor(ThemeColors.TEAL);
        actionButton2.build();
        linearLayout.addView(actionButton, layoutParams4);
        linearLayout.addView(actionButton2, layoutParams5);
        return this;
    }

    /**
     * Can be set at any time, because the button listeners read it on each click.
     */
    public PrivacyPolicyView setDecisionListener(ChoiceListener choiceListener) {
        this.decisionListener = choiceListener;
        return this;
    }
}
