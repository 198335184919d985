/*
 * Backs a region picker screen: the domestic and abroad alphabetical lists are filled once at
 * construction, while the two hot-region lists are filled by network calls. Each load method
 * subscribes to a repository stream on the io scheduler, receives results on the main thread, and
 * reports progress through the one shared state LiveData. A view observing state therefore cannot
 * tell which load a value came from. Results are appended to the hot lists and never cleared here,
 * so a second call adds another batch.
 */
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

import io.reactivex.rxjava3.core.Observer

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.disposables.Disposable

class RegionPickupViewModel: BaseViewModel() {

  /**
   * Starts as placeholder text, and nothing in this class changes it, so whatever shows the real
   * region must set it.
   */
  var myRegion = ObservableField<String>().apply { set("定位中...") }
  var hotRegion: ObservableList<HotCity> = ObservableArrayList()
  var hotRegionAbroad: ObservableList<Region> = ObservableArrayList()
  var allRegion: ObservableList<RegionPickupWithFirstLetter> = ObservableArrayList()
  var allRegionAbroad: ObservableList<RegionPickupWithFirstLetter> = ObservableArrayList()
  var state = MutableLiveData<State>()

  /**
   * Copying into observable lists at construction lets bound views show both alphabetical lists
   * before any network call.
   */
  init {
    allRegion.addAll(RegionPickupUtils().domesticRegionList)
    allRegionAbroad.addAll(RegionPickupUtils().abroadRegionList)
  }

  fun loadHotRegion() {
    // If repo is null, the whole chain is skipped and state never changes. postValue keeps only
    // the last value posted before the main thread runs, so an observer may see DONE without first
    // seeing LOADING.
    repo?.getDomesticHotCity()?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())?.subscribe(object: Observer<HotCityResp> {
      override fun onComplete() {
        state.postValue(State.DONE)
      }

      override fun onSubscribe(d: Disposable) {
        state.postValue(State.LOADING)
      }

      override fun onNext(t: HotCityResp) {
        // Appends rather than replaces, so duplicates appear if the load runs twice.
        hotRegion.addAll(t.data)
        state.postValue(State.DONE)
      }

      override fun onError(e: Throwable) {
        state.postValue(State.ERROR)
      }
    })
  }

  fun loadHotRegionAbroad() {
    // Follows the same subscribe and state flow as loadHotRegion, but fills the abroad hot list.
    repo?.getRegionList(2)?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())?.subscribe(object: Observer<RegionListResp> {
      override fun onComplete() {
        state.postValue(State.DONE)
      }

      override fun onSubscribe(d: Disposable) {
        state.postValue(State.LOADING)
      }

      override fun onNext(t: RegionListResp) {
        // Up to 8 items picked at random each time; a response of 8 or fewer shows them all.
        if (t.data.isNotEmpty()) {
          hotRegionAbroad.addAll(t.data.shuffled().take(8))
        }
        // DONE is posted even for an empty response, so the view stops waiting either way.
        state.postValue(State.DONE)
      }

      override fun onError(e: Throwable) {
        state.postValue(State.ERROR)
      }
    })
  }
}
