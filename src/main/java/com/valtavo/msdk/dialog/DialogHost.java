/*
 * Modal dialog that shows a title, a message and a confirm/cancel choice in whichever of five skin
 * layouts SdkSettings.getSdkUi() selects. Builder collects the texts, gravity, cancelability and
 * callback, and build() passes them to the constructor. onCreate runs when the dialog is first
 * created or shown; it builds the layout through createContentView and stores it in one of five
 * view fields. The getters and setMessage reach the built layout through those fields, so until
 * then they return null or do nothing. Button taps from every skin go to one ConfirmListener made
 * around this dialog.
 */
package com.valtavo.msdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.custom.game.account.AgreementDialog;
import com.valtavo.msdk.custom.game.dialog.TextDialog;
import com.valtavo.msdk.custom.game.mr.TipsView;
import com.valtavo.msdk.login.callback.DialogChoiceListener;
import com.valtavo.msdk.account.dialog.PolicyPanel;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.DialogStack;
import com.valtavo.msdk.account.SdkSettings;

public class DialogHost extends Dialog {
    private Context context;
    private String title;
    private String content;
    private String confirmText;
    private String cancelText;
    /**
     * Gravity for the message text, passed to each skin's content-gravity setter; the constructor
     * always replaces this default with the builder's value.
     */
    private int gravity = Gravity.CENTER;
    private RelativeLayout container;
    private PolicyPanel confirmView;
    /**
     * Applied in onCreate, so it overrides any setCancelable call made on the dialog before it is
     * first created.
     */
    private boolean cancelable;
    private boolean outsideCancelable;

    /**
     * Package-visible, unlike the other fields, so classes in this package can read the caller's
     * DialogCallback.
     */
    DialogCallback callback;

    /**
     * Made once per dialog and handed to every skin branch, so the same ConfirmListener gets the
     * button choice whichever layout is built.
     */
    private DialogChoiceListener listener = new ConfirmListener(this);

    /**
     * One call of createContentView sets exactly one of these four fields or confirmView; all of
     * them stay null until onCreate.
     */
    private AgreementDialog agreementDialog;
    private TipsView tipsDialog;
    private com.valtavo.msdk.custom.game.quickgame.TipsView quickTipsView;
    private TextDialog textDialog;

    /**
     * Copies the builder fields. The view is built only in onCreate, so the getters and setMessage
     * have nothing to act on before the first show.
     */
    public DialogHost(Builder builder) {
        // The dialog theme is looked up by resource name through AppUtils rather than through an R
        // constant.
        super(builder.context, AppUtils.getResourceId(builder.context, "style", "xp_Mask_NavigateDialog"));
        this.context = builder.context;
        this.title = builder.title;
        this.content = builder.content;
        this.gravity = builder.gravity;
        this.confirmText = builder.confirmText;
        this.cancelText = builder.cancelText;
        this.cancelable = builder.cancelable;
        this.outsideCancelable = builder.outsideCancelable;
        this.callback = builder.callback;
    }

    private View createContentView() {
        container = new RelativeLayout(context);
        // A clickable container consumes touches that land on it outside the skin view's own
        // clickable parts.
        container.setClickable(true);

        // Read each time the view is built, so the layout follows the sdkUi value current at
        // onCreate, not the value when the Builder was filled.
        int sdkUi = SdkSettings.getSdkUi();
        // In every branch the builder's confirmText fills the confirm or agree slot, and
        // cancelText fills the cancel or policy slot. Keep this mapping when adding a branch.
        switch (sdkUi) {
            case 2:
                AgreementDialog dialog2 = new AgreementDialog(context);
                dialog2.setAgreeText(confirmText);
                dialog2.setCancelText(cancelText);
                dialog2.setContentGravity(gravity);
                dialog2.setTitle3(title);
                dialog2.setCallback(listener);
                dialog2.setContent(content);
                // buildContent's result is cast back to the skin type and kept, so the getters and
                // setMessage can reach this layout later.
                agreementDialog = (AgreementDialog) dialog2.buildContent();
                container.addView(agreementDialog);
                break;
            case 3:
                TipsView dialog3 = new TipsView(context);
                dialog3.setConfirmText(confirmText);
                dialog3.setCancelText(cancelText);
                dialog3.setContentGravity(gravity);
                dialog3.setTitleText(title);
                dialog3.setCallback(listener);
                dialog3.setContent(content);
                tipsDialog = (TipsView) dialog3.buildContent();
                container.addView(tipsDialog);
                break;
            case 4:
                // This quickgame TipsView is a different class from the mr TipsView of case 3, so
                // it uses its own setter names and has its own field.
                com.valtavo.msdk.custom.game.quickgame.TipsView dialog4 = new com.valtavo.msdk.custom.game.quickgame.TipsView(context);
                dialog4.setConfirmText(confirmText);
                dialog4.setCancelText(cancelText);
                dialog4.setMessageGravity(gravity);
                dialog4.setTitle(title);
                dialog4.setListener(listener);
                dialog4.setMessage(content);
                quickTipsView = (com.valtavo.msdk.custom.game.quickgame.TipsView) dialog4.buildContent();
                container.addView(quickTipsView);
                break;
            case 5:
                textDialog = (TextDialog) new TextDialog(context)
                        .setConfirmText(confirmText)
                        .setCancelText(cancelText)
                        .setTextGravity(gravity)
                        .setTitleText(title)
                        .setConfirmListener(listener)
                        .setMessage(content)
                        .buildContent();
                container.addView(textDialog);
                break;
            // Any sdkUi value other than 2 to 5 lands here. The three view getters read
            // confirmView, set only by this branch, or else the skin view built above.
            default:
                confirmView = (PolicyPanel) new PolicyPanel(context)
                        .setCallback(listener)
                        .setConfirmText(confirmText)
                        .setPolicyText(cancelText)
                        .setCompact(outsideCancelable)
                        .setTextGravity(gravity)
                        .setTitle(title)
                        .setBody(content)
                        .buildContent();
                container.addView(confirmView);
                break;
        }
        return container;
    }

