/*
 * Builds a horizontal input row sized from a caller-given width: an optional left icon, a
 * single-line EditText, an optional clear button and an optional right icon. The setters only
 * store options and return this for chaining. Nothing is created until rebuild(), which drops the
 * old children and runs buildViews, so an option changed later takes effect only after another
 * rebuild. Until then editText and rightIcon are null; the text accessors guard for this, while
 * getEditView returns null.
 */
package com.valtavo.msdk.custom.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.callback.ViewClickCallback;

import java.lang.reflect.Field;

import base.lib.core.util.log.Logger;

public class EditAndImgLayout extends LinearLayout {
    /**
     * A value of -1 means no icon; any other value is passed straight to setBackgroundResource as
     * a resource id.
     */
    private int leftIconRes = -1;

    private int rightIconRes = -1;
    /**
     * Height in pixels of the left icon cell; a fifth of it sizes the clear button.
     */
    private int height = 50;
    //是否有点击删除的button
    private boolean clearable;
    EditText editText;

    ImageView rightIcon;

    boolean password;

    ImageButton clearButton;
    private String hint;
    private Context context;
    /**
     * Base width in pixels that every proportional size below is computed from; it stays 0 unless
     * setWidth is called, and then those sizes are 0.
     */
    private int width;

    /**
     * -1 means no length filter is installed.
     */
    private int maxLength = -1;

    private String bgResource;

    public EditAndImgLayout(Context context) {
        super(context);
        this.context = context;
    }

    public EditAndImgLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public EditAndImgLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public EditAndImgLayout setCallback(ViewClickCallback callback) {
        this.callback = callback;
        return this;
    }

    public EditAndImgLayout setWidth(int width) {
        this.width = width;
        return this;
    }

    public EditAndImgLayout setLeftIconRes(int leftIconRes) {
        this.leftIconRes = leftIconRes;
        return this;
    }

    public EditAndImgLayout setClearable(boolean clearable) {
        this.clearable = clearable;
        return this;
    }

    public EditAndImgLayout setHeight(int height){
        this.height = height;
        return this;
    }
    /**
     * Must be called after the setters, since it is the only path that builds child views;
     * removing the old children first keeps repeated calls from stacking duplicate rows.
     */
    public void rebuild(){
        removeAllViews();
        buildViews();
    }

    public EditAndImgLayout setPassword(boolean password){
        this.password = password;
        return this;
    }
    ViewClickCallback callback;

    public EditAndImgLayout setRightIconRes(int rightIconRes) {
        this.rightIconRes = rightIconRes;
        return this;
    }

    public String getBgResource() {
        return bgResource;
    }

    /**
     * Moves the cursor to the end of the new text, so the user keeps typing after it; it does
     * nothing before the first rebuild.
     */
    public void setEditText(String s){
        if (editText != null) {
            editText.setText(s);
            editText.setSelection(s.length());
        }
    }

    public void setRightIconSelected(boolean selected){
        if (rightIcon != null) {
            rightIcon.setSelected(selected);
        }
    }

    /**
     * Returns an empty string rather than null before the views exist.
     */
    public String getEditText(){
        if(editText==null){
            return "";
        }
        return editText.getText().toString();
    }


    public EditText getEditView(){
        return editText;
    }

    /**
     * Adds children in a fixed left-to-right order: icon cell, text field, clear button, right
     * icon cell. Each optional piece is skipped when its flag or resource id says so.
     */
    private void buildViews() {
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        if (!TextUtils.isEmpty(bgResource)) {
            setBackgroundResource(AppUtils.getResourceId(context, "mipmap", bgResource));
        }
        int t;
        if (leftIconRes != -1) {
            LinearLayout leftLayout = new LinearLayout(context);
            leftLayout.setGravity(Gravity.CENTER);
            // With width 720, the icon cell is 61 px wide (720 × 0.086 = 61.92, truncated), with
            // the same 61 px gap before the text field.
            int d = (int) (width * 0.086);
            LayoutParams lpl = new LayoutParams(d, height);
            lpl.rightMargin = (int) (width * 0.086d);
            addView(leftLayout, lpl);
            ImageView lv = new ImageView(context);
            lv.setBackgroundResource(leftIconRes);
            leftLayout.addView(lv);
        }

        editText = new EditText(context);
        editText.setHint(hint);
        // The text size is in raw pixels, scaled from width; for example, 720 × 0.042 gives 30 px.
        t = (int) (width * 0.042);
        editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, t);
        editText.setHintTextColor(Color.parseColor("#d1d1d1"));
        editText.setTextColor(Color.parseColor("#333333"));
        editText.setBackground(null);
        editText.setGravity(Gravity.CENTER_VERTICAL);
        editText.setLines(1);
        editText.setSingleLine();
        editText.setPadding(0, 0, 0, 0);
        editText.setCursorVisible(true);
        // API 29 and up has a public setter for the cursor drawable. Older versions write
        // TextView's private mCursorDrawableRes field instead; if that fails, the error is only
        // logged and the default cursor remains.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            editText.setTextCursorDrawable(AppUtils.getResourceId(context, "drawable", "xp_edittext_cursor"));
        }else{
            // 旧版本没有 setTextCursorDrawable，通过反射设置光标资源
            try{
                Field f = TextView.class.getDeclaredField("mCursorDrawableRes");
                f.setAccessible(true);
                f.set(editText, AppUtils.getResourceId(context, "drawable", "xp_edittext_cursor"));
            }catch (Exception e){
                Logger.error("XP_SDK",e.getMessage() + "反射失败");
            }
        }
        //限制长度
        if(maxLength!=-1){
            InputFilter[] filters = {new InputFilter.LengthFilter(maxLength)};
            editText.setFilters(filters);
        }
        if(password){
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }



        // Zero width with weight 1 lets the text field take whatever horizontal space the icons
        // and clear button leave.
        LayoutParams epl = new LayoutParams(0, LayoutParams.MATCH_PARENT);
        epl.weight = 1;
        editText.setLayoutParams(epl);
        addView(editText);
        int p;
        if (clearable) {
            clearButton = new ImageButton(context);
            clearButton.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_icon_clear"));
            // The clear button is a square a fifth of height; the default 50 gives 20 px, with a
            // left gap of width × 0.018 (12 px at 720).
            LayoutParams lpc = new LayoutParams((int) (height / 2.5), (int) (height / 2.5));
            p = (int) (width * 0.018d);
            lpc.leftMargin = p;
            clearButton.setLayoutParams(lpc);
            // The clear button starts hidden; the text watcher is added only in this branch, so a
            // row without a clear button gets no watcher.
            clearButton.setVisibility(GONE);
            clearButton.setOnClickListener(new ClearTextClickListener(this));
            addView(clearButton);
            editText.addTextChangedListener(new InputTextWatcher(this));
        }
        LinearLayout layout1;
        if(rightIconRes!=-1){
            layout1 = new LinearLayout(context);
            LayoutParams l1p = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
            layout1.setLayoutParams(l1p);
            layout1.setGravity(Gravity.CENTER);
            // With width 720, the horizontal padding on each side is 12 px (720 × 0.0176 =
            // 12.672); the click listener sits on the padded cell, not just the icon.
            p = (int) (width * 0.0176);
            layout1.setPadding(p,0,p,0);
            rightIcon = new ImageView(context);
            rightIcon.setBackgroundResource(rightIconRes);
            layout1.setOnClickListener(new PasswordToggleClickListener(this));
            layout1.addView(rightIcon);
            addView(layout1);
        }
    }


    public EditAndImgLayout setHint(String hint){
        this.hint = hint;
        return this;
    }
}
