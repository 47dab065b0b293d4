/*
 * Clickable span that opens the user agreement page for this app in the current activity; the
 * address is the configured agreement URL plus an app_id query parameter.
 */
package com.valtavo.msdk.custom.game.mr;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.config.XiPuConfigInfo;

class UserAgreementSpan extends ClickableSpan {
    final PrivacyPolicyView policyView;

    UserAgreementSpan(PrivacyPolicyView privacyPolicyView) {
        this.policyView = privacyPolicyView;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openUrl(AppUtils.currentActivity, XiPuConfigInfo.PRIVACY_AGREEMENT_URL + "?app_id=" + SdkSettings.getAppId());
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // The default link styling is applied first; then its color is replaced and the underline
        // is removed.
        super.updateDrawState(textPaint);
        textPaint.setColor(Color.parseColor("#C18045"));
        textPaint.setUnderlineText(false);
    }
}
