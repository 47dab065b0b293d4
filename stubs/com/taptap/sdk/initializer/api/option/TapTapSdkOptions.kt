// Stand-in for the TapTap SDK class com.taptap.sdk.initializer.api.option.TapTapSdkOptions.
package com.taptap.sdk.initializer.api.option

/**
 * Stand-in: the options every ModuleInitializer gets, made by TapTapSdk.init from the core
 * options (region, client id and token) and the compliance options (switch account, age range).
 */
class TapTapSdkOptions(
    val region: Int,
    val clientId: String,
    val clientToken: String,
    val showSwitchAccount: Boolean,
    val useAgeRange: Boolean
) {
    override fun toString(): String =
        "TapTapSdkOptions{region=$region, clientId=$clientId, showSwitchAccount=$showSwitchAccount, useAgeRange=$useAgeRange}"
}
