/*
 * Holds the home screen's recommended street view stream and a street view list.
 */
package com.dorroren.pano3d.ui.home

import com.dorroren.pano3d.viewmodel.BaseViewModel
import com.elrodex.common.model.resp.StreetView
import com.elrodex.common.model.resp.StreetViewResp
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

class HomeViewModel : BaseViewModel() {
    /**
     * Set once at construction and null if repo is null. Runs on io and delivers on the main
     * thread.
     */
    val recommendStreetView: Observable<StreetViewResp>? = repo?.getRecommendStreetView()
        ?.subscribeOn(Schedulers.io())
        ?.observeOn(AndroidSchedulers.mainThread())

    val streetViewList: MutableList<StreetView> = mutableListOf()
}
