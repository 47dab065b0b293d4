// Stand-in for the TapTap SDK object com.taptap.sdk.compliance.internal.TapComplianceInternal.
package com.taptap.sdk.compliance.internal

import android.app.Activity
import android.app.AlertDialog
import com.taptap.sdk.compliance.TapTapComplianceCallback
import com.taptap.sdk.compliance.bean.CheckPlayResult
import com.taptap.sdk.compliance.bean.IdentityVerifyState
import com.taptap.sdk.compliance.bean.RealNameConfig
import com.taptap.sdk.compliance.bean.UserAntiConfig
import com.taptap.sdk.compliance.di.ComplianceInitializer
import com.taptap.sdk.compliance.model.PlayLogModel
import com.taptap.sdk.compliance.model.UserModel
import com.taptap.sdk.compliance.widget.ComplianceUIHelper
import com.taptap.sdk.kit.internal.callback.TapTapCallback
import com.taptap.sdk.kit.internal.exception.TapTapException
import com.taptap.sdk.kit.internal.utils.TapActivityLifecycleCallbacks
import com.taptap.sdk.login.TapTapLogin
import java.lang.ref.WeakReference
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Stand-in for the anti-addiction engine. It runs the SDK's flow through the project's callbacks
 * (StartupWithTapTapCallback, TryUpgradeTokenCallback, the verify callbacks, GoTapFastAuthCallback,
 * FetchUserAntiConfigCallback, BindUserCallback, CheckPlayableCallback) and ends in a code for
 * dispatchComplianceMessage. Its "server" answers from its input: an empty client id is an invalid
 * app config (1200); a signed-in TapTap account is real-name verified, of the age -Dtaptap.age
 * (default 18), and a plain dialog asks to authorize it once (authorize, close = 9002, switch
 * account = 1001); a bound adult may play (500), a younger user may not now (1030).
 */
object TapComplianceInternal {
    var showSwitchAccount = false
    var withUserAgeInfo = false
    var clientId: String? = null
    var regionType = 0
    var userId: String? = null
    var isFirstUseTapRealName = false
    var isManuallyVerify = false
    var isRunning = false

    val currentSessionId: String?
        get() = PlayLogModel.sessionId.ifEmpty { null }

    /** True from a 500 until the next other code. */
    var canPlay = false
        private set

    val appLifecycleCallback: TapActivityLifecycleCallbacks by lazy { AppLifecycleCallbackFactory() }

    /** The stand-in keeps the latest registered callback only. */
    val complianceCallbacks: MutableCollection<TapTapComplianceCallback> = CopyOnWriteArrayList()

    private var activityRef: WeakReference<Activity>? = null
    private var playStartedAt = 0L

    @JvmStatic
    fun registerCallback(callback: TapTapComplianceCallback) {
        complianceCallbacks.clear()
        complianceCallbacks.add(callback)
    }

    @JvmStatic
    fun startup(activity: Activity, userId: String?) {
        if (!ComplianceInitializer.initialized) {
            notifyMessageInternal(1200, mapOf("description" to "防沉迷未初始化"))
            return
        }
        if (isRunning) {
            logInfo("startup is already running")
            return
        }
        this.userId = userId
        activityRef = WeakReference(activity)
        isRunning = true
        canPlay = false
        ComplianceUIHelper.showLoading()
        fetchRealNameConfig(StartupWithTapTapCallback(activity))
    }

    @JvmStatic
    fun exit() {
        leaveGame()
        userId = null
        UserModel.clear()
        notifyMessageInternal(1000)
    }

    private fun fetchRealNameConfig(callback: TapTapCallback<RealNameConfig?>) {
        val id = clientId
        if (id.isNullOrEmpty()) {
            callback.onFail(TapTapException("invalid client id"))
        } else {
            callback.onSuccess(RealNameConfig(id, withUserAgeInfo))
        }
    }

    /** A user bound before goes straight to the play check; else the TapTap token is tried. */
    fun checkUserIdentification(activity: Activity) {
        val info = UserModel.currentUserInfo
        if (info != null && info.unionId == userId && info.accessToken != null) {
            checkPlayable(null)
        } else {
            // There is never an old-style token to upgrade.
            TryUpgradeTokenCallback(activity).onFail(TapTapException("no token to upgrade"))
        }
    }

    fun verifyWithTapToken(activity: Activity) {
        val callback = TapComplianceInternalVerifyWithTapTokenCallback(activity)
        val account = TapTapLogin.getCurrentTapAccount()
        if (account == null) {
            callback.onFail(TapTapException("no TapTap token"))
        } else {
            callback.onSuccess(IdentityVerifyState("tap_" + account.unionId))
        }
    }

