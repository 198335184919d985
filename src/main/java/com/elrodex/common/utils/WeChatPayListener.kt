/*
 * Outcome of WechatHelper.payEarth3D: success, or any failure, including requests that were never
 * sent.
 */
package com.elrodex.common.utils

interface WeChatPayListener {
    fun onPaySuccess()

    fun onPayFailure()
}
