/*
 * Builds the phone login panel: a title bar, a phone field prefilled from saved accounts, a code
 * field with a send-code action, an agreement row and a submit button. Unless the app config asks
 * for phone login only, it also adds a button that switches back to the other login. Small
 * listener classes keep a reference to this view and read its package-private fields at click
 * time. The submit handler therefore sends whatever the phone field, the code field and the agreed
 * flag hold at that moment.
 */
package com.valtavo.msdk.custom.game.mr;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.model.UserModel;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.MultiActionListener;

import java.util.List;

public class PhoneLoginView extends BaseLinearLayout {
    private TitleBar titleBar;
    MultiActionListener listener;
    MrEditView phoneEdit;
    /**
     * Starts false; PhoneLoginConfirmListener sends its current value with each submit.
     */
    boolean agreed;
    private AgreementView agreementBox;
    MrEditView authCodeEdit;
    /**
     * Stays false when no app config is present, so in that case both the cancel control and the
     * switch button are shown.
     */
    private boolean onlyPhoneLogin;

    public PhoneLoginView(Context context) {
        super(context, LayoutRatios.LOGIN_PANEL);
    }

    public MrEditView getAuthCodeEdit() {
        return this.authCodeEdit;
    }

    public MrEditView getPhoneEdit() {
        return this.phoneEdit;
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(this.context, "mipmap", "xp_mr_bg"));
        if (SdkSettings.getAppConfig() != null) {
            this.onlyPhoneLogin = SdkSettings.getAppConfig().isOnlyShowPhoneLogin();
        }
        this.titleBar = (TitleBar) new TitleBar(this.context)
                .setShowCancel(!this.onlyPhoneLogin)
                .setTopMargin((int) (this.size[1] * 0.032))
                .setTitle(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_phone_login")))
                .setCancelListener(new PhoneLoginCancelListener(this)).build();
        addView(this.titleBar);
        this.phoneEdit = (MrEditView) new MrEditView(this.context)
                .setLeftIcon(AppUtils.getResourceId(this.context, "mipmap", "xp_mr_icon_sj"))
                .setHint(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_hint_phone")))
                .setTopMargin((int) (this.size[1] * 0.04)).build();
        addView(this.phoneEdit);
        // Prefill with the most recent account saved without a password (a phone login)
        List<UserModel> userList = SdkSettings.getUserList();
        // Walks from the last entry backwards, so the latest matching account wins. For example,
        // with A having a password, B none and C a password, B's username is used. If no entry
        // matches, the field stays empty.
        for (int i = userList.size() - 1; i >= 0; i--) {
            UserModel userModel = userList.get(i);
            if (TextUtils.isEmpty(userModel.getPassword())) {
                this.phoneEdit.getEditView().setText(userModel.getUsername());
                break;
            }
        }
        // The right-hand send-code text gets its click handler through this field's
        // setClickListener.
        this.authCodeEdit = (MrEditView) new MrEditView(this.context)
                .setLeftIcon(AppUtils.getResourceId(this.context, "mipmap", "xp_mr_icon_yz"))
                .setRightText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_sendcode")))
                .setRightTextSize((int) (this.size[0] * 0.042))
                .setRightTextColor(Color.parseColor("#CC000000"))
                .setHint(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_hint_code")))
                .setTopMargin((int) (this.size[1] * 0.04)).setClickListener(new PhoneLoginSubmitListener(this)).build();
        addView(this.authCodeEdit);
        this.agreementBox = (AgreementView) new AgreementView(this.context)
                .setTopMargin((int) (this.size[1] * 0.008))
                .setAgreementListener(new PhoneLoginRuleCallback(this)).build();
        addView(this.agreementBox);
        ActionButton actionButton = new ActionButton(this.context);
        actionButton.setTopMargin((int) (this.size[1] * 0.06));
        actionButton.setText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_phone_register_or_login")));
        // Despite the setter's name, the main button submits through PhoneLoginConfirmListener.
        actionButton.setCancelListener(new PhoneLoginConfirmListener(this));
        addView(actionButton.build());
        // Added only when phone-only mode is off; its click calls the listener's onClose.
        if (!this.onlyPhoneLogin) {
            ActionButton actionButton2 = new ActionButton(this.context);
            actionButton2.setTopMargin((int) (this.size[1] * 0.03219));
            actionButton2.setHeight((int) (this.size[1] * 0.1046));
            // 45% of size[0]; with size[0] of 600 this is 270 px.
            actionButton2.setWidth((int) (this.size[0] * 0.45));
            actionButton2.setTextColor(Color.parseColor("#9d572a"));
            actionButton2.setBackgroundRes(0);
            actionButton2.setBold(false);
            actionButton2.setText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_login")));
            actionButton2.setCancelListener(new LoginSwitchClickListener(this));
            addView(actionButton2.build());
        }
        return this;
    }

    /**
     * Must be set before a click to receive submit and switch events; with a null listener both
     * buttons do nothing.
     */
    public PhoneLoginView setListener(MultiActionListener listener) {
        this.listener = listener;
        return this;
    }


}
