/*
 * Passes payment submission results unchanged to an optional caller callback. When that callback
 * is null, both success and failure are dropped.
 */
package com.taptap.sdk.compliance.internal

import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import kotlinx.serialization.json.JsonElement

internal class SubmitPaymentCallback(
    private val callback: TapTapCallback<JsonElement>?
) : TapTapCallback<JsonElement> {
    override fun onFail(exception: TapTapException) {
        callback?.onFail(exception)
    }

    override fun onSuccess(result: JsonElement) {
        callback?.onSuccess(result)
    }
}