    /**
     * Returns the confirm label of whichever layout was built; null before onCreate or without a
     * confirm button.
     */
    public TextView getConfirmText(){
        if(confirmView != null){
            return confirmView.getConfirmTextView();
        }
        if(textDialog != null){
            return textDialog.getConfirmTextView();
        }
        if(agreementDialog != null){
            return agreementDialog.getConfirmTextView();
        }
        if(tipsDialog != null){
            return tipsDialog.getConfirmTextView();
        }
        if(quickTipsView != null){
            return quickTipsView.getConfirmTextView();
        }
        return null;
    }

    /**
     * Returns the view that takes the confirm tap, checking the layouts in the same order as
     * getConfirmText; null before onCreate.
     */
    public View getConfirmClickView(){
        if(confirmView != null){
            return confirmView.getConfirmTextViewClick();
        }
        if(textDialog != null){
            return textDialog.getConfirmTextViewClick();
        }
        if(agreementDialog != null){
            return agreementDialog.getConfirmTextViewClick();
        }
        if(tipsDialog != null){
            return tipsDialog.getConfirmTextViewClick();
        }
        if(quickTipsView != null){
            return quickTipsView.getConfirmTextViewClick();
        }
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content is built here rather than in the constructor, so the skin choice and its
        // views are made only once the dialog is created.
        setContentView(createContentView());
        setCancelable(cancelable);

        // Set after setContentView; the animation style is also resolved by its resource name.
        getWindow().setWindowAnimations(AppUtils.getResourceId(context, "style", "xp_dialog_animation"));
    }

    @Override
    public void show() {
        // The dialog is pushed onto DialogStack once it has been shown. Exceptions from either call
        // are logged and not rethrown, so a failed show does not reach the stack.
        try {
            super.show();
            DialogStack.getInstance().push(this);
        } catch (Exception e) {
            Log.w("DialogHost", "show failed", e);
        }
    }

    /**
     * Updates the message of the built layout in place; before onCreate every field is null and
     * the call does nothing. The content field copied from the builder is not changed.
     */
    public void setMessage(final String text){
        if(null != confirmView){
            confirmView.setBodyText(text);
        }
        if(null != agreementDialog){
            agreementDialog.updateContent(text);
        }
        if(null != tipsDialog){
            tipsDialog.updateContent(text);
        }
        if(null != quickTipsView){
            quickTipsView.updateMessage(text);
        }
        if(null != textDialog){
            textDialog.updateMessage(text);
        }
    }

    /**
     * Returns the confirm button's background view, in the same layout order as the other getters;
     * null before onCreate.
     */
    public View getConfirmBg(){
        if(confirmView != null){
            return confirmView.getConfirmBg();
        }
        if(textDialog != null){
            return textDialog.getConfirmBg();
        }
        if(agreementDialog != null){
            return agreementDialog.getConfirmBg();
        }
        if(tipsDialog != null){
            return tipsDialog.getConfirmBg();
        }
        if(quickTipsView != null){
            return quickTipsView.getConfirmBg();
        }
        return null;
    }

    /**
     * Collects the options for one dialog; build() can be called again, and each call makes a
     * separate DialogHost with the current values.
     */
    public static class Builder {
        private String title;
        private String content;
        private String confirmText;
        private String cancelText;
        /**
         * Gravity defaults to CENTER and cancelable to false, so without setCancelable(true) the
         * Back key does not close the dialog.
         */
        private int gravity = Gravity.CENTER;
        private Context context;
        private boolean cancelable;
        private boolean outsideCancelable;
        private DialogCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public DialogHost.Builder setConfirmText(String confirmText) {
            this.confirmText = confirmText;
            return this;
        }

        public DialogHost.Builder setCancelText(String cancelText) {
            this.cancelText = cancelText;
            return this;
        }

        public DialogHost.Builder setMessage(String content) {
            this.content = content;
            return this;
        }

        public DialogHost.Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public DialogHost.Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public DialogHost.Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        /**
         * Despite its name, this stores the DialogCallback that the dialog keeps in its callback
         * field, not the internal DialogChoiceListener.
         */
        public DialogHost.Builder setListener(DialogCallback callback) {
            this.callback = callback;
            return this;
        }

        public DialogHost build() {
            return new DialogHost(this);
        }
    }

}
