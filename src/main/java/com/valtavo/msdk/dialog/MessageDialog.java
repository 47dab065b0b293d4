/*
 * Builder-configured message dialog. Builder collects the title, message, button text, gravity,
 * cancelable flag and callback, and build() hands itself to the constructor, which copies each
 * value. onCreate builds a panel chosen by the SDK UI value, then applies the cancelable flag and
 * the window animation. Confirm clicks on any panel go to MessageConfirmListener, which forwards
 * to callback and leaves dismissing to the caller.
 */
package com.valtavo.msdk.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.DialogStack;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.callback.DialogCallback;
import com.valtavo.msdk.custom.game.account.HtmlDialog;
import com.valtavo.msdk.custom.game.dialog.TextDialogView;
import com.valtavo.msdk.custom.game.mr.AgreementDialogView;
import com.valtavo.msdk.custom.game.quickgame.HintDialogView;
import com.valtavo.msdk.login.callback.ConfirmListener;
import com.valtavo.msdk.account.dialog.TipPanel;

/**
 * 消息提示
 */
public class MessageDialog extends Dialog {


    /**
     * Fluent builder; every setter returns this so calls chain, and unset fields keep their
     * defaults: null strings, false cancelable and CENTER gravity.
     */
    public static class Builder {

        private Context context;

        private String title;

        private int gravity = Gravity.CENTER;

        private String message;

        private String buttonText;

        /**
         * Defaults to false, so the dialog cannot be cancelled by back presses or outside taps
         * unless setCancelable2(true) is called.
         */
        private boolean cancelable;

        /**
         * May stay null; MessageConfirmListener checks for null before calling it.
         */
        private DialogCallback callback;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setButtonText(String text) {
            this.buttonText = text;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setCancelable2(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setCallback(DialogCallback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * The constructor copies the builder's values, so later setter calls do not change an
         * already built dialog, and the builder can build again.
         */
        public MessageDialog build() {
            return new MessageDialog(this);
        }
    }

    private Context context;

    private RelativeLayout container;

    private String title;

    private String message;

    private String buttonText;

    private int gravity = Gravity.CENTER;

    private boolean cancelable;

    /**
     * Package-private so MessageConfirmListener can read it.
     */
    DialogCallback callback;

    /**
     * Created during field initialisation, before the constructor body assigns callback; it reads
     * callback at click time, so that later assignment still applies.
     */
    private ConfirmListener listener = new MessageConfirmListener(this);

    /**
     * The builder's context is used both for the Dialog and to resolve the xp_NavigateDialog theme
     * by name.
     */
    public MessageDialog(Builder builder) {
        super(builder.context,
                AppUtils.getResourceId(builder.context, "style", "xp_NavigateDialog"));
        this.context = builder.context;
        this.title = builder.title;
        this.message = builder.message;
        this.gravity = builder.gravity;
        this.buttonText = builder.buttonText;
        this.cancelable = builder.cancelable;
        this.callback = builder.callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(buildContent());
        // Applied in onCreate, after the content is set, from the flag copied out of the builder.
        setCancelable(cancelable);
        getWindow().setWindowAnimations(
                AppUtils.getResourceId(context, "style", "xp_dialog_animation"));
    }

    /**
     * The dialog goes onto DialogStack even if super.show() then throws; the exception is dropped
     * and the call returns normally.
     */
    @Override
    public void show() {
        try{
            DialogStack.getInstance().push(this);
            super.show();
        }catch (Exception exception){

        }
    }

    private View buildContent() {
        this.container = new RelativeLayout(this.context);
        // Clickable, so taps on the container are consumed there.
        container.setClickable(true);

        // The panel type follows the SDK UI value: 2 to 5 each use their own view, and any other
        // value uses TipPanel. Only TipPanel and the jh view (5) receive buttonText; the others
        // get only the title, the message and the listener.
        int layoutId = SdkSettings.getSdkUi();
        switch (layoutId) {
            case 2:
                HtmlDialog htmlDialog = new HtmlDialog(this.context);
                htmlDialog.setConfirmCallback(listener);
                htmlDialog.setTitle2(title);
                htmlDialog.setContent(message);
                container.addView(htmlDialog.getView());
                break;
            case 3:
                AgreementDialogView agreementDialogView = new AgreementDialogView(this.context);
                agreementDialogView.setConfirmListener(listener);
                agreementDialogView.setDialogTitle(title);
                agreementDialogView.setContent(message);
                container.addView(agreementDialogView.getView());
                break;
            case 4:
                HintDialogView hintDialogView = new HintDialogView(this.context);
                hintDialogView.setConfirmListener(listener);
                hintDialogView.setTitle(title);
                hintDialogView.setHtmlContent(message);
                container.addView(hintDialogView.getView());
                break;
            case 5:
                TextDialogView view = new TextDialogView(this.context);
                view.setConfirmListener(listener);
                view.setTitleText(title);
                view.setContent(message);
                view.setButtonText(buttonText);
                container.addView(view.getView());
                break;
            default:
                TipPanel panel = new TipPanel(this.context);
                panel.setCallback(listener);
                panel.setButtonText(buttonText);
                panel.setTitle(title);
                panel.setContent(message);
                container.addView(panel.getView());
        }

        return container;
    }
}
