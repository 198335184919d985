/*
 * Holds the panorama list and load state that VRFragment reads and updates, and builds the page
 * request whose result VRFragment writes into that list.
 */
package com.dorroren.pano3d.ui.vr

import androidx.databinding.ObservableArrayList
import androidx.lifecycle.MutableLiveData
import com.dorroren.pano3d.viewmodel.BaseViewModel
import com.elrodex.common.model.State
import com.elrodex.common.model.resp.Panorama
import com.elrodex.common.model.resp.PanoramaListResp
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class VRFragmentViewModel : BaseViewModel() {

    /**
     * getPage counts pages from this list's size, so it should hold only loaded pages.
     */
    var panoList = ObservableArrayList<Panorama>()

    var state = MutableLiveData<State>()

    // 20 items per page, pages start at 1
    private fun getPage(isRefresh: Boolean): Int {
        // Refresh gives page 1; with 40 items loaded, the next page is 1 + (40 + 19)/20 = 3.
        return if (isRefresh) 1
        else 1 + (panoList.size + 19) / 20
    }

    /**
     * The request runs on an IO thread and delivers results on the main thread, where panoList is
     * changed; with no repo this returns null and nothing is requested.
     */
    fun loadPanoramaList(isRefresh: Boolean): Observable<PanoramaListResp>? {
        return repo?.getPanoramaList(page = getPage(isRefresh))
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeOn(Schedulers.io())
            ?.doOnSubscribe { }
    }
}
