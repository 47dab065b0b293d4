/*
 * Builds the identity-binding panel, a centered stack over a large background image. From top to
 * bottom it holds an image title bar, a tip line, a name field, an ID-card field and a confirm
 * button. buildContent creates every child fresh and wires the button to BindClickListener with
 * both fields. The listener stored by setListener is read only when the button is tapped, so it
 * may be set before or after the build. Widths and text sizes are fractions of size[0].
 */
package com.valtavo.msdk.custom.game.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ShareResultListener;

public class IdentityBindView extends BaseLinearLayout {
    ShareResultListener listener;

    public IdentityBindView(Context context) {
        super(context, LayoutRatios.JH);
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_big_bg"));

        // Because showService is false, TitleBarView creates no back button even though showCancel
        // is true. The service text still appears because showServiceText keeps its default of
        // true.
        addView(new TitleBarView(context).setShowCancel(true).setIconName("xp_jh_identity_title_bg").setShowService(false).rebuild());

        //提示语
        TextView tv_tip = new TextView(context);
        tv_tip.setIncludeFontPadding(false);
        // The tip, both fields and the button share a width of 68% of size[0], so their edges line
        // up. With size[0] of 1000 that width is 680 px.
        LinearLayout.LayoutParams tip_Params = new LinearLayout.LayoutParams((int) (size[0] * 0.68), LinearLayout.LayoutParams.WRAP_CONTENT);
        tv_tip.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_tip_bind_identity")));
        tv_tip.setTextColor(Color.parseColor("#666666"));
        tv_tip.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.032));
        addView(tv_tip, tip_Params);

        //姓名输入框
        JhEditView nameEditView = (JhEditView) new JhEditView(context)
                .setIconWidth((int) (size[0] * 0.106))
                .setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_bg"))
                .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_jh_name_bg"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_name")))
                .setShowClearButton(false)
                .setTopMargin((int) (size[0] * 0.033))
                .rebuild();
        addView(nameEditView);

        //身份证输入框
        JhEditView idEditView = (JhEditView) new JhEditView(context)
                .setIconWidth((int) (size[0] * 0.106))
                .setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_bg"))
                .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_jh_identity_bg"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_identity_card")))
                .setShowClearButton(false)
                .setTopMargin((int) (size[0] * 0.0266))
                .rebuild();
        addView(idEditView);

        //绑定按钮
        TextView tv_apply = new TextView(context);
        LinearLayout.LayoutParams apply_Params = new LinearLayout.LayoutParams((int) (size[0] * 0.68), (int) (size[0] * 0.08));
        apply_Params.topMargin = (int) (size[0] * 0.026);
        tv_apply.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_confirm")));
        tv_apply.setTextColor(Color.WHITE);
        tv_apply.setGravity(Gravity.CENTER);
        tv_apply.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.0346));
        tv_apply.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_btn_bg"));
        // The listener holds the field objects, not their text, so the values are read at the
        // moment the button is pressed.
        tv_apply.setOnClickListener(new BindClickListener(this, nameEditView, idEditView));
        addView(tv_apply, apply_Params);

        return this;
    }

    /**
     * Returns this for chaining. A replaced listener takes effect on the next tap without a
     * rebuild.
     */
    public IdentityBindView setListener(ShareResultListener listener) {
        this.listener = listener;
        return this;
    }
}
