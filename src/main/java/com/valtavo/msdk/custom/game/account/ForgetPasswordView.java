/*
 * Builds the forgot-password form: a title bar with a back button, a phone field, a code field
 * with a send-code button beside it, a password field and a confirm button. All user actions go to
 * the one public PayListener. The title bar cancel goes through ForgetCancelListener, the
 * send-code button through SendCodeClickListener after the phone is checked, and confirm through
 * ForgetConfirmClickListener with the three field texts. The field views are kept in
 * package-private fields so those listeners can read them at click time; callers reach them
 * through the getters and empty them with clearInputs.
 */
package com.valtavo.msdk.custom.game.account;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.custom.view.TextBuilder;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.PayListener;

public class ForgetPasswordView extends BaseLinearLayout {
    /**
     * While this is null, every action is dropped after any validation runs.
     */
    public PayListener listener;
    CqEditView phoneEdit;
    CqEditView authCodeEdit;
    CqEditView passwordEdit;
    private TextView sendCodeButton;

    public ForgetPasswordView(Context context) {
        super(context, LayoutRatios.RATIO_F);
    }

    /**
     * This getter and the other two return null until buildContent has run.
     */
    public CqEditView getAuthCodeEdit() {
        return authCodeEdit;
    }

    public CqEditView getPhoneEdit() {
        return phoneEdit;
    }

    public TextView getSendCode() {
        return sendCodeButton;
    }

    public ForgetPasswordView setListener(PayListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg"));
        addView(new TitleBar(context)
                .setShowBottom(true)
                .setShowBack(true)
                .setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_forget_password")))
                .setCancelCallback(new ForgetCancelListener(this))
                .rebuild());
        // The phone field gets no top margin, unlike the password field, so it sits directly under
        // the title bar.
        phoneEdit = (CqEditView) new CqEditView(context)
                .setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_edit"))
                .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_icon_p"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_phone")))
                .setClearable(false)
                .rebuild();
        addView(phoneEdit);
        // The code field and the send button share a row sized like a normal field: 65% of size[0]
        // wide and 12% of size[1] tall.
        LinearLayout authCodeView = new LinearLayout(context);
        authCodeView.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams authCodeWrapParams = new LinearLayout.LayoutParams((int) (size[0] * 0.65), (int) (size[1] * 0.12));
        authCodeWrapParams.topMargin = (int) (size[1] * 0.044);
        addView(authCodeView, authCodeWrapParams);
        authCodeEdit = (CqEditView) new CqEditView(context).setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_edit"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_code")))
                .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_icon_m"))
                .setClearable(false).rebuild();
        // These params replace the 65% width the code field sets for itself, so it takes the space
        // the button leaves: with size[0] = 1000 that is 650 − 228 − 23 = 399 px.
        LinearLayout.LayoutParams authCodeParams = new LinearLayout.LayoutParams(0, (int) (size[1] * 0.12));
        authCodeParams.weight = 1;
        authCodeView.addView(authCodeEdit, authCodeParams);
        // If the phone field already has text at build time, focus moves to the code field.
        if (!TextUtils.isEmpty(phoneEdit.getEditView().getText())) {
            authCodeEdit.getEditView().requestFocus();
        }
        sendCodeButton = new TextView(context);
        sendCodeButton.setIncludeFontPadding(false);
        sendCodeButton.setGravity(Gravity.CENTER);
        sendCodeButton.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_auth"));
        sendCodeButton.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_send_verify_code")));
        sendCodeButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.032));
        sendCodeButton.setTextColor(Color.parseColor("#201f1e"));
        // The button is 22.8% of size[0] wide with a 2.3% left gap, and it has the same height as
        // the fields.
        LinearLayout.LayoutParams authCodeButtonParams = new LinearLayout.LayoutParams((int) (size[0] * 0.228),
                (int) (size[1] * 0.12));
        authCodeButtonParams.leftMargin = (int) (size[0] * 0.023);
        authCodeView.addView(sendCodeButton, authCodeButtonParams);
        // A click checks the phone field first and calls the listener only when the check passes.
        sendCodeButton.setOnClickListener(new SendCodeClickListener(this));

        passwordEdit = (CqEditView) new CqEditView(context)
                .setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_edit"))
                .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_icon_paw"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_phone_pwd")))
                .setTopMargin((int) (size[1] * 0.044))
                .setClearable(false)
                .rebuild();
        addView(passwordEdit);

        RelativeLayout reset = new RelativeLayout(context);
        reset.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams resetParams = new LinearLayout.LayoutParams((int) (size[0] * 0.35),
                (int) (size[1] * 0.2));
        // The confirm button is 35% of size[0] by 20% of size[1], so a 1000×500 base gives 350×100
        // px.
        resetParams.topMargin = (int) (size[1] * 0.034);
        reset.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_but"));
        TextBuilder resetBuilder = new TextBuilder(context).setShadow(false)
                .setStroke(true)
                .setBold(true)
                .setTextSize((int) (size[0] * 0.036))
                .setStrokeWidth(6)
                .setTypeface(FontHolder.getTitleTypeface(context))
                .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_confirm")));
        reset.addView(resetBuilder.build());
        addView(reset, resetParams);
        reset.setOnClickListener(new ForgetConfirmClickListener(this));
        return this;
    }

    /**
     * Each field is checked for null, so a call before buildContent changes nothing.
     */
    public void clearInputs() {
        if (phoneEdit != null) {
            phoneEdit.setEditText("");
        }
        if (authCodeEdit != null) {
            authCodeEdit.setEditText("");
        }
        if (passwordEdit != null) {
            passwordEdit.setEditText("");
        }
    }
}
