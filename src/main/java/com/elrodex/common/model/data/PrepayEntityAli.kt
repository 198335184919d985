package com.elrodex.common.model.data

// payUrl is the order string handed to PayTask.payV2
data class PrepayEntityAli(val payUrl: String)
