/*
 * A single-line input row laid out horizontally, 68% by 8.6% of size[0]. It holds an optional left
 * icon, a weighted EditText, an optional clear button and an optional right icon. The setters only
 * store options and return this; buildContent reads them, so they must be set before the content
 * is built. Integer options use -1 to mean "use the default" or "leave the feature out". After
 * building, getEditText, setEditText and setRightIconSelected act on the created children; before
 * that they do nothing or return an empty string.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base.lib.core.util.log.Logger;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ViewClickListener;

import java.lang.reflect.Field;

public class JhEditView extends BaseLinearLayout {
    ImageButton clearButton;
    ImageView rightIcon;
    EditText editText;
    /**
     * Read only in buildContent, where true masks the text with the password transformation.
     * Changing it has no effect on a field until the content is built again.
     */
    boolean password;
    ViewClickListener callback;

    private String hint;
    private boolean showClearButton;
    /**
     * Every int option here treats -1 as unset: topMargin keeps the layout default, the icon and
     * background resources are skipped, and maxLength adds no filter. The two widths fall back to
     * fractions of size[0].
     */
    private int topMargin = -1;
    private int leftIconRes = -1;
    private int rightIconRes = -1;
    private int backgroundRes = -1;
    private int maxLength = -1;
    private int iconWidth = -1;
    private int leftLayoutWidth = -1;

    public JhEditView(Context context) {
        super(context, LayoutRatios.JH);
    }

    public String getEditText() {
        // Returns an empty string rather than null when the field has not been built.
        if (editText == null) return "";
        return editText.getText().toString();
    }

    public EditText getEditView() {
        return editText;
    }

    public void setEditText(String text) {
        if (editText != null) editText.setText(text);
    }

    public void setRightIconSelected(boolean select) {
        if (rightIcon != null) rightIcon.setSelected(select);
    }

    public JhEditView setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);

        // Example: with size[0] of 1000 the row is 680 by 86 px.
        LayoutParams layoutParams = new LayoutParams((int) (size[0] * 0.68), (int) (size[0] * 0.086));
        if (topMargin != -1) layoutParams.topMargin = topMargin;
        setLayoutParams(layoutParams);

        if (backgroundRes != -1) setBackgroundResource(backgroundRes);

        if (leftIconRes != -1) {
            LinearLayout llLeft = new LinearLayout(context);
            llLeft.setGravity(Gravity.CENTER);
            // The left cell fills the row height and its width defaults to 16% of size[0]. The
            // icon inside defaults to 7.46% wide by 3.3% high.
            LayoutParams llLeftParams = new LayoutParams(leftLayoutWidth == -1 ? (int) (size[0] * 0.16) : leftLayoutWidth, LinearLayout.LayoutParams.MATCH_PARENT);
            addView(llLeft, llLeftParams);
            ImageView icon = new ImageView(context);
            LayoutParams iconParams = new LayoutParams(iconWidth == -1 ? (int) (size[0] * 0.0746) : iconWidth, (int) (size[0] * 0.033));
            iconParams.gravity = Gravity.CENTER;
            icon.setBackgroundResource(leftIconRes);
            llLeft.addView(icon, iconParams);
        }

        editText = new EditText(context);
        editText.setHint(hint);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.0346));
        editText.setHintTextColor(Color.parseColor("#666666"));
        editText.setTextColor(Color.BLACK);
        // Clearing the EditText background and padding leaves the row's backgroundRes image as the
        // field's only frame.
        editText.setBackground(null);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setLines(1);
        editText.setSingleLine();
        editText.setPadding(0, 0, 0, 0);
        editText.setCursorVisible(true);
        // From API 29 the cursor drawable is set directly. Below that, the private TextView field
        // mCursorDrawableRes is written by reflection; if that fails, the error is logged and the
        // platform's default cursor stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText.setTextCursorDrawable(AppUtils.getResourceId(context, "drawable", "xp_edittext_cursor"));
        } else {
            //API 29 以下通过反射设置光标样式
            try {
                Field mCursorDrawableRes = TextView.class.getDeclaredField("mCursorDrawableRes");
                mCursorDrawableRes.setAccessible(true);
                mCursorDrawableRes.set(editText, AppUtils.getResourceId(context, "drawable", "xp_edittext_cursor"));
            } catch (Exception exception) {
                Logger.error("XP_SDK", exception.getMessage() + "反射失败");
            }
        }
        if (maxLength != -1) {
            // LengthFilter cuts input beyond maxLength characters, whether typed or pasted.
            // setFilters replaces any filters the field already had.
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            editText.setFilters(filters);
        }
        if (password)
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());

        // Zero width with weight 1 makes the field take whatever horizontal space the icon cells
        // and button leave.
        LayoutParams editTextParams = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        editTextParams.rightMargin = (int) (size[0] * 0.011);
        editTextParams.weight = 1;
        editText.setLayoutParams(editTextParams);
        addView(editText);


        // The clear button starts hidden. The text watcher built with this view is attached only
        // in this branch, so showClearButton false adds no watcher.
        if (showClearButton) {
            clearButton = new ImageButton(context);
            clearButton.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_icon_remove"));
            LayoutParams imageViewParams = new LayoutParams((int) (size[0] * 0.033), (int) (size[0] * 0.02));
            imageViewParams.leftMargin = (int) (size[0] * 0.018);
            imageViewParams.rightMargin = (int) (size[0] * 0.05);
            clearButton.setLayoutParams(imageViewParams);
            clearButton.setVisibility(GONE);
            clearButton.setOnClickListener(new ClearTextClickListener(this));
            addView(clearButton);
            editText.addTextChangedListener(new TextChangeWatcher(this));
        }

        // Taps are taken by the whole 14.9%-wide cell, not by the icon alone. The icon's height
        // uses size[1], unlike the other sizes in this row.
        if (rightIconRes != -1) {
            LinearLayout passwordToggle = new LinearLayout(context);
            passwordToggle.setLayoutParams(new LayoutParams((int) (size[0] * 0.149), LayoutParams.MATCH_PARENT));
            passwordToggle.setGravity(Gravity.CENTER);
            rightIcon = new ImageView(context);

            LayoutParams passwordParams = new LayoutParams((int) (size[0] * 0.069), (int) (size[1] * 0.1));
            passwordParams.gravity = Gravity.CENTER;
            rightIcon.setBackgroundResource(rightIconRes);

            passwordToggle.setOnClickListener(new RightIconClickListener(this));
            passwordToggle.addView(rightIcon, passwordParams);
            addView(passwordToggle);
        }

        return this;
    }

    /**
     * Sets the left icon's width; -1 keeps the 7.46% default.
     */
    public JhEditView setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
        return this;
    }

    public JhEditView(Context context, AttributeSet attrs) {
        super(context, attrs, LayoutRatios.JH);
    }

    public JhEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, LayoutRatios.JH);
    }

    public JhEditView setRightIconRes(int rightIconRes) {
        this.rightIconRes = rightIconRes;
        return this;
    }

    public JhEditView setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        return this;
    }

    public JhEditView setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public JhEditView setShowClearButton(boolean showClearButton) {
        this.showClearButton = showClearButton;
        return this;
    }

    public JhEditView setCallback(ViewClickListener callback) {
        this.callback = callback;
        return this;
    }

    public JhEditView setLeftIconRes(int leftIconRes) {
        this.leftIconRes = leftIconRes;
        return this;
    }

    public JhEditView setPassword(boolean password) {
        this.password = password;
        return this;
    }
}
