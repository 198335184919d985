package com.elrodex.common.model.data

/**
 * Wraps the map returned by PayTask.payV2; resultStatus "9000" means paid.
 */
class AliPayResult(val rawResult: Map<String, String>)
