/*
 * Builds the bind-phone form, sized from the RATIO_T entry of LayoutRatios: a title bar, a prompt,
 * a phone field, a row holding the code field and a send-code button, then confirm and skip
 * buttons. Each button gets a small listener class that holds this layout and reads its
 * package-private phoneInput, codeInput and listener fields on every click, so it sees the texts
 * and listener current at that moment. The InputListener receives onMessage from send-code,
 * onInput from confirm and onStart from skip. setListener can be called before or after
 * buildContent.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.InputListener;
import com.valtavo.msdk.account.AppUtils;

public class BindPhoneLayout extends BaseLinearLayout {
    /**
     * Package-private so the click listener classes can read the typed phone number and code; both
     * stay null until buildContent runs.
     */
    JhEditView phoneInput;
    JhEditView codeInput;
    private TextView sendCodeView;

    /**
     * Read at click time by each listener class, so taps do nothing while it is null.
     */
    InputListener listener;

    public BindPhoneLayout(Context context) {
        super(context, LayoutRatios.RATIO_T);
    }
    /**
     * Returns the code field, while getP returns the phone field; both return null before
     * buildContent.
     */
    public JhEditView getA(){return this.codeInput;}

    public JhEditView getP(){return this.phoneInput;}

    public TextView getSendCode(){return this.sendCodeView;}


    /**
     * Returns this for chaining; a replacement listener takes effect on the next tap because the
     * click classes read this field each time.
     */
    public BindPhoneLayout setListener(InputListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);

        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_big_bg"));
        addView(new TitleBarView(context).setShowCancel(false).setShowService(false).setIconName("xp_jh_bind_phone_title_bg").rebuild());
        TextView title = new TextView(context);
        title.setGravity(Gravity.CENTER_VERTICAL);
        title.setText(context.getString(AppUtils.getResourceId(context,"string","xp_tip_nobind")));
        title.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(size[0]*0.03));
        title.setTextColor(Color.parseColor("#666666"));
        // The prompt is 65% of size[0] wide, slightly narrower than the 68% used by the input row
        // and the buttons below.
        LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams((int)(size[0]*0.65),ViewGroup.LayoutParams.WRAP_CONTENT);
        frameParams.topMargin = (int)(size[0]*0.026);
        addView(title,frameParams);
        JhEditView phoneInputView = new JhEditView(context).setIconWidth((int)(size[0]*0.106)).setBackgroundRes(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_bg")).setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_jh_phone_bg"));
        // The result of rebuild is cast back to JhEditView so the field keeps its specific type
        // for getEditView and getEditText.
        phoneInput = (JhEditView) phoneInputView.setHint(context.getString(AppUtils.getResourceId(context,"string","xp_hint_phone"))).setShowClearButton(false).setTopMargin((int)(size[0]*0.026)).rebuild();
        addView(phoneInput);
        // The code field and send-code button share one horizontal row with a single text-field
        // background drawn behind both.
        LinearLayout smsArea = new LinearLayout(context);
        smsArea.setOrientation(LinearLayout.HORIZONTAL);
        smsArea.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_bg"));
        LinearLayout.LayoutParams smsAreaParams = new LinearLayout.LayoutParams((int)(size[0]*0.68),(int)(size[0]*0.086));
        smsAreaParams.topMargin = (int)(size[0]*0.02);
        addView(smsArea,smsAreaParams);
        JhEditView codeInputView = new JhEditView(context).setIconWidth((int)(size[0]*0.106));

        codeInput = (JhEditView) codeInputView.setHint(context.getString(AppUtils.getResourceId(context,"string","xp_hint_code"))).setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_jh_phone_code_bg")).setShowClearButton(false).rebuild();
        // Width 0 with weight 1 makes the code field take whatever the row has left: with size[0]
        // = 1000 the row is 680 px, the button takes 228 px plus a 23 px margin, leaving 429 px
        // for the field.
        LinearLayout.LayoutParams codeInputParams = new LinearLayout.LayoutParams(0,(int)(size[0]*0.086));
        codeInputParams.weight = 1;
        smsArea.addView(codeInput,codeInputParams);
        // If the phone field already holds text when the form is built, focus moves to the code
        // field so typing goes there first.
        if(!TextUtils.isEmpty(phoneInput.getEditView().getText()))
            codeInput.getEditView().requestFocus();
        sendCodeView = new TextView(context);
        sendCodeView.setIncludeFontPadding(false);
        sendCodeView.setGravity(Gravity.CENTER);
        sendCodeView.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_send_verify_code")));
        sendCodeView.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(size[0]*0.032));
        sendCodeView.setTextColor(Color.BLACK);
        LinearLayout.LayoutParams sendCodeParams = new LinearLayout.LayoutParams((int)(size[0]*0.228),(int)(size[0]*0.086));
        sendCodeParams.leftMargin = (int)(size[0]*0.023);
        smsArea.addView(sendCodeView,sendCodeParams);
        // The phone number is checked in SendCodeClickListener before the listener is asked to
        // send a code.
        sendCodeView.setOnClickListener(new SendCodeClickListener(this));
        TextView confirm = new TextView(context);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams((int)(size[0]*0.68),(int)(size[0]*0.08));
        // This gap is a fraction of size[1], while the other vertical gaps in this form use
        // size[0].
        confirmParams.topMargin = (int) (size[1]*0.04);
        confirm.setText(context.getString(AppUtils.getResourceId(context,"string","xp_confirm")));
        confirm.setTextColor(Color.WHITE);
        confirm.setGravity(Gravity.CENTER);
        confirm.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_btn_bg"));
        confirm.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(size[0]*0.036));
        addView(confirm,confirmParams);
        // Confirm does no checks of its own; both texts, empty or not, go straight to onInput.
        confirm.setOnClickListener(new BindConfirmClickListener(this));
        TextView skip = new TextView(context);
        skip.setPadding(0,0,0,0);
        skip.setText(context.getString(AppUtils.getResourceId(context,"string","xp_bind_jump")));
        skip.setTextSize(TypedValue.COMPLEX_UNIT_PX,(int)(size[0]*0.036));
        skip.setTextColor(Color.BLACK);
        skip.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams skipParams = new LinearLayout.LayoutParams((int)(size[0]*0.68),(int)(size[0]*0.08));
        skipParams.topMargin = (int) (size[0]*0.013);
        addView(skip,skipParams);
        // Skip ignores both fields and only signals onStart.
        skip.setOnClickListener(new BindJumpClickListener(this));
        return this;
    }
}
