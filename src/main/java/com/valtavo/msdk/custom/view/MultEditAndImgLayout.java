/*
 * Horizontal input row built in code from settings given by chained setters: an optional left
 * icon, a column with a single-line text view above an optional clock icon and time text, an
 * optional clear button and an optional clickable right icon. Nothing is built until refresh,
 * which removes all children and rebuilds from the current fields, so setters must come before
 * refresh, and the view getters return null until then. Most sizes are fractions of width or
 * height; height defaults to 50 and width stays 0 until setWidth is called. A resource id of -1
 * means the part is left out.
 */
package com.valtavo.msdk.custom.view;

import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.VerifyCodeHelper;
import com.valtavo.msdk.callback.ViewClickCallback;

public class MultEditAndImgLayout extends LinearLayout {
    private android.content.Context context;
    /**
     * Stays 0 until setWidth, and every width-based size then comes out as 0.
     */
    private int width;
    /**
     * Default 50; the vertical fractions and the clear button size are taken from it.
     */
    private int height = 50;
    /**
     * -1 leaves the left icon slot out entirely.
     */
    private int leftIconRes = -1;
    private int rightIconRes = -1;
    private int centerIconRes = -1;
    /**
     * -1 lets the left icon fill its slot's width.
     */
    private int leftIconWidth = -1;
    /**
     * -1 uses the default left margin of 5.38% of width.
     */
    private int spacing = -1;
    private int placeholder = -1;
    boolean rightIconSelected;
    private ImageView leftIconView;
    ImageView rightIconView;
    private android.widget.LinearLayout iconContainer;
    /**
     * A TextView, not an EditText; package-private and created again on each refresh.
     */
    android.widget.TextView editView;
    private android.widget.TextView timeView;
    private android.widget.ImageView centerIconView;
    /**
     * When true, buildLayout adds the clear button and a text watcher on editView.
     */
    private boolean clearable;
    /**
     * Package-private; it starts hidden and is only created when clearable is set.
     */
    android.widget.ImageButton clearButton;

    /**
     * 属性设置：
     * leftIconWidth左边图标的宽度
     * leftIconRes左边图标资源
     * rightIconRes右边图标
     * clearable 是否显示右侧删除按钮
     * centerIconRes 中间图标资源
     *
     * @param context
     */
    public MultEditAndImgLayout(android.content.Context context) {
        // The context is kept because child views are only made later, in buildLayout.
        super(context);
        this.context = context;
    }

    /**
     * 设置右边图标资源
     *
     * @param rightIconRes
     * @return
     */
    public MultEditAndImgLayout setRightIconRes(int rightIconRes) {
        this.rightIconRes = rightIconRes;
        return this;
    }

    /**
     * Returns the resource id that was set, not the view.
     */
    public int getCenterIcon() {
        return centerIconRes;
    }

    public android.widget.ImageView getCenterIconView() {
        return centerIconView;
    }

    /**
     * 获取输入框内容
     *
     * @return 返回edittext内容
     */
    public String getEditText() {
        // Before the first refresh there is no view, so this gives an empty string.
        if (editView == null) {
            return "";
        } else {
            return editView.getText().toString();
        }
    }

    /**
     * 获取TextView
     *
     * @return TextView
     */
    public TextView getEditView() {
        return editView;
    }

    /**
     * 获取时间的TextView
     *
     * @return TextView
     */
    public TextView getTimeView() {
        return timeView;
    }

    /**
     * 设置编辑框内容
     *
     * @param text 内容
     */
    public void setEditText(String text) {
        // Does nothing before the first refresh.
        if (editView != null) {
            editView.setText(text);
        }
    }

    /**
     * 设置右边按钮的选中状态
     *
     * @param selected 选中状态
     */
    public void setRightIconSelected(boolean selected) {
        // Does nothing without a right icon or before refresh; it changes the view's selected
        // state only.
        if (rightIconView != null) {
            rightIconView.setSelected(selected);
        }
    }

    /**
     * 设置时间
     *
     * @param time 时间字符串
     */
    public void setTimeText(String time) {
        if (timeView != null) {
            // The raw string is passed through VerifyCodeHelper.formatLastLoginTime before it is
            // shown.
            timeView.setText(VerifyCodeHelper.getInstance().formatLastLoginTime(time));
        }
    }


