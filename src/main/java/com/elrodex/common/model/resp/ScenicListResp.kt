/*
 * A status code, an optional message and one page of scenic spots.
 */
package com.elrodex.common.model.resp

data class ScenicListResp(val code: Int, val msg: String?, val data: Page) {
    data class Page(val list: List<Scenic>, val pages: Int)
}
