/*
 * Handles an attempt to upgrade the token into an identity state. Success passes the state to
 * handleVerifyResult, while failure falls back to another verification route for the same
 * activity.
 */
package com.taptap.sdk.compliance.internal

import android.app.Activity
import com.taptap.sdk.compliance.bean.IdentityVerifyState
import com.taptap.sdk.compliance.model.TapLoginModel
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException

internal class TryUpgradeTokenCallback(
    private val activity: Activity
) : TapTapCallback<IdentityVerifyState> {
    override fun onFail(exception: TapTapException) {
        // When the local access token check passes, the TapTap token path is tried; otherwise
        // verification is fetched from the server.
        if (TapLoginModel.checkAccessTokenLocally(null)) {
            logInfo("has local oauth access token")
            TapComplianceInternal.verifyWithTapToken(activity)
        } else {
            logInfo("no local access token, fetch from server")
            TapComplianceInternal.verifyFromServer(activity)
        }
    }

    override fun onSuccess(result: IdentityVerifyState) {
        TapComplianceInternal.handleVerifyResult(activity, result)
    }
}
