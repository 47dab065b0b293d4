/*
 * Clickable span that opens the privacy policy page for this app in the current activity; the
 * address is the configured URL plus an app_id query parameter.
 */
package com.valtavo.msdk.custom.game.mr;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.config.XiPuConfigInfo;

class PrivacyPolicySpan extends ClickableSpan {
    final PrivacyPolicyView policyView;

    PrivacyPolicySpan(PrivacyPolicyView privacyPolicyView) {
        this.policyView = privacyPolicyView;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openUrl(AppUtils.currentActivity, XiPuConfigInfo.PRIVACY_POLICY_URL + "?app_id=" + SdkSettings.getAppId());
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // The superclass applies the default link styling first; the color and underline settings
        // that follow override those parts of it.
        super.updateDrawState(textPaint);
        textPaint.setColor(Color.parseColor("#C18045"));
        textPaint.setUnderlineText(false);
    }
}
