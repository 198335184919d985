package com.elrodex.common.model.resp

import java.io.Serializable

/**
 * A region or country with its number of scenic spots; pic is the image the layouts read as poster.
 */
data class Region(val id: Int, val name: String, val pic: String, val count: Int) : Serializable {
    val poster: String get() = pic
}
