// Stand-in for the TapTap SDK beans in com.taptap.sdk.compliance.bean (server answers of the
// anti-addiction service).
package com.taptap.sdk.compliance.bean

/** Stand-in: the app's real-name settings fetched at startup. */
data class RealNameConfig(val clientId: String, val useAgeRange: Boolean)

/** Stand-in: a real-name identity; ageLimit is filled in from the user's anti-addiction config. */
data class IdentityVerifyState(val accessToken: String?, var ageLimit: Int = -1)

/** Stand-in: the identity kept for the current user. */
data class UserInfo(val unionId: String?, val ageLimit: Int, val accessToken: String?)

/** Stand-in: a user's anti-addiction config. */
data class UserAntiConfig(
    val realNameState: RealNameState?,
    val antiAddiction: AntiAddiction?,
    val ageCheckResult: AgeCheckResult?
) {
    data class RealNameState(val ageLimit: Int?, val isAdult: Boolean?)

    data class AntiAddiction(val policyHeartbeatInterval: Int?)

    data class AgeCheckResult(val allow: Boolean?)
}

/** Stand-in: the play-time answer for an age-limited user. */
data class CheckPlayResult(val canPlay: Boolean, val remainTime: Int, val title: String?, val description: String?)

/** Stand-in: whether a payment may go ahead. */
data class CheckPaymentResult(val status: Boolean, val title: String?, val description: String?)
