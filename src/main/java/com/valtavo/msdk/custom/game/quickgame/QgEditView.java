/*
 * Builds a single-line input row from chained setters: an optional left icon, a weighted EditText,
 * and an optional right area that holds an icon, a text action or both. Setters only record values
 * and buildContent reads them, so they must be called before the view is built; a value left at -1
 * or empty falls back to a default or leaves that part out. After building, callers reach the
 * input through getEditView, getEdiText and setEditText. Clicks in the right area go to
 * PasswordToggleListener or EditViewActionListener, which are given this view.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ViewClickListener;

public class QgEditView extends BaseLinearLayout {

    /**
     * -1 means unset for this field and the numeric fields below: buildContent then keeps the
     * default margin, skips the icon, or picks a default resource, size or colour.
     */
    private int topMargin = -1;
    private int leftIconRes = -1;
    private int rightIconRes = -1;
    private int backgroundRes = -1;
    private String hintText;
    private String rightText;

    /**
     * Package-private, like the next two fields and passwordMode, so listeners given this view can
     * reach them; editText and rightIconView stay null until buildContent runs.
     */
    EditText editText;
    ImageView rightIconView;
    ViewClickListener rightIconListener;
    private int rightTextColor = -1;
    private int rightTextSize = -1;
    private int maxLength = -1;
    boolean passwordMode;

    private TextView rightTextView;

    public QgEditView(Context context) {
        super(context, LayoutRatios.RATIO_O);
    }

    public QgEditView setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        return this;
    }


    /**
     * Returns an empty string before the view is built, so callers never get null.
     */
    public String getEdiText() {
        return editText != null ? editText.getText().toString() : "";
    }

    public EditText getEditView() {
        return editText;
    }

    public TextView getRightText(){
        return rightTextView;
    }

    public void setEditText(String text) {
        if (editText != null) {
            editText.setText(text);
        }
    }
    /**
     * Does nothing when no right icon was configured, because rightIconView is only created for a
     * right icon.
     */
    public void setRightIconSelected(boolean selected) {
        if (rightIconView != null) {
            rightIconView.setSelected(selected);
        }
    }

    public QgEditView setLeftIcon(int leftIconRes) {
        this.leftIconRes = leftIconRes;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);

        // Row size comes from the layout's size array. With size[0] = 1000 and size[1] = 720 the
        // row is 617 by 68 pixels.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (size[0] * 0.6178), (int) (size[1] * 0.0946));
        if (topMargin != -1) layoutParams.topMargin = topMargin;
        setLayoutParams(layoutParams);

        if (backgroundRes == -1) backgroundRes = AppUtils.getResourceId(context, "mipmap", "xp_qg_bg_edit");
        setBackgroundResource(backgroundRes);

        if (leftIconRes != -1) {
            LinearLayout leftLayout = new LinearLayout(context);
            leftLayout.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams((int) (size[0] * 0.096),
                    (int) (size[1] * 0.1096));

            addView(leftLayout, linearLayoutParams);
            ImageView iconView = new ImageView(context);
            iconView.setBackgroundResource(leftIconRes);
            leftLayout.addView(iconView, linearLayoutParams);
        }

        editText = new EditText(context);
        editText.setHint(hintText);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.036));
        editText.setHintTextColor(Color.parseColor("#FFFFFF"));
        editText.setTextColor(Color.parseColor("#C98555"));
        // Removing the EditText's own background lets the row's background image show through as
        // the field frame.
        editText.setBackground(null);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setLines(1);
        editText.setSingleLine();
        editText.setPadding(0, 0, 0, 0);
        editText.setTypeface(FontHolder.getNumberTypeface(context));

        // Replaces any existing input filters with a single length limit.
        if (maxLength != -1) editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        // Masking is set once here at build time; AccountLoginView.clearFields sets it again to
        // restore it.
        if (passwordMode) editText.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // Zero width with weight 1 lets the text field take whatever width the icons leave.
        LinearLayout.LayoutParams editLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        editLayoutParams.leftMargin = (int) (size[0] * 0.014);
        editLayoutParams.rightMargin = (int) (size[0] * 0.014);
        editLayoutParams.weight = 1.0f;
        editText.setLayoutParams(editLayoutParams);
        addView(editText);

        // When both a right icon and right text are set they share one container. The text branch
        // runs second, so its layout params and click listener replace the icon's.
        if (rightIconRes != -1 || !TextUtils.isEmpty(rightText)) {
            LinearLayout actionLayout = new LinearLayout(context);
            actionLayout.setGravity(Gravity.CENTER);

            if (rightIconRes != -1) {
                LinearLayout.LayoutParams rightLayoutParams = new LinearLayout.LayoutParams((int) (size[0] * 0.0976),
                        (int) (size[1] * 0.088));
                actionLayout.setLayoutParams(rightLayoutParams);
                rightIconView = new ImageView(context);
                rightIconView.setBackgroundResource(rightIconRes);
                actionLayout.setOnClickListener(new PasswordToggleListener(this));
                actionLayout.addView(rightIconView, rightLayoutParams);
            }
            if (!TextUtils.isEmpty(rightText)) {
                LinearLayout.LayoutParams rightLayoutParams = new LinearLayout.LayoutParams((int) (size[0] * 0.242),
                        LinearLayout.LayoutParams.MATCH_PARENT);
                actionLayout.setLayoutParams(rightLayoutParams);
                rightTextView = new TextView(context);
                rightTextView.setText(rightText);
                rightTextView.setGravity(Gravity.CENTER);
                rightTextView.setIncludeFontPadding(false);
                rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX,
                        rightTextSize == -1 ? (int) (size[0] * 0.036) : rightTextSize);
                rightTextView.setTextColor(rightTextColor == -1 ? Color.parseColor("#9d572a") : rightTextColor);
                actionLayout.setOnClickListener(new EditViewActionListener(this));
                actionLayout.addView(rightTextView, rightLayoutParams);
            }
            addView(actionLayout);
        }
        return this;
    }

    public QgEditView setRightTextSize(int rightTextSize) {
        this.rightTextSize = rightTextSize;
        return this;
    }

    public QgEditView setRightIcon(int rightIconRes) {
        this.rightIconRes = rightIconRes;
        return this;
    }

    public QgEditView setHint(String hintText) {
        this.hintText = hintText;
        return this;
    }

    public QgEditView setPasswordMode(boolean passwordMode) {
        this.passwordMode = passwordMode;
        return this;
    }

    public QgEditView setRightIconListener(ViewClickListener rightIconListener) {
        this.rightIconListener = rightIconListener;
        return this;
    }

    public QgEditView(Context context, AttributeSet attrs) {
        super(context, attrs, LayoutRatios.RATIO_O);
    }

    public QgEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, LayoutRatios.RATIO_O);
    }

    public QgEditView setRightText(String rightText) {
        this.rightText = rightText;
        return this;
    }

    public QgEditView setRightTextColor(int rightTextColor) {
        this.rightTextColor = rightTextColor;
        return this;
    }
}
