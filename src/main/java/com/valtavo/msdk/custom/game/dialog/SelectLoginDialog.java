/*
 * Builds the login-choice panel: a title bar with cancel shown and service hidden, a head image, a
 * one-key login button and an other-login text link below it. Every size is a fraction of size[0],
 * which comes from BaseLinearLayout with RATIO_T. buildContent returns this. The button goes
 * through OneKeyLoginClickListener to loginListener.onFourthClick, and the link goes through
 * OtherLoginClickListener to onFirstClick. The listener is read on each click, so setLoginListener
 * may come before or after buildContent.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ClickActionsListener;

public class SelectLoginDialog extends BaseLinearLayout {

    /**
     * Package-visible for the click listeners; while it is null, both clicks are ignored.
     */
    ClickActionsListener loginListener;

    public SelectLoginDialog(Context context) {
        super(context, LayoutRatios.RATIO_T);
    }

    @Override
    public LinearLayout buildContent() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_big_bg"));
        setOrientation(LinearLayout.VERTICAL);

        // The panel fills size[0] by size[1] and is centered when the parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size[0], size[1]);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(layoutParams);

        // rebuild runs after the setters and returns the view that gets added.
        TitleBarView titleView = new TitleBarView(context);
        addView(titleView
                .setShowCancel(true)
                .setShowService(false)
                .setIconName("xp_jh_select_login_title")
                .rebuild());

        LinearLayout contentLayout = new LinearLayout(context);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        addView(contentLayout);

        ImageView headImageView = new ImageView(context);
        headImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        headImageView.setImageResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_select_login_title_touxiang"));
        // With size[0] 500 the image is 155 by 143.
        LinearLayout.LayoutParams imageViewLayoutParams = new LinearLayout.LayoutParams((int) (size[0] * 0.3106), (int) (size[0] * 0.2866));
        imageViewLayoutParams.topMargin = (int) (size[0] * 0.02);
        contentLayout.addView(headImageView, imageViewLayoutParams);

        // This view shows the one-key login string and triggers onFourthClick.
        TextView otherRegisterTextView = new TextView(context);
        otherRegisterTextView.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_text_btn_bg"));
        otherRegisterTextView.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_register_one_key_login")));
        otherRegisterTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.0346));
        otherRegisterTextView.setTextColor(Color.WHITE);
        otherRegisterTextView.setGravity(Gravity.CENTER);
        // With size[0] 500 the button is 346 by 40, with an 8 pixel top margin.
        LinearLayout.LayoutParams quickLayoutParams = new LinearLayout.LayoutParams((int) (size[0] * 0.6933), (int) (size[0] * 0.08));
        quickLayoutParams.topMargin = (int) (size[0] * 0.016);
        contentLayout.addView(otherRegisterTextView, quickLayoutParams);
        otherRegisterTextView.setOnClickListener(new OneKeyLoginClickListener(this));

        // This view shows the other-login string and triggers onFirstClick.
        TextView oneKeyRegisterTextView = new TextView(context);
        oneKeyRegisterTextView.setIncludeFontPadding(false);
        oneKeyRegisterTextView.setGravity(Gravity.CENTER);
        oneKeyRegisterTextView.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_other_login")));
        oneKeyRegisterTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.0346));
        oneKeyRegisterTextView.setTextColor(Color.BLACK);
        // With size[0] 500 this pads 40 on the sides and 20 above and below, which enlarges the
        // tap area around the wrapped text.
        int padding = (int) (size[0] * 0.040);
        oneKeyRegisterTextView.setPadding(2 * padding, padding, 2 * padding, padding);
        oneKeyRegisterTextView.setOnClickListener(new OtherLoginClickListener(this));
        contentLayout.addView(oneKeyRegisterTextView);

        return this;
    }

    public SelectLoginDialog setLoginListener(ClickActionsListener loginListener) {
        this.loginListener = loginListener;
        return this;
    }

}
