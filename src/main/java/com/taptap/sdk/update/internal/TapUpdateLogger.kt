/*
 * Top-level wrappers forward update-module log messages to TapLogger under one shared tag.
 */
package com.taptap.sdk.update.internal

import com.taptap.sdk.kit.internal.TapLogger

const val LOGGER_TAG = "TapUpdateLog"

fun logDebug(msg: String) = TapLogger.logd(LOGGER_TAG, msg)

fun logInfo(msg: String) = TapLogger.logi(LOGGER_TAG, msg)


/**
 * Message may be null here, but a throwable is required.
 */
fun logError(msg: String?, t: Throwable) = TapLogger.loge(LOGGER_TAG, msg, t)