    /**
     * 中间图标
     *
     * @param centerIconRes
     * @return
     */

    public MultEditAndImgLayout setCenterIconRes(int centerIconRes) {
        // Any value other than -1 turns the center icon on at the next refresh.
        this.centerIconRes = centerIconRes;
        return this;
    }

    /**
     * 控件高度
     *
     * @param height 高度值
     * @return 当前控件实例
     */
    public MultEditAndImgLayout setHeight(int height) {
        // Base for the vertical fractions; takes effect on the next refresh.
        this.height = height;
        return this;
    }

    /**
     * 控件宽度
     *
     * @param width 宽度值
     * @return 当前控件实例
     */
    public MultEditAndImgLayout setWidth(int width) {
        // Base for the horizontal fractions and the edit text size; takes effect on the next
        // refresh.
        this.width = width;
        return this;
    }

    /**
     * 左边图标
     *
     * @param leftIconRes 左边图标
     * @return 当前控件实例
     */
    public MultEditAndImgLayout setLeftIconRes(int leftIconRes) {
        this.leftIconRes = leftIconRes;
        return this;
    }


    /**
     * 左边图标宽度
     *
     * @param leftIconWidth 左边图标的宽度值
     * @return 当前控件实例
     */
    public MultEditAndImgLayout setLeftIconWidth(int leftIconWidth) {
        this.leftIconWidth = leftIconWidth;
        return this;
    }

    /**
     * Left margin of the left icon slot; -1 keeps the default of 5.38% of width.
     *
     * @param spacing 左边图标的左边距
     * @return 当前控件实例
     */
    public MultEditAndImgLayout setIconMargin(int spacing) {
        this.spacing = spacing;
        return this;
    }

    /**
     * The order of addView calls fixes the left-to-right order: left icon, text column, clear
     * button, right icon.
     */
    private void buildLayout() {
        setOrientation(LinearLayout.HORIZONTAL);
        setClickable(true);
        if (leftIconRes != -1) {
            iconContainer = new LinearLayout(context);
            iconContainer.setGravity(Gravity.CENTER);
            // With width 1000 the slot is 38 px wide, with a right margin of 83 and a left margin
            // of 53 unless spacing is set.
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams((int) (0.0389 * width), LayoutParams.MATCH_PARENT);
            iconParams.rightMargin = (int) (0.0838 * width);
            iconParams.leftMargin = spacing == -1 ? (int) (0.0538 * width) : spacing;
            addView(iconContainer, iconParams);

            leftIconView = new ImageView(context);
            leftIconView.setBackgroundResource(leftIconRes);
            int ivWidth = leftIconWidth == -1 ? LayoutParams.MATCH_PARENT : leftIconWidth;
            // Height is 4.5% of the row height, so the default 50 gives (int) 2.25 = 2 px and a
            // height of 1000 gives 45.
            int ivHeight = (int) (0.0450 * height);
            LinearLayout.LayoutParams ivParams = new LinearLayout.LayoutParams(ivWidth, ivHeight);
            iconContainer.addView(leftIconView, ivParams);
        }
        LinearLayout editContainer = new LinearLayout(context);
        // The text column takes 40% of width and 20.69% of height: width 1000 and height 500 give
        // 400 by 103 px.
        android.widget.LinearLayout.LayoutParams editContainerParams = new LinearLayout.LayoutParams((int) (0.4000 * width), (int) (0.2069 * height));
        editContainer.setLayoutParams(editContainerParams);
        editContainer.setGravity(Gravity.CENTER_VERTICAL);
        editContainer.setOrientation(LinearLayout.VERTICAL);
        editView = new TextView(context);
        editView.setSingleLine();
        editView.setLines(1);
        LinearLayout.LayoutParams editViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        editViewParams.topMargin = (int) (0.04395 * (height));
        editView.setLayoutParams(editViewParams);
        // Text size in pixels from width, 42 px for width 1000, unlike the time text, which
        // follows height.
        editView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (0.0420 * width));
        editView.setTextColor(Color.parseColor("#333333"));

