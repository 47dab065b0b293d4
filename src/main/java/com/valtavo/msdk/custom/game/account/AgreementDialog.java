/*
 * Builds a small confirm dialog with a title bar, a scrollable block of text and a row of one or
 * two buttons. The chained setters only store values, and buildContent reads them once, so the
 * setters must be called before it runs. After that, updateContent can still change the text.
 * Clicks go through CancelClickListener and AgreementConfirmClickListener, which read the
 * package-level callback when pressed, so setCallback works before or after building. The agree
 * button is kept in a field so callers can reach its label and view later.
 */
package com.valtavo.msdk.custom.game.account;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valtavo.msdk.custom.view.TextBuilder;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.ui.base.LayoutRatio;
import com.valtavo.msdk.login.callback.DialogChoiceListener;
import com.valtavo.msdk.account.AppUtils;

public class AgreementDialog extends BaseLinearLayout {

    /**
     * Created by buildContent; until then updateContent has nothing to write to and returns
     * quietly.
     */
    private TextView contentView;
    /**
     * Only decides whether the agree button exists; the button's label comes from a string
     * resource, not from this text.
     */
    private String agreeText;
    /**
     * The agree button, kept so a countdown can disable it and write on its label; null until
     * buildContent, or when agreeText is empty.
     */
    private RelativeLayout confirmButton;

    /**
     * Same rule as agreeText, for the cancel button; an empty or null value also makes the button
     * row centered.
     */
    private String cancelText;

    public AgreementDialog(Context context) {
        super(context, LayoutRatio.SMALL);
    }

    public AgreementDialog setCancelText(String cancelText) {
        this.cancelText = cancelText;
        return this;
    }

    public AgreementDialog setAgreeText(String agreeText) {
        this.agreeText = agreeText;
        return this;
    }

    private String content;

    public AgreementDialog setContent(String content) {
        this.content = content;
        return this;
    }

    private String title;

    public AgreementDialog setTitle3(String title) {
        this.title = title;
        return this;
    }

    /**
     * Passed to the content TextView's setGravity; stays 0 when setContentGravity is never called.
     */
    private int gravity;

    public AgreementDialog setContentGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_small_bg"));
        // The title bar is sized from this dialog's own size array and has its bottom row turned
        // off, so it shows no back or service entries.
        LinearLayout titleBar = new TitleBar(context)
                .setTitleWidth((int) (size[0] * 0.53))
                .setTitleHeight((int) (size[1] * 0.146))
                .setTitle(title)
                .setShowBottom(false)
                .rebuild();
        addView(titleBar);

        contentView = new TextView(context);
        // The text box has a fixed height, so this movement method is what lets long text scroll
        // inside it.
        contentView.setMovementMethod(new ScrollingMovementMethod());
        contentView.setOverScrollMode(ScrollView.OVER_SCROLL_NEVER);
        contentView.setIncludeFontPadding(false);
        contentView.setGravity(gravity);
        contentView.setText(content);
        // Sizes scale from the width in size[0]; with a width of 1000 px the text is 47 px and the
        // box is 800 px wide by size[1] * 0.33 high.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.047));
        contentView.setTextColor(Color.parseColor("#ffd5a5"));

        LayoutParams textParams = new LayoutParams((int) (size[0] * 0.8), (int) (size[1] * 0.33));
        textParams.setMargins(0, (int) (size[1] * 0.1), 0, (int) (size[1] * 0.08));
        addView(contentView, textParams);

        LinearLayout bottomParent = new LinearLayout(context);
        bottomParent.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams bottomParams = new LayoutParams((int) (size[0] * 0.8), (int) (size[1] * 0.17));
        // With no cancel button the row holds only the agree button, and centering keeps that
        // button in the middle.
        if (TextUtils.isEmpty(cancelText)) {
            bottomParent.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        bottomParams.bottomMargin = (int) (size[0] * 0.1186);
        addView(bottomParent, bottomParams);


        if (!TextUtils.isEmpty(cancelText)) {
            RelativeLayout buttonLeft = new RelativeLayout(context);
            buttonLeft.setOnClickListener(new CancelClickListener(this));
            buttonLeft.setGravity(Gravity.CENTER);

            LayoutParams buttonParams = new LayoutParams((int) (size[0] * 0.357), ViewGroup.LayoutParams.MATCH_PARENT);

            buttonLeft.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_no_agree"));
            buttonLeft.addView(new TextBuilder(context)
                            .setBold(false)
                            .setStroke(true)
                            .setShadow(true)
                            .setTextSize((int) (size[0] * 0.055))
                            .setStrokeWidth(6)
                            .setTypeface(FontHolder.getTitleTypeface(context))
                            .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_kg_cancel")))
                            .build()
            );
            bottomParent.addView(buttonLeft, buttonParams);
        }

        if (!TextUtils.isEmpty(agreeText)) {
            RelativeLayout buttonRight = new RelativeLayout(context);
            confirmButton = buttonRight;
            buttonRight.setOnClickListener(new AgreementConfirmClickListener(this));
            buttonRight.setGravity(Gravity.CENTER);

            RelativeLayout.LayoutParams buttonParams = new RelativeLayout.LayoutParams((int) (size[0] * 0.357), ViewGroup.LayoutParams.MATCH_PARENT);
            // The gap is added only when a cancel button sits to the left; a lone agree button
            // gets no margin.
            if (!TextUtils.isEmpty(cancelText)) {
                buttonParams.leftMargin = (int) (size[0] * 0.099);
            }

            buttonRight.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_agree"));
            buttonRight.addView(new TextBuilder(context)
                            .setBold(false)
                            .setStroke(true)
                            .setShadow(true)
                            .setTextSize((int) (size[0] * 0.053))
                            .setStrokeWidth(6)
                            .setTypeface(FontHolder.getTitleTypeface(context))
                            .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_confirm")))
                            .build()
            );
            bottomParent.addView(buttonRight, buttonParams);
        }
        return this;
    }

    /**
     * Package-level so the click listeners read it when a button is pressed, not when the button
     * is built.
     */
    DialogChoiceListener callback;

    public AgreementDialog setCallback(DialogChoiceListener callback) {
        this.callback = callback;
        return this;
    }

    public void updateContent(String content){
        if(contentView != null){
            contentView.setText(content);
        }
    }

    /** The agree button's label, or null when there is no agree button. */
    public TextView getConfirmTextView() {
        // The label is the single child added through TextBuilder, so index 0 is the TextView.
        return confirmButton == null ? null : (TextView) confirmButton.getChildAt(0);
    }

    /** The agree button, which carries both the background and the click listener. */
    public View getConfirmBg() {
        return confirmButton;
    }

    /**
     * Returns the same view as getConfirmBg, because the click listener is attached to the button
     * itself.
     */
    public View getConfirmTextViewClick() {
        return confirmButton;
    }
}
