/*
 * Bridges app visibility changes to compliance state: coming to the foreground calls enterGame,
 * and going to the background calls leaveGame.
 */
package com.taptap.sdk.compliance.internal

import android.content.Context
import com.taptap.sdk.kit.internal.utils.TapActivityLifecycleCallbacks

/**
 * Description: App 前、后台状态
 */
internal class AppLifecycleCallback : TapActivityLifecycleCallbacks {
    override fun onForeground(context: Context) {
        TapComplianceInternal.enterGame()
    }

    override fun onBackground(context: Context) {
        TapComplianceInternal.leaveGame()
    }
}
