/*
 * Builds the account-and-password login card. The card has a title bar, a username row with a
 * dropdown arrow, a password row, register and forgot-password links, a submit button, an optional
 * phone-login link and a dropdown of saved accounts laid over the lower part. buildContent creates
 * every view, then initAccountList wires the dropdown, and refreshAccounts fills both rows from
 * the saved user list in SdkSettings. Listener classes in this package read and write the
 * package-private fields directly, so the card and its callbacks share that state. Every size is a
 * fraction of the card width or height taken from size.
 */
package com.valtavo.msdk.account.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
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
import com.valtavo.msdk.custom.view.EditAndImgLayout;
import com.valtavo.msdk.custom.view.PasswordListView;
import com.valtavo.msdk.custom.view.TextButtonView;
import com.valtavo.msdk.custom.view.TitleBarView;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.PopupListener;
import com.valtavo.msdk.model.UserModel;

import java.util.List;

public class AccountLoginLayout extends BaseLinearLayout {
    /**
     * Package-private so AccountRemoveListener and LoginSubmitClickListener can read and fill it;
     * null until buildContent runs.
     */
    EditAndImgLayout accountEdit;
    /**
     * Overlay holding the saved-account dropdown; it starts GONE and is hidden again when an
     * account is picked, when no user with a password is left, or when the inputs are reset.
     */
    RelativeLayout accountListContainer;
    private PasswordListView accountListView;
    /**
     * Card width and height copied from size in buildContent; the row, list and text sizes are
     * derived from them.
     */
    private int contentHeight;
    private int contentWidth;
    EditAndImgLayout pawEdit;
    /**
     * 83% of the card width, shared by the input rows, the dividers, the bottom link row, the
     * dropdown list and its container.
     */
    private int inputWidth;
    private TitleBarView loginButton;
    /**
     * Receives the submit action and the phone-login onHide call; while it is null those taps do
     * nothing.
     */
    PopupListener listener;

    public AccountLoginLayout(Context context) {
        super(context, LayoutRatios.ACCOUNT_LOGIN);
    }

    public EditAndImgLayout getAccountEdit() {
        return this.accountEdit;
    }

    public PasswordListView getAccountView() {
        return this.accountListView;
    }

    public EditAndImgLayout getPawEdit() {
        return this.pawEdit;
    }

    /**
     * Gives the dropdown the same 56% of card height as its container (e.g. 280 px for a 500 px
     * card), the input width as list width, the saved users and the remove/select callback. It
     * always ends in refreshAccounts, so it must run after both input rows exist.
     */
    private void initAccountList() {
        if (this.accountListView != null) {
            this.accountListView.setListHeight((int) (this.contentHeight * 0.56d));
            this.accountListView.setListWidth(this.inputWidth);
            this.accountListView.setScreenWidth(this.contentWidth);
            this.accountListView.setUserList(SdkSettings.getUserList());
            this.accountListView.setCallback(new AccountRemoveListener(this));
            this.accountListView.refresh();
        }
        refreshAccounts();
    }

    private void updateCancelVisibility() {
        // Cancel is hidden only when third-party login is off and either a saved user exists or
        // isGameFlag() is set. With no saved users and the flag off, cancel is shown; with
        // third-party login on, cancel is always shown.
        if ((SdkSettings.getUserList().size() > 0 || SdkSettings.isGameFlag()) && !SdkSettings.getAppConfig().isUseThirdLogin()) {
            this.loginButton.getCancelLayout().setVisibility(View.GONE);
        } else {
            this.loginButton.getCancelLayout().setVisibility(View.VISIBLE);
        }
    }

    public AccountLoginLayout setListener(PopupListener listener2) {
        this.listener = listener2;
        return this;
    }

