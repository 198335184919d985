/*
 * Keeps one flag that records whether the ad SDK has been started, so init runs the SDK setup only
 * once and get refuses to return a manager before that. Callers must call init with a context
 * before any call to get.
 */
package com.dorroren.pano3d.helper

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.dorroren.pano3d.R

/**
 * 可以用一个单例来保存TTAdManager实例，在需要初始化sdk的时候调用
 */
object TTAdManagerHolder {
    private var sInit = false

    private fun doInit(context: Context) {
        if (!sInit) {
            TTAdSdk.init(context, buildConfig(context))
            sInit = true
        }
    }

    private fun buildConfig(context: Context): TTAdConfig {
        return TTAdConfig.Builder()
            .appId("YOUR_TT_APP_ID")
            .useTextureView(false)
            .appName(context.getString(R.string.app_name))
            .titleBarTheme(1)
            .allowShowNotify(true)
            .allowShowPageWhenScreenLock(true)
            .debug(true)
            .directDownloadNetworkType(4, 5)
            .supportMultiProcess(false)
            .build()
    }

    fun get(): TTAdManager {
        if (!sInit) {
            // Calling get before init fails at once with this exception.
            throw RuntimeException("TTAdSdk is not init, please check.")
        }
        return TTAdSdk.getAdManager()
    }

    fun init(context: Context) {
        doInit(context)
    }
}
