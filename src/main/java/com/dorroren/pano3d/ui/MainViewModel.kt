/*
 * Holds the main screen's user, location and address state, and turns a location fix into an
 * address. getMyAddress sends a reverse geocode request through the view model's single GeoCoder.
 * The inner listener receives the reply and acts only on a non-null, error-free result: it clears
 * isLocating and publishes the address and city. Otherwise isLocating is left unchanged. The coder
 * is destroyed in onCleared, so requests should not be made after that.
 */
package com.dorroren.pano3d.ui

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.baidu.location.BDLocation
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.dorroren.pano3d.viewmodel.BaseViewModel
import com.elrodex.common.model.data.UserInfo
import com.elrodex.common.utils.SPUtil

class MainViewModel : BaseViewModel() {

    val user: MutableLiveData<UserInfo> = SPUtil.userLive
    var isLocating = MutableLiveData(false)
    var myLocation = MutableLiveData<BDLocation>()
    var myCity = MutableLiveData<String>()
    /**
     * One coder per view model; it is destroyed when the view model is cleared.
     */
    var geoCoder = GeoCoder.newInstance()
    var myAddress = ObservableField<ReverseGeoCodeResult>()

    override fun onCleared() {
        geoCoder.destroy()
    }

    /**
     * The listener is replaced on each call, so only the newest one receives replies; 500 is
     * passed as the search radius.
     */
    fun getMyAddress(location: BDLocation) {
        geoCoder.setOnGetGeoCodeResultListener(MyGeoCoderListener())
        geoCoder.reverseGeoCode(
            ReverseGeoCodeOption()
                .location(LatLng(location.latitude, location.longitude))
                .newVersion(1)
                .radius(500)
        )
    }

    inner class MyGeoCoderListener : OnGetGeoCoderResultListener {

        override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult?) {
            if (result != null && result.error == SearchResult.ERRORNO.NO_ERROR) {
                // postValue lets these writes come from any thread.
                isLocating.postValue(false)
                myAddress.set(result)
                myCity.postValue(result.addressDetail.city)
            }
        }

        /**
         * Forward geocoding is never requested in this view model, so this stays empty.
         */
        override fun onGetGeoCodeResult(result: GeoCodeResult?) {

        }
    }
}
