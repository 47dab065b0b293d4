/*
 * Builds a tips dialog: a title bar, a scrollable content text and a row of one or two buttons.
 * The setters store values that buildContent reads once, so they must be called first; after that
 * only updateContent can change the message. Whether each button exists depends on whether
 * cancelText or confirmText is empty, but the button labels come from fixed string resources.
 * Button clicks go through CancelClickListener and ConfirmClickListener to callback.onCancel and
 * callback.onConfirm.
 */
package com.valtavo.msdk.custom.game.mr;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.ThemeColors;
import com.valtavo.msdk.login.callback.ClickListener;
import com.valtavo.msdk.login.callback.DialogChoiceListener;

public class TipsView extends BaseLinearLayout {

    /**
     * confirmText and cancelText only decide whether each button is shown. The title and content
     * are displayed as given.
     */
    private String title, content, confirmText, cancelText;
    private TextView contentView;
    /**
     * The confirm button, kept so a countdown can disable it and write on its label; null until
     * buildContent, or when confirmText is empty.
     */
    private ActionButton confirmButton;
    DialogChoiceListener callback;
    /**
     * If this is never set, 0 is passed to setGravity, which TextView treats as top-start.
     */
    private int gravity;
    /**
     * Created with the view, so the buttons and the dialog callback share one listener instance
     * each.
     */
    private ClickListener cancelListener = new CancelClickListener(this);
    private ClickListener confirmListener = new ConfirmClickListener(this);

    public TipsView(Context context) {
        super(context, LayoutRatios.TIPS);
    }

    public TipsView setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public TipsView setConfirmText(String confirmText) {
        this.confirmText = confirmText;
        return this;
    }

    public TipsView setContent(String content) {
        this.content = content;
        return this;
    }

    public TipsView setTitleText(String title) {
        this.title = title;
        return this;
    }

    public TipsView setContentGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_mr_bg_tips"));
        addView(new TitleBar(context).setShowCancel(false).setShowService(false)
                .setTopMargin((int) (size[1] * 0.018)).setWidth((int) (size[0] * 0.9777))
                .setHeight((int) (size[1] * 0.2018))
                .setTitle(title)
                .build());

        contentView = new TextView(context);
        // Long content scrolls inside its fixed-height box instead of being cut off.
        contentView.setMovementMethod(new ScrollingMovementMethod());
        contentView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        contentView.setIncludeFontPadding(false);
        contentView.setGravity(gravity);
        contentView.setText(this.content);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[1] * 0.0722));
        contentView.setTextColor(Color.parseColor("#CC040404"));
        contentView.setTypeface(FontHolder.getNumberTypeface(context));
        // The box is 80% of the width by 33% of the height, so a 600 px dialog height gives 198
        // px.
        LayoutParams ps = new LayoutParams((int) (size[0] * 0.8), (int) (size[1] * 0.33));
        ps.setMargins(0, (int) (size[1] * 0.06), 0, (int) (size[1] * 0.06));
        addView(contentView, ps);

        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(HORIZONTAL);
        // The row width depends on the button count. With a 1000 px width, a single button gets a
        // 262 px row and two buttons get a 657 px row. Inside the row, buttons with weight 1 share
        // the space equally.
        if (TextUtils.isEmpty(cancelText)) {
            ll.setGravity(Gravity.CENTER_HORIZONTAL);
            ps = new LayoutParams((int) (size[0] * 0.2629), (int) (size[1] * 0.1807));
        } else {
            ps = new LayoutParams((int) (size[0] * 0.6574), (int) (size[1] * 0.1807));
        }
        addView(ll, ps);
        // Cancel is added before confirm, so it sits on the left.
        if (!TextUtils.isEmpty(cancelText)) {
            LinearLayout.LayoutParams ps2 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            ps2.weight = 1;
            ActionButton a3b = new ActionButton(context);
            a3b.setTypeface(FontHolder.getNumberTypeface(context));
            a3b.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_cancel")));
            a3b.setTextColor(Color.parseColor("#fff8f0"));
            a3b.setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_mr_btn_cancel"));
            a3b.setWidth((int) (size[0] * 0.1111));
            a3b.setCancelListener(cancelListener);
            a3b.build();
            ll.addView(a3b, ps2);
        }
        if (!TextUtils.isEmpty(confirmText)) {
            LinearLayout.LayoutParams ps2 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
            ps2.weight = 1;
            ActionButton a1b = new ActionButton(context);
            // Kept before build so the getters below can reach it afterwards.
            confirmButton = a1b;
            a1b.setTypeface(FontHolder.getNumberTypeface(context));
            a1b.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_mr_tips_confirm")));
            a1b.setTextColor(Color.parseColor("#fff8f0"));
            a1b.setWidth((int) (size[0] * 0.1111));
            a1b.setThemeColor(ThemeColors.TEAL);
            a1b.setCancelListener(confirmListener);
            // A lone confirm button uses the cancel background. When both buttons are present,
            // confirm gets its own background and an 11.11% left gap (111 px on a 1000 px width).
            if (TextUtils.isEmpty(cancelText)) {
                a1b.setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_mr_btn_cancel"));
            } else {
                ps2.leftMargin = (int) (size[0] * 0.1111);
                a1b.setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_mr_btn_confirm"));
            }
            a1b.build();
            ll.addView(a1b, ps2);
        }
        return this;
    }

    public TipsView setCallback(DialogChoiceListener callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Does nothing before buildContent.
     */
    public void updateContent(String message) {
        if (contentView != null) {
            contentView.setText(message);
        }
    }

    /** The confirm button's label, or null when there is no confirm button. */
    public TextView getConfirmTextView() {
        // Treats child 0 of the button as its label, so this depends on ActionButton placing a
        // TextView first.
        return confirmButton == null ? null : (TextView) confirmButton.getChildAt(0);
    }

    /** The confirm button, which carries both the background and the click listener. */
    public View getConfirmBg() {
        return confirmButton;
    }

    /**
     * Returns the same object as getConfirmBg.
     */
    public View getConfirmTextViewClick() {
        return confirmButton;
    }
}
