/*
 * Clickable span over part of the privacy hint text that opens PRIVACY_AGREEMENT_URL through
 * AppUtils.openUrl. It draws its words in a fixed color without an underline.
 */
package com.valtavo.msdk.custom.game.account;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.config.XiPuConfigInfo;

class PrivacyLinkSpan extends ClickableSpan {
    PrivacyLinkSpan(PrivacyPolicyView view) {
        this.owner = view;
    }

    final PrivacyPolicyView owner;

    @Override
    public void onClick(View widget) {
        // The app id is appended as the only query parameter, e.g. the base URL plus "?app_id=42",
        // so the constant must not already carry a query string.
        AppUtils.openUrl(AppUtils.currentActivity, XiPuConfigInfo.PRIVACY_AGREEMENT_URL + "?app_id=" + SdkSettings.getAppId());
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super first applies the default link color and underline; the two calls after it
        // override both.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#e9b344"));
        ds.setUnderlineText(false);
    }
}
