/*
 * Confirm and reject callbacks that AnpPopup sends to its hosting Activity.
 */
package com.dorroren.pano3d.ui.misc

interface AnpPopupListener {
    fun onAnpConfirm()
    fun onAnpReject()
}
