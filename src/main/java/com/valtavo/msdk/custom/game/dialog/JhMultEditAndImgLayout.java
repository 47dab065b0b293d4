/*
 * A horizontal row showing a main text line with a smaller time line under it, plus an optional
 * left icon, clear button and right toggle icon. It is a plain LinearLayout: setters store
 * options, and rebuild() discards every child and runs buildLayout. buildLayout recreates the
 * views from the stored options and reassigns fields such as editView and timeView. Sizes come
 * from the width and height fields, so setWidth must be called before rebuild; with width left at
 * 0, every width-based size computes to 0. ClearTextListener and PasswordToggleListener reach the
 * package-private fields.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.VerifyCodeHelper;
import com.valtavo.msdk.callback.ViewClickCallback;

public class JhMultEditAndImgLayout extends LinearLayout {
    /**
     * A TextView that is replaced on each rebuild. A reference taken from getEditView before a
     * rebuild points to a view no longer in this layout.
     */
    TextView editView;
    ViewClickCallback callback;
    ImageButton clearButton;
    private int width;
    private TextView timeView;
    private ImageView centerIconView;
    private LinearLayout leftLayout;
    private ImageView leftIcon;
    private LinearLayout rightLayout;
    ImageView toggleIcon;
    /**
     * Read by PasswordToggleListener. Only when this is true does tapping the right icon switch
     * the text between masked and plain.
     */
    boolean showPasswordToggle;
    private int leftIconRes = -1;
    private int rightIconRes = -1;
    private int centerIconRes = -1;
    /**
     * Height in pixels used for the vertical sizes inside the row. The default of 50 gives a
     * center column 10 px high (50 × 0.2069 = 10.3, truncated) and a clear button 20 px square (50
     * / 2.5).
     */
    private int height = 50;
    private int iconSize = -1;
    private int iconPadding = -1;
    private int leftIconWidth = -1;
    private boolean showClearButton;
    private Context context;

    public JhMultEditAndImgLayout(Context context) {
        super(context);
        this.context = context;
    }

    public JhMultEditAndImgLayout setRightIconRes(int rightIconRes) {
        this.rightIconRes = rightIconRes;
        return this;
    }

    public int getCenterIcon() {
        return centerIconRes;
    }

    public ImageView getCenterIconView() {
        return centerIconView;
    }

    public String getEditText() {
        // Returns an empty string before the first rebuild instead of failing on a null view.
        if (editView == null) return "";
        return editView.getText().toString();
    }

    public TextView getEditView() {
        return editView;
    }

    public LinearLayout getRightLayout() {
        return rightLayout;
    }

    public TextView getTimeView() {
        return timeView;
    }

    public void setEditText(String text) {
        if (editView != null) {
            editView.setText(text);
        }
    }

    public void setRightIconSelected(boolean select) {
        if (toggleIcon != null) {
            toggleIcon.setSelected(select);
        }
    }

    /**
     * The raw text goes through VerifyCodeHelper's formatLastLoginTime and the returned string is
     * shown. Before rebuild this does nothing.
     */
    public void setTimeText(String text) {
        if (timeView != null) {
            timeView.setText(VerifyCodeHelper.getInstance().formatLastLoginTime(text));
        }
    }

    public JhMultEditAndImgLayout setCenterIconRes(int centerIconRes) {
        this.centerIconRes = centerIconRes;
        return this;
    }

    public JhMultEditAndImgLayout setHeight(int height) {
        this.height = height;
        return this;
    }

    public JhMultEditAndImgLayout setWidth(int width) {
        this.width = width;
        return this;
    }

    public JhMultEditAndImgLayout setLeftIconRes(int leftIconRes) {
        this.leftIconRes = leftIconRes;
        return this;
    }

    public JhMultEditAndImgLayout setLeftIconWidth(int leftIconWidth) {
        this.leftIconWidth = leftIconWidth;
        return this;
    }

    private void buildLayout() {
        setOrientation(LinearLayout.HORIZONTAL);
        // The row's height comes from width (17.2%), while the center column, text margins and
        // time text size come from height. With width 1000 the row is 680 by 172 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (width * 0.68), (int) (width * 0.172));
        setGravity(Gravity.CENTER);
        setLayoutParams(layoutParams);
        setClickable(true);

        if (leftIconRes != -1) {
            leftLayout = new LinearLayout(context);
            leftLayout.setGravity(Gravity.CENTER);
            // The left cell fills the row height and leaves a 1% right gap. The icon defaults to
            // 10.6% by 3.6% of width unless leftIconWidth is set.
            LinearLayout.LayoutParams leftLayoutParams = new LinearLayout.LayoutParams((int) (width * 0.16), LinearLayout.LayoutParams.MATCH_PARENT);
            leftLayoutParams.rightMargin = (int) (width * 0.01);
            addView(leftLayout, leftLayoutParams);
            leftIcon = new ImageView(context);
            leftIcon.setBackgroundResource(leftIconRes);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(leftIconWidth == -1 ? (int) (width * 0.106) : leftIconWidth, (int) (width * 0.036));
            leftLayout.addView(leftIcon, iconParams);
        }

        LinearLayout ll_center = new LinearLayout(context);
        // The center column stacks editView above a bottom row holding the optional clock icon and
        // timeView.
        LinearLayout.LayoutParams ll_centerParams = new LinearLayout.LayoutParams((int) (width * 0.3), (int) (height * 0.2069));
        ll_center.setLayoutParams(ll_centerParams);
        ll_center.setGravity(Gravity.CENTER_VERTICAL);
        ll_center.setOrientation(LinearLayout.VERTICAL);

        editView = new TextView(context);
        LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        editTextParams.topMargin = (int) (height * 0.04395);
        editView.setLayoutParams(editTextParams);
        editView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (width * 0.042));
        editView.setTextColor(Color.parseColor("#333333"));

        LinearLayout ll_bottom = new LinearLayout(context);
        LinearLayout.LayoutParams ll_bottomParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
        ll_bottomParams.bottomMargin = (int) (height * 0.0402);
        ll_bottom.setLayoutParams(ll_bottomParams);
        ll_bottom.setGravity(Gravity.CENTER);
        ll_bottom.setOrientation(LinearLayout.HORIZONTAL);


        // centerIconRes only decides whether the clock icon is created. In this branch the image
        // shown is the fixed xp_icon_phone_quick_login_clock resource.
        if (centerIconRes != -1) {
            centerIconView = new ImageView(context);
            LinearLayout.LayoutParams centerIconParams = new LinearLayout.LayoutParams((int) (width * 0.0269), (int) (height * 0.0346));
            centerIconParams.leftMargin = (int) (width * 0.0044);
            centerIconView.setLayoutParams(centerIconParams);
            centerIconView.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_icon_phone_quick_login_clock"));
        }

        timeView = new TextView(context);
        LinearLayout.LayoutParams timeViewParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        timeViewParams.leftMargin = (int) (width * 0.022);
        timeView.setLayoutParams(timeViewParams);
        timeView.setClickable(false);
        timeView.setTextColor(Color.parseColor("#999999"));
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (height * 0.0315));

        // Adding the clock icon before timeView places it to the left of the time text.
        if (centerIconView != null) {
            ll_bottom.addView(centerIconView);
        }
        ll_bottom.addView(timeView);


        ll_center.addView(editView, editTextParams);
        ll_center.addView(ll_bottom, ll_bottomParams);

        addView(ll_center, ll_centerParams);

        // The clear button starts GONE and is height/2.5 px square. ClearButtonWatcher, attached
        // only in this branch, receives editView's text changes.
        if (showClearButton) {
            clearButton = new ImageButton(context);
            clearButton.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_icon_clear"));
            LinearLayout.LayoutParams imageViewParams = new LinearLayout.LayoutParams((int) (height / 2.5), (int) (height / 2.5));
            imageViewParams.leftMargin = (int) (width * 0.018);
            clearButton.setLayoutParams(imageViewParams);
            clearButton.setVisibility(GONE);
            clearButton.setOnClickListener(new ClearTextListener(this));
            addView(clearButton);
            editView.addTextChangedListener(new ClearButtonWatcher(this));
        }

        // The whole right cell takes the taps for the toggle. Its 10% left margin is set after
        // setLayoutParams, but on the same params object, so it still applies at layout time.
        if (rightIconRes != -1) {
            rightLayout = new LinearLayout(context);
            LinearLayout.LayoutParams rightLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            rightLayout.setLayoutParams(rightLayoutParams);
            rightLayout.setGravity(Gravity.CENTER);
            int padding = (int) (width * 0.0176);
            rightLayoutParams.leftMargin = (int) (width * 0.1);
            rightLayout.setPadding(padding, 0, padding, 0);

            toggleIcon = new ImageView(context);
            toggleIcon.setBackgroundResource(rightIconRes);
            rightLayout.setOnClickListener(new PasswordToggleListener(this));
            rightLayout.addView(toggleIcon);
            addView(rightLayout);
        }
    }

    public JhMultEditAndImgLayout setCallback(ViewClickCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * Must run after the setters. Removing all views first keeps repeated calls from stacking
     * duplicate children.
     */
    public void rebuild() {
        removeAllViews();
        buildLayout();
    }

    public JhMultEditAndImgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public JhMultEditAndImgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
}
