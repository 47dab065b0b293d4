/*
 * Builds the account registration screen: a title bar with back, username and password fields, an
 * agreement box and a register button. The input fields, the agreed flag and the LoginListener are
 * package-private so that the listener classes attached in buildContent can use them. Building the
 * screen also starts requestRegisterInfo, and reset repeats that request and clears the agreement
 * tick.
 */
package com.valtavo.msdk.custom.game.account;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtavo.msdk.account.AccountService;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.custom.view.TextBuilder;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.LoginListener;

public class RegisterView extends BaseLinearLayout {

    private AgreementView agreementBox;
    /**
     * Starts as false; reset sets it back to false together with the checkbox, so the flag and the
     * box stay in step.
     */
    boolean agreed;
    LoginListener listener;

    CqEditView usernameEdit, passwordEdit;

    public RegisterView(Context context) {
        super(context, LayoutRatios.CQ_STYLE);
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);

        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg"));

        addView(new TitleBar(context).setShowBottom(true).setShowBack(true)
                .setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_register_one_key_login")))
                .setCancelCallback(new MainCancelListener(this))
                .build());

        // 用户名
        usernameEdit = (CqEditView) new CqEditView(context).setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_edit"))
                .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_icon_user"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_tip_register_username_empty")))
                .setClearable(false)
                .build();
        addView(usernameEdit);

        passwordEdit = (CqEditView) new CqEditView(context).setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_edit"))
                .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_cq_icon_paw"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_password")))
                .setClearable(false)
                .setTopMargin((int) (size[1] * 0.044))
                .build();
        addView(passwordEdit);

        // 用户协议
        agreementBox = (AgreementView) new AgreementView(context)
                .setTopMargin((int) (size[1] * 0.036))
                .setListener(new AgreementListener(this))
                .build();
        addView(agreementBox);

        RelativeLayout successLayout = new RelativeLayout(context);
        successLayout.setGravity(Gravity.CENTER);
        LayoutParams layoutParams = new LayoutParams((int) (size[0] * 0.35), (int) (size[1] * 0.2));
        layoutParams.topMargin = (int) (size[1] * 0.06);
        successLayout.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_but"));
        successLayout.addView(new TextBuilder(context).setIncludeFontPadding(false).setBold(true).setCenter(true).setTextSize((int) (size[0] * 0.036))
                .setStrokeWidth(6)
                .setTypeface(FontHolder.getTitleTypeface(context))
                .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_register_now")))
                .build());
        addView(successLayout, layoutParams);

        // Submission goes through AgreeSubmitClickListener, which is given this view and with it
        // the fields, the agreed flag and the listener.
        successLayout.setOnClickListener(new AgreeSubmitClickListener(this));

        // Issued at the end of buildContent, after usernameEdit and passwordEdit exist, so
        // anything the callback does to the fields finds them already created.
        requestRegisterInfo();


        return this;
    }

    private void requestRegisterInfo() {
        // Passes true and an AutoFillCallback bound to this view, so the outcome of the request
        // comes back through that callback.
        AccountService.getInstance().requestLoginState(AppUtils.currentActivity, true, new AutoFillCallback(this));
    }

    public void reset() {
        requestRegisterInfo();
        // Cleared before the box is updated, so setRuleSelect receives false.
        agreed = false;
        // The null check lets reset run before buildContent has created the box; in that case only
        // the request and the flag change take effect.
        if (agreementBox != null) {
            agreementBox.setRuleSelect(agreed);
        }
    }

    /**
     * Stores the callback for the listener classes to use, and returns this for chaining.
     */
    public RegisterView setListener(LoginListener listener) {
        this.listener = listener;
        return this;
    }
}
