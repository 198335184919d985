/*
 * Top-level shape that Gson parses a region asset file into: a list of letter groups.
 */
package com.dorroren.pano3d.model

data class RegionPickupJson(val data: List<RegionPickupWithFirstLetter>)
