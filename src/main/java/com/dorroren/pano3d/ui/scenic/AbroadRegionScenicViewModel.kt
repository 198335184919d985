/*
 * Declares an empty view model that takes all its behaviour from BaseViewModel.
 */
package com.dorroren.pano3d.ui.scenic

import com.dorroren.pano3d.viewmodel.BaseViewModel

class AbroadRegionScenicViewModel : BaseViewModel()
