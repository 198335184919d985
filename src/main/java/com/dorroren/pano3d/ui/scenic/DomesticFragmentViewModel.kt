/*
 * Builds the two region requests for DomesticFragment and holds the lists it fills from them. Each
 * request is null when getRepo() gives null. Both run on the io scheduler and deliver on the main
 * thread, with hot cities held back one second.
 */
package com.dorroren.pano3d.ui.scenic

import androidx.databinding.ObservableArrayList
import com.dorroren.pano3d.viewmodel.BaseViewModel
import com.elrodex.common.model.resp.HotCity
import com.elrodex.common.model.resp.HotCityResp
import com.elrodex.common.model.resp.Region
import com.elrodex.common.model.resp.RegionListResp
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class DomesticFragmentViewModel : BaseViewModel() {
    var hotRegion = ObservableArrayList<HotCity>()
    var allRegion = ObservableArrayList<Region>()

    fun getHotRegionRequest(): Observable<HotCityResp>? {
        return getRepo()?.getDomesticHotCity()
            ?.subscribeOn(Schedulers.io())
            ?.delay(1, TimeUnit.SECONDS)
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe { }
            ?.doAfterTerminate { }
            ?.doOnError { }
    }

    fun getAllRegionRequest(): Observable<RegionListResp>? {
        // The page argument is fixed at 1, so only that page is requested.
        return getRepo()?.getRegionList(1)
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnSubscribe { }
            ?.doOnError { }
    }
}
