// Stand-in for the TapTap SDK models in com.taptap.sdk.compliance.model (the compliance module's
// in-memory state).
package com.taptap.sdk.compliance.model

import com.taptap.sdk.compliance.bean.UserInfo
import com.taptap.sdk.login.TapTapLogin

/** Stand-in: the current play session. */
object PlayLogModel {
    var sessionId: String = ""
}

/** Stand-in: the play-time heartbeat interval in seconds. */
object TimingModel {
    var timingInterval: Int = 120
}

/** Stand-in: the TapTap login's token as the compliance module sees it. */
object TapLoginModel {
    /** True when a TapTap account is signed in, whose token can prove the real-name identity. */
    fun checkAccessTokenLocally(token: Any?): Boolean = token != null || TapTapLogin.getCurrentTapAccount() != null
}

/** Stand-in: the identity bound to the current user, kept until exit. */
object UserModel {
    var currentUserInfo: UserInfo? = null
        private set

    fun updateCurrentUserInfo(userInfo: UserInfo) {
        currentUserInfo = userInfo
    }

    fun clear() {
        currentUserInfo = null
    }
}