    /**
     * Prefills the two rows from the saved user list, then resyncs the dropdown and the cancel
     * button. The rows and list are used without null checks, so this is only valid after
     * buildContent.
     */
    public void refreshAccounts() {
        List<UserModel> users = SdkSettings.getUserList();
        boolean hasUser = false;
        if (users != null && users.size() > 0) {
            // Walks from the end of the list to the start and stops at the first user whose
            // password is non-empty. For example, [A(pw), B(no pw), C(no pw)] checks C, then B,
            // then fills A.
            for (int i = users.size() - 1; i >= 0; i--) {
                UserModel user = users.get(i);
                if (!TextUtils.isEmpty(user.getPassword())) {
                    this.accountEdit.setEditText(user.getUsername());
                    this.pawEdit.setEditText(user.getPassword());
                    // Puts the cursor after the last character of the prefilled password.
                    this.pawEdit.getEditView().setSelection(this.pawEdit.getEditText().length());
                    hasUser = true;
                    break;
                }
            }
        }
        // Reached on a null or empty list or when no user has a password: both rows are cleared
        // and the dropdown is closed with its arrow unselected.
        if (!hasUser) {
            this.accountEdit.setRightIconSelected(false);
            this.accountListContainer.setVisibility(View.GONE);
            this.pawEdit.setEditText("");
            this.accountEdit.setEditText("");
        }
        // Reloaded even after a successful fill, so the list reflects removals made through
        // AccountRemoveListener.
        this.accountListView.setUserList(SdkSettings.getUserList());
        this.accountListView.refresh();
        updateCancelVisibility();
    }

