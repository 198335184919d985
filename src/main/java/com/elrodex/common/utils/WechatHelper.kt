/*
 * Registers one WeChat API for the process and pays prepaid orders with requests signed on the
 * device using the merchant key.
 */
package com.elrodex.common.utils

import android.content.Context
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.security.MessageDigest
import java.util.UUID

/**
 * WeChat Pay of a prepaid order; WeChat's answer reaches the listener on the main thread.
 */
class WechatHelper private constructor(
    private val appId: String,
    private val key: String,
    private val api: IWXAPI
) {

    fun payEarth3D(prepayId: String, partnerId: String, listener: WeChatPayListener) {
        val req = PayReq()
        req.appId = appId
        req.partnerId = partnerId
        req.prepayId = prepayId
        req.packageValue = "Sign=WXPay"
        // 32 hex characters: a random UUID without its four dashes.
        req.nonceStr = UUID.randomUUID().toString().replace("-", "")
        // Seconds since the epoch, not milliseconds.
        req.timeStamp = (System.currentTimeMillis() / 1000).toString()
        // WeChat's MD5 signature: the fields in name order, then the merchant key
        val text = "appid=$appId&noncestr=${req.nonceStr}&package=${req.packageValue}" +
                "&partnerid=$partnerId&prepayid=$prepayId&timestamp=${req.timeStamp}&key=$key"
        // Each digest byte becomes two uppercase hex digits, 32 characters in all; byte 10 becomes
        // 0A.
        req.sign = MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02X".format(it) }
        // The handler is set anew for each payment, so only the latest listener hears the answer.
        api.setEventHandler { resp ->
            if (resp.errCode == BaseResp.ErrCode.ERR_OK) listener.onPaySuccess() else listener.onPayFailure()
        }
        // False means WeChat never got the request, so failure is reported at once.
        if (!api.sendReq(req)) listener.onPayFailure()
    }

    companion object {
        private var instance: WechatHelper? = null

        /**
         * Null when WeChat does not accept the app id.
         */
        fun getInstance(context: Context, appId: String, key: String): WechatHelper? {
            // Once an instance exists, later arguments are ignored; a failed registration leaves
            // instance null, so the next call tries again.
            if (instance == null) {
                val api = WXAPIFactory.createWXAPI(context, appId)
                if (api.registerApp(appId)) instance = WechatHelper(appId, key, api)
            }
            return instance
        }
    }
}
