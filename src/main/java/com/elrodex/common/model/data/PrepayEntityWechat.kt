/*
 * Prepay and partner ids that WechatHelper.payEarth3D puts into its signed PayReq.
 */
package com.elrodex.common.model.data

data class PrepayEntityWechat(val prepayId: String, val partnerId: String)
