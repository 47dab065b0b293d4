package com.taptap.sdk.compliance.internal

import com.taptap.sdk.kit.internal.TapLogger

/**
 * Log helpers of the compliance module; all share this tag.
 */
const val LOGGER_TAG = "TapComplianceLog"

fun logInfo(msg: String) = TapLogger.logi(LOGGER_TAG, msg)

/**
 * Only the message may be null.
 */
fun logError(msg: String?, t: Throwable) = TapLogger.loge(LOGGER_TAG, msg, t)
