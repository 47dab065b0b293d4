/*
 * Relays a tap-token identity check to TapComplianceInternal, handing over the constructor's
 * Activity with either the resulting IdentityVerifyState or a failure.
 */
package com.taptap.sdk.compliance.internal

import android.app.Activity
import com.taptap.sdk.compliance.bean.IdentityVerifyState
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException

internal class TapComplianceInternalVerifyWithTapTokenCallback(private val activity: Activity) : TapTapCallback<IdentityVerifyState> {

    override fun onSuccess(result: IdentityVerifyState) {
        // The result goes to the same handler used by the server-side verification callback, so
        // both paths end in one shared result handler.
        TapComplianceInternal.handleVerifyResult(activity, result)
    }

    override fun onFail(exception: TapTapException) {
        // The TapTapException is not passed on, so handleVerifyError receives only the activity.
        TapComplianceInternal.handleVerifyError(activity)
    }
}
