/*
 * Builds a delete-account confirmation panel in code: a question line, an explanatory message, and
 * a row with cancel and confirm buttons. All sizes are fractions of the inherited size array, set
 * up for LayoutRatios.DELETE_ACCOUNT. The buttons report through DeleteAccountCancelListener and
 * DeleteAccountConfirmListener, which read the package-private callback field only when clicked.
 * Because of that, setCallback may be called before or after buildContent.
 */
package com.valtavo.msdk.custom.game.account;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.custom.view.TextBuilder;
import com.valtavo.msdk.login.BaseLinearLayout;
import com.valtavo.msdk.login.FontHolder;
import com.valtavo.msdk.login.LayoutRatios;
import com.valtavo.msdk.login.callback.CancelConfirmListener;

public class DeleteAccountView extends BaseLinearLayout {

    /**
     * Package-private so both listener classes can read it; while it is null, button clicks are
     * ignored.
     */
    CancelConfirmListener callback;

    /**
     * Returns this for chaining after the constructor.
     */
    public DeleteAccountView setCallback(CancelConfirmListener callback) {
        this.callback = callback;
        return this;
    }

    public DeleteAccountView(Context context) {
        super(context, LayoutRatios.DELETE_ACCOUNT);
    }

    @Override
    public LinearLayout buildContent() {

        applyCenterLayout(this);

        setBackgroundResource(AppUtils.getResourceId(context, "mipmap",
                "xp_cq_small_bg"));

        TextView deleteTitle = new TextView(context);
        deleteTitle.setIncludeFontPadding(false);
        LinearLayout.LayoutParams deleteTitleLp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The question line sits 30% of size[1] below the top, for example 150 px when size[1] is
        // 500.
        deleteTitleLp.topMargin = (int) (size[1] * 0.3);
        deleteTitle.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_is_delete")));
        deleteTitle.setTextColor(Color.parseColor("#ffd5a5"));
        // Text size is in pixels, 5.5% of size[0], so 55 px for a size[0] of 1000, truncated by
        // the int cast.
        deleteTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.055));
        deleteTitle.setTypeface(FontHolder.getTitleTypeface(context));
        addView(deleteTitle, deleteTitleLp);

        TextView deleteTitle2 = new TextView(context);
        deleteTitle2.setIncludeFontPadding(false);
        LinearLayout.LayoutParams deleteTitle2Lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The message follows 7.3% of size[1] below the question, in a dimmer colour and a smaller
        // 4.7% text size.
        deleteTitle2Lp.topMargin = (int) (size[1] * 0.073);
        deleteTitle2.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_delete_acc_msg")));
        deleteTitle2.setTextColor(Color.parseColor("#a28566"));
        deleteTitle2.setTextSize(TypedValue.COMPLEX_UNIT_PX, (int) (size[0] * 0.047));
        deleteTitle2.setTypeface(FontHolder.getTitleTypeface(context));
        addView(deleteTitle2, deleteTitle2Lp);

        LinearLayout btns = new LinearLayout(context);
        btns.setOrientation(LinearLayout.HORIZONTAL);

        // The button row is 80% of size[0] wide and 17% of size[1] tall; both buttons fill its
        // height through MATCH_PARENT.
        LinearLayout.LayoutParams btnParams = new LinearLayout.LayoutParams(
                (int) (size[0] * 0.8),
                (int) (size[1] * 0.17));
        btnParams.topMargin = (int) (size[0] * 0.13);
        addView(btns, btnParams);

        RelativeLayout cancelLayout = new RelativeLayout(context);
        // The listener is attached before the layout is added, which is fine because it reads
        // callback only on click.
        cancelLayout.setOnClickListener(new DeleteAccountCancelListener(this));
        cancelLayout.setGravity(Gravity.CENTER);
        // Each button is 35.7% of size[0] wide, which is 357 px when size[0] is 1000.
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams((int) (size[0] * 0.357),
                LinearLayout.LayoutParams.MATCH_PARENT);
        cancelLayout.setBackgroundResource(AppUtils.getResourceId(context, "mipmap",
                "xp_cq_bg_no_agree"));
        TextBuilder cancelTextBuilder = new TextBuilder(context).setBold(false).setStroke(true).setShadow(true)
                .setTextSize((int) (size[0] * 0.055)).setStrokeWidth(6).setTypeface(FontHolder.getTitleTypeface(context));
        cancelLayout.addView(cancelTextBuilder.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_kg_cancel"))).build());
        btns.addView(cancelLayout, cancelParams);

        RelativeLayout sureLayout = new RelativeLayout(context);
        sureLayout.setOnClickListener(new DeleteAccountConfirmListener(this));
        sureLayout.setGravity(Gravity.CENTER);
        LinearLayout.LayoutParams sureParams = new LinearLayout.LayoutParams((int) (size[0] * 0.357),
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The 9.9% left margin separates the confirm button from cancel, so cancel sits on the
        // left and confirm on the right.
        sureParams.leftMargin = (int) (size[0] * 0.099);
        sureLayout.setBackgroundResource(AppUtils.getResourceId(context, "mipmap",
                "xp_cq_bg_agree"));
        TextBuilder sureTextBuilder = new TextBuilder(context).setBold(false).setStroke(true).setShadow(true)
                .setTextSize((int) (size[0] * 0.055)).setStrokeWidth(6).setTypeface(FontHolder.getTitleTypeface(context));
        sureLayout.addView(sureTextBuilder.setText(context.getString(AppUtils.getResourceId(context, "string", "xp_confirm"))).build());
        btns.addView(sureLayout, sureParams);

        // Returns this view itself as the content layout.
        return this;
    }

}
