/*
 * Builds the privacy consent dialog: a title bar with its left side hidden, a scrolling hint text
 * with two clickable character ranges, and a row of disagree and agree buttons. Title and URL are
 * read from PrefsStore each time buildContent runs, and default to empty strings. Button clicks go
 * through PrivacyDisagreeClickListener and PrivacyAgreeClickListener to the ChoiceListener given
 * to setListener. The links open web pages directly, without the listener.
 */
package com.valtavo.msdk.custom.game.account;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.PrefsStore;
import com.valtavo.msdk.custom.view.TextBuilder;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ChoiceListener;
import com.valtavo.startobj.util.device.ScreenUtil;

public class PrivacyPolicyView extends BaseLinearLayout {



    /**
     * Both are loaded from PrefsStore in buildContent, and the title goes to the title bar.
     */
    private String url, title;
    /**
     * Package-private so that the click listeners can reach it; they skip the call while it is
     * null.
     */
    ChoiceListener listener;
    private TitleBar titleBar;


    public PrivacyPolicyView(Context context) {
        super(context, LayoutRatios.CQ_STYLE);
    }



    @Override
    public LinearLayout buildContent() {
        // The stored values are cast to String, so these keys must hold strings; a missing key
        // yields empty text.
        this.title = (String) PrefsStore.getInstance().getValue("xp_policy_title","");
        this.url = (String) PrefsStore.getInstance().getValue("xp_policy_url","");
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_privacy"));

        titleBar = (TitleBar) new TitleBar(context)
                .setShowBottom(true)
                .setShowService(false)
                .setTitleWidth((int) (size[0] * 0.48))
                .setBottomWidth((int) (size[0] * 0.7))
                .setTitle(title)
                // 取消时不做任何处理
                .setCancelCallback(new PrivacyCloseListener(this))
                .build();

        // The bar's left part is hidden after the build, overriding whatever the bar placed there.
        titleBar.getLeftLayout().setVisibility(GONE);
        addView(titleBar);

        // 文字提示
        ScrollView scrollView = new ScrollView(context);
        // Zero height with weight 1 makes the scroll area fill the height left over after the
        // title bar and button row. Long hint text then scrolls instead of pushing the buttons off
        // screen.
        LayoutParams layoutParams1 = new LayoutParams((int) (size[0] * 0.65), 0);
        layoutParams1.weight = 1;
        addView(scrollView, layoutParams1);

        String punchDesc = context.getString(AppUtils.getResourceId(context, "string", "xp_privacy_policy_hint"));
        SpannableString spannableString = new SpannableString(punchDesc);
        // The character offsets are fixed: [14, 20) becomes the privacy agreement link and [20,
        // 27) the user agreement link. The resource string must be at least 27 characters long
        // with the link words at exactly these places, or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(new PrivacyLinkSpan(PrivacyPolicyView.this), 14, 20, 0);
        spannableString.setSpan(new UserAgreementLinkSpan(PrivacyPolicyView.this), 20, 27, 0);
        TextView textView = new TextView(context);
        // Adds 4 dp of extra space between lines and keeps the normal line-height multiplier.
        textView.setLineSpacing(ScreenUtil.dpToPx(context, 4f), 1f);
        textView.setText(spannableString);
        textView.setTextColor(Color.parseColor("#ffd5a5"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.03));
        // LinkMovementMethod is what delivers taps to the spans; without it the links render but
        // do nothing.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        scrollView.addView(textView);

        LinearLayout bottomLayout = new LinearLayout(context);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Row height and margins come from size[1]: for size[1] = 600 they are 84, 24 and 72
        // pixels.
        LayoutParams layoutParams = new LayoutParams((int) (size[0] * 0.613), (int) (size[1] * 0.14));
        layoutParams.topMargin = (int) (size[1] * 0.04);
        layoutParams.bottomMargin = (int) (size[1] * 0.12);
        addView(bottomLayout, layoutParams);

        RelativeLayout buttonNo = new RelativeLayout(context);
        buttonNo.setOnClickListener(new PrivacyDisagreeClickListener(PrivacyPolicyView.this));
        buttonNo.setGravity(Gravity.CENTER);
        // Both buttons get zero width and weight 1, so they split the row equally once the agree
        // button's left margin is taken out.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams2.weight = 1;
        buttonNo.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_no_agree"));
        buttonNo.addView(new TextBuilder(context).setIncludeFontPadding(false).setBold(true).setCenter(true).setTextSize((int) (size[0] * 0.032))
                .setStrokeWidth(6)
                .setTypeface(FontHolder.getTitleTypeface(context))
                .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_rule_no_agree")))
                .build());


        RelativeLayout buttonAgree = new RelativeLayout(context);
        buttonAgree.setOnClickListener(new PrivacyAgreeClickListener(PrivacyPolicyView.this));
        buttonAgree.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        layoutParams3.weight = 1;
        // This margin is the only gap between the buttons: 92 pixels when size[0] is 1000, leaving
        // about (613 - 92) / 2 = 260 pixels per button.
        layoutParams3.leftMargin = (int) (size[0] * 0.0925);
        buttonAgree.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_agree"));
        buttonAgree.addView(new TextBuilder(context).setIncludeFontPadding(false).setBold(true).setCenter(true).setTextSize((int) (size[0] * 0.032))
                .setStrokeWidth(6)
                .setTypeface(FontHolder.getTitleTypeface(context))
                .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_rule_agree")))
                .build());


        // Disagree is added first, so it sits on the left.
        bottomLayout.addView(buttonNo, layoutParams2);
        bottomLayout.addView(buttonAgree, layoutParams3);

        return this;
    }


    /**
     * Stores the ChoiceListener that the two button listeners call, and returns this for chaining.
     */
    public PrivacyPolicyView setListener(ChoiceListener listener) {
        this.listener = listener;
        return this;
    }


}
