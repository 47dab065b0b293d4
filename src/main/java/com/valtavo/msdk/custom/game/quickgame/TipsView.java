/*
 * Builds a tips dialog body from values given to its chained setters: a title bar, a scrollable
 * message box and a row with up to two buttons. The setters only store values, so they must be
 * called before buildContent reads them. An empty cancelText yields a narrow centered row holding
 * the confirm button alone, and an empty confirmText leaves the confirm button out. Clicks go
 * through TipsCancelListener and TipsConfirmListener to the DialogChoiceListener; after building,
 * updateMessage and the confirm accessors let a caller change the message or drive the confirm
 * button.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ClickListener;
import com.valtavo.msdk.login.callback.DialogChoiceListener;

public class TipsView extends BaseLinearLayout {
    /**
     * Read by the two click helpers on each click; while it is null, the buttons do nothing.
     */
    DialogChoiceListener listener;
    private String cancelText;
    private String confirmText;
    private String title;
    private String message;
    private TextView messageView;
    /**
     * The confirm button, kept so a countdown can disable it and write on its label; null until
     * buildContent, or when confirmText is empty.
     */
    private ActionButton confirmButton;
    /**
     * Passed to setGravity on the message; left unset it is 0, which is Gravity.NO_GRAVITY.
     */
    private int gravity;

    public TipsView(Context context) {
        super(context, LayoutRatios.RATIO_TIPS);
    }

    public TipsView setCancelText(String text) {
        cancelText = text;
        return this;
    }

    public TipsView setConfirmText(String text) {
        confirmText = text;
        return this;
    }

    public TipsView setMessage(String message) {
        this.message = message;
        return this;
    }

    public TipsView setTitle(String s) {
        title = s;
        return this;
    }

    public TipsView setMessageGravity(int i) {
        gravity = i;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_qg_tips"));

        TitleBar titleBar = new TitleBar(context)
                .setShowCancel(false)
                .setShowService(false)
                .setTopMargin(0)
                .setWidth(size[0])
                .setHeight((int) (size[1] * 0.1275))
                .setTitle(title);
        addView(titleBar.build());
        messageView = new TextView(context);
        // ScrollingMovementMethod lets a message longer than the fixed box of size[1] × 0.33
        // scroll inside it; over-scroll glow is turned off.
        messageView.setMovementMethod(new ScrollingMovementMethod());
        messageView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        messageView.setIncludeFontPadding(false);
        messageView.setGravity(gravity);
        messageView.setText(message);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[1] * 0.0663));
        messageView.setTextColor(Color.parseColor("#C98555"));
        LayoutParams layoutParams = new LayoutParams((int) (size[0] * 0.8), (int) (size[1] * 0.33));
        layoutParams.setMargins(0, (int) (size[1] * 0.08), 0, (int) (size[1] * 0.08));
        addView(messageView, layoutParams);

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams buttonLayoutParams ;
        // With no cancel text the row shrinks to one button's width and centers it: for size[0] =
        // 600 it is 189 pixels wide instead of 467.
        if(TextUtils.isEmpty(cancelText)){
            ll.setGravity(Gravity.CENTER_HORIZONTAL);
            buttonLayoutParams  = new LayoutParams((int) (size[0] * 0.315), (int) (size[1] * 0.15306));
        }else{
            buttonLayoutParams  = new LayoutParams((int) (size[0] * 0.7794), (int) (size[1] * 0.15306));
        }
        addView(ll, buttonLayoutParams);

        if(!TextUtils.isEmpty(cancelText)){
            LayoutParams llParamsA = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            llParamsA.weight = 1;
            ActionButton btnA = new ActionButton(context);
            // cancelText only decides whether this button exists; its label always comes from the
            // xp_cancel string resource.
            btnA.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_cancel")));
            btnA.setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_qg_btn_cancel"));
            btnA.setWidth((int) (size[0] * 0.315));
            btnA.setListener(cancelListener);
            btnA.build();
            ll.addView(btnA, llParamsA);
        }

        if(!TextUtils.isEmpty(confirmText)){
            LayoutParams llParamsB = new LayoutParams(0, LayoutParams.MATCH_PARENT);
            llParamsB.weight = 1;
            ActionButton btnB = new ActionButton(context);
            // Stored before build so the accessors below can reach the button.
            confirmButton = btnB;
            btnB.setText(confirmText);
            btnB.setWidth((int) (size[0] * 0.2985));
            btnB.setListener(confirmListener);
            // Both branches set the same background; only the two-button layout adds a left margin
            // of size[0] × 0.116 between the buttons.
            if(TextUtils.isEmpty(cancelText)){
                btnB.setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_qg_btn_confirm"));
            }else{
                llParamsB.leftMargin = (int) (size[0] * 0.116);
                btnB.setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_qg_btn_confirm"));
            }
            btnB.build();
            ll.addView(btnB, llParamsB);
        }

        return this;
    }
    public TipsView setListener(DialogChoiceListener listener) {
        this.listener = listener;
        return this;
    }

    private ClickListener cancelListener = new TipsCancelListener(this);
    private ClickListener confirmListener = new TipsConfirmListener(this);

    /**
     * Before buildContent messageView is null and the call does nothing; afterwards it changes
     * only the shown text, not the stored message field.
     */
    public void updateMessage(String message) {
        if(messageView != null) messageView.setText(message);
    }

    /** The confirm button's label, or null when there is no confirm button. */
    public TextView getConfirmTextView() {
        return confirmButton == null ? null : (TextView) confirmButton.getChildAt(0);
    }

    /** The confirm button, which carries both the background and the click listener. */
    public View getConfirmBg() {
        return confirmButton;
    }

    /**
     * Returns the same object as getConfirmBg; null before buildContent or when confirmText was
     * empty.
     */
    public View getConfirmTextViewClick() {
        return confirmButton;
    }

}
