/*
 * Holds no state or logic; ScenicDetailActivity binds it to its layout.
 */
package com.dorroren.pano3d.ui.scenic

import com.dorroren.pano3d.viewmodel.BaseViewModel

class ScenicDetailViewModel : BaseViewModel() {
}
