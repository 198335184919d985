/*
 * A recommended street view; hasPano tells whether a panorama exists there.
 */
package com.elrodex.common.model.resp

data class StreetView(
    val title: String,
    val poster: String,
    val hasPano: Boolean,
    val latitude: Double,
    val longitude: Double
)
