/*
 * One search hit: the spot's id, its name and its page url.
 */
package com.elrodex.common.model.resp

data class ScenicSearch(val id: Int, val name: String, val url: String)
