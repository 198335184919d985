package com.dorroren.pano3d.ui.scenic

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData

import com.dorroren.pano3d.model.RegionPickupUtils
import com.dorroren.pano3d.model.RegionPickupWithFirstLetter
import com.dorroren.pano3d.viewmodel.BaseViewModel
import com.elrodex.common.model.State
import com.elrodex.common.model.resp.HotCity
import com.elrodex.common.model.resp.HotCityResp
import com.elrodex.common.model.resp.Region
import com.elrodex.common.model.resp.RegionListResp

import k9.v_2

import m9.a

import n9.b

/**
 * Both full region lists are filled synchronously when the view model is created. Only the hot
 * lists load over the network.
 */
class RegionPickupViewModel: BaseViewModel() {

  /**
   * Starts with a placeholder label rather than null, so the bound view always has text.
   */
  var myRegion = ObservableField<String>().apply { set("定位中...") }
  var hotRegion: ObservableList<HotCity> = ObservableArrayList()
  var hotRegionAbroad: ObservableList<Region> = ObservableArrayList()
  var allRegion: ObservableList<RegionPickupWithFirstLetter> = ObservableArrayList()
  var allRegionAbroad: ObservableList<RegionPickupWithFirstLetter> = ObservableArrayList()
  var state = MutableLiveData<State>()

  init {
    allRegion.addAll(RegionPickupUtils().getDomesticRegionList())
    allRegionAbroad.addAll(RegionPickupUtils().getAbroadRegionList())
  }

  fun loadHotRegion() {
    // With no repo, nothing is requested and state keeps its previous value.
    val repo = this.repo
    repo?.getDomesticHotCity()?.observeOn(a.a())?.subscribeOn(ia.a.c)?.subscribe(object: v_2<HotCityResp> {
      override fun onComplete() {
        state.postValue(State.DONE)
      }

      // LOADING is posted on subscribe. onNext and onComplete both post DONE, so observers may see
      // DONE twice.
      override fun onSubscribe(d: b) {
        state.postValue(State.LOADING)
      }

      override fun onNext(t: HotCityResp) {
        // Appends rather than replaces, so calling this again duplicates the entries.
        hotRegion.addAll(t.data)
        state.postValue(State.DONE)
      }

      override fun onError(e: Throwable) {
        state.postValue(State.ERROR)
      }
    })
  }

  fun loadHotRegionAbroad() {
    val repo = this.repo
    repo?.getRegionList(2)?.observeOn(a.a())?.subscribeOn(ia.a.c)?.subscribe(object: v_2<RegionListResp> {
      override fun onComplete() {
        state.postValue(State.DONE)
      }

      override fun onSubscribe(d: b) {
        state.postValue(State.LOADING)
      }

      override fun onNext(t: RegionListResp) {
        // Only a response with more than 8 items fills the list, with 8 picked at random each
        // time. A response of 8 or fewer leaves it empty.
        if (t.data.size> 8) {
          hotRegionAbroad.addAll(t.data.shuffled().take(8))
        }
        state.postValue(State.DONE)
      }

      override fun onError(e: Throwable) {
        state.postValue(State.ERROR)
      }
    })
  }
}
