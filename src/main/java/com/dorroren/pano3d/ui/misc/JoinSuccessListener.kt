/*
 * Callback a host implements to learn that a button on the join success popup was pressed.
 */
package com.dorroren.pano3d.ui.misc

interface JoinSuccessListener {
    fun onJoinSuccessConfirm()
}
