/*
 * Builds the first login screen: a top strip, a title bar built with setShowCancel(false), an
 * avatar image, a main button and an other-login text, all sized as fractions of the base-class
 * size. The main button is wired to PanelClickListener and the text to OtherLoginClickListener,
 * each given this panel. The ClickActionsListener stored by setCallback is package-private so the
 * listeners can read it when a click arrives.
 */
package com.valtavo.msdk.account.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.custom.view.TextButtonView;
import com.valtavo.msdk.custom.view.TitleBarView;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ClickActionsListener;

public class LoginPanel extends BaseLinearLayout {

    /**
     * May be null; OtherLoginClickListener checks it before each call, so it can be set before or
     * after the build.
     */
    ClickActionsListener callback;

    public LoginPanel(Context context) {
        super(context, LayoutRatios.RATIO_B);
    }

    public LoginPanel setCallback(ClickActionsListener callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        this.setGravity(Gravity.CENTER_HORIZONTAL);
        this.setBackgroundResource(AppUtils.getResourceId(this.context, "drawable", "xp_round_bg_white"));
        this.setOrientation(LinearLayout.VERTICAL);


        RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams( this.size[0], this.size[1]);
        para.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.setLayoutParams(para);

        View topView = new View(context);
        topView.setBackgroundResource(AppUtils.getResourceId(this.context, "drawable", "xp_bg_login_top_view"));
        addView(topView, new LinearLayout.LayoutParams( this.size[0], (int) (this.size[1] * 0.040)));

        TitleBarView titleBarView = new TitleBarView(this.context).setShowCancel(false);
        addView(titleBarView
                .setTitle(context.getString(AppUtils.getResourceId(this.context, "string", "xp_login_or_register")))
                .setWidth(this.size[0])
                .setHeight(this.size[1])
                .build());

        ImageView headImg = new ImageView(this.context);
        headImg.setImageResource(AppUtils.getResourceId(this.context, "mipmap", "xp_icon_user_img"));
        // Square avatar whose side is 19.4% of the panel width, for example 155 px for an 800 px
        // wide panel, with a gap of 6.6% of the panel height above it.
        LinearLayout.LayoutParams imgParam = new LinearLayout.LayoutParams((int) (this.size[0] * 0.194), (int) (this.size[0] * 0.194));
        imgParam.topMargin = (int) (this.size[1] * 0.066);
        addView(headImg, imgParam);

        TextButtonView buttonView = new TextButtonView(this.context);
        // Text size is 4.5% of the panel width; the view is built against the full panel size and
        // then placed in a slot 18% of the panel height tall.
        buttonView.setWidth(this.size[0])
                .setHeight(this.size[1])
                .setTextSize((int) (this.size[0] * 0.045))
                .setText(context.getString(AppUtils.getResourceId(this.context, "string", "xp_register_one_key_login")))
                .rebuild();

        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (this.size[1] * 0.18));
        param.topMargin = (int) (this.size[1] * 0.08);
        addView(buttonView, param);
        buttonView.setOnClickListener(new PanelClickListener(this));

        final TextView other = new TextView(this.context);
        other.setIncludeFontPadding(false);
        other.setGravity(Gravity.CENTER);
        other.setText(context.getString(AppUtils.getResourceId(this.context, "string", "xp_other_login")));
        other.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (this.size[0] * 0.042));
        other.setTextColor(Color.parseColor("#666666"));
        // Vertical padding is 3% of the panel height and horizontal padding twice that, which
        // enlarges the tap area; a 600 px high panel gives 18 px by 36 px.
        int padding = (int) (this.size[1] * 0.03);
        other.setPadding(padding * 2, padding, padding * 2, padding);
        other.setOnClickListener(new OtherLoginClickListener(this));
        addView(other);

        return this;
    }

}
