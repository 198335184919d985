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

import ia.a

import k9.o_2

/**
 * Every request below yields null rather than a stream when repo is null, so callers must check
 * the result before subscribing.
 */
class MemberViewModel : BaseViewModel() {

    var panoList: ObservableArrayList<Panorama> = ObservableArrayList()
    /**
     * Starts as true and is a nullable Boolean field, so readers should compare with true rather
     * than unbox it.
     */
    var payByWX = ObservableField<Boolean>(true)

    var vipPkg: ObservableArrayList<VipPkg> = ObservableArrayList()
    var state: MutableLiveData<State> = MutableLiveData()

    /**
     * The list is always requested from page 1, whatever refresh holds.
     */
    fun loadPanoramaList(refresh: Boolean): o_2<PanoramaListResp>? =
        repo?.getPanoramaList(1)?.observeOn(m9.a.a())?.subscribeOn(a.c)
            ?.doOnSubscribe {
            }

    fun prepayByAli(good: String): o_2<BaseResp<PrepayEntityAli>>? =
        repo?.prepayByAli(good)?.subscribeOn(a.c)?.observeOn(m9.a.a())

    fun prepayByWechat(good: String): o_2<BaseResp<PrepayEntityWechat>>? =
        repo?.prepayByWechat(good)?.subscribeOn(a.c)?.observeOn(m9.a.a())

    fun refreshUserInfo(): o_2<BaseResp<UserInfo>>? =
        repo?.userInfo?.subscribeOn(a.c)?.observeOn(m9.a.a())

    /**
     * channelId is passed to the repository as given; nothing here checks its range.
     */
    fun getVipPkg(channelId: Int): o_2<BaseResp<VipPkgResp>>? =
        repo?.getVipPkg(channelId)?.subscribeOn(a.c)
            ?.observeOn(m9.a.a())

}
