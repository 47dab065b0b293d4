/*
 * Builds the privacy consent page: a title read from stored preferences, scrolling hint text with
 * two tappable links, and a row with disagree and agree buttons. The links open the agreement and
 * privacy pages through AgreementClickSpan and PrivacyClickSpan. The buttons go through
 * PolicyCancelClickListener and PolicyConfirmClickListener to the ChoiceListener given to
 * setPolicyListener. That listener is read only at click time, so it can be set before or after
 * buildContent.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ChoiceListener;
import com.valtavo.msdk.login.callback.ClickListener;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.startobj.util.device.ScreenUtil;

/**
 * 隐私政策确认页面
 */
public class PolicyDialogView extends BaseLinearLayout {

    private TitleBar titleBar;
    private String title ;
    private String url ;

    /**
     * Package-private so the two button listeners can read it. It may be null.
     */
    ChoiceListener policyListener;

    private ClickListener cancelClickListener = new PolicyCancelClickListener(this);
    private ClickListener confirmClickListener = new PolicyConfirmClickListener(this);

    public PolicyDialogView(Context context) {
        super(context, LayoutRatios.DIALOG_PAGE);
    }

    @Override
    public LinearLayout buildContent() {
        // Both values are read from PrefsStore each time buildContent runs, and default to an
        // empty string. The cast requires that the stored values are strings.
        title = (String) PrefsStore.getInstance().getValue("xp_policy_title","");
        url = (String) PrefsStore.getInstance().getValue("xp_policy_url","");

        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_qg_bg_bh"));

        titleBar = (TitleBar) new TitleBar(context).setTitle(title)
                .setHeight((int) (size[1] * 0.0688))
                .setShowService(false)
                .setCancelCallback(new PolicyCancelListener(this))
                .build();
        // The cancel area is hidden after the bar is built, so the two buttons are the only way to
        // leave the page.
        titleBar.getCancelLayout().setVisibility(View.GONE);
        addView(titleBar);


        ScrollView scrollView = new ScrollView(context);

        // A height of 0 with weight 1 lets the scroll area take whatever height the title bar and
        // button row leave over.
        LinearLayout.LayoutParams scrollLayoutParams = new LinearLayout.LayoutParams((int) (size[0] * 0.65), 0);
        scrollLayoutParams.weight = 1;
        addView(scrollView, scrollLayoutParams);
        String privacyText = context.getString(AppUtils.getResourceId(context, "string", "xp_privacy_policy_hint"));
        SpannableString spannableString = new SpannableString(privacyText);
        // The span ranges are fixed character indices into the string resource: 14 to 19 link to
        // the agreement, and 20 to 26 to the privacy policy. If the string text changes, these
        // ranges must change with it. A string shorter than 27 characters makes setSpan throw.
        spannableString.setSpan(new AgreementClickSpan(this), 14, 20, 0);
        spannableString.setSpan(new PrivacyClickSpan(this), 20, 27, 0);

        TextView hintTv = new TextView(context);

        hintTv.setPadding(0,(int)(size[0]*0.02) , 0, (int)(size[0]*0.02));
        hintTv.setLineSpacing(ScreenUtil.dpToPx(context,4.0F), 1);
        hintTv.setText(spannableString);
        hintTv.setTextColor(Color.parseColor("#AD7145"));
        hintTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.03));
        // Without LinkMovementMethod, the two ClickableSpans would not receive taps.
        hintTv.setMovementMethod(LinkMovementMethod.getInstance());
        scrollView.addView(hintTv);

        LinearLayout buttonLayout = new LinearLayout(context);
        buttonLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The row is 68% of size[0] wide and 10.7% of size[1] tall. The 17.9% bottom margin lifts
        // it above the lower edge.
        LinearLayout.LayoutParams buttonLayoutParams = new LinearLayout.LayoutParams((int) (size[0] * 0.68), (int) (size[1] * 0.107));
        buttonLayoutParams.bottomMargin = (int) (size[1] * 0.179);
        addView(buttonLayout,buttonLayoutParams);

        // Both buttons get width 0 and weight 1, so they share the row equally after the agree
        // button's 2.77% left margin. For example, with size[0] = 1000 the row is 680 px, the
        // margin is 27 px, and each button is about 326 px.
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams1.weight = 1;

        ActionButton cancelButton = new ActionButton(context);
        cancelButton.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_rule_no_agree")));
        cancelButton.setTextColor(Color.parseColor("#FFFFFF"));
        cancelButton.setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_qg_bg_no_agree"));
        cancelButton.setWidth((int) (size[0] * 0.334));
        cancelButton.setHeight((int) (size[1] * 0.107));
        cancelButton.setBold(false);
        cancelButton.setListener(cancelClickListener);
        cancelButton.build();

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams2.weight = 1;
        layoutParams2.leftMargin = (int) (size[0] * 0.0277);

        ActionButton agreeButton = new ActionButton(context);
        agreeButton.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_rule_agree")));
        agreeButton.setTextColor(Color.parseColor("#FFFFFF"));
        agreeButton.setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_qg_bg_agree"));
        agreeButton.setWidth((int) (size[0] * 0.334));
        agreeButton.setHeight((int) (size[1] * 0.107));
        agreeButton.setBold(false);
        agreeButton.setListener(confirmClickListener);
        agreeButton.build();

        // Cancel is added first, so the disagree button sits on the left.
        buttonLayout.addView(cancelButton,layoutParams1);
        buttonLayout.addView(agreeButton,layoutParams2);

        return this;
    }

    public PolicyDialogView setPolicyListener(ChoiceListener policyListener) {
        this.policyListener = policyListener;
        return this;
    }
}
