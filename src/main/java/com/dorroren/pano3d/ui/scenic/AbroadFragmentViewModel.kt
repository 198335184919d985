/*
 * Holds the region lists the abroad fragment fills and displays, and wraps the repository region
 * request with thread switching.
 */
package com.dorroren.pano3d.ui.scenic

import androidx.databinding.ObservableArrayList
import com.dorroren.pano3d.viewmodel.BaseViewModel
import com.elrodex.common.model.resp.Region
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class AbroadFragmentViewModel : BaseViewModel() {
    var hotRegion = ObservableArrayList<Region>()
    var allRegion = ObservableArrayList<Region>()

    /**
     * Runs the request on an IO thread and delivers results on the main thread; returns null when
     * repo is null.
     */
    fun getRegionList(type: Int) = repo?.getRegionList(type)?.subscribeOn(Schedulers.io())
        ?.observeOn(AndroidSchedulers.mainThread())
        ?.doOnError {
        }

}
