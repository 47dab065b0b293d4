/*
 * Handles the result of binding a verified identity. A failure goes straight to the optional
 * caller callback. A success first stores a new current user built from the existing userId plus
 * the returned age limit and token, then runs the playability check with the same caller callback.
 */
package com.taptap.sdk.compliance.internal

import com.taptap.sdk.compliance.bean.IdentityVerifyState
import com.taptap.sdk.compliance.bean.UserInfo
import com.taptap.sdk.compliance.model.UserModel
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException

internal class BindUserCallback(
    private val bindCallback: TapTapCallback<Any?>?
) : TapTapCallback<IdentityVerifyState> {
    override fun onFail(exception: TapTapException) {
        bindCallback?.onFail(exception)
    }

    override fun onSuccess(result: IdentityVerifyState) {
        val token = result.accessToken
        // 更新用户信息
        val userInfo = UserInfo(
            unionId = TapComplianceInternal.userId,
            ageLimit = result.ageLimit,
            accessToken = token
        )
        UserModel.updateCurrentUserInfo(userInfo)

        // 更新防沉迷信息
        TapComplianceInternal.checkPlayable(bindCallback)
    }
}
