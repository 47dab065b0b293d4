/*
 * Lays out a confirmation dialog: a title, a message, and then a horizontal bar holding two
 * ActionButtons of equal weight. The cancel button reports through DialogCancelListener and the
 * confirm button through DialogConfirmListener. Both read the callback field when clicked and
 * forward to its onCancel or onConfirm. Because the callback is read at click time, setCallback
 * may be called before or after the content is built.
 */
package com.valtavo.msdk.custom.game.mr;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.ThemeColors;
import com.valtavo.msdk.login.callback.CancelConfirmListener;
import com.valtavo.msdk.login.callback.ClickListener;

public class DeleteAccountDialog extends BaseLinearLayout {
    /**
     * Both listeners are created once and hold this dialog. They read callback only when clicked,
     * so they stay valid whatever order the setup happens in.
     */
    private ClickListener cancelListener = new DialogCancelListener(this);
    private ClickListener confirmListener = new DialogConfirmListener(this);
    CancelConfirmListener callback;
    public DeleteAccountDialog(Context context) {
        super(context, LayoutRatios.CONFIRM_DIALOG);
    }


    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_mr_bg_sw_sh"));
        TextView title = new TextView(context);
        title.setIncludeFontPadding(false);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The title's margin and text size both scale with size[1]. With size[1] = 500, the margin
        // is 92 pixels and the text size is 52 pixels.
        titleParams.topMargin = (int) (size[1] * 0.1858);
        title.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_is_delete")));
        title.setTextColor(Color.parseColor("#CC000000"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[1] * 0.104));
        title.setTypeface(FontHolder.getNumberTypeface(context));
        addView(title, titleParams);


        TextView tip = new TextView(context);
        tip.setIncludeFontPadding(false);
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        tipParams.topMargin = (int) (size[1] * 0.0557);
        tip.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_delete_acc_msg")));
        tip.setTextColor(Color.parseColor("#CC333333"));
        tip.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[1] * 0.0892));
        tip.setTypeface(FontHolder.getNumberTypeface(context));
        addView(tip, tipParams);


        LinearLayout buttonBar = new LinearLayout(context);
        buttonBar.setOrientation(LinearLayout.HORIZONTAL);
        // The bar's height equals the cancel button's explicit height, size[1] * 0.223, so both
        // are 111 pixels when size[1] is 500.
        LinearLayout.LayoutParams buttonBarParams = new LinearLayout.LayoutParams(
                (int) (size[0] * 0.6574),
                (int) (size[1] * 0.223));
        buttonBarParams.topMargin = (int) (size[1] * 0.1115);
        addView(buttonBar, buttonBarParams);


        // Zero width with weight 1 on both buttons splits the bar's spare width evenly. These
        // params are passed to addView, so they take the place of the params each ActionButton set
        // on itself during its own build.
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        cancelParams.weight = 1;
        ActionButton cancel = new ActionButton(context);
        cancel.setTypeface(FontHolder.getNumberTypeface(context));
        cancel.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_cancel")));
        cancel.setTextColor(Color.parseColor("#fff8f0"));
        cancel.setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_mr_btn_cancel"));
        // This width and height affect only the params ActionButton sets on itself, which the bar
        // then replaces with cancelParams.
        cancel.setWidth((int) (size[0] * 0.1111));
        cancel.setHeight((int) (size[1] * 0.223));
        cancel.setCancelListener(cancelListener);
        cancel.rebuild();
        buttonBar.addView(cancel, cancelParams);


        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        confirmParams.weight = 1;
        ActionButton confirm = new ActionButton(context);
        confirm.setTypeface(FontHolder.getNumberTypeface(context));
        confirm.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_mr_tips_confirm")));
        confirm.setTextColor(Color.parseColor("#fff8f0"));
        confirm.setWidth((int) (size[0] * 0.1111));
        // No height is set here, so the button's own build uses its default height. Inside the
        // bar, MATCH_PARENT in confirmParams makes it fill the bar height.
        confirm.setCancelListener(confirmListener);
        confirm.setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_mr_btn_confirm"));
        // TEAL sets this button apart from the cancel button, which keeps ActionButton's default
        // BROWN.
        confirm.setThemeColor(ThemeColors.TEAL);
        confirm.rebuild();
        // Example: size[0] = 1000 gives a 657-pixel bar. The 111-pixel gap leaves 546 pixels, so
        // each button gets 273.
        confirmParams.leftMargin = (int) (size[0] * 0.1111);
        buttonBar.addView(confirm, confirmParams);

        return this;
    }



    /**
     * Stores the listener that both button handlers consult. While it is null, clicks on either
     * button do nothing.
     */
    public DeleteAccountDialog setCallback(CancelConfirmListener callback) {
        this.callback = callback;
        return this;
    }
}
