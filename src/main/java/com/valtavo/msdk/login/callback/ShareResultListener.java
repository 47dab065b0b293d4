/*
 * Callback with a single method that receives a view, an openid and a share token.
 */
package com.valtavo.msdk.login.callback;

import android.view.View;

public interface ShareResultListener {
    void onShareResult(View view, String openid, String shareToken);
}