        android.widget.LinearLayout centerLayout = new LinearLayout(context);
        LinearLayout.LayoutParams centerParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        centerParams.bottomMargin = (int) (0.0402 * (height));
        centerLayout.setLayoutParams(centerParams);
        centerLayout.setGravity(Gravity.CENTER);
        centerLayout.setOrientation(LinearLayout.HORIZONTAL);


        // The image is looked up by resource name in the mipmap folder.
        if (centerIconRes != -1) {
            centerIconView = new ImageView(context);
            LinearLayout.LayoutParams centerIconParams = new LinearLayout.LayoutParams((int) (0.0269 * width), (int) (0.0366 * height));
            centerIconParams.leftMargin = (int) (0.0044 * width);
            centerIconView.setLayoutParams(centerIconParams);
            int idU = AppUtils.getResourceId(context, "mipmap", "xp_icon_phone_quick_login_clock");
            centerIconView.setBackgroundResource(idU);
        }
        // Created whether or not the center icon exists, so getTimeView is non-null after any
        // refresh.
        timeView = new android.widget.TextView(context);
        LinearLayout.LayoutParams timeLpa = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        timeLpa.leftMargin = (int) (0.0220 * width);
        timeView.setLayoutParams(timeLpa);
        timeView.setClickable(false);
        timeView.setTextColor(Color.parseColor("#999999"));
        // Size from height: height 500 gives (int) 16.45 = 16 px.
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (0.0329 * height));

        if (centerIconView != null) {
            centerLayout.addView(centerIconView);
        }
        centerLayout.addView(timeView);
        // editView sits above the center row in the vertical column.
        editContainer.addView(editView, editViewParams);
        editContainer.addView(centerLayout, centerParams);
        addView(editContainer, editContainerParams);
        if (clearable) {
            clearButton = new ImageButton(context);
            clearButton.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_icon_clear"));
            // Square side is height / 2.5, so the default 50 gives 20 px; the button stays GONE
            // until something shows it.
            LinearLayout.LayoutParams clearLp = new LinearLayout.LayoutParams((int) (height / 2.5), (int) (height / 2.5));
            clearLp.leftMargin = (int) (0.0180 * width);
            clearButton.setLayoutParams(clearLp);
            clearButton.setVisibility(View.GONE);
            clearButton.setOnClickListener(new ReportClient(this));
            addView(clearButton);
            editView.addTextChangedListener(new IdentityScreen(this));
        }


        // The whole padded wrapper is the click target, which gives a larger hit area than the
        // icon itself.
        if (rightIconRes != -1) {
            android.widget.LinearLayout iconRightWrap = new android.widget.LinearLayout(context);
            LinearLayout.LayoutParams iconRightLp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT);
            iconRightWrap.setLayoutParams(iconRightLp);
            iconRightWrap.setGravity(Gravity.CENTER);
            // With width 1000 this is 17 px of padding on each side and a 140 px left margin.
            int p = (int) (0.0176 * width);
            iconRightLp.leftMargin = (int) (0.1400 * (width));
            iconRightWrap.setPadding(p, 0, p, 0);
            rightIconView = new ImageView(context);
            rightIconView.setBackgroundResource(rightIconRes);
            iconRightWrap.setOnClickListener(new android.view.View.OnClickListener() {

                @Override
                public void onClick(android.view.View v) {
                    // The callback is read at click time, so it can be set after refresh; with
                    // none set a click does nothing.
                    if (rightIconClickCallback != null) {
                        rightIconClickCallback.onViewClick(v);
                    }
                }
            });

            iconRightWrap.addView(rightIconView);
            addView(iconRightWrap);
        }
    }

    ViewClickCallback rightIconClickCallback;

    public MultEditAndImgLayout setRightIconClickCallback(ViewClickCallback callback) {
        this.rightIconClickCallback = callback;
        return this;
    }

    /**
     * 刷新控件
     */
    public void refresh() {
        // Clearing first keeps a rebuild from adding a second copy of every part.
        removeAllViews();
        buildLayout();
    }

    /**
     * Used for inflation from XML; width stays 0 until setWidth, so sizes must still be set before
     * refresh.
     */
    public MultEditAndImgLayout(android.content.Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MultEditAndImgLayout(android.content.Context context, android.util.AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }
}
