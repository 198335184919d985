package com.elrodex.common.model.resp

import java.io.Serializable

/**
 * A scenic spot; distance in metres from the position asked for, url the guide page.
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
