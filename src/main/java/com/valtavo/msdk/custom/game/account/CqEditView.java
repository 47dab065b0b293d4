/*
 * Provides a themed single-line input row for the account screens: an optional left icon, an
 * EditText that fills the remaining width, an optional clear button and an optional clickable
 * right icon. The chained setters only store options, and buildContent reads them to create the
 * child views, so an option changed after building has no effect on the existing children. The
 * package-private editText, clearButton, rightIcon and listener fields are shared with helper
 * listeners in this package. Until the row is built, editText is null: getEditText returns an
 * empty string, setEditText does nothing and getEditView returns null.
 */
package com.valtavo.msdk.custom.game.account;

import android.content.Context;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ViewClickListener;

public class CqEditView extends BaseLinearLayout {
    EditText editText;
    private String hint;
    boolean password;
    private boolean clearable;
    ImageButton clearButton;
    ImageView rightIcon;
    ViewClickListener listener;
    /**
     * -1 marks each int option as unset, and buildContent skips the matching step.
     */
    private int topMargin = -1;
    private int leftIconRes = -1;
    private int rightIconRes = -1;
    private int backgroundRes = -1;
    private int maxLength = -1;

    public CqEditView(Context context) {
        super(context, LayoutRatios.RATIO_F);
    }

    public CqEditView(Context context, AttributeSet attrs) {
        super(context, attrs, LayoutRatios.RATIO_F);
    }

    public CqEditView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle, LayoutRatios.RATIO_F);
    }

    /**
     * Returns the current text, or an empty string when the row has not been built yet.
     */
    public String getEditText() {
        if (editText == null) {
            return "";
        }
        return editText.getText().toString();
    }

    /**
     * Returns null until buildContent has created the EditText.
     */
    public EditText getEditView() {
        return editText;
    }

    public void setEditText(String text) {
        if (editText != null) {
            editText.setText(text);
        }
    }

    /**
     * Ignored when no right icon was configured, because rightIcon is only created for a set
     * rightIconRes.
     */
    public void setRightIconSelected(boolean isSelected) {
        if (rightIcon != null) {
            rightIcon.setSelected(isSelected);
        }
    }

    public CqEditView setLeftIconRes(int leftIconRes) {
        this.leftIconRes = leftIconRes;
        return this;
    }

    public CqEditView setBackgroundRes(int backgroundRes) {
        this.backgroundRes = backgroundRes;
        return this;
    }

    public CqEditView setRightIconRes(int rightIconRes) {
        this.rightIconRes = rightIconRes;
        return this;
    }

    public CqEditView setPassword(boolean password) {
        this.password = password;
        return this;
    }

    public CqEditView setTopMargin(int topMargin) {
        this.topMargin = topMargin;
        return this;
    }

    public CqEditView setHint(String hint) {
        this.hint = hint;
        return this;
    }

    public CqEditView setClearable(boolean clearable) {
        this.clearable = clearable;
        return this;
    }

    public CqEditView setListener(ViewClickListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        // edit
        int height = (int) (size[1] * 0.12);
        // The row width is 65% of size[0], so size[0] = 1000 gives a 650 px row.
        LinearLayout.LayoutParams p_root = new LinearLayout.LayoutParams((int) (size[0] * 0.65), height);
        if (topMargin != -1) {
            p_root.topMargin = topMargin;
        }
        // The row carries its own LayoutParams, so a parent that adds it without params keeps this
        // size and margin; a parent that passes params replaces them, as ForgetPasswordView does
        // for its code field.
        setLayoutParams(p_root);
        if (backgroundRes != -1) {
            setBackgroundResource(backgroundRes);
        }
        if (leftIconRes != -1) {
            LinearLayout leftIcon = new LinearLayout(context);
            leftIcon.setGravity(Gravity.CENTER);
            // The icon is centered in a slot 11.5% of size[0] wide that spans the full row height.
            LinearLayout.LayoutParams p_left_icon = new LinearLayout.LayoutParams((int) (size[0] * 0.115), ViewGroup.LayoutParams.MATCH_PARENT);
            addView(leftIcon, p_left_icon);
            ImageView icon = new ImageView(context);
            LinearLayout.LayoutParams p_icon = new LinearLayout.LayoutParams((int) (size[0] * 0.069), (int) (size[1] * 0.1));
            p_icon.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL ;
            icon.setBackgroundResource(leftIconRes);
            leftIcon.addView(icon, p_icon);
        }
        editText = new EditText(context);
        editText.setHint(hint);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.03));
        editText.setHintTextColor(Color.parseColor("#a28566"));
        editText.setTextColor(Color.parseColor("#ffd5a5"));
        // Clearing the EditText's default background lets the row's background image show through.
        editText.setBackground(null);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setLines(1);
        editText.setSingleLine();
        editText.setPadding(0, 0, 0, 0);
        editText.setTypeface(FontHolder.getTitleTypeface(context));
        if (maxLength != -1) {
            editText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(maxLength)
            });
        }
        // Only the display is masked; getEditText still returns the typed characters.
        if (password) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Width 0 with weight 1 gives the EditText all horizontal space left after the icon slots
        // and the clear button.
        LinearLayout.LayoutParams p_edit = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        p_edit.leftMargin = (int) (size[0] * 0.011);
        p_edit.rightMargin = (int) (size[0] * 0.011);
        p_edit.weight = 1;
        editText.setLayoutParams(p_edit);
        addView(editText);
        if (clearable) {
            clearButton = new ImageButton(context);
            clearButton.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_icon_clear"));
            // The clear button is square with sides of height / 2.5, so a 60 px row gives a 24 px
            // button.
            LinearLayout.LayoutParams p_clear = new LinearLayout.LayoutParams((int) (height / 2.5), (int) (height / 2.5));
            p_clear.leftMargin = (int) (size[0] * 0.018);
            p_clear.rightMargin = (int) (size[0] * 0.018);
            clearButton.setLayoutParams(p_clear);
            // The clear button starts hidden.
            clearButton.setVisibility(GONE);
            clearButton.setOnClickListener(new ClearTextClickListener(this));
            addView(clearButton);
            editText.addTextChangedListener(new TextChangeWatcher(this));
        }
        if (rightIconRes != -1) {
            LinearLayout rightLayout = new LinearLayout(context);
            rightLayout.setLayoutParams(new LinearLayout.LayoutParams((int) (size[0] * 0.115), ViewGroup.LayoutParams.MATCH_PARENT));
            rightLayout.setGravity(Gravity.CENTER);
            rightIcon = new ImageView(context);
            LinearLayout.LayoutParams p_right_icon = new LinearLayout.LayoutParams((int) (size[0] * 0.069), (int) (size[1] * 0.1));
            p_right_icon.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL;
            rightIcon.setBackgroundResource(rightIconRes);
            // The click target is the whole right slot, not only the icon.
            rightLayout.setOnClickListener(new RightIconClickListener(this));
            rightLayout.addView(rightIcon, p_right_icon);
            addView(rightLayout);
        }
        return this;
    }
}
