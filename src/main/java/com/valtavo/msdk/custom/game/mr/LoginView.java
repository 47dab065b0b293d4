/*
 * Builds the account login popup and keeps it in step with the stored user list. buildContent lays
 * out a title bar, a password field, a row with register and forget-password links, the login and
 * phone-login buttons, and a hidden saved-account dropdown, with the username field in a layer
 * above them. The small listener classes in this package get this view and read its
 * package-private fields. refreshAccounts prefills the form from the stored list, redraws the
 * dropdown and shows or hides the title bar's cancel area. Clicks are passed on to the
 * PopupListener given to setListener.
 */
package com.valtavo.msdk.custom.game.mr;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.custom.view.PasswordListView;
import com.valtavo.msdk.custom.view.TextBuilder;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.PopupListener;
import com.valtavo.msdk.model.UserModel;

import java.util.List;

public class LoginView extends BaseLinearLayout {
    private Typeface typeface;
    /**
     * Receives the user actions; the forwarding listeners shown here check it for null, so clicks
     * before setListener do nothing.
     */
    PopupListener listener;
    private TitleBar titleBar;
    MrEditView usernameView;
    MrEditView passwordView;
    /**
     * Panel holding the saved-account dropdown; it starts GONE and AccountListToggleListener flips
     * it.
     */
    RelativeLayout accountListLayout;
    private PasswordListView accountListView;

    public LoginView(Context context) {
        super(context, LayoutRatios.RATIO_I);
    }

    /**
     * Sizes the dropdown list from size[]. With size[0] = 1000 and size[1] = 600 the list is 820 x
     * 300 px, with 42 px text, 54 px rows, 30 px top and bottom padding and 2 px dividers (2.4
     * truncated by the int cast). It runs only from buildContent, after all fields exist, and ends
     * with refreshAccounts to fill the form.
     */
    private void setupAccountList() {
        if( this.accountListView != null )
        {
            this.accountListView.setListHeight( (int) ( this.size[1] * 0.5D ) );
            this.accountListView.setListWidth( (int) ( this.size[0] * 0.82D ) );
            this.accountListView.setScreenWidth( this.size[0] );
            this.accountListView.setUserList( SdkSettings.getUserList() );
            this.accountListView.setTextSize( (int) ( this.size[0] * 4.2E-2D ) );
            this.accountListView.setTextColor( Color.parseColor( "#CC000000" ) );
            this.accountListView.setRemoveIconRes( AppUtils.getResourceId( context, "mipmap", "xp_mr_icon_close" ) );
            this.accountListView.setTopPadding( (int) ( this.size[0] * 0.03D ) );
            this.accountListView.setBottomPadding( (int) ( this.size[0] * 0.03D ) );
            this.accountListView.setDivider( AppUtils.getResourceId( context, "mipmap", "xp_mr_bg_delete_line" ) );
            this.accountListView.setDividerHeight( (int) ( this.size[1] * 0.004D ) );
            this.accountListView.setRowHeight( (int) ( this.size[0] * 0.054D ) );
            this.accountListView.setTypeface( this.typeface );
            // Removals and selections in the list come back through AccountListCallback, which
            // changes the stored list and this view's fields.
            this.accountListView.setCallback( new AccountListCallback( this ) );
            this.accountListView.refresh();
        }
        refreshAccounts();
    }

    /**
     * Shows the title bar's cancel area only while the stored user list is empty; one or more
     * accounts hide it. refreshAccounts calls this after every update.
     */
    private void updateCancelLayout() {
        if( SdkSettings.getUserList().size() > 0 )
        {
            this.titleBar.getCancelLayout().setVisibility(View.GONE);
        }
        else
        {
            this.titleBar.getCancelLayout().setVisibility( View.VISIBLE );
        }
    }

