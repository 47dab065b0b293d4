/*
 * Builds the phone-number login page: a title bar, a phone field, a code field with a send-code
 * action, an agreement checkbox and a login button. It also adds an account-login switch unless
 * the app config limits login to phone only. Each action is wired to a delegate class that
 * receives this view. The package-private fields phoneEdit, authCodeEdit, loginListener and agreed
 * let those delegates read input and report back. The phone field can be pre-filled from the
 * stored user list.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.LinearLayout;

import com.valtavo.msdk.model.UserModel;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.MultiActionListener;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

import java.util.List;

/**
 * 手机号登录
 */
public class PhoneLoginView extends BaseLinearLayout {

    private TitleBar titleBar;
    QgEditView phoneEdit, authCodeEdit;
    MultiActionListener loginListener;
    boolean agreed;
    /**
     * Stays false when there is no app config, so the cancel button and the account-login switch
     * are then shown.
     */
    private boolean onlyShowPhoneLogin;

    private RuleAgreementView agreementCheck;

    public PhoneLoginView(Context context) {
        super(context, LayoutRatios.LOGIN_PAGE);
    }

    public QgEditView getAuthCodeEdit() {
        return authCodeEdit;
    }

    /**
     * 用于从页面中获取手机号码
     */
    public QgEditView getPhoneEdit() {
        return phoneEdit;
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_qg_bg"));

        if (SdkSettings.getAppConfig() != null) {
            onlyShowPhoneLogin = SdkSettings.getAppConfig().isOnlyShowPhoneLogin();
        }
        // Cancel is shown only when login types other than phone are allowed.
        titleBar = (TitleBar) new TitleBar(context).setShowCancel(!onlyShowPhoneLogin)
                .setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_phone_login")))
                .setCancelCallback(new LoginCancelDelegate(this))
                .build();

        addView(titleBar);

        phoneEdit = (QgEditView) new QgEditView(context)
                .setLeftIcon(AppUtils.getResourceId(context, "mipmap", "xp_qg_icon_sj"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_phone")))
                .setTopMargin((int) (size[1] * 0.045))
                .build();
        addView(phoneEdit);

        // size() is called on this list directly, so getUserList must not return null.
        List<UserModel> userModelList = SdkSettings.getUserList();

        // 预填最近一个无密码（手机号）账号
        for (int i = userModelList.size() - 1; i >= 0; i--) {
            UserModel user = userModelList.get(i);
            // An entry matches only if it has no password and third-party login is off or the
            // config is missing. When third-party login is on, no entry matches and the field
            // stays empty.
            if (TextUtils.isEmpty(user.getPassword())
                    && (SdkSettings.getAppConfig() == null || !SdkSettings.getAppConfig().isUseThirdLogin())) {
                phoneEdit.getEditView().setText(user.getUsername());
                break;
            }
        }

        // The right-hand send-code text triggers UsernameSubmitDelegate, which receives this view.
        authCodeEdit = (QgEditView) new QgEditView(context)
                .setLeftIcon(AppUtils.getResourceId(context, "mipmap", "xp_qg_icon_yz"))
                .setRightText(context.getString(AppUtils.getResourceId(context, "string", "xp_sendcode")))
                .setRightTextSize((int) (size[0] * 0.036))
                .setRightTextColor(Color.parseColor("#C98555"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_code")))
                .setTopMargin((int) (size[1] * 0.042))
                .setRightIconListener(new UsernameSubmitDelegate(this))
                .build();
        addView(authCodeEdit);

        // The checkbox's toggle callback goes to LoginFormDelegate, which also receives this view.
        agreementCheck = (RuleAgreementView) new RuleAgreementView(context).setTopMargin((int) (size[1] * 0.04))
                .setListener(new LoginFormDelegate(this))
                .build();
        addView(agreementCheck);

        ActionButton loginBtn = new ActionButton(context);
        loginBtn.setMarginTop((int) (size[1] * 0.045));
        loginBtn.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_phone_register_or_login")));
        loginBtn.setListener(new LoginButtonDelegate(this));
        addView(loginBtn.build());

        // A borderless text button (background resource 0) sized 30% of size[0] by 9% of size[1].
        // Its clicks go to LoginActionDelegate.
        if (!onlyShowPhoneLogin) {
            ActionButton accountLogin = new ActionButton(context);
            accountLogin.setMarginTop((int) (size[1] * 0.012));
            accountLogin.setHeight((int) (size[1] * 0.09));
            accountLogin.setWidth((int) (size[0] * 0.3));
            accountLogin.setTextColor(Color.parseColor("#C98555"));
            accountLogin.setBackgroundRes(0);
            accountLogin.setBold(false);
            accountLogin.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_login")));
            accountLogin.setListener(new LoginActionDelegate(this));
            addView(accountLogin.build());
        }

        return this;
    }

    /**
     * Returns this for chaining. The listener is read through the package-private field when an
     * action fires.
     */
    public PhoneLoginView setLoginListener(MultiActionListener loginListener) {
        this.loginListener = loginListener;
        return this;
    }
}
