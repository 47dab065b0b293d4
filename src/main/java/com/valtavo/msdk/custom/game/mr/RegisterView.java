/*
 * Builds the one-key registration form: a title bar, username and password fields, an agreement
 * row and a register button, stacked in that order. Once the fields exist it asks AccountService
 * for a login state, and RegisterAutoFillCallback writes the result into the fields. Agreement
 * state lives in ruleAccepted: RegisterRuleCallback updates it, and RegisterClickListener reads it
 * before calling the LoginListener. reset repeats the fill request and clears the agreement.
 */
package com.valtavo.msdk.custom.game.mr;

import android.content.Context;
import android.widget.LinearLayout;

import com.valtavo.msdk.account.AccountService;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.LoginListener;

public class RegisterView extends BaseLinearLayout {
    private AgreementView ruleView;
    MrEditView usernameView;
    MrEditView passwordView;
    LoginListener listener;
    /**
     * Defaults to false, and must be true before a register click reaches the listener.
     */
    boolean ruleAccepted;

    public RegisterView(Context context) {
        super(context, LayoutRatios.RATIO_M);
    }

    private void loadAutoFill() {
        // The callback writes straight into usernameView and passwordView, so this must run only
        // after both are built, as at the end of buildContent.
        AccountService.getInstance().requestLoginState( AppUtils.currentActivity, true, new RegisterAutoFillCallback( this ) );
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout( this );
        setBackgroundResource( AppUtils.getResourceId( context, "mipmap", "xp_mr_bg" ) );
        addView( new TitleBar( context ).setShowCancel( true ).setTopMargin( (int) ( this.size[1] * 0.035D ) ).setTitle( context.getString( AppUtils.getResourceId( context, "string", "xp_register_one_key_login" ) ) ).setCancelListener( new RegisterCancelListener( this ) ).rebuild() );
        //用户名输入
        this.usernameView = (MrEditView) new MrEditView( context ).setLeftIcon( AppUtils.getResourceId( context, "mipmap", "xp_mr_icon_a" ) ).setHint( context.getString( AppUtils.getResourceId( context, "string", "xp_tip_register_username_empty" ) ) ).setTopMargin( (int) ( this.size[1] * 0.046D ) ).rebuild();
        addView( this.usernameView );
        //密码输入
        this.passwordView = (MrEditView) new MrEditView( context ).setLeftIcon( AppUtils.getResourceId( context, "mipmap", "xp_mr_icon_p" ) ).setHint( context.getString( AppUtils.getResourceId( context, "string", "xp_hint_password" ) ) ).setTopMargin( (int) ( this.size[1] * 0.046D ) ).rebuild();
        addView( this.passwordView );
        //规则
        this.ruleView = (AgreementView) new AgreementView( context ).setTopMargin( (int) ( this.size[1] * 0.01D ) ).setAgreementListener( new RegisterRuleCallback( this ) ).rebuild();
        addView( this.ruleView );
        //注册按钮
        ActionButton actionButton = new ActionButton( context );
        actionButton.setTopMargin( (int) ( this.size[1] * 0.07D ) );
        actionButton.setText( context.getString( AppUtils.getResourceId( context, "string", "xp_register_now" ) ) );
        actionButton.setCancelListener( new RegisterClickListener( this ) );
        addView( actionButton.rebuild() );
        loadAutoFill();
        return this;
    }

    public void reset() {
        // Skips the fill request when buildContent has not yet created the fields; the agreement
        // is cleared either way.
        if( this.usernameView != null && this.passwordView != null )
        {
            loadAutoFill();
        }
        this.ruleAccepted = false;
        if( this.ruleView != null )
        {
            // Unticks the visible agreement so it matches the cleared flag.
            this.ruleView.setRuleSelect( this.ruleAccepted );
        }
    }

    public RegisterView setListener(LoginListener listener) {
        this.listener = listener;
        return this;
    }


}
