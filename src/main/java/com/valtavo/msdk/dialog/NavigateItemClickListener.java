/*
 * Handles a menu selection from NavigateDialog3's list; entries with an empty base URL are
 * ignored. For any other entry, the common request parameters plus app id, access token and
 * enable_close_ball=1 are appended as a query string, and the result is stored in dialog.url. If
 * the URI path ends in apk, the URL goes to an ACTION_VIEW intent; otherwise it is loaded into the
 * dialog's web view.
 */
package com.valtavo.msdk.dialog;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.valtavo.msdk.account.AppUtils;
import com.valtavo.msdk.account.SdkSettings;
import com.valtavo.msdk.model.BallMenuModel;
import com.valtavo.msdk.adapter.BallMenuAdapter;
import com.valtavo.startobj.util.http.RequestInfo;

import java.util.HashMap;

class NavigateItemClickListener implements BallMenuAdapter.BallMenuSelectListener {
    final NavigateDialog3 dialog;
    NavigateItemClickListener(NavigateDialog3 dialog)
    {
        this.dialog = dialog;
    }
    @Override
    public void onMenuSelected(BallMenuModel model) {
        if (!TextUtils.isEmpty(model.getBase_url())) {

            Log.d(AppUtils.TAG, "onItemClick: " + model.getBase_url());
            HashMap<String, String> params = SdkSettings.getCommonParams(dialog.context);
            params.put("app_id", SdkSettings.getAppId());
            params.put("accesstoken", SdkSettings.getAccessToken());
            params.put("enable_close_ball", "1");
            dialog.url = model.getBase_url();

            RequestInfo info = new RequestInfo(dialog.url, params);
            // A URL already containing ? gets & before the parameter string, so x?a=1 becomes
            // x?a=1& followed by it; a plain x becomes x? followed by it.
            dialog.url += ((dialog.url.contains("?") ? "&" : "?") + info.getParamString());

            Uri uri = Uri.parse(dialog.url);
            if (uri.getPath().endsWith("apk")) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                dialog.context.startActivity(intent);
            } else {
                dialog.webView.loadUrl(dialog.url);
            }
        }
    }
}
