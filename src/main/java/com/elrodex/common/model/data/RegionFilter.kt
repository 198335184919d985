package com.elrodex.common.model.data

/**
 * Query of the scenic spots of a region, nearest to the given position first.
 */
data class RegionFilter(
    val regionId: Int,
    val authorizationCode: String,
    val type: Int,
    val latitude: Double,
    val longitude: Double
)
