/*
 * Builds the bind-phone dialog: a title bar without cancel, a hint, a phone field, a
 * verification-code field with a send-code action, a confirm button and a text-only skip button.
 * Each action is handled by a small listener class that reads this view's package-private fields.
 * PhoneSubmitListener validates the phone before asking for a code, BindSubmitListener passes
 * phone and code on, and SkipBindListener reports a skip. Those listeners read the InputListener
 * at click time, so setListener may be called before or after the view is built.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.InputListener;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.startobj.util.device.ScreenUtil;

public class BindPhonePromptView extends BaseLinearLayout   {

    /**
     * Read by the helper listeners on each click. While it is null, their clicks do nothing.
     */
    InputListener listener;
    /**
     * Both edit fields are null until buildContent runs, so the getters return null before then.
     */
    QgEditView phoneEdit;
    QgEditView authCodeEdit;

    public QgEditView getAuthCodeEdit() {
        return authCodeEdit;
    }

    public QgEditView getPhoneEdit() {
        return phoneEdit;
    }

    @Override
    public LinearLayout buildContent() {
        applyCenterLayout(this);
        this.setBackgroundResource(AppUtils.getResourceId(context,"mipmap","xp_qg_bg"));
        TitleBar titleBar=new TitleBar(context).setShowCancel(false);
        addView(titleBar.setTitle(context.getString(AppUtils.getResourceId(context,"string","xp_bind_phone_title"))).build());
        TextView hint=new TextView(context);
        hint.setIncludeFontPadding(false);
        hint.setLineSpacing(ScreenUtil.dpToPx(context,2.0F),1.0F);
        hint.setGravity(Gravity.CENTER_VERTICAL);
        hint.setText(context.getString(AppUtils.getResourceId(context,"string","xp_tip_nobind")));
        hint.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (0.03*size[0]));
        hint.setTextColor(Color.parseColor("#C98555"));
        hint.setTypeface(FontHolder.getNumberTypeface(context));
        // The hint width is 61.78% of size[0], matching the width of the agreement row.
        LinearLayout.LayoutParams layoutParams=new LinearLayout.LayoutParams((int) (0.6178*size[0]),ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin= (int) (size[1]*0.032);
        this.addView(hint,layoutParams);
        QgEditView phoneQgEditView= new QgEditView(context).setLeftIcon(AppUtils.getResourceId(context,"mipmap","xp_qg_icon_sj"));
        phoneEdit= (QgEditView) phoneQgEditView.setHint(context.getString(AppUtils.getResourceId(context,"string","xp_hint_phone"))).setTopMargin((int) (size[1]*0.04)).build();
        addView(phoneEdit);



        QgEditView authCodeQgEditView=new QgEditView(context).setLeftIcon(AppUtils.getResourceId(context,"mipmap","xp_qg_icon_yz")).setRightText(context.getString(AppUtils.getResourceId(context,"string","xp_sendcode"))).setRightTextSize((int) (size[0]*0.036)).setRightTextColor(Color.parseColor("#C98555"));
        // Tapping the send-code text runs PhoneSubmitListener, which validates the phone field
        // first.
        authCodeEdit= (QgEditView) authCodeQgEditView.setHint(context.getString(AppUtils.getResourceId(context,"string","xp_hint_code"))).setTopMargin((int) (size[1]*0.04)).setRightIconListener(new PhoneSubmitListener(this)).build();
        this.addView(authCodeEdit);
        ActionButton actionButton=new ActionButton(context);
        actionButton.setMarginTop((int) (size[1]*0.06));
        actionButton.setText(context.getString(AppUtils.getResourceId(context,"string","xp_confirm")));
        actionButton.setListener(new BindSubmitListener(this));
        addView(actionButton.build());
        ActionButton cancelBtn=new ActionButton(context);
        // A background resource of 0 is not the -1 sentinel, so ActionButton clears the background
        // and the skip option shows as plain text. Its height of 9% is a little under the default
        // 10%.
        cancelBtn.setMarginTop((int) (size[1]*0.012)).setHeight((int) (size[1]*0.09)).setWidth((int) (size[0]*0.3)).setTextColor(Color.parseColor("#C98555")).setBackgroundRes(0).setBold(false).setText(context.getString(AppUtils.getResourceId(context,"string","xp_bind_jump"))).setListener(new SkipBindListener(this));
        addView(cancelBtn.build());
        return this;
    }

    public BindPhonePromptView setListener( InputListener listener) {
        this.listener = listener;
        return this;
    }

    public BindPhonePromptView(Context context) {
        super(context,LayoutRatios.DIALOG);
    }
}
