/*
 * Builds the horizontal consent row used on the login screens: a checkbox, plain text, an
 * underlined agreement link, a joining word and an underlined policy link. Clicking the plain text
 * flips the checkbox through RuleCheckListener. The two links pass a title and a config value to
 * the StateListener. The click listeners read listener when the click happens, so setListener can
 * be called before or after the row is built.
 */
package com.valtavo.msdk.custom.game.account;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavo.msdk.custom.view.TextBuilder;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.account.AppUtils;

public class  AgreementView extends com.valtavo.msdk.login.BaseLinearLayout {
    /**
     * Null until setListener is called; each click listener checks it and does nothing while it is
     * null.
     */
    com.valtavo.msdk.login.callback.StateListener listener;
    ImageView checkBox;

    /**
     * checkBox exists only after buildContent, so calls made before then are ignored rather than
     * remembered.
     */
    public void setRuleSelect(boolean selected) {
        if(checkBox != null) {
            checkBox.setSelected(selected);
        }
    }

    /**
     * -1 means no margin was set; setTopMargin has to be called before buildContent to have any
     * effect.
     */
    private int topMargin = -1;
    public AgreementView(Context context) {
        super(context, LayoutRatios.CQ);
    }

    public AgreementView setTopMargin(int margin) {
        topMargin = margin;
        return this;
    }


    @Override
    public LinearLayout buildContent() {
        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(LinearLayout.HORIZONTAL);
        // Sizes scale with size: for size {1000, 600} the row is 650 px wide, the checkbox 43 by
        // 39 px and the text 32 px.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (size[0]*0.65), ViewGroup.LayoutParams.WRAP_CONTENT);
        if (topMargin != -1) {
            params.topMargin = topMargin;
        }
        setLayoutParams(params);
        checkBox = new ImageView(context);
        checkBox.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_cq_selector_check"));

        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) (size[0]*0.0437), (int) (size[1]*0.0654));
        checkBox.setOnClickListener(new RuleIconClickListener(this));
        addView(checkBox, iconParams);

        TextView textView = new TextView(context);
        textView.setIncludeFontPadding(false);
        // The spaces on both sides keep the plain text apart from the checkbox and from the link
        // that follows.
        textView.setText(" "+context.getString(AppUtils.getResourceId(context, "string", "xp_protocol1"))+" ");
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(size[0]*0.032));
        textView.setTextColor(Color.parseColor("#FFFFFF"));
        textView.setTypeface(FontHolder.getTitleTypeface(context));
        addView(textView);
        
        textView.setOnClickListener(new RuleCheckListener(this));

        // Both links are built by TextBuilder at the same text size as the plain text, with
        // underline and stroke added.
        TextView textView1 = new TextBuilder(context).setBold(false).setUnderline(true).setStroke(true).setTextSize((int)(size[0]*0.032)).setStrokeWidth(6).setTypeface(FontHolder.getTitleTypeface(context))
                .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_protocol2"))).build();
        textView1.setOnClickListener(new ProtocolClickListener(this));

        addView(textView1);
        TextView textView2 = new TextView(context);
        textView2.setIncludeFontPadding(false);
        textView2.setText(" "+context.getString(AppUtils.getResourceId(context, "string", "xp_rule_and"))+" ");
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int)(size[0]*0.032));
        textView2.setTextColor(Color.parseColor("#FFFFFF"));
        textView2.setTypeface(FontHolder.getTitleTypeface(context));
        addView(textView2);

        TextView textView3 = new TextBuilder(context).setBold(false).setUnderline(true).setStroke(true).setTextSize((int)(size[0]*0.032)).setStrokeWidth(6).setTypeface(FontHolder.getTitleTypeface(context))
                .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_policy"))).build();
        addView(textView3);
        textView3.setOnClickListener(new PolicyClickListener(this));

        return this;
    }

    public AgreementView setListener(com.valtavo.msdk.login.callback.StateListener listener) {
        this.listener = listener;
        return this;
    }
}
