/*
 * Builds a privacy-consent dialog sized from LayoutRatios.BIG_DIALOG, with a title bar whose
 * cancel button is made invisible, a scrolling hint text with two clickable ranges, and a
 * refuse/agree button row. The policy title and URL are read from PrefsStore when the content is
 * built. Agreeing reaches listener.onConfirm through AgreeClickListener and refusing goes to
 * DisagreeClickListener. The two text ranges carry UserAgreementSpan and PrivacyPolicySpan, each
 * constructed with this view.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ChoiceListener;
import com.valtavo.startobj.util.device.ScreenUtil;

public class PrivacyPolicyView extends BaseLinearLayout {
    ChoiceListener listener;
    private TextView refuseButton;
    private TextView agreeButton;
    private TitleBarView titleBar;
    private String titleText;
    private String policyUrl;

    public PrivacyPolicyView(Context context) {
        super(context, LayoutRatios.BIG_DIALOG);
    }

    @Override
    public LinearLayout buildContent() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_big_bg"));
        setOrientation(LinearLayout.VERTICAL);
        // Both are read with an empty-string default on every buildContent call.
        titleText = (String) PrefsStore.getInstance().getValue("xp_policy_title", "");
        policyUrl = (String) PrefsStore.getInstance().getValue("xp_policy_url", "");
        applyCenterLayout(this);

        // The cancel callback is NoOpCancelCallback, and the cancel button itself is hidden just
        // below.
        titleBar = new TitleBarView(context)
                .setIconWidth((int) (this.size[0] * 0.34))
                .setIconName("xp_jh_privacy_title")
                .setShowServiceText(false)
                .setShowService(true)
                .setCancelCallback(new NoOpCancelCallback(this));
        addView(titleBar.build());
        // INVISIBLE rather than GONE keeps the cancel button's space, so the title bar layout does
        // not shift; the null check covers a title bar that built no cancel button.
        if (titleBar.getCancel() != null) {
            titleBar.getCancel().setVisibility(View.INVISIBLE);
        }

        ScrollView scrollView = new ScrollView(context);
        addView(scrollView, new LinearLayout.LayoutParams((int) (this.size[0] * 0.7), (int) (this.size[0] * 0.35333)));

        // The span offsets below are fixed character positions (14 to 20 and 20 to 27, end
        // exclusive) into the localized string. Every translation of xp_privacy_policy_hint must
        // therefore be at least 27 characters long, or setSpan throws IndexOutOfBoundsException,
        // and must put its link words at those positions.
        String privacyText = context.getString(AppUtils.getResourceId(context, "string", "xp_privacy_policy_hint"));
        SpannableString spannableContent = new SpannableString(privacyText);
        // Clickable ranges inside the hint text
        spannableContent.setSpan(new UserAgreementSpan(this), 14, 20, 0);
        spannableContent.setSpan(new PrivacyPolicySpan(this), 20, 27, 0);

        TextView contentText = new TextView(context);
        contentText.setPadding(0, (int) (this.size[0] * 0.02), 0, (int) (this.size[0] * 0.02));
        contentText.setLineSpacing(ScreenUtil.dpToPx(context, 4.0f), 1.0f);
        contentText.setText(spannableContent);
        contentText.setTextColor(Color.BLACK);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.size[0] * 0.03));
        // Taps on the text reach clickable spans only when a movement method such as
        // LinkMovementMethod is set.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
        scrollView.addView(contentText);

        LinearLayout buttonRow = new LinearLayout(context);
        buttonRow.setOrientation(LinearLayout.HORIZONTAL);
        // With size[0] = 600 the row is 415 by 48 pixels. The agree button's 46-pixel left margin
        // is taken out first, and the two weight-1 buttons of width 0 split the remaining 369
        // pixels, about 184 each.
        LinearLayout.LayoutParams buttonRowParams = new LinearLayout.LayoutParams((int) (this.size[0] * 0.6933), (int) (this.size[0] * 0.08));
        buttonRowParams.topMargin = (int) (this.size[0] * 0.0533);
        addView(buttonRow, buttonRowParams);

        refuseButton = new TextView(context);
        refuseButton.setPadding(0, 0, 0, 0);
        refuseButton.setIncludeFontPadding(false);
        refuseButton.setGravity(Gravity.CENTER);
        refuseButton.setOnClickListener(new DisagreeClickListener(this));
        refuseButton.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_rule_no_agree")));
        refuseButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.size[0] * 0.0346));
        refuseButton.setTextColor(Color.parseColor("#FFFFFF"));
        refuseButton.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_refuse_btn_bg"));
        LinearLayout.LayoutParams refuseButtonParams = new LinearLayout.LayoutParams(0, (int) (this.size[0] * 0.08));
        refuseButtonParams.weight = 1.0f;
        buttonRow.addView(refuseButton, refuseButtonParams);

        agreeButton = new TextView(context);
        agreeButton.setPadding(0, 0, 0, 0);
        agreeButton.setIncludeFontPadding(false);
        agreeButton.setGravity(Gravity.CENTER);
        agreeButton.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_rule_agree")));
        agreeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.size[0] * 0.0346));
        agreeButton.setTextColor(Color.parseColor("#FFFFFF"));
        agreeButton.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_btn_bg"));
        LinearLayout.LayoutParams agreeButtonParams = new LinearLayout.LayoutParams(0, (int) (this.size[0] * 0.08));
        agreeButtonParams.weight = 1.0f;
        agreeButtonParams.leftMargin = (int) (this.size[0] * 0.0778);
        this.agreeButton.setOnClickListener(new AgreeClickListener(this));
        buttonRow.addView(agreeButton, agreeButtonParams);

        return this;
    }

    /**
     * AgreeClickListener reads the listener at click time, so it may be set before or after
     * buildContent.
     */
    public PrivacyPolicyView setListener(ChoiceListener listener) {
        this.listener = listener;
        return this;
    }
}
