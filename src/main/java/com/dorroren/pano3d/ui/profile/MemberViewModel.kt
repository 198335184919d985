/*
 * Exposes repository requests for the panorama list, the two prepay flows, user info and VIP
 * packages as RxJava observables for the profile and member screens, and holds bindable fields for
 * those screens. Each method builds its chain with safe calls on repo, so it returns null when
 * repo is null. Otherwise the request is subscribed on the io scheduler and its results are
 * delivered on the Android main thread.
 */
package com.dorroren.pano3d.ui.profile

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

import com.dorroren.pano3d.viewmodel.BaseViewModel
import com.elrodex.common.model.State
import com.elrodex.common.model.data.PrepayEntityAli
import com.elrodex.common.model.data.PrepayEntityWechat
import com.elrodex.common.model.data.UserInfo
import com.elrodex.common.model.data.VipPkg
import com.elrodex.common.model.data.VipPkgResp
import com.elrodex.common.model.resp.BaseResp
import com.elrodex.common.model.resp.Panorama
import com.elrodex.common.model.resp.PanoramaListResp

import io.reactivex.rxjava3.schedulers.Schedulers

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class MemberViewModel : BaseViewModel() {

    /**
     * Bindable list, so layouts bound to it redraw when items are added or removed.
     */
    var panoList: ObservableArrayList<Panorama> = ObservableArrayList()
    /**
     * Starts as true. Callers set it to choose between prepayByWechat and prepayByAli.
     */
    var payByWX = ObservableField<Boolean>(true)

    var vipPkg: ObservableArrayList<VipPkg> = ObservableArrayList()
    var state: MutableLiveData<State> = MutableLiveData()

    /**
     * Always requests page 1, whatever refresh is. Because observeOn comes after the source,
     * emissions reach subscribers on the main thread while the request itself runs on io.
     */
    fun loadPanoramaList(refresh: Boolean): Observable<PanoramaListResp>? =
        repo?.getPanoramaList(1)?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())
            ?.doOnSubscribe {
            }

    /**
     * The good string is passed to the repository unchanged. The same threading as the other
     * methods applies.
     */
    fun prepayByAli(good: String): Observable<BaseResp<PrepayEntityAli>>? =
        repo?.prepayByAli(good)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())

    fun prepayByWechat(good: String): Observable<BaseResp<PrepayEntityWechat>>? =
        repo?.prepayByWechat(good)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())

    /**
     * Uses the repository's userInfo property rather than a method, so each call builds a new
     * chain from whatever that property returns.
     */
    fun refreshUserInfo(): Observable<BaseResp<UserInfo>>? =
        repo?.userInfo?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())

    /**
     * channelId is passed through unchanged to select the package list.
     */
    fun getVipPkg(channelId: Int): Observable<BaseResp<VipPkgResp>>? =
        repo?.getVipPkg(channelId)?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())

}
