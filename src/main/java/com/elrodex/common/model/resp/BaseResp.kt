/*
 * Common envelope: an optional message and data, either one null when absent.
 */
package com.elrodex.common.model.resp

data class BaseResp<T>(val msg: String?, val data: T?)