    /**
     * Returns the card to its closed state: arrows unselected, password text masked again,
     * dropdown hidden, then prefilled as in refreshAccounts. The null checks cover only these
     * steps; refreshAccounts still needs buildContent to have run.
     */
    public void resetInputs() {
        if (this.accountEdit != null) {
            this.accountEdit.setRightIconSelected(false);
        }
        if (this.pawEdit != null) {
            this.pawEdit.setRightIconSelected(false);
            this.pawEdit.getEditView().setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        if (this.accountListContainer != null) {
            this.accountListContainer.setVisibility(View.GONE);
        }
        refreshAccounts();
    }

    /**
     * Creates the whole card top to bottom in one vertical LinearLayout that is centred in a
     * RelativeLayout parent. The worked sizes below assume a 600 × 500 px card.
     */
    @Override // com.valtavo.msdk.login.BaseLinearLayout
    public BaseLinearLayout buildContent() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(AppUtils.getResourceId(this.context, "drawable", "xp_round_bg_white"));
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new RelativeLayout.LayoutParams(this.size[0], this.size[1]));
        ((RelativeLayout.LayoutParams) getLayoutParams()).addRule(RelativeLayout.CENTER_IN_PARENT);
        this.contentWidth = this.size[0];
        this.contentHeight = this.size[1];
        View topView = new View(this.context);
        topView.setBackgroundResource(AppUtils.getResourceId(this.context, "drawable", "xp_bg_login_top_view"));
        // The top strip is 3.76% of height, e.g. 18 px (18.8 truncated).
        addView(topView, new LinearLayout.LayoutParams(this.contentWidth, (int) (this.contentHeight * 0.0376d)));
        // Cancel starts shown; updateCancelVisibility, reached through initAccountList at the end,
        // sets its final state.
        this.loginButton = new TitleBarView(this.context).setShowCancel(true).setTitle(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_login")));
        this.loginButton.setWidth(this.contentWidth).setHeight(this.contentHeight).setCancelCallback(new CancelCallbackAdapter(this)).setTitleClickCallback(new QuickLoginClickListener(this)).build();
        addView(this.loginButton);
        // Gives 498 px inputs; each row is 12.9% of height, 64 px, with an 18 px top margin above
        // the username row.
        this.inputWidth = (int) (this.contentWidth * 0.83d);
        int height = (int) (this.contentHeight * 0.129d);
        this.accountEdit = new EditAndImgLayout(this.context);
        LinearLayout.LayoutParams accountLayoutParams = new LinearLayout.LayoutParams(this.inputWidth, height);
        accountLayoutParams.topMargin = (int) (this.contentHeight * 0.0376d);
        // The row is told the full card width while its layout params use inputWidth; the arrow
        // icon reports clicks to a VisibilityToggleListener bound to this card.
        this.accountEdit.setHeight(height).setWidth(this.contentWidth).setLeftIconRes(AppUtils.getResourceId(this.context, "mipmap", "xp_icon_user")).setHint(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_hint_username"))).setRightIconRes(AppUtils.getResourceId(this.context, "drawable", "xp_selector_arrow")).setCallback(new VisibilityToggleListener(this)).rebuild();
        addView(this.accountEdit, accountLayoutParams);
        // Holds the rest of the card, so the dropdown can be laid over it inside the same
        // RelativeLayout.
        RelativeLayout relativeLayout = new RelativeLayout(this.context);
        // The same params object is reused for the inner column.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        addView(relativeLayout, layoutParams);
        LinearLayout linearLayout = new LinearLayout(this.context);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        relativeLayout.addView(linearLayout, layoutParams);
        // 1 px divider at input width; a second one follows the password row.
        View view = new View(this.context);
        view.setBackgroundColor(Color.parseColor("#e3e3e3"));
        linearLayout.addView(view, new RelativeLayout.LayoutParams(this.inputWidth, 1));
        this.pawEdit = new EditAndImgLayout(this.context);
        LinearLayout.LayoutParams pawLayoutParams = new LinearLayout.LayoutParams(this.inputWidth, height);
        this.pawEdit.setHeight(height).setWidth(this.contentWidth).setLeftIconRes(AppUtils.getResourceId(this.context, "mipmap", "xp_icon_paw")).setHint(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_hint_password"))).setPassword(true).setRightIconRes(AppUtils.getResourceId(this.context, "drawable", "xp_selector_paw")).rebuild();
        linearLayout.addView(this.pawEdit, pawLayoutParams);
        View view2 = new View(this.context);
        view2.setBackgroundColor(Color.parseColor("#e3e3e3"));
        linearLayout.addView(view2, new RelativeLayout.LayoutParams(this.inputWidth, 1));
        LinearLayout bottomLayout = new LinearLayout(this.context);
        bottomLayout.setGravity(Gravity.CENTER_VERTICAL);
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The link row is 18.6% of height, e.g. 93 px.
        linearLayout.addView(bottomLayout, new LinearLayout.LayoutParams(this.inputWidth, (int) (this.contentHeight * 0.186d)));
        TextView tvNoAccount = new TextView(this.context);
        tvNoAccount.setIncludeFontPadding(false);
        // Link text is 3.8% of card width.
        tvNoAccount.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.contentWidth * 0.038d));
        tvNoAccount.setTextColor(Color.parseColor("#666666"));
        tvNoAccount.setText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_no_account")));
        bottomLayout.addView(tvNoAccount);
        TextView registerText = new TextView(this.context);
        registerText.setIncludeFontPadding(false);
        registerText.setGravity(Gravity.CENTER);
        registerText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.contentWidth * 0.038d));
        registerText.setTextColor(Color.parseColor("#df3435"));
        // forgetText reuses these params.
        LinearLayout.LayoutParams registerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        bottomLayout.addView(registerText, registerLayoutParams);
        registerText.setOnClickListener(new LoginClickListener(this));
        // With isGameFlag() set, the no-account label is hidden and the register link takes the
        // label colour, an underline and the xp_choose_sdk text. Otherwise the label shows and the
        // link keeps the one-key register text.
        if (SdkSettings.isGameFlag()) {
            tvNoAccount.setVisibility(View.GONE);
            registerText.setTextColor(Color.parseColor("#666666"));
            // setFlags replaces all paint flags with UNDERLINE_TEXT_FLAG.
            registerText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
            // The leading space keeps a gap after the no-account label when both are shown.
            registerText.setText(" " + this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_choose_sdk")));
        } else {
            tvNoAccount.setVisibility(View.VISIBLE);
            registerText.setText(" " + this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_register_onekey")));
        }
        // Weight 1 takes all spare width in the row, pushing the forgot-password link to the right
        // edge.
        View space = new View(this.context);
        LinearLayout.LayoutParams spaceLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        spaceLayoutParams.weight = 1.0f;
        bottomLayout.addView(space, spaceLayoutParams);
        TextView forgetText = new TextView(this.context);
        forgetText.setIncludeFontPadding(false);
        forgetText.setGravity(Gravity.CENTER);
        forgetText.setText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_forget_password")));
        forgetText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.contentWidth * 0.038d));
        forgetText.setTextColor(Color.parseColor("#df3435"));
        bottomLayout.addView(forgetText, registerLayoutParams);
        forgetText.setOnClickListener(new RegisterClickListener(this));
        // The game flag also hides the forgot-password link, leaving only the register link on the
        // row.
        if (SdkSettings.isGameFlag()) {
            forgetText.setVisibility(View.GONE);
        }
        TextButtonView accountLoginText = new TextButtonView(this.context);
        // The button text key depends on the game flag: xp_acc_login_but when set, xp_login_but
        // otherwise. The button row is 17.2% of height, 86 px.
        accountLoginText.setWidth(this.contentWidth).setHeight(this.contentHeight).setText(this.context.getString(AppUtils.getResourceId(this.context, "string", SdkSettings.isGameFlag() ? "xp_acc_login_but" : "xp_login_but"))).rebuild();
        linearLayout.addView(accountLoginText, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (this.contentHeight * 0.172d)));
        // Sends the current username and password text to listener.
        accountLoginText.setOnClickListener(new LoginSubmitClickListener(this));
        // The phone-login link exists only when the app config does not limit the card to account
        // login; tapping it calls listener.onHide().
        if (!SdkSettings.getAppConfig().isOnlyShowAccountLogin()) {
            TextView phoneLoginText = new TextView(this.context);
            // Vertical padding is 0.5% of height (2 px); the text is 4.2% of width (25 px).
            int paddingV = (int) (this.contentHeight * 0.005d);
            phoneLoginText.setPadding(0, paddingV, 0, paddingV);
            phoneLoginText.setIncludeFontPadding(false);
            phoneLoginText.setText(this.context.getString(AppUtils.getResourceId(this.context, "string", "xp_phone_login")));
            phoneLoginText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.contentWidth * 0.042d));
            phoneLoginText.setTextColor(Color.parseColor("#999999"));
            phoneLoginText.setGravity(Gravity.CENTER_HORIZONTAL);
            linearLayout.addView(phoneLoginText, new LinearLayout.LayoutParams(this.inputWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            phoneLoginText.setOnClickListener(new PhoneLoginClickListener(this));
        }
        this.accountListContainer = new RelativeLayout(this.context);
        // Clickable, so taps on the open list's background are consumed instead of reaching the
        // password row beneath.
        this.accountListContainer.setClickable(true);
        this.accountListContainer.setBackgroundResource(AppUtils.getResourceId(this.context, "mipmap", "xp_bg_acc_list"));
        // The container is slightly wider than the inputs: 498 + 14 = 512 px wide and 280 px high.
        // With no vertical rule it sits at the top of relativeLayout, directly under the username
        // row.
        RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(this.inputWidth + ((int) (this.inputWidth * 0.03d)), (int) (this.contentHeight * 0.56d));
        // Added after the column, so the open list draws over it.
        listParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        relativeLayout.addView(this.accountListContainer, listParams);
        this.accountListContainer.setVisibility(View.GONE);
        this.accountListView = new PasswordListView(this.context);
        this.accountListContainer.addView(this.accountListView);
        // Must come last, because it calls refreshAccounts, which uses the rows, the list and the
        // title bar built above.
        initAccountList();
        return this;
    }
}
