/*
 * Consumes the playability check result and always completes the optional caller callback. On
 * failure the exception is forwarded first, then code 1200 is broadcast with a description.
 */
package com.taptap.sdk.compliance.internal

import com.taptap.sdk.compliance.bean.CheckPlayResult
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException

internal class CheckPlayableCallback(
    private val bindCallback: TapTapCallback<Any?>?
) : TapTapCallback<Pair<Boolean, CheckPlayResult?>> {
    override fun onFail(exception: TapTapException) {
        bindCallback?.onFail(exception)

        TapComplianceInternal.notifyMessageInternal(
            1200,
            mapOf("description" to "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
        )
    }

    override fun onSuccess(result: Pair<Boolean, CheckPlayResult?>) {
        // A true first element hands the optional CheckPlayResult to handleUnlimitedAge, while
        // false only broadcasts code 500. Either way the caller then receives onSuccess(null).
        if (result.first) {
            TapComplianceInternal.handleUnlimitedAge(result.second)
        } else {
            TapComplianceInternal.notifyMessageInternal(500)
        }

        bindCallback?.onSuccess(null)
    }
}
