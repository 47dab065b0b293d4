/*
 * Builds a form with a title bar, a tip, two input fields and a confirm button. The button carries
 * IdentitySubmitListener, which reads the current text of nameEdit and identityEdit at click time.
 * It hands both texts to submitListener.onShareResult. The two fields exist only after
 * buildContent has run.
 */
package com.valtavo.msdk.custom.game.mr;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ClickListener;
import com.valtavo.msdk.login.callback.ShareResultListener;

public class IdentityBindView extends BaseLinearLayout {
    /**
     * This field and identityEdit are package-visible so IdentitySubmitListener can read their
     * text. Both stay null until buildContent creates them.
     */
    MrEditView nameEdit;
    MrEditView identityEdit;
    ShareResultListener submitListener;
    /**
     * Created once with this view. It reads submitListener only when clicked, so setSubmitListener
     * can be called before or after the content is built.
     */
    private ClickListener confirmListener = new IdentitySubmitListener(this);

    public IdentityBindView(Context context) {
        super(context, LayoutRatios.PANEL);

    }

    public IdentityBindView setSubmitListener(ShareResultListener submitListener) {
        this.submitListener = submitListener;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_mr_bg_bh"));
        // The title bar hides its close button. Its top margin scales from size[0], unlike the
        // other vertical margins here, which use size[1].
        TitleBar titleBar = new TitleBar(context)
                .setShowService(true)
                .setTopMargin((int) (size[0] * 0.02467))
                .setShowCancel(false)
                .setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_title_bind_identity")));
        addView(titleBar.rebuild());
        TextView tip = new TextView(context);
        tip.setIncludeFontPadding(false);
        // The tip's width is fixed at 0.8249 of size[0], for example 824 pixels when size[0] is
        // 1000. Its height wraps the text.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) (size[0] * 0.8249),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = (int) (size[1] * 0.0402);

        tip.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_tip_bind_identity")));
        tip.setTextColor(Color.parseColor("#CC333333"));
        tip.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[1] * 0.0442));
        tip.setTypeface(FontHolder.getNumberTypeface(context));
        addView(tip, params);

        // Both fields are built in plain-text mode with the same top margin, size[1] * 0.0482,
        // which is 24 pixels when size[1] is 500.
        nameEdit = new MrEditView(context);
        nameEdit.setLeftIcon(AppUtils.getResourceId(context, "mipmap", "xp_mr_icon_user"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_name")))
                .setPasswordMode(false)
                .setTopMargin((int) (size[1] * 0.0482))
                .build();
        addView(nameEdit);


        identityEdit = new MrEditView(context);
        identityEdit.setLeftIcon(AppUtils.getResourceId(context, "mipmap", "xp_mr_icon_ideneity"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_identity_card")))
                .setPasswordMode(false)
                .setTopMargin((int) (size[1] * 0.0482))
                .build();
        addView(identityEdit);

        // Example: size {1000, 500} gives an 808 by 60 pixel button with a 35-pixel top margin.
        ActionButton confirm = new ActionButton(context);
        confirm
                .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_mr_confirm")))
                .setTextColor(Color.parseColor("#fff8f0"))
                .setHeight((int) (size[1] * 0.1206))
                .setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_mr_bg_but"))
                .setCancelListener(confirmListener)
                .setWidth((int) (size[0] * 0.808))
                .setTopMargin((int) (size[1] * 0.0704))
                .rebuild();
        addView(confirm);
        return this;
    }
}
