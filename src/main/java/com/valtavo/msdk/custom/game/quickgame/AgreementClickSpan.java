/*
 * A clickable span in the policy consent text. Tapping it opens the agreement page in the current
 * activity, with the app id added as the app_id query parameter.
 */
package com.valtavo.msdk.custom.game.quickgame;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valtavo.msdk.config.XiPuConfigInfo;
import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

class AgreementClickSpan extends ClickableSpan {
    final PolicyDialogView owner;

    AgreementClickSpan(PolicyDialogView view) {
        owner = view;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openUrl(AppUtils.currentActivity, XiPuConfigInfo.PRIVACY_AGREEMENT_URL + "?app_id=" + SdkSettings.getAppId());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The super call applies the default link styling first. The colour and underline settings
        // below then replace those parts, so the link shows gold and not underlined.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#e9b344"));
        ds.setUnderlineText(false);
    }
}
