/*
 * Callbacks a host implements to learn which ban popup button was pressed.
 */
package com.dorroren.pano3d.ui.misc

interface BanStreetViewListener {
    fun onBanConfirm()
    fun onBanClose()
}
