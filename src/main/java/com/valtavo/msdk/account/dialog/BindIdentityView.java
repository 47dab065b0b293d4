/*
 * Builds a fixed-ratio card for entering a name and an identity card number, with a submit button.
 * From top to bottom, buildContent stacks a decorative bar, a title bar without cancel, a divider,
 * a tip line, the two clearable inputs each followed by a divider, and a container holding the
 * button. The inputs and the callback are package-visible. The button's clicks go to a
 * FormSubmitClickListener built from this view.
 */
package com.valtavo.msdk.account.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.custom.view.EditAndImgLayout;
import com.valtavo.msdk.custom.view.TextButtonView;
import com.valtavo.msdk.custom.view.TitleBarView;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.ShareResultListener;
import com.valtavo.startobj.util.device.ScreenUtil;

/**
 * View for binding a name and identity card number.
 */
public class BindIdentityView extends BaseLinearLayout {

    private TextButtonView submitButton;
    /**
     * Package-visible so listeners in this package can reach the entered values; both are created
     * in buildContent and stay null until it runs.
     */
    EditAndImgLayout nameInput, identityInput;
    /**
     * Set through setCallback; it stays null if setCallback is never called.
     */
    ShareResultListener callback;

    public BindIdentityView(Context context) {
        // RATIO_B is passed to the base class, and buildContent sizes every part from the
        // inherited size array.
        super(context, LayoutRatios.RATIO_B);
    }

    /**
     * Returns this so the call can be chained after the constructor.
     */
    public BindIdentityView setCallback(ShareResultListener callback) {

        this.callback = callback;
        return this;
    }

    @Override
    public LinearLayout buildContent() {

        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_round_bg_white"));
        setOrientation(LinearLayout.VERTICAL);
        // The card takes the full size[0] by size[1] and is centred through RelativeLayout rules.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(size[0], size[1]);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(layoutParams);

        View leadBar = new View(context);
        leadBar.setBackgroundResource(AppUtils.getResourceId(context, "drawable", "xp_bg_login_top_view"));
        // The bar height is 4% of the card height, e.g. 16 px on a 400 px tall card.
        addView(leadBar, new LinearLayout.LayoutParams(size[0], (int) (size[1] * 0.04)));

        TitleBarView titleBarView = new TitleBarView(context).setShowCancel(false)
                .setTitle(context.getString(AppUtils.getResourceId(context, "string", "xp_title_bind_identity")));
        titleBarView.setWidth(size[0])
                .setHeight(size[1])
                .build();
        addView(titleBarView);

        View sepLine1 = new View(context);
        sepLine1.setBackgroundColor(Color.parseColor("#e3e3e3"));
        LinearLayout.LayoutParams sepLine1Params = new LinearLayout.LayoutParams(size[0], 1);
        // The gap below the divider is 4.4% of the card height, e.g. 17 px on a 400 px card after
        // the int cast.
        sepLine1Params.bottomMargin = (int) (size[1] * 0.044);
        addView(sepLine1, sepLine1Params);

        // Inputs take 83% of the card width and 14% of its height; a 600 x 400 card gives 498 x 56
        // px.
        int inputWidth = (int) (size[0] * 0.83);
        int inputHeight = (int) (size[1] * 0.14);

        TextView tipNote = new TextView(context);
        tipNote.setIncludeFontPadding(false);
        tipNote.setLineSpacing(ScreenUtil.dpToPx(context, 1.0f), 1f);
        tipNote.setGravity(Gravity.CENTER_VERTICAL);
        tipNote.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_tip_bind_identity")));
        // The text size scales with card width: 3.4% of 600 px is 20.4, which the cast turns into
        // 20 px.
        tipNote.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.034));
        tipNote.setTextColor(Color.parseColor("#666666"));
        RelativeLayout.LayoutParams userInputParams = new RelativeLayout.LayoutParams(inputWidth, LayoutParams.WRAP_CONTENT);
        addView(tipNote, userInputParams);

        nameInput = new EditAndImgLayout(context);
        LinearLayout.LayoutParams nameInputParams = new LinearLayout.LayoutParams(inputWidth, inputHeight);
        // The builder receives the full card width through setWidth, while the layout params limit
        // the input to inputWidth.
        nameInput.setHeight(inputHeight)
                .setWidth(size[0])
                .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_icon_user"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_name")))
                .setClearable(true)
                .rebuild();
        addView(nameInput, nameInputParams);

        View sepLine = new View(context);
        sepLine.setBackgroundColor(Color.parseColor("#e3e3e3"));
        RelativeLayout.LayoutParams sepLineParams = new RelativeLayout.LayoutParams(inputWidth, 1);
        addView(sepLine, sepLineParams);

        identityInput = new EditAndImgLayout(context);
        LinearLayout.LayoutParams passwordParams = new LinearLayout.LayoutParams(inputWidth, inputHeight);
        identityInput.setHeight(inputHeight)
                .setWidth(size[0])
                .setLeftIconRes(AppUtils.getResourceId(context, "mipmap", "xp_icon_identity"))
                .setHint(context.getString(AppUtils.getResourceId(context, "string", "xp_hint_identity_card")))
                .setClearable(true)
                .rebuild();
        addView(identityInput, passwordParams);

        View sepLine2 = new View(context);
        sepLine2.setBackgroundColor(Color.parseColor("#e3e3e3"));
        RelativeLayout.LayoutParams sepLine2Params = new RelativeLayout.LayoutParams(inputWidth, 1);
        addView(sepLine2, sepLine2Params);

        RelativeLayout buttonContainer = new RelativeLayout(context);
        // The container is given MATCH_PARENT in both directions, so the button sits in whatever
        // space is left below the inputs.
        LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        addView(buttonContainer, relativeLayoutParams);

        submitButton = new TextButtonView(context);
        submitButton.setWidth(size[0])
                    .setHeight(size[1])
                    .setText(context.getString(AppUtils.getResourceId(context, "string", "xp_space_confirm")))
                    .rebuild();

        // The button spans the container width at 20% of the card height, with a 6.7% top margin;
        // on a 400 px card that is 80 px tall and 26 px down.
        RelativeLayout.LayoutParams confirmParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, (int) (size[1] * 0.2));
        confirmParams.topMargin = (int) (size[1] * 0.067);
        // Clicks go to a FormSubmitClickListener that holds this view.
        submitButton.setOnClickListener(new FormSubmitClickListener(this));
        buttonContainer.addView(submitButton, confirmParams);

        // This view itself is returned as the built content.
        return this;
    }


}