    public LoginView setListener(PopupListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    public LinearLayout buildContent() {
        applyCenterLayout( this );
        setBackgroundResource( AppUtils.getResourceId( context, "mipmap", "xp_mr_bg" ) );
        // Loaded before any child is created, because the children below and setupAccountList all
        // take this.typeface.
        this.typeface = FontHolder.getNumberTypeface( context );

        this.titleBar = (TitleBar) new TitleBar( context ).setShowCancel( true ).setTopMargin( (int) ( this.size[1] * 0.032D ) ).setTitle( context.getString( AppUtils.getResourceId( context, "string", "xp_login" ) ) ).setCancelListener( new GuardCancelListener( this ) ).setTitleClickListener( new GuardClickListener( this ) ).rebuild();
        addView( this.titleBar );

        // A RelativeLayout, so the dropdown panel and the username row can be stacked over llRoot;
        // children added later are drawn on top.
        RelativeLayout layout = new RelativeLayout( context );
        // The same params object is reused for llRoot.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT );
        addView( layout, layoutParams );

        LinearLayout llRoot = new LinearLayout( context );
        llRoot.setGravity( Gravity.CENTER_HORIZONTAL );
        llRoot.setOrientation( LinearLayout.VERTICAL );
        layout.addView( llRoot, layoutParams );


        // The password field comes first in llRoot, and its 0.1887 top margin leaves room for the
        // username field in the overlay. At size[1] = 600 the username field spans about 21 to 91
        // px and the password field starts at 113 px.
        this.passwordView = (MrEditView) new MrEditView( context ).setLeftIcon( AppUtils.getResourceId( context, "mipmap", "xp_mr_icon_p" ) ).setRightIcon( AppUtils.getResourceId( context, "drawable", "xp_mr_selector_eye" ) ).setHint( context.getString( AppUtils.getResourceId( context, "string", "xp_hint_password" ) ) ).setTopMargin( (int) ( this.size[1] * 0.1887D ) ).setPasswordMode( true ).rebuild();
        llRoot.addView( this.passwordView );

        LinearLayout llOp = new LinearLayout( context );
        llOp.setGravity( Gravity.CENTER_VERTICAL );
        llOp.setOrientation( LinearLayout.HORIZONTAL );
        llRoot.addView( llOp, new LinearLayout.LayoutParams( (int) ( this.size[0] * 0.774D ), (int) ( this.size[1] * 0.1247D ) ) );

        TextView tvRegister = new TextView( context );
        tvRegister.setIncludeFontPadding( false );
        tvRegister.setText( context.getString( AppUtils.getResourceId( context, "string", "xp_no_account" ) ) + " " );
        // The size is in pixels: 4% of size[0], e.g. 40 px at 1000.
        tvRegister.setTextSize( TypedValue.COMPLEX_UNIT_PX, (int) ( this.size[0] * 0.04D ) );
        tvRegister.setTextColor( Color.parseColor( "#CC040404" ) );
        tvRegister.setTypeface( this.typeface );
        llOp.addView( tvRegister );

        TextView tvRegisterUnderlined = new TextBuilder( context ).setUnderline( false ).setItalic( false ).setStrikeThrough( false ).setTextSize( (int) ( this.size[0] * 0.04D ) ).setTextColor( Color.parseColor( "#9d572a" ) ).setTypeface( this.typeface ).setText( context.getString( AppUtils.getResourceId( context, "string", "xp_register_onekey" ) ) ).build();
        llOp.addView( tvRegisterUnderlined );
        tvRegisterUnderlined.setOnClickListener( new OneKeyLoginClickListener( this ) );

        View vSpace = new View( context );
        // Zero width with weight 1 makes this spacer take the leftover width, which pushes
        // tvForget to the right end of the row.
        LinearLayout.LayoutParams vSpaceParams = new LinearLayout.LayoutParams( 0, LinearLayout.LayoutParams.WRAP_CONTENT );
        vSpaceParams.weight = 1.0F;
        llOp.addView( vSpace, vSpaceParams );

        TextView tvForget = new TextBuilder( context ).setUnderline( false ).setItalic( false ).setStrikeThrough( false ).setTextSize( (int) ( this.size[0] * 0.04D ) ).setTextColor( Color.parseColor( "#9d572a" ) ).setTypeface( this.typeface ).setText( context.getString( AppUtils.getResourceId( context, "string", "xp_forget_password" ) ) ).build();
        llOp.addView( tvForget );
        tvForget.setOnClickListener( new ForgetPasswordClickListener( this ) );

        ActionButton actionButton = new ActionButton( context );
        actionButton.setTopMargin( (int) ( this.size[1] * 0.044D ) );
        actionButton.setText( context.getString( AppUtils.getResourceId( context, "string", "xp_login_but" ) ) );
        actionButton.setTypeface( this.typeface );
        actionButton.setCancelListener( new LoginClickListener( this ) );
        llRoot.addView( (ActionButton) actionButton.rebuild() );

        ActionButton actionButton1 = new ActionButton( context );
        actionButton1.setTopMargin( (int) ( this.size[1] * 0.03219D ) );
        actionButton1.setHeight( (int) ( this.size[1] * 0.1046D ) );
        actionButton1.setWidth( (int) ( this.size[0] * 0.45D ) );
        actionButton1.setTextColor( Color.parseColor( "#9d572a" ) );
        actionButton1.setBackgroundRes( 0 );
        actionButton1.setBold( false );
        actionButton1.setText( context.getString( AppUtils.getResourceId( context, "string", "xp_phone_login" ) ) );
        actionButton1.setTypeface( this.typeface );
        actionButton1.setCancelListener( new PhoneLoginClickListener( this ) );
        llRoot.addView( (ActionButton) actionButton1.rebuild() );

        this.accountListLayout = new RelativeLayout( context );
        // Clickable, so taps on the open panel are consumed instead of reaching the password field
        // and buttons beneath it.
        this.accountListLayout.setClickable( true );
        this.accountListLayout.setBackgroundResource( AppUtils.getResourceId( context, "mipmap", "xp_mr_bg_delete_a" ) );
        // The panel matches the 82% field width and is 0.56 of size[1] tall, while the list inside
        // is 0.5 tall and aligned to the bottom. At size[1] = 600 the panel spans 50 to 386 px and
        // the list 86 to 386 px.
        RelativeLayout.LayoutParams accountLayoutParams = new RelativeLayout.LayoutParams( (int) ( this.size[0] * 0.82D ), (int) ( this.size[1] * 0.56D ) );
        accountLayoutParams.topMargin = (int) ( this.size[1] * 0.084D );
        accountLayoutParams.addRule( RelativeLayout.CENTER_HORIZONTAL );
        layout.addView( this.accountListLayout, accountLayoutParams );
        this.accountListLayout.setVisibility( View.GONE );
        this.accountListView = new PasswordListView( context );
        RelativeLayout.LayoutParams accountListViewLayoutParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, (int) ( this.size[1] * 0.5D ) );
        accountListViewLayoutParams.addRule( RelativeLayout.ALIGN_PARENT_BOTTOM );
        this.accountListLayout.addView( this.accountListView, accountListViewLayoutParams );

        LinearLayout rootRegisterView = new LinearLayout( context );
        RelativeLayout.LayoutParams rootRegisterViewLayoutParams = new RelativeLayout.LayoutParams( RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT );
        rootRegisterView.setGravity( Gravity.CENTER_HORIZONTAL );
        // Added after accountListLayout, so the username field is drawn over the top strip of the
        // dropdown panel.
        layout.addView( rootRegisterView, rootRegisterViewLayoutParams );

        // Built last because setupAccountList, which runs next, calls refreshAccounts, and that
        // writes to this field.
        this.usernameView = (MrEditView) new MrEditView( context ).setLeftIcon( AppUtils.getResourceId( context, "mipmap", "xp_mr_icon_a" ) ).setRightIcon( AppUtils.getResourceId( context, "drawable", "xp_mr_selector_arrow" ) ).setHint( context.getString( AppUtils.getResourceId( context, "string", "xp_hint_username" ) ) ).setTopMargin( (int) ( this.size[1] * 0.036D ) ).setClickListener( new AccountListToggleListener( this ) ).rebuild();
        rootRegisterView.addView( this.usernameView );

        setupAccountList();
        return this;
    }

