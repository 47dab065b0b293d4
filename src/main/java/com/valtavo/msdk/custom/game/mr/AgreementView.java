/*
 * Builds a horizontal agreement row inside a panel-sized layout: a selectable check image, plain
 * lead-in text, a clickable protocol link, a connector word and a clickable policy link. Every
 * width, height and text size is a fraction of the panel size held in size. Each clickable child
 * gets its own listener object built with this view, so those listeners can reach checkBox and
 * agreementListener. setTopMargin and setAgreementListener return this for chaining, and the
 * margin only takes effect if it is set before buildContent. setRuleSelect does something only
 * once buildContent has created the check image.
 */
package com.valtavo.msdk.custom.game.mr;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.custom.view.TextBuilder;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.StateListener;

public class AgreementView extends BaseLinearLayout {

    /**
     * -1 means no margin was set. buildContent applies the margin only when the value differs from
     * -1, so a margin of exactly -1 cannot be requested.
     */
    private int topMargin = -1;
    /**
     * Stays null until buildContent creates it. It is package-visible, so the click listeners in
     * this package can reach it.
     */
    ImageView checkBox;
    StateListener agreementListener;

    public AgreementView(Context context) {
        super(context, LayoutRatios.PANEL);
    }

    public AgreementView setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        return this;
    }

    /**
     * Before buildContent there is no check image, so the call is silently ignored and the state
     * is not remembered for later.
     */
    public void setRuleSelect(boolean select) {
        if (checkBox != null) {
            checkBox.setSelected(select);
        }
    }

    @Override
    public LinearLayout buildContent() {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);
        // The row is 78% of the panel width, so a panel 1000 px wide gives a 780 px row.
        LayoutParams ps = new LayoutParams((int) (size[0] * 0.78), LayoutParams.WRAP_CONTENT);
        if (topMargin != -1) {
            ps.topMargin = topMargin;
        }
        setLayoutParams(ps);

        checkBox = new ImageView(context);
        // The check image is 8.4% of the panel width by 10% of its height, so a 1000x600 panel
        // gives 84x60 px.
        ps = new LayoutParams((int) (size[0] * 0.084), (int) (size[1] * 0.1));
        // A selector drawable, so setSelected in setRuleSelect swaps the image shown.
        checkBox.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_mr_selector_check"));
        checkBox.setOnClickListener(new CheckboxClickListener(this));
        addView(checkBox, ps);

        TextView rule1 = new TextView(context);
        rule1.setIncludeFontPadding(false);
        // The trailing space separates this text from the link text that follows it.
        rule1.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_protocol1")) + " ");
        // The size is in raw pixels at 4% of the panel width (40 px for a 1000 px panel), so the
        // text scales with the panel and ignores the user's font scale setting.
        rule1.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.04));
        rule1.setTextColor(Color.parseColor("#CC040404"));
        rule1.setTypeface(FontHolder.getNumberTypeface(context));
        addView(rule1);
        // Tapping the lead-in text is handled separately from the check image itself.
        rule1.setOnClickListener(new CheckboxStateToggleListener(this));

        // The link is set in brown with underline, italic and bold turned off. The same style is
        // built again for the policy link further down.
        TextBuilder rule2B = new TextBuilder(context).setUnderline(false).setItalic(false).setBold(false)
                .setTextSize((int) (size[0] * 0.04)).setTextColor(Color.parseColor("#9d572a"))
                .setSpacing(6).setTypeface(FontHolder.getNumberTypeface(context));
        TextView rule2 = rule2B.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_protocol2"))).build();
        rule2.setOnClickListener(new ProtocolLinkClickListener(this));
        addView(rule2);

        TextView rule3 = new TextView(context);
        rule3.setIncludeFontPadding(false);
        // Spaces on both sides keep the connector word apart from the two links around it.
        rule3.setText(" " + context.getString(AppUtils.getResourceId(context, "string", "xp_rule_and")) + " ");
        rule3.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.04));
        rule3.setTextColor(Color.parseColor("#CC040404"));
        rule3.setTypeface(FontHolder.getNumberTypeface(context));
        addView(rule3);

        TextBuilder rule4B = new TextBuilder(context).setUnderline(false).setItalic(false).setBold(false)
                .setTextSize((int) (size[0] * 0.04)).setTextColor(Color.parseColor("#9d572a"))
                .setSpacing(6).setTypeface(FontHolder.getNumberTypeface(context));
        TextView rule4 = rule4B.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_policy"))).build();
        rule4.setOnClickListener(new PolicyLinkClickListener(this));
        addView(rule4);

        // The row itself is the content, and its children are added directly to this layout.
        return this;
    }

    public AgreementView setAgreementListener(StateListener agreementListener) {
        this.agreementListener = agreementListener;
        return this;
    }
}
