/*
 * Builds a title header: a background image with bold title text and, optionally, a second row
 * with a back entry on the left and a service entry on the right. The size fields use -1 to mean a
 * default fraction of the base size array. The setters only store values that buildContent reads,
 * so they must be called first. Clicks go to TitleClickListener, TitleCancelListener and
 * ServiceClickListener, which call the package-level callbacks or open the service URL.
 */
package com.valtavo.msdk.custom.game.account;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.callback.ClickCallback;
import com.valtavo.msdk.custom.view.TextBuilder;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.ui.base.LayoutRatio;
import com.valtavo.msdk.login.callback.DismissListener;
import com.valtavo.msdk.account.AppUtils;

/**
 * description 标题
 */

public class TitleBar extends BaseLinearLayout {
    /**
     * Empty by default, so an unset title shows blank text.
     */
    private String title = "";
    private boolean showBottom = true;
    /**
     * Set only when both the bottom row and the back entry are built; otherwise it is null and
     * getCancel returns null.
     */
    private ImageView cancelButton;
    private boolean showBack = true;
    private boolean showService = true;
    /**
     * Holds the back icon and its label; null under the same conditions as cancelButton.
     */
    private LinearLayout leftLayout;

    public TitleBar(Context context) {
        super(context, LayoutRatio.DEFAULT);
    }

    /**
     * -1 selects the default width, 38% of size[0]; with size[0] of 1000 that is 380 px.
     */
    private int titleWidth = -1;

    public TitleBar setTitleWidth(int titleWidth) {
        this.titleWidth = titleWidth;
        return this;
    }

    /**
     * -1 selects the default height, 11.3% of size[1].
     */
    private int titleHeight = -1;

    public TitleBar setTitleHeight(int titleHeight) {
        this.titleHeight = titleHeight;
        return this;
    }

    /**
     * No setter changes it, so the bottom row always takes 12% of size[1] in height.
     */
    private int bottomHeight = -1;

    /**
     * -1 selects 65% of size[0] as the bottom row's width.
     */
    private int bottomWidth = -1;

    public TitleBar setBottomWidth(int bottomWidth) {
        this.bottomWidth = bottomWidth;
        return this;
    }

    public TitleBar setShowService(boolean showService) {
        this.showService = showService;
        return this;
    }

    public TitleBar setShowBack(boolean showBack) {
        this.showBack = showBack;
        return this;
    }

    public TitleBar setShowBottom(boolean showBottom) {
        this.showBottom = showBottom;
        return this;
    }

    public ImageView getCancel() {
        return cancelButton;
    }

    public LinearLayout getLeftLayout() {
        return leftLayout;
    }

    public TitleBar setTitle(String title) {
        this.title = title;
        return this;
    }

    @Override
    public LinearLayout buildContent() {
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // The bar spans the full base width and grows in height to fit its rows.
        setLayoutParams(new LayoutParams(size[0], LayoutParams.WRAP_CONTENT));
        RelativeLayout titleData = new RelativeLayout(context);
        titleData.setGravity(Gravity.CENTER);
        titleData.setBackgroundResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_bg_title"));

        LayoutParams titleParams = new LayoutParams(titleWidth == -1 ? (int) (size[0] * 0.38) : titleWidth, titleHeight == -1 ? (int) (size[1] * 0.113) : titleHeight);
        titleData.addView(new TextBuilder(context)
                .setBold(true)
                .setStroke(true)
                .setShadow(true)
                .setTextSize((int) (size[0] * 0.036))
                .setStrokeWidth(6)
                .setTypeface(FontHolder.getBodyTypeface(context))
                .setText(title).build());

        addView(titleData, titleParams);
        // The listener is attached only when a click callback is already set, so setClickCallback
        // must be called before building.
        if (clickCallback != null) {
            titleData.setOnClickListener(new TitleClickListener(this));
        }

        // With showBottom false, neither the back entry nor the service entry is built, whatever
        // showBack and showService say.
        if (showBottom) {
            RelativeLayout titleBottom = new RelativeLayout(context);
            LayoutParams bottomParams = new LayoutParams(bottomWidth == -1 ? (int) (size[0] * 0.65) : bottomWidth, bottomHeight == -1 ? (int) (size[1] * 0.12) : bottomHeight);
            if (showBack) {
                leftLayout = new LinearLayout(context);
                leftLayout.setGravity(Gravity.CENTER_VERTICAL);
                RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams((int) (size[0] * 0.17), ViewGroup.LayoutParams.MATCH_PARENT);
                leftParams.addRule(RelativeLayout.CENTER_VERTICAL);
                titleBottom.addView(leftLayout, leftParams);

                cancelButton = new ImageView(context);
                cancelButton.setImageResource(AppUtils.getResourceId(context, "mipmap", "xp_cq_icon_cancel"));
                RelativeLayout.LayoutParams cancelParams = new RelativeLayout.LayoutParams((int) (size[0] * 0.04), (int) (size[1] * 0.0516));
                leftLayout.addView(cancelButton, cancelParams);
                leftLayout.addView(new TextBuilder(context)
                        .setBold(true)
                        .setStroke(true)
                        .setShadow(true)
                        .setTextSize((int) (size[0] * 0.03))
                        .setStrokeWidth(6)
                        .setTypeface(FontHolder.getTitleTypeface(context))
                        .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_back"))).build());
                // Clicks anywhere in the left block, on the icon or the label, reach
                // TitleCancelListener.
                leftLayout.setOnClickListener(new TitleCancelListener(this));
            }

            if (showService) {
                LinearLayout serviceLayout = new LinearLayout(context);
                // Right gravity together with ALIGN_PARENT_RIGHT pins the service label to the
                // row's right edge, opposite the back block.
                serviceLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                RelativeLayout.LayoutParams serviceParams = new RelativeLayout.LayoutParams((int) (size[0] * 0.17), ViewGroup.LayoutParams.MATCH_PARENT);
                serviceParams.addRule(RelativeLayout.CENTER_VERTICAL);
                serviceParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                titleBottom.addView(serviceLayout, serviceParams);

                TextView textView = new TextBuilder(context)
                        .setBold(true)
                        .setStroke(true)
                        .setShadow(true)
                        .setTextSize((int) (size[0] * 0.032))
                        .setStrokeWidth(6)
                        .setTypeface(FontHolder.getTitleTypeface(context))
                        .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_connect_service"))).build();
                RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                textParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                textParams.addRule(RelativeLayout.CENTER_VERTICAL);
                serviceLayout.addView(textView, textParams);
                serviceLayout.setOnClickListener(new ServiceClickListener(this));
            }
            addView(titleBottom, bottomParams);
        }
        return this;
    }

    /**
     * Read by TitleCancelListener at click time, so it may be set after building.
     */
    DismissListener cancelCallback;

    public TitleBar setCancelCallback(DismissListener cancelCallback) {
        this.cancelCallback = cancelCallback;
        return this;
    }

    /**
     * Unlike cancelCallback, this one is checked during buildContent, so setting it later does not
     * make the title clickable.
     */
    ClickCallback clickCallback;

    public TitleBar setClickCallback(ClickCallback clickCallback) {
        this.clickCallback = clickCallback;
        return this;
    }
}
