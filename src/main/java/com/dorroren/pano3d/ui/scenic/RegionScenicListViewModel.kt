/*
 * Backs a paged list of scenic spots for one region. Refresh and load-more each build a request
 * filter from the region, the user's authorization code and the given location, then ask the
 * repository for one page. Refresh starts again at page 1 and replaces the list, while load-more
 * moves to the next page and appends. Both report progress through state (LOADING, then DONE or
 * ERROR) and keep their subscriptions so onCleared can dispose them.
 */
package com.dorroren.pano3d.ui.scenic

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import com.baidu.mapapi.model.LatLng
import com.dorroren.pano3d.viewmodel.BaseViewModel
import com.elrodex.common.helper.log
import com.elrodex.common.model.State
import com.elrodex.common.model.data.RegionFilter
import com.elrodex.common.model.resp.HotCityResp
import com.elrodex.common.model.resp.Region
import com.elrodex.common.model.resp.Scenic
import com.elrodex.common.model.resp.ScenicListResp
import com.elrodex.common.utils.SPUtil
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit

class RegionScenicListViewModel : BaseViewModel() {
    /**
     * Set from the latest successful response; loadMoreScenicList itself never compares pageIndex
     * against it.
     */
    var pageCount: Int = 0

    /**
     * While this holds null, refresh and load-more build no filter and send no request.
     */
    var region: ObservableField<Region> = ObservableField()
    var state: MutableLiveData<State> = MutableLiveData()
    var scenicList: ObservableArrayList<Scenic> = ObservableArrayList()
    var pageTitle: ObservableField<String> = ObservableField()

    /**
     * 1-based. Refresh sets it to 1 and load-more increments it first, so the first load-more
     * after a refresh asks for page 2.
     */
    var pageIndex: Int = 1
    var pageSize: Int = 20

    // Requests still running when the screen closes are disposed with the view model.
    private val disposables = CompositeDisposable()

    override fun onCleared() {
        disposables.clear()
    }

    /**
     * Returns null when no repository is available. Nothing is subscribed here: the caller
     * subscribes and owns the Disposable, which is not added to disposables. The delay holds each
     * item and the completion back one second, while errors pass without delay by default.
     */
    fun getAllRegionByCountry(countryId: Int): Observable<HotCityResp>? {
        return getRepo()?.run {
            getRegionListByCountry(countryId)
                    .subscribeOn(Schedulers.io())
                    .delay(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { }
                    .doAfterTerminate { }
        }
    }


    fun loadMoreScenicList(location: LatLng) {
        // Advanced before the request and rolled back when it fails, so the same page is asked
        // for again; a missing region or a missing repo still moves on to the next page.
        pageIndex++

        val code = SPUtil.getUser()?.authorizationCode?.takeIf { it.isNotEmpty() } ?: "AUTHORIZATION_CODE_PLACEHOLDER"
        log("load scenic list")

        // If there is no stored user, or its authorization code is empty, the fixed fallback
        // string above is sent instead.
        val filter = region.get()?.let {
            RegionFilter(
                    it.id,
                    code,
                    1,
                    location.latitude,
                    location.longitude
            )
        }

        filter?.let {
            getRepo()?.getScenicByRegion(it, pageIndex, pageSize)?.run {
                // subscribeOn moves the request to io wherever it sits in the chain, and observeOn
                // delivers onNext, onError and onComplete on the main thread.
                this.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(object : Observer<ScenicListResp> {
                            override fun onComplete() {
                                // DONE is posted once per page in onNext and again here when the
                                // stream completes.
                                state.postValue(State.DONE)

                            }

                            override fun onSubscribe(d: Disposable) {
                                disposables.add(d)
                                state.postValue(State.LOADING)
                            }

                            override fun onNext(t: ScenicListResp) {
                                log("${t.code}${t.msg}${t.data.list.size}")
                                pageCount = t.data.pages
                                // New items go after the existing ones; nothing here checks for
                                // spots already in the list.
                                scenicList.addAll(t.data.list)
                                state.postValue(State.DONE)

                            }

                            override fun onError(e: Throwable) {
                                pageIndex--
                                state.postValue(State.ERROR)


                            }
                        })
            }
        }



    }

    /**
     * Resets to page 1 even when no request can be sent.
     */
    fun refreshScenicList(location: LatLng) {
        pageIndex = 1
        val code = SPUtil.getUser()?.authorizationCode?.takeIf { it.isNotEmpty() } ?: "AUTHORIZATION_CODE_PLACEHOLDER"
        log("load scenic list")

        val filter = region.get()?.let {
            RegionFilter(
                    it.id,
                    code,
                    1,
                    location.latitude,
                    location.longitude
            )
        }

        filter?.let {
            getRepo()?.getScenicByRegion(it, pageIndex, pageSize)?.run {
                this.observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(object : Observer<ScenicListResp> {
                            override fun onComplete() {
                                state.postValue(State.DONE)

                            }

                            override fun onSubscribe(d: Disposable) {
                                disposables.add(d)
                                state.postValue(State.LOADING)
                            }

                            override fun onNext(t: ScenicListResp) {
                                log("${t.code}${t.msg}${t.data.list.size}")
                                pageCount = t.data.pages
                                // The list is cleared only once page 1 arrives, so the old items
                                // stay on screen while loading and after an error.
                                scenicList.clear()
                                scenicList.addAll(t.data.list)
                                state.postValue(State.DONE)

                            }

                            override fun onError(e: Throwable) {
                                // No rollback is needed, because pageIndex is already 1.
                                state.postValue(State.ERROR)


                            }
                        })
            }
        }

    }
}
