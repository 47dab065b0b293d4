/*
 * Builds the privacy-consent card: a top strip, a title bar whose title comes from stored
 * preferences, a divider, a scrolling consent text with two tappable links, and a disagree/agree
 * button pair. All views go into an inner container sized from size, the width and height the
 * superclass holds for LayoutRatios.POLICY_DIALOG, and the container is then added to this view.
 * Button clicks reach the ChoiceListener through small helpers built with this view. The title
 * bar's cancel goes to WebBackCancelListener, which reads the package-private dialog and webView
 * fields.
 */
package com.valtavo.msdk.account.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.msdk.custom.view.BaseWebView;
import com.valtavo.msdk.custom.view.TitleBarView;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ChoiceListener;
import com.valtavo.startobj.util.device.ScreenUtil;

/***
 * 隐私权限协议框
 *
 */
public class PolicyDialogView extends BaseLinearLayout {
    /**
     * Package-private so WebBackCancelListener can reach the title bar's cancel layout.
     */
    TitleBarView dialog;
    private LinearLayout container;
    private String title, url;
    private TextView disagreeButton, agreeButton;
    /**
     * Receives onConfirm or onCancel with the tapped button; clicks are dropped while it is null.
     */
    ChoiceListener listener;
    BaseWebView webView;

    public PolicyDialogView(Context context) {
        super(context, LayoutRatios.POLICY_DIALOG);
    }

    public PolicyDialogView setListener(ChoiceListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_round_bg_white"));
        setOrientation(LinearLayout.VERTICAL);
        // Both the title and the url fall back to empty strings when nothing is stored.
        title = (String) PrefsStore.getInstance().getValue("xp_policy_title", "");
        url = (String) PrefsStore.getInstance().getValue("xp_policy_url", "");
        container = new LinearLayout(context);
        container.setGravity(Gravity.CENTER_HORIZONTAL);
        container.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_round_bg_white"));
        container.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                size[0], size[1]);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        container.setLayoutParams(params);
        // One params object serves the container and this view, and it is passed again when the
        // container is added. Both therefore take the full card size, centred in a RelativeLayout
        // parent.
        setLayoutParams(params);
        View topImg = new View(context);
        topImg.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_bg_login_top_view"));
        // The strip height is 4% of the card height, for example 32 px for an 800 px card.
        LinearLayout.LayoutParams op = new LinearLayout.LayoutParams(size[0], (int) (size[1] * 0.04));
        container.addView(topImg, op);

        dialog = new TitleBarView(context)
                .setShowCancel(true)
                .setTitle(title)
                .setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setWidth(size[0])
                .setHeight(size[1])
                .setCancelCallback(new WebBackCancelListener(PolicyDialogView.this))
                .build();

        // The cancel control is hidden right after the title bar is built.
        if (dialog.getCancelLayout() != null) {
            dialog.getCancelLayout().setVisibility(View.GONE);
        }
        container.addView(dialog);

        View line = new View(context);
        line.setBackgroundColor(Color.parseColor("#EAEAEA"));
        LinearLayout.LayoutParams sv = new LinearLayout.LayoutParams(size[0], 1);
        sv.bottomMargin = (int) (size[1] * 0.044);
        container.addView(line, sv);
        // For a 600x800 card, the text column is 495 px wide (82.6%) and the buttons are 116 px
        // high (14.6%).
        int textWidth = (int) (size[0] * 0.826);
        int btnHeight = (int) (size[1] * 0.146);
        // 组件外面
        ScrollView scrollView = new ScrollView(context);
        // Zero height with weight 1 gives the scroll view whatever height the strip, title,
        // divider and buttons leave. Long text then scrolls instead of pushing the buttons off the
        // card.
        LinearLayout.LayoutParams scrollViewParam = new LinearLayout.LayoutParams(textWidth, 0);
        scrollViewParam.weight = 1.0f;
        container.addView(scrollView, scrollViewParam);
        // 内容
        String str = context.getString(AppUtils.getResourceId(context, "string", "xp_privacy_policy_hint"));
        SpannableString spannableString = new SpannableString(str);
        // The spans use fixed character offsets, 14 to 20 and 20 to 27. The resource text must
        // therefore be at least 27 characters long and keep the linked words at exactly those
        // positions; a shorter string makes setSpan throw.
        spannableString.setSpan(new PrivacyLinkSpan(PolicyDialogView.this), 14, 20, 0);
        spannableString.setSpan(new UserAgreementLinkSpan(PolicyDialogView.this), 20, 27, 0);
        TextView textView = new TextView(context);
        textView.setLineSpacing(ScreenUtil.dpToPx(context, 4.0F), 1.0f);
        textView.setText(spannableString);
        textView.setTextColor(Color.BLACK);
        // The text size is 3% of the card width, for example 18 px for 600.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.03));
        // LinkMovementMethod is what delivers taps to the ClickableSpans; without it the links
        // would not respond.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        scrollView.addView(textView);
        // 同意拒绝按钮
        LinearLayout agreeLayout = new LinearLayout(context);
        agreeLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams opt = new LinearLayout.LayoutParams(textWidth, btnHeight);
        // Margins of 4.4% and 8.4% of the card height separate the buttons from the text above and
        // from the card's bottom edge.
        opt.topMargin = (int) (size[1] * 0.044);
        opt.bottomMargin = (int) (size[1] * 0.084);
        container.addView(agreeLayout, opt);

        disagreeButton = new TextView(context);
        disagreeButton.setPadding(0, 0, 0, 0);
        disagreeButton.setIncludeFontPadding(false);
        disagreeButton.setGravity(Gravity.CENTER);
        disagreeButton.setOnClickListener(new PolicyDisagreeClickListener(PolicyDialogView.this));
        disagreeButton.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_rule_no_agree")));
        disagreeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.042));
        disagreeButton.setTextColor(Color.parseColor("#df3435"));
        disagreeButton.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_policy_bg_no"));
        // Both buttons have zero width and weight 1, so they split the row equally after the agree
        // button's left margin. That margin is 7.78% of the card width, 46 px for 600.
        LinearLayout.LayoutParams disLp = new LinearLayout.LayoutParams(0,
                btnHeight);
        disLp.weight = 1.0f;
        agreeLayout.addView(disagreeButton, disLp);

        agreeButton = new TextView(context);
        agreeButton.setPadding(0, 0, 0, 0);
        agreeButton.setIncludeFontPadding(false);
        agreeButton.setGravity(Gravity.CENTER);
        agreeButton.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_rule_agree")));
        agreeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.042));
        agreeButton.setTextColor(Color.parseColor("#FFFFFF"));
        agreeButton.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_policy_bg_yes"));
        LinearLayout.LayoutParams argLp = new LinearLayout.LayoutParams(0,
                btnHeight);
        argLp.weight = 1.0f;
        argLp.leftMargin = (int) (size[0] * 0.0778);
        agreeButton.setOnClickListener(new PolicyAgreeClickListener(PolicyDialogView.this));
        agreeLayout.addView(agreeButton, argLp);

        addView(container, params);
        return this;
    }
}
