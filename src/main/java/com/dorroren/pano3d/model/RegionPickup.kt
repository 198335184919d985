/*
 * Holds one region entry: its id, initial letter and display name.
 */
package com.dorroren.pano3d.model

data class RegionPickup(
    val id: String,
    val firstLetter: String,
    val name: String
)
