/*
 * Completes the real-name configuration fetch. Both outcomes dismiss the loading indicator first.
 * A failure then logs the error and broadcasts code 1200, while a success moves on to checking the
 * user's identification for the stored activity.
 */
package com.taptap.sdk.compliance.internal

import android.app.Activity
import com.taptap.sdk.compliance.bean.RealNameConfig
import com.taptap.sdk.compliance.widget.ComplianceUIHelper
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException

internal class StartupWithTapTapCallback(
    private val activity: Activity
) : TapTapCallback<RealNameConfig?> {
    override fun onFail(exception: TapTapException) {
        ComplianceUIHelper.dismissLoading()
        logError("fetchRealNameConfig fail: cause ${exception.message}", exception)

        TapComplianceInternal.notifyMessageInternal(
            1200,
            mapOf("description" to "\u5e94\u7528\u914d\u7f6e\u53c2\u6570\u65e0\u6548")
        )
    }

    override fun onSuccess(config: RealNameConfig?) {
        ComplianceUIHelper.dismissLoading()

        // Runs even when config is null, because the config is only logged.
        TapComplianceInternal.checkUserIdentification(activity)

        logInfo("fetchRealNameConfig success: result=$config")
    }
}
