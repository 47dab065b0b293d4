// Stand-in for the TapTap SDK object com.taptap.sdk.update.internal.TapUpdateInternal.
package com.taptap.sdk.update.internal

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import com.taptap.sdk.update.TapTapUpdateCallback
import com.taptap.sdk.update.extension.PACKAGE_NAME_CN
import com.taptap.sdk.update.extension.PACKAGE_NAME_GLOBAL
import com.taptap.sdk.update.extension.getTapVersionCode
import com.taptap.sdk.update.extension.isTapInstalled

/**
 * Stand-in for the update module: init (through UpdateInitializer) keeps the app's TapTap ids;
 * updateGame then shows a plain prompt whose "update" opens the TapTap app when it is installed
 * and whose "cancel" tells the callback. Before init there is nothing to prompt with: the call is
 * logged as an error and left (onCancel).
 */
object TapUpdateInternal {
    var clientId: String? = null
        private set
    var clientToken: String? = null
        private set
    var regionType: Int = 0
        private set

    fun init(context: Context, clientId: String, clientToken: String, region: Int) {
        this.clientId = clientId
        this.clientToken = clientToken
        this.regionType = region
        logInfo("init clientId=$clientId region=$region, TapTap version ${context.getTapVersionCode()}")
    }

    @JvmStatic
    fun updateGame(activity: Activity, callback: TapTapUpdateCallback) {
        if (clientId == null) {
            logError("updateGame before init", IllegalStateException("TapTapSdk.init was not called"))
            callback.onCancel()
            return
        }
        AlertDialog.Builder(activity)
            .setTitle("发现新版本")
            .setMessage("请前往 TapTap 更新游戏")
            .setCancelable(false)
            .setPositiveButton("前往更新") { _, _ -> openTapTap(activity) }
            .setNegativeButton("取消") { _, _ -> callback.onCancel() }
            .show()
    }

    private fun openTapTap(activity: Activity) {
        if (!activity.isTapInstalled()) {
            logInfo("TapTap is not installed")
            return
        }
        val tapPkg = if (regionType == 1) PACKAGE_NAME_GLOBAL else PACKAGE_NAME_CN
        activity.packageManager.getLaunchIntentForPackage(tapPkg)?.let { activity.startActivity(it) }
    }
}
