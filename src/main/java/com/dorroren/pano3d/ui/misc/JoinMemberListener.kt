/*
 * Callbacks a host implements to hear whether the user accepted or declined joining.
 */
package com.dorroren.pano3d.ui.misc

interface JoinMemberListener {
    fun onJoinConfirm()
    fun onJoinCancel()
}