    fun verifyFromServer(activity: Activity) {
        val callback = TapComplianceInternalVerifyFromServerCallback(activity)
        val info = UserModel.currentUserInfo
        if (info != null && info.unionId == userId && info.accessToken != null) {
            callback.onSuccess(IdentityVerifyState(info.accessToken, info.ageLimit))
        } else {
            callback.onFail(TapTapException("no identity for $userId"))
        }
    }

    /** A verified identity is used only after the player authorizes it. */
    fun handleVerifyResult(activity: Activity, state: IdentityVerifyState) {
        val callback = GoTapFastAuthCallback(activity, false)
        val builder = AlertDialog.Builder(activity)
            .setTitle("TapTap 实名认证")
            .setMessage("使用 TapTap 账号的实名信息完成认证")
            .setCancelable(false)
            .setPositiveButton("快速认证") { _, _ -> callback.onRealNameSuccess(state) }
            .setNegativeButton("关闭") { _, _ -> callback.onCloseRealName() }
        if (showSwitchAccount) {
            builder.setNeutralButton("切换账号") { _, _ -> notifyMessageInternal(1001) }
        }
        builder.show()
    }

    fun handleVerifyError(activity: Activity) {
        isManuallyVerify = true
        showRealNameDialog(activity)
    }

    /** Manual real-name entry: submitting counts as a verified adult. */
    fun showRealNameDialog(activity: Activity) {
        val callback = ShowRealNameDialogCallback()
        AlertDialog.Builder(activity)
            .setTitle("实名认证")
            .setMessage("请完成实名认证")
            .setCancelable(false)
            .setPositiveButton("提交") { _, _ -> callback.onRealNameResult(IdentityVerifyState("manual_$userId")) }
            .setNegativeButton("关闭") { _, _ -> callback.onCloseRealName() }
            .show()
    }

    fun showUnderReviewDialog(activity: Activity) {
        AlertDialog.Builder(activity)
            .setTitle("实名认证")
            .setMessage("实名信息审核中")
            .setCancelable(false)
            .setPositiveButton("知道了") { _, _ -> notifyMessageInternal(9002) }
            .show()
    }

    fun showReminderDialog(code: Int, title: String?, description: String?, secondaryText: String?, primaryText: String) {
        val activity = activityRef?.get() ?: return
        logInfo("reminder $code $title")
        val builder = AlertDialog.Builder(activity)
            .setTitle(title)
            .setMessage(description)
            .setPositiveButton(primaryText, null)
        if (secondaryText != null) {
            builder.setNegativeButton(secondaryText, null)
        }
        builder.show()
    }

    /** Binds the identity to the user: its anti-addiction config, then the play check. */
    fun bindUser(accessToken: String?) {
        val callback = FetchUserAntiConfigCallback(IdentityVerifyState(accessToken), BindUserCallback(null))
        if (accessToken == null) {
            callback.onFail(TapTapException("no access token"))
        } else {
            val age = System.getProperty("taptap.age", "18").toInt()
            callback.onSuccess(
                UserAntiConfig(
                    UserAntiConfig.RealNameState(age, age >= 18),
                    UserAntiConfig.AntiAddiction(120),
                    UserAntiConfig.AgeCheckResult(true)
                )
            )
        }
    }

    /** Adults play without limits; a younger user gets the play-time answer. */
    fun checkPlayable(callback: TapTapCallback<Any?>?) {
        val playable = CheckPlayableCallback(callback)
        val info = UserModel.currentUserInfo
        if (info == null) {
            playable.onFail(TapTapException("no user"))
        } else if (info.ageLimit >= 18) {
            playable.onSuccess(Pair(false, null))
        } else {
            playable.onSuccess(Pair(true, CheckPlayResult(false, 0, "健康游戏提示", "当前时段无法进入游戏")))
        }
    }

    fun handleUnlimitedAge(result: CheckPlayResult?) {
        if (result != null && result.canPlay) {
            notifyMessageInternal(500, mapOf("remaining_time" to result.remainTime))
        } else {
            notifyMessageInternal(1030, mapOf("title" to result?.title, "description" to result?.description))
        }
    }

    /** Ends the running check with the code, then tells the registered callbacks. */
    fun notifyMessageInternal(code: Int, extra: Map<String, Any?> = emptyMap()) {
        isRunning = false
        canPlay = code == 500
        logInfo("compliance result $code $extra")
        if (canPlay) {
            registerAppLifecycle()
            enterGame()
        }
        dispatchComplianceMessage(code, extra)
    }

    fun enterGame() {
        if (canPlay && playStartedAt == 0L) {
            playStartedAt = System.currentTimeMillis()
            logInfo("enter game, session $currentSessionId")
        }
    }

    fun leaveGame() {
        if (playStartedAt != 0L) {
            logInfo("leave game after ${(System.currentTimeMillis() - playStartedAt) / 1000}s")
            playStartedAt = 0L
        }
    }
}
