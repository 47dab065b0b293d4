/*
 * Builds the one-key login panel: a header strip, a title bar, a wide text button, a grey text row
 * and a LoginIconBar, stacked vertically and sized from the inherited size array (size[0] is the
 * width, size[1] the height). Only the icon bar reaches the listener given to setListener, through
 * LoginActionForwarder, which passes on its third, sixth and seventh callbacks. The button only
 * shows a toast, and the click handler on the text row does nothing.
 */
package com.valtavo.msdk.login.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.custom.view.TextButtonView;
import com.valtavo.msdk.custom.view.TitleBarView;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.ui.LayoutSize;
import com.valtavo.msdk.login.callback.ClickActionsListener;

public class OneKeyLoginView extends BaseLinearLayout {
    ClickActionsListener listener;

    public OneKeyLoginView(Context context) {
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
                .setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_register_one_key_login")))
                .setWidth(size[0])
                .setHeight(size[1])
                .build());

        TextButtonView oneKeyButton = new TextButtonView(context);
        // The button's text size scales with the width: 4.5% of a width of 800 gives 36.
        oneKeyButton.setWidth((int) (size[0] * 0.7))
                .setHeight(size[1])
                .setTextSize((int) (size[0] * 0.045))
                .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_register_one_key_login")))
                .rebuild();
        // The layout width is 72% of the panel width, a little more than the 70% given to the
        // button itself. At 800 by 600 this is 576 by 108 px, with a 96 px gap above.
        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(
                (int) (size[0] * 0.72),
                (int) (size[1] * 0.18));
        buttonParams.topMargin = (int) (size[1] * 0.16);
        addView(oneKeyButton, buttonParams);
        oneKeyButton.setOnClickListener(new UnavailableLoginListener(this));

        TextView alternateLogin = new TextView(context);
        alternateLogin.setIncludeFontPadding(false);
        alternateLogin.setGravity(Gravity.CENTER);
        alternateLogin.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_wx_other_login")));
        // The size is in raw pixels at 4.2% of the width; a width of 800 gives 33 after truncating
        // 33.6.
        alternateLogin.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.042));
        alternateLogin.setTextColor(Color.parseColor("#666666"));
        // The vertical padding is 6% of the height and the horizontal padding is twice that, for
        // example 36 px and 72 px at a height of 600. The padding also enlarges the area that
        // takes clicks around the text.
        int alternatePadding = (int) (size[1] * 0.06);
        alternateLogin.setPadding(alternatePadding * 2, alternatePadding, alternatePadding * 2, alternatePadding);
        alternateLogin.setOnClickListener(new NoopClickListener(this));
        addView(alternateLogin);

        LoginIconBar iconBar = new LoginIconBar(context);
        // This top margin comes from the width, not the height: 0.2% of 800 is 1.6, which
        // truncates to 1.
        iconBar.setTopMargin((int) (size[0] * 0.002));
        iconBar.setListener(new LoginActionForwarder(this));
        addView(iconBar.rebuild());
        return this;
    }

    public OneKeyLoginView setListener(ClickActionsListener listener) {
        this.listener = listener;
        return this;
    }
}
