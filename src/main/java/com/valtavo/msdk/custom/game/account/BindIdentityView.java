/*
 * Builds a centered panel where the user enters a name and an identity card number and confirms
 * them. buildContent stacks a title bar without a back button, a tip line, two CqEditView fields
 * and a confirm button. The confirm click goes to IdentityConfirmClickListener, which reads both
 * fields and calls the ShareResultListener stored by setListener. Widths and text sizes are
 * fractions of size[0] and heights are fractions of size[1], so the layout scales with the panel.
 */
package com.valtavo.msdk.custom.game.account;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.custom.view.TextBuilder;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ShareResultListener;

public class BindIdentityView extends BaseLinearLayout {
    /**
     * Package-private so IdentityConfirmClickListener can read it; while it is null, confirm
     * clicks do nothing.
     */
    ShareResultListener listener;

    public BindIdentityView(Context context) {
        super(context, LayoutRatios.RATIO_F);
    }

    /**
     * Returns this so it can be chained after the constructor; the click listener reads the field
     * on each click, so it can also be set after building.
     */
    public BindIdentityView setListener(ShareResultListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg"));
        addView(new TitleBar(context)
                .setShowBottom(true)
                .setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_title_bind_identity")))
                .setShowBack(false)
                .rebuild());
        TextView tv = new TextView(context);
        tv.setIncludeFontPadding(false);
        // The tip is wrapped to 65% of size[0], the same width CqEditView gives its rows, so the
        // text lines up with the fields.
        LinearLayout.LayoutParams tv_p = new LinearLayout.LayoutParams((int) (size[0] * 0.65), ViewGroup.LayoutParams.WRAP_CONTENT);
        tv.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_tip_bind_identity")));
        tv.setTextColor(Color.parseColor("#ffd5a5"));
        // The size is in raw pixels, so size[0] = 1000 gives 28 px text.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.028));
        tv.setTypeface(FontHolder.getTitleTypeface(context));
        addView(tv, tv_p);
        // The setters only record options that the field's buildContent reads, so they must be
        // chained before rebuild.
        CqEditView nameEdit = new CqEditView(context);
        nameEdit.setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_edit"))
                .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_icon_user"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_name")))
                .setClearable(false)
                .setTopMargin((int) (size[1] * 0.04))
                .rebuild();
        addView(nameEdit);
        CqEditView identityEdit = new CqEditView(context);
        identityEdit.setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_edit"))
                .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_icon_ideneity"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_identity_card")))
                .setClearable(false)
                .setTopMargin((int) (size[1] * 0.044))
                .rebuild();
        addView(identityEdit);
        RelativeLayout confirmLayout = new RelativeLayout(context);
        confirmLayout.setGravity(Gravity.CENTER);
        // The button is 35% of size[0] wide and 20% of size[1] tall, so a 1000×500 base gives
        // 350×100 px.
        LinearLayout.LayoutParams p_confirm = new LinearLayout.LayoutParams((int) (size[0] * 0.35), (int) (size[1] * 0.2));
        // This gap scales with size[0], while the field margins above scale with size[1].
        p_confirm.topMargin = (int) (size[0] * 0.026);
        confirmLayout.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_but"));
        TextBuilder confirmBuilder = new TextBuilder(context).setShadow(false)
                .setStroke(true)
                .setBold(true)
                .setTextSize((int) (size[0] * 0.032))
                .setStrokeWidth(6)
                .setTypeface(FontHolder.getTitleTypeface(context))
                .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_confirm")));
        confirmLayout.addView(confirmBuilder.build());
        addView(confirmLayout, p_confirm);
        // The listener keeps the field views themselves and reads their text only at click time,
        // so edits made after building are included.
        confirmLayout.setOnClickListener(new IdentityConfirmClickListener(this, nameEdit, identityEdit));
        return this;
    }
}
