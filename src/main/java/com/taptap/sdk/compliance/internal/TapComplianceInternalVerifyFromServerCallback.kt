/*
 * Forwards the outcome of an identity-verification request to TapComplianceInternal, passing the
 * Activity captured at construction along with either the returned IdentityVerifyState or a
 * failure.
 */
package com.taptap.sdk.compliance.internal

import android.app.Activity
import com.taptap.sdk.compliance.bean.IdentityVerifyState
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException

internal class TapComplianceInternalVerifyFromServerCallback(private val activity: Activity) : TapTapCallback<IdentityVerifyState> {

    override fun onSuccess(result: IdentityVerifyState) {
        TapComplianceInternal.handleVerifyResult(activity, result)
    }

    override fun onFail(exception: TapTapException) {
        // The exception is dropped here, so only the activity reaches handleVerifyError and
        // failure handling cannot depend on the error's type or message.
        TapComplianceInternal.handleVerifyError(activity)
    }
}
