/*
 * Builds the entry screen that offers a one-key register and login button and a smaller link to
 * other login methods. buildContent stacks a title bar without its bottom part, a player image,
 * the main button and the secondary text button, all sized from size. Both buttons forward clicks
 * through small listeners to the ClickActionsListener stored in listener: the main one as
 * onFourthClick and the secondary one as onFirstClick.
 */
package com.valtavo.msdk.custom.game.account;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.custom.view.TextBuilder;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.account.AppUtils;

public class QuickLoginView extends BaseLinearLayout {

    /**
     * Package-private so the click listeners can read it when clicked; while it is null, both
     * buttons do nothing.
     */
    com.valtavo.msdk.login.callback.ClickActionsListener listener;
    public QuickLoginView(Context context) {
        super(context, com.valtavo.msdk.login.LayoutRatios.CQ);
    }
    @Override
    public LinearLayout buildContent() {
        // Loaded once and passed to both TextBuilder labels.
        Typeface titleTypeface = FontHolder.getTitleTypeface(this.context);
        applyCenterLayout(this);



        setBackgroundResource(AppUtils.getResourceId(context, "mipmap",  "xp_cq_bg"));

        TitleBar titleBar = (TitleBar) new TitleBar(context).setShowBottom(false).setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_login_or_register"))).build();
        addView(titleBar);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_icon_player"));

        // For size {1000, 600} the image is 200 by 192 px with a 54 px top margin.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) (size[0] * 0.2), (int) (size[1] * 0.32));
        layoutParams.topMargin = (int) (size[1] * 0.09);
            addView(imageView,layoutParams);
        RelativeLayout buttonLay = new RelativeLayout(context);
        buttonLay.setGravity(Gravity.CENTER);
        // For the same size, the main button is 356 by 114 px with a 9 px gap above it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (size[0] * 0.356), (int) (size[1] * 0.19));
        params.topMargin = (int) (size[1] * 0.015);
        buttonLay.setBackgroundResource(AppUtils.getResourceId(context, "mipmap",  "xp_cq_bg_but"));
         TextView totext = new TextBuilder(context).setBold(false).setUnderline(true).setStroke(true).setTextSize((int)((size[0])*0.036)).setStrokeWidth(6).setTypeface(titleTypeface)
                .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_register_one_key_login"))).build();
        buttonLay.addView(totext);
        addView(buttonLay,params);
        buttonLay.setOnClickListener(new RegisterOneKeyClickListener(this));
        RelativeLayout buttonLay1 = new RelativeLayout(context);
        buttonLay1.setGravity(Gravity.CENTER);
        // The secondary button has no background and no top margin, only its text; it is 356 by 76
        // px for the same size.
        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams((int) (size[0] * 0.356), (int) (size[1] * 0.127));

          TextView toText = new TextBuilder(context).setBold(false).setUnderline(true).setStroke(true).setTextSize((int)((size[0])*0.0278)).setStrokeWidth(6).setTypeface(titleTypeface)
                  .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_other_login"))).build();
        buttonLay1.addView(toText);
        buttonLay1.setOnClickListener(new OtherLoginClickListener(this));
        addView(buttonLay1,params1);

        return this;
    }

    /**
     * Returns this for chaining; it may be called after buildContent since clicks read the field
     * when they happen.
     */
    public QuickLoginView setListener(com.valtavo.msdk.login.callback.ClickActionsListener listener) {
        this.listener = listener;
        return this;
    }
}
