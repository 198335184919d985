package com.elrodex.common.model.resp

data class BaseResp<T>(val code: Int, val msg: String?, val data: T?)
