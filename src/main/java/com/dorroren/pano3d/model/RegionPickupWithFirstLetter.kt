/*
 * One alphabet group: an initial letter and the regions filed under it.
 */
package com.dorroren.pano3d.model

data class RegionPickupWithFirstLetter(
    val firstLetter: String,
    val region: List<RegionPickup>
)
