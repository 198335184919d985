/*
 * Callbacks from AnpFragment's agree and disagree buttons to its host.
 */
package com.dorroren.pano3d.ui.misc

interface AnpListener {
    fun onAgree()
    fun onDisagree()
}
