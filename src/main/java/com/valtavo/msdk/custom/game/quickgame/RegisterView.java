/*
 * Builds the one-key register screen: a title bar with cancel, account and password inputs, an
 * agreement checkbox and a register button, each wired to a listener object given this view. Once
 * the inputs exist it asks AccountService for login state, and AccountFillListener writes the
 * answer into them. The agreed flag starts false, is set by RegisterFormListener and is read by
 * RegisterButtonListener; resetForm clears it and requests new fill values.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.content.Context;
import android.widget.LinearLayout;

import com.valtavo.msdk.account.AccountService;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.LoginListener;

public class RegisterView extends BaseLinearLayout {

    /**
     * Package-private, like callback and agreed, so the same-package listeners can read and write
     * them.
     */
    QgEditView accountInput;
    QgEditView passwordInput;
    private RuleAgreementView ruleCheckBox;
    LoginListener callback;
    boolean agreed;

    public RegisterView(Context context) {
        super(context, LayoutRatios.RATIO_O);
    }

    /**
     * Uses AppUtils.currentActivity and hands the result to AccountFillListener, which writes into
     * accountInput and passwordInput, so this must only run once both inputs exist.
     */
    private void requestAccountFill() {
        AccountService.getInstance().requestLoginState(AppUtils.currentActivity, true, new AccountFillListener(this));
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);

        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_qg_bg"));

        TitleBar titleBar = new TitleBar(context);
        addView(titleBar.setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_register_one_key_login")))
                .setCancelCallback(new RegisterCancelDelegate(this))
                .rebuild());

        accountInput = ((QgEditView) (new QgEditView(context)
                .setLeftIcon(AppUtils.getResourceId(context, "mipmap", "xp_qg_icon_a"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_tip_register_username_empty")))
                .setTopMargin((int) (size[1] * 0.057))
                .rebuild()));
        addView(accountInput);

        passwordInput = ((QgEditView) (new QgEditView(context)
                .setLeftIcon(AppUtils.getResourceId(context, "mipmap", "xp_qg_icon_p"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_password")))
                .setTopMargin((int) (size[1] * 0.045))
                .rebuild()));
        addView(passwordInput);

        ruleCheckBox = (RuleAgreementView) new RuleAgreementView(context)
                .setTopMargin((int) (size[1] * 0.04))
                .setListener(new RegisterFormListener(this))
                .rebuild();
        addView(ruleCheckBox);

        ActionButton button = new ActionButton(context);
        button.setMarginTop((int) (size[1] * 0.06));
        button.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_register_now")));
        button.setListener(new RegisterButtonListener(this));
        addView(button.rebuild());

        requestAccountFill();
        return this;
    }

    /**
     * Requests new fill values and sets agreed back to false, unchecking the rule box if it
     * exists, so registration is blocked until the user agrees again.
     */
    public void resetForm() {
        requestAccountFill();
        agreed = false;
        if (ruleCheckBox != null) {
            ruleCheckBox.setRuleSelect(agreed);
        }
    }


    public RegisterView setCallback(LoginListener quickLoginCallBack) {
        this.callback = quickLoginCallBack;
        return this;
    }
}
