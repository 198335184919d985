/*
 * Called by LogoutPopup, through its Activity, when confirm is clicked.
 */
package com.dorroren.pano3d.ui.misc

interface LogoutListener {
    fun onLogoutConfirm()
}
