/*
 * Clickable span over the second linked words of the consent text. A tap opens
 * XiPuConfigInfo.PRIVACY_POLICY_URL, with the app id appended as the app_id query parameter, in
 * AppUtils.currentActivity.
 */
package com.valtavo.msdk.account.dialog;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.config.XiPuConfigInfo;

class UserAgreementLinkSpan extends ClickableSpan {
    final PolicyDialogView owner;

    UserAgreementLinkSpan(PolicyDialogView view) {
        owner = view;
    }

    @Override
    public void onClick(View widget) {
        AppUtils.openUrl(AppUtils.currentActivity, XiPuConfigInfo.PRIVACY_POLICY_URL
                + "?app_id=" + SdkSettings.getAppId());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The default link styling is applied first, then overridden with blue text and no
        // underline.
        super.updateDrawState(ds);
        ds.setColor(Color.BLUE);
        ds.setUnderlineText(false);
    }
}
