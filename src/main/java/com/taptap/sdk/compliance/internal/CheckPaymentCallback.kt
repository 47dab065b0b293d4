/*
 * Wraps a payment check callback. Both outcomes are forwarded to the optional caller callback, and
 * a denied payment also raises a reminder dialog.
 */
package com.taptap.sdk.compliance.internal

import android.app.Activity
import com.taptap.sdk.compliance.R
import com.taptap.sdk.compliance.bean.CheckPaymentResult
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException

internal class CheckPaymentCallback(
    private val callback: TapTapCallback<CheckPaymentResult>?,
    private val activity: Activity
) : TapTapCallback<CheckPaymentResult> {
    override fun onFail(exception: TapTapException) {
        callback?.onFail(exception)
    }

    override fun onSuccess(result: CheckPaymentResult) {
        callback?.onSuccess(result)
        // The caller is notified before the dialog. When status is false, the dialog gets code
        // 1005, the result's title and description, null in the fourth slot and a localized
        // return-to-game label.
        if (result.status.not()) {
            val returnActionText = activity.getString(R.string.compliance_return_game)
            TapComplianceInternal.showReminderDialog(
                1005,
                result.title,
                result.description,
                null,
                returnActionText
            )
        }
    }
}