    /**
     * Walks the stored list from the end and fills the form from the first entry it meets with a
     * non-empty password. For [A with password, B without] it picks A; for [A, B, C all with
     * passwords] it picks C. A null or empty list, or one where no entry has a password, hides the
     * dropdown and clears both fields instead. All four view fields are used without null checks,
     * so buildContent must have run.
     */
    public void refreshAccounts() {
        boolean mark = false;
        final List<UserModel> list = SdkSettings.getUserList();
        if( list != null && list.size() > 0 )
        {
            for( int i = list.size() - 1; i >= 0; i-- )
            {
                UserModel model = list.get( i );
                if( !TextUtils.isEmpty( model.getPassword() ) )
                {
                    mark = true;
                    this.usernameView.getEditView().setText( model.getUsername() );
                    this.passwordView.getEditView().setText( model.getPassword() );
                    // Puts the cursor after the filled password, e.g. at 8 for an 8-character one.
                    this.passwordView.getEditView().setSelection(this.passwordView.getEdiText().length());
                    break;
                }
            }
        }
        if(!mark){
            this.usernameView.setRightIconSelected(false);
            this.accountListLayout.setVisibility(View.GONE);
            this.passwordView.getEditView().setText("");
            this.usernameView.getEditView().setText("");
        }
        this.accountListView.setUserList( SdkSettings.getUserList() );
        this.accountListView.refresh();
        updateCancelLayout();
    }

    /**
     * Returns the form to its resting state: both right icons unselected, the password masked, the
     * dropdown hidden. It then lets refreshAccounts prefill from the stored list, which needs
     * buildContent to have run.
     */
    public void clearInputs() {
        if( this.usernameView != null )
        {
            this.usernameView.setRightIconSelected( false );
        }
        if( this.passwordView != null )
        {
            this.passwordView.setRightIconSelected( false );
            this.passwordView.getEditView().setTransformationMethod( PasswordTransformationMethod.getInstance() );
        }
        if( this.accountListLayout != null )
        {
            this.accountListLayout.setVisibility( View.GONE );
        }
        refreshAccounts();
    }

}
