/*
 * Clickable span over the first linked words of the consent text. A tap opens
 * XiPuConfigInfo.PRIVACY_AGREEMENT_URL, with the app id appended as the app_id query parameter, in
 * the activity held by AppUtils.currentActivity.
 */
package com.valtavo.msdk.account.dialog;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.config.XiPuConfigInfo;

class PrivacyLinkSpan extends ClickableSpan {
    final PolicyDialogView owner;

    PrivacyLinkSpan(PolicyDialogView view) {
        owner = view;
    }

    @Override
    public void onClick(View widget) {
        AppUtils.openUrl(AppUtils.currentActivity, XiPuConfigInfo.PRIVACY_AGREEMENT_URL
                + "?app_id=" + SdkSettings.getAppId());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // The base call applies the default link styling first; the colour is then set to blue and
        // the underline removed.
        super.updateDrawState(ds);
        ds.setColor(Color.BLUE);
        ds.setUnderlineText(false);
    }
}
