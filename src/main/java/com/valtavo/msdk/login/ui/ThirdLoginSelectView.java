/*
 * Builds the login-or-register panel: a header strip, a title bar, two full-width text buttons and
 * a ThirdLoginBar, stacked vertically and sized from the inherited size array (size[0] is the
 * width, size[1] the height). The phone button reports onSeventhClick and the account button
 * onSixthClick to the listener given to setListener. Clicks in the bar go through
 * ThirdLoginForwarder, which passes on only its second, third and fifth callbacks. Each relay
 * reads the listener field at click time, so the listener can be set after the content is built.
 */
package com.valtavo.msdk.login.ui;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.custom.view.TextButtonView;
import com.valtavo.msdk.custom.view.TitleBarView;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.ui.LayoutSize;
import com.valtavo.msdk.login.callback.ClickActionsListener;

public class ThirdLoginSelectView extends BaseLinearLayout {
    /**
     * Package-private so the relay classes can read it; while it is null, their clicks are
     * dropped.
     */
    ClickActionsListener listener;

    public ThirdLoginSelectView(Context context) {
        super(context, LayoutSize.LOGIN);
    }

    @Override
    public LinearLayout buildContent() {
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_round_bg_white"));
        setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(size[0], size[1]);
        rootParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(rootParams);

        View header = new View(context);
        header.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_bg_login_top_view"));
        addView(header, new LinearLayout.LayoutParams(size[0], (int) (size[1] * 0.04)));

        TitleBarView titleBarView = new TitleBarView(context);
        addView(titleBarView.setShowCancel(false)
                .setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_login_or_register")))
                .setWidth(size[0])
                .setHeight(size[1])
                .build());

        TextButtonView phoneButton = new TextButtonView(context);
        // The button gets 85% of the panel width and a text size of 4.5% of it, for example 680
        // and 36 at a width of 800.
        phoneButton.setBackgroundRes(AppUtils.getResourceId(context, "drawable", "xp_bg_third_phone_login"))
                .setWidth((int) (size[0] * 0.85))
                .setHeight(size[1])
                .setTextSize((int) (size[0] * 0.045))
                .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_third_phone_login")))
                .rebuild();
        // The button height is 18% of the height: 600 gives 108 px, with a 60 px gap above.
        LinearLayout.LayoutParams phoneParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (size[1] * 0.18));
        phoneParams.topMargin = (int) (size[1] * 0.1);
        addView(phoneButton, phoneParams);
        phoneButton.setOnClickListener(new PhoneLoginClickListener(this));

        TextButtonView accountButton = new TextButtonView(context);
        accountButton.setBackgroundRes(AppUtils.getResourceId(context, "drawable", "xp_bg_third_account_login"))
                .setWidth((int) (size[0] * 0.85))
                .setHeight(size[1])
                .setTextSize((int) (size[0] * 0.045))
                .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_third_account_login")))
                .rebuild();
        // The same 18% height as the phone button, but with only a 3% gap above, which is 18 px at
        // a height of 600.
        LinearLayout.LayoutParams accountParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (size[1] * 0.18));
        accountParams.topMargin = (int) (size[1] * 0.03);
        addView(accountButton, accountParams);
        accountButton.setOnClickListener(new AccountLoginClickListener(this));

        ThirdLoginBar thirdLoginBar = new ThirdLoginBar(context);
        // The bar's top margin is also 3% of the height, 18 px at 600, the same as the gap between
        // the two buttons.
        thirdLoginBar.setTopMargin((int) (size[1] * 0.03));
        thirdLoginBar.setListener(new ThirdLoginForwarder(this));
        addView(thirdLoginBar.rebuild());
        return this;
    }

    public ThirdLoginSelectView setListener(ClickActionsListener listener) {
        this.listener = listener;
        return this;
    }
}
