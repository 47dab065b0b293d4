/*
 * Clickable text span for the privacy policy: it draws in blue without underline and, on tap,
 * opens the policy address with the app id appended as an app_id query parameter, using the
 * current activity.
 */
package com.valtavo.msdk.custom.game.dialog;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.config.XiPuConfigInfo;

class PrivacyPolicySpan extends ClickableSpan {
    final PrivacyPolicyView owner;

    PrivacyPolicySpan(PrivacyPolicyView privacyPolicyView) {
        owner = privacyPolicyView;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Calling super first keeps the default link styling, then colour and underline are
        // overridden.
        super.updateDrawState(ds);
        ds.setColor(Color.BLUE);
        ds.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        AppUtils.openUrl(AppUtils.currentActivity, XiPuConfigInfo.PRIVACY_POLICY_URL + "?app_id=" + SdkSettings.getAppId());
    }
}
