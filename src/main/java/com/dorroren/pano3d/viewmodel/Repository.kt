/*
 * Declares the server's endpoints as Retrofit methods that return RxJava Observables; ApiClient
 * creates the implementation and BaseViewModel hands it to the view models. The form-encoded POSTs
 * send a single field. The scenic region query sends a JSON body, with its paging in the query
 * string. Each Observable is cold, so the request runs only when it is subscribed.
 */
package com.dorroren.pano3d.viewmodel

import com.elrodex.common.model.data.PrepayEntityAli
import com.elrodex.common.model.data.PrepayEntityWechat
import com.elrodex.common.model.data.RegionFilter
import com.elrodex.common.model.data.UserInfo
import com.elrodex.common.model.data.VipPkgResp
import com.elrodex.common.model.resp.BaseResp
import com.elrodex.common.model.resp.HotCityResp
import com.elrodex.common.model.resp.MyScenicSearchResp
import com.elrodex.common.model.resp.PanoramaListResp
import com.elrodex.common.model.resp.RegionListResp
import com.elrodex.common.model.resp.ScenicListResp
import com.elrodex.common.model.resp.ScenicSearchResp
import com.elrodex.common.model.resp.StreetViewResp
import io.reactivex.rxjava3.core.Observable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The app's API; the signed-in user goes along in a header (ApiClient). Pages start at 1.
 */
interface Repository {
    @GET("panorama/list")
    fun getPanoramaList(@Query("page") page: Int): Observable<PanoramaListResp>

    @FormUrlEncoded
    @POST("pay/ali")
    fun prepayByAli(@Field("good") good: String): Observable<BaseResp<PrepayEntityAli>>

    /**
     * Same form as prepayByAli, but the data holds the prepay and partner ids that
     * WechatHelper.payEarth3D signs.
     */
    @FormUrlEncoded
    @POST("pay/wechat")
    fun prepayByWechat(@Field("good") good: String): Observable<BaseResp<PrepayEntityWechat>>

    /**
     * Declared as a property, so the annotation targets its getter; each read builds a new
     * Observable.
     */
    @get:GET("user/info")
    val userInfo: Observable<BaseResp<UserInfo>>

    @GET("vip/packages")
    fun getVipPkg(@Query("channelId") channelId: Int): Observable<BaseResp<VipPkgResp>>

    // type 1: domestic regions, 2: abroad countries
    @GET("region/list")
    fun getRegionList(@Query("type") type: Int): Observable<RegionListResp>

    @GET("region/hot")
    fun getDomesticHotCity(): Observable<HotCityResp>

    /**
     * Reuses HotCityResp, so a country's regions come back as id and name pairs.
     */
    @GET("region/country")
    fun getRegionListByCountry(@Query("countryId") countryId: Int): Observable<HotCityResp>

    // Nearest to the filter's position first
    @POST("scenic/region")
    fun getScenicByRegion(
        @Body filter: RegionFilter,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int
    ): Observable<ScenicListResp>

    /**
     * The hits sit two levels deep, in data.data of MyScenicSearchResp.
     */
    @GET("scenic/search")
    fun searchScenicOfPage(@Query("page") page: Int, @Query("keyword") keyword: String): Observable<MyScenicSearchResp>

    /**
     * Unpaged, unlike searchScenicOfPage; code goes as a separate query parameter next to keyword.
     */
    @GET("scenic/search/all")
    fun searchScenic(@Query("keyword") keyword: String, @Query("code") code: String): Observable<ScenicSearchResp>

    @GET("streetview/recommend")
    fun getRecommendStreetView(): Observable<StreetViewResp>

    // code: what the sign-in SDK hands back for the account
    @FormUrlEncoded
    @POST("user/login")
    fun login(@Field("code") code: String): Observable<BaseResp<UserInfo>>
}
