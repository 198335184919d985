package com.elrodex.common.model.data

/**
 * Street-view position the globe page passes to gotoStreetView; panoType is google, qq or baidu.
 */
data class PanoResp(
    val panoId: String,
    val latitude: Double,
    val longitude: Double,
    val hasPano: Boolean,
    val panoType: String
)
