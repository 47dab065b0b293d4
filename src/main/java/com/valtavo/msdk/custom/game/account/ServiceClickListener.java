/*
 * Opens the configured service URL in whichever app handles ACTION_VIEW, starting it from
 * AppUtils.currentActivity. It returns early when there is no config or when the URL is null or
 * empty.
 */
package com.valtavo.msdk.custom.game.account;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;

class ServiceClickListener implements View.OnClickListener{
    final TitleBar owner;
    ServiceClickListener(TitleBar ownerRef){
        this.owner = ownerRef;
    }
    public void onClick(View view){
        if(SdkSettings.getConfig() == null || TextUtils.isEmpty(SdkSettings.getConfig().getService_url()))return;
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);

        intent.setData(Uri.parse(SdkSettings.getConfig().getService_url()));
        AppUtils.currentActivity.startActivity(intent);
    }

}
