/*
 * Builds the agreement row: a check icon followed by lead-in text, a protocol link, a joining word
 * and a policy link, all on one horizontal line. The checked state lives only in checkIcon's
 * selected flag. Tapping the lead-in text toggles it through RuleCheckClickListener, which reports
 * the new state, and setRuleSelect sets it from outside. The two links report a title and a config
 * value through the same StateListener.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavo.msdk.custom.view.TextBuilder;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.StateListener;
import com.valtavo.msdk.account.AppUtils;

public class RuleAgreementView extends BaseLinearLayout {

    /**
     * A value of -1 means no top margin is applied. It must be set before the row is built.
     */
    private int topMargin = -1;

    ImageView checkIcon;
    StateListener listener;
    public RuleAgreementView(Context context) {
        super(context,LayoutRatios.DIALOG);
    }

    /**
     * Does nothing until buildContent has created checkIcon, and it does not notify the listener.
     */
    public void setRuleSelect(boolean isSelect) {
        if (checkIcon!=null)
        checkIcon.setSelected(isSelect);
    }

    public RuleAgreementView setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        this.setGravity(Gravity.CENTER_VERTICAL);
        this.setOrientation(LinearLayout.HORIZONTAL);
        // The row is 61.78% of the dialog width, the same width as the hint in BindPhonePromptView.
        LayoutParams layoutParams=new LayoutParams((int) (size[0]*0.6178),ViewGroup.LayoutParams.WRAP_CONTENT);

        if (topMargin!=-1)layoutParams.topMargin=topMargin;
        setLayoutParams(layoutParams);
        checkIcon=new ImageView(context);
        checkIcon.setBackgroundResource(AppUtils.getResourceId(context,"drawable","xp_qg_selector_check"));
        // The check icon is a square of 4.7% of size[0], which is 47 px when size[0] is 1000, with
        // a 0.5% right gap.
        LayoutParams checkBoxParams=new LayoutParams((int) (size[0]*0.047), (int)(size[0]*0.047));
        checkBoxParams.rightMargin= (int) (0.005*size[0]);
        checkIcon.setOnClickListener(new CheckboxClickListener(this));
        addView(checkIcon,checkBoxParams);
        TextView  textView=new TextView(context);
        textView.setIncludeFontPadding(false);
        // The trailing space here and the surrounding spaces on the joining word keep the words
        // apart, because each piece is a separate TextView.
        textView.setText(context.getString(AppUtils.getResourceId(context,"string","xp_protocol1"))+" ");
        // All texts are 3% of size[0] in pixels, which is 30 px when size[0] is 1000.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (0.03*size[0]));
        textView.setTextColor(Color.parseColor("#B1A4A3"));
        textView.setTypeface(FontHolder.getNumberTypeface(context));
        addView(textView);
        // Tapping the lead-in text toggles the check icon and reports the new state through
        // onToggle.
        textView.setOnClickListener(new RuleCheckClickListener(this));
        TextView TvProtocol=new TextBuilder(context).setCenter(false).setShadow(false).setBold(false).setTextSize((int) (0.03*size[0])).setTextColor(Color.parseColor("#C98555")).setSpacing(6).setText(context.getString(AppUtils.getResourceId(context,"string","xp_protocol2"))).build();
        TvProtocol.setOnClickListener(new ProtocolLinkListener(this));
        addView(TvProtocol);
        TextView  textView2=new TextView(context);
        textView2.setIncludeFontPadding(false);
        textView2.setText(" "+context.getString(AppUtils.getResourceId(context,"string","xp_rule_and"))+" ");
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (0.03*size[0]));
        textView2.setTextColor(Color.parseColor("#B1A4A3"));
        textView2.setTypeface(FontHolder.getNumberTypeface(context));
        addView(textView2);
        TextView TvPolicy=new TextBuilder(context).setCenter(false).setShadow(false).setBold(false).setTextSize((int) (0.03*size[0])).setTextColor(Color.parseColor("#C98555")).setSpacing(6).setText(context.getString(AppUtils.getResourceId(context,"string","xp_policy"))).build();
        TvPolicy.setOnClickListener(new PolicyLinkListener(this));
        addView(TvPolicy);
        return this;

    }
    public RuleAgreementView setListener(StateListener listener) {
        this.listener = listener;
        return this;
    }
}
