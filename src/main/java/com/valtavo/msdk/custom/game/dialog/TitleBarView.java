/*
 * Builds a dialog title strip: a vertical layout as wide as size[0] holding one RelativeLayout
 * row. The row centers either a text title or an image named by iconName, with an optional back
 * button on the left, optional service text on the right and a line image along the bottom.
 * Setters store options and return this for chaining, and buildContent reads them. Every option,
 * including the callbacks, therefore has to be set before the content is built. Integer options
 * use -1 for the built-in default.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.callback.ClickCallback;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.DismissListener;

public class TitleBarView extends BaseLinearLayout {
    /**
     * Package-private, so other classes in this package can read them; clickCallback is also
     * checked at build time.
     */
    DismissListener cancelCallback;
    ClickCallback clickCallback;

    private String title = "";
    private String iconName;
    private boolean showCancel = true;
    private boolean showService = true;
    private boolean showServiceText = true;
    private int iconWidth = -1;
    private int iconHeight = -1;
    private int titleWidth = -1;
    /**
     * Created only when both showCancel and showService are true, so getCancel returns null
     * otherwise or before building.
     */
    private ImageView cancelButton;
    private int serviceWidth = -1;
    private int layoutTopMargin = -1;
    private int titleTopMargin = -1;
    private int bottomLineLeftMargin = -1;

    public TitleBarView(Context context) {
        super(context, LayoutRatios.JH);
    }

    public TitleBarView setShowCancel(boolean showCancel) {
        this.showCancel = showCancel;
        return this;
    }

    public TitleBarView setIconWidth(int iconWidth) {
        this.iconWidth = iconWidth;
        return this;
    }

    public ImageView getCancel() {
        return cancelButton;
    }

    public TitleBarView setTitle(String title) {
        this.title = title;
        return this;
    }

    public TitleBarView setIconName(String iconName) {
        this.iconName = iconName;
        return this;
    }

    public TitleBarView setShowService(boolean showService) {
        this.showService = showService;
        return this;
    }

    public TitleBarView setLayoutTopMargin(int layoutTopMargin) {
        this.layoutTopMargin = layoutTopMargin;
        return this;
    }

    public TitleBarView setBottomLineLeftMargin(int bottomLineLeftMargin) {
        this.bottomLineLeftMargin = bottomLineLeftMargin;
        return this;
    }

    public TitleBarView setTitleTopMargin(int titleTopMargin) {
        this.titleTopMargin = titleTopMargin;
        return this;
    }

    public TitleBarView setShowServiceText(boolean showServiceText) {
        this.showServiceText = showServiceText;
        return this;
    }


    @Override
    public LinearLayout buildContent() {
        setOrientation(LinearLayout.VERTICAL);
        this.setGravity(Gravity.CENTER_HORIZONTAL);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(size[0], LinearLayout.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        RelativeLayout rl_title = new RelativeLayout(context);
        rl_title.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams rl_layoutParams = new RelativeLayout.LayoutParams((int) (size[0] * 0.72), (int) (size[0] * 0.1));
        // The row's top margin defaults to 15.33% of size[1]. Its own size is 72% by 10% of
        // size[0], for example 720 by 100 px when size[0] is 1000.
        rl_layoutParams.topMargin = layoutTopMargin == -1 ? (int) (size[1] * 0.1533) : layoutTopMargin;

        // TextUtils.isEmpty treats both null and an empty string as "no icon", so the text title
        // is used unless an icon name is given.
        if (TextUtils.isEmpty(iconName)) {
            TextView tv_title = new TextView(context);
            tv_title.setText(title);
            tv_title.setTextColor(Color.BLACK);
            tv_title.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.0346));
            RelativeLayout.LayoutParams tv_title_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            if (titleTopMargin != -1) {
                tv_title_Params.topMargin = titleTopMargin;
            }
            tv_title_Params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            rl_title.addView(tv_title, tv_title_Params);
        } else {
            ImageView iv_icon = new ImageView(context);
            // The icon is looked up by name among the mipmap resources. Its width defaults to 17%
            // of size[0] and its height is 4%.
            iv_icon.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", iconName));
            RelativeLayout.LayoutParams iv_icon_Params = new RelativeLayout.LayoutParams(iconWidth == -1 ? (int) (size[0] * 0.17) : iconWidth, (int) (size[0] * 0.04));
            iv_icon_Params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            rl_title.addView(iv_icon, iv_icon_Params);
        }

        addView(rl_title, rl_layoutParams);

        // The row gets a click handler only if clickCallback was set before building; setting it
        // afterwards attaches nothing.
        if (clickCallback != null) {
            rl_title.setOnClickListener(new ForwardClickListener(this));
        }

        // The back button needs both showCancel and showService; the service text needs showCancel
        // and showServiceText. With showCancel false, neither appears. With showCancel true and
        // showService false, the service text shows but the back button does not.
        if (showCancel) {
            if (showService) {
                cancelButton = new ImageView(context);
                cancelButton.setImageResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_select_login_title_back"));
                RelativeLayout.LayoutParams iv_cancelParams = new RelativeLayout.LayoutParams((int) (size[0] * 0.048), (int) (size[0] * 0.07));
                iv_cancelParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                iv_cancelParams.leftMargin = (int) (size[0] * 0.0133);
                rl_title.addView(cancelButton, iv_cancelParams);
                // The click listener is built with this bar and attached once the button is
                // already in the row.
                cancelButton.setOnClickListener(new CancelClickListener(this));
            }

            if (showServiceText) {
                TextView tv_service_NMC = new TextView(context);
                tv_service_NMC.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_usercenter_service")));
                tv_service_NMC.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.0266));
                tv_service_NMC.setTextColor(Color.parseColor("#666666"));
                RelativeLayout.LayoutParams tv_service_NMCParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Aligned to the right edge and centered vertically, with a 2.66% right margin,
                // opposite the back button.
                tv_service_NMCParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                tv_service_NMCParams.addRule(RelativeLayout.CENTER_VERTICAL);
                tv_service_NMCParams.rightMargin = (int) (size[0] * 0.0266);
                rl_title.addView(tv_service_NMC, tv_service_NMCParams);
                tv_service_NMC.setOnClickListener(new ServiceLinkListener(this));
            }
        }

        // The line is added last, so it draws over earlier children at the row's bottom. It is
        // 1.2% of size[1] high, spans the full row width and is shifted right by
        // bottomLineLeftMargin when that is set.
        View bottom_line = new View(context);
        bottom_line.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_jh_select_login_title_bottom_line"));
        RelativeLayout.LayoutParams line_Params = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) (size[1] * 0.012));
        line_Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        if (bottomLineLeftMargin != -1) {
            line_Params.leftMargin = bottomLineLeftMargin;
        }

        rl_title.addView(bottom_line, line_Params);

        return this;
    }

    public TitleBarView setCancelCallback(DismissListener callback) {
        this.cancelCallback = callback;
        return this;
    }

    public TitleBarView setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }
}
