package com.dorroren.pano3d.ui.scenic

import androidx.databinding.ObservableArrayList
import com.dorroren.pano3d.viewmodel.BaseViewModel
import com.elrodex.common.model.resp.HotCity
import com.elrodex.common.model.resp.HotCityResp
import com.elrodex.common.model.resp.Region
import com.elrodex.common.model.resp.RegionListResp
import k9.o_2
import java.util.concurrent.TimeUnit

class DomesticFragmentViewModel : BaseViewModel() {
    var hotRegion = ObservableArrayList<HotCity>()
    var allRegion = ObservableArrayList<Region>()

    /**
     * Returns null when there is no repo, and the fragment then skips the request.
     */
    fun getHotRegionRequest(): o_2<HotCityResp>? {
        return getRepo()?.getDomesticHotCity()
            ?.subscribeOn(ia.a.c)
            ?.delay(1, TimeUnit.SECONDS)
            ?.observeOn(m9.a.a())
            ?.doOnSubscribe { }
            ?.doAfterTerminate { }
            ?.doOnError { }
    }

    fun getAllRegionRequest(): o_2<RegionListResp>? {
        return getRepo()?.getRegionList(1)
            ?.subscribeOn(ia.a.c)
            ?.observeOn(m9.a.a())
            ?.doOnSubscribe { }
            ?.doOnError { }
    }
}
