/*
 * Turns the fetched anti-addiction configuration into a completed identity verification. It
 * derives the age limit, sets the heartbeat interval and a fresh session id, and then succeeds
 * only if the server allowed the age check. A fetch failure broadcasts code 1200 before failing
 * the wrapped callback.
 */
package com.taptap.sdk.compliance.internal

import com.taptap.sdk.compliance.bean.IdentityVerifyState
import com.taptap.sdk.compliance.bean.UserAntiConfig
import com.taptap.sdk.compliance.extensions.getRandomString
import com.taptap.sdk.compliance.model.PlayLogModel
import com.taptap.sdk.compliance.model.TimingModel
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException

internal class FetchUserAntiConfigCallback(
    private val verifyState: IdentityVerifyState,
    private val callback: TapTapCallback<IdentityVerifyState>
) : TapTapCallback<UserAntiConfig> {
    override fun onFail(exception: TapTapException) {
        TapComplianceInternal.notifyMessageInternal(
            1200,
            mapOf("description" to "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5")
        )

        callback.onFail(exception)
    }

    override fun onSuccess(result: UserAntiConfig) {
        // If realNameState or its ageLimit is null, the callback is notified of failure.
        result.realNameState?.let { realNameState ->
            realNameState.ageLimit?.let { ageLimit ->
                verifyState.ageLimit = if (ageLimit > -1) {
                    ageLimit
                } else {
                    (when (realNameState.isAdult == true) {
                        true -> 110
                        else -> 100
                    })
                }
                // Defaults to 120 when antiAddiction or its heartbeat interval is absent.
                TimingModel.timingInterval = result.antiAddiction?.policyHeartbeatInterval ?: 120

                // 生成新的 sessionId
                PlayLogModel.sessionId = getRandomString(32)

                // A null ageCheckResult or a null allow counts as denied. The age limit, interval
                // and session id are already updated by this point either way.
                if (result.ageCheckResult?.allow == true) {
                    callback.onSuccess(verifyState)
                } else {
                    TapComplianceInternal.notifyMessageInternal(1100)
                    callback.onFail(TapTapException("age check result: not allow"))
                }
            }
        } ?: callback.onFail(TapTapException("real name state: missing"))
    }
}
