package com.dorroren.pano3d.ui.scenic

import androidx.databinding.ObservableArrayList
import com.dorroren.pano3d.viewmodel.BaseViewModel
import com.elrodex.common.model.resp.Region

class AbroadFragmentViewModel : BaseViewModel() {
    var hotRegion = ObservableArrayList<Region>()
    var allRegion = ObservableArrayList<Region>()

    /**
     * Returns null when repo is null. The empty error handler leaves errors to reach the
     * subscriber's error callback.
     */
    fun getRegionList(type: Int) = repo?.getRegionList(type)?.subscribeOn(ia.a.c)
        ?.observeOn(m9.a.a())
        ?.doOnError {
        }

}
