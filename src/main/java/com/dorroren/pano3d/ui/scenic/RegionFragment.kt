/*
 * Pairs a display name with the Fragment it labels.
 */
package com.dorroren.pano3d.ui.scenic

import androidx.fragment.app.Fragment

data class RegionFragment (
    val name: String,
    val frag: Fragment
)
