package com.elrodex.common.model.resp

import java.io.Serializable

/**
 * A scenic spot; url is its guide page. The server sends no distance, score or address.
 */
data class Scenic(
    val id: Int,
    val name: String,
    val picThumb: String,
    val scenicGradeName: String,
    val distance: Int,
    val url: String,
    val score: Float,
    val address: String
) : Serializable
