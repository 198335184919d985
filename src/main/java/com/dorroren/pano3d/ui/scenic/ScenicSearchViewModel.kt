/*
 * Holds the search screen's state and runs searches through the repository from BaseViewModel.
 * searchMyScenic keeps a page counter: a refresh resets it to 1 and clears the list when the reply
 * arrives, while a load-more moves to the next page and appends. Each request posts LOADING on
 * subscribe and DONE or ERROR when it ends, and the activity observes this to redraw and stop its
 * indicators. searchScenic makes one unpaged request that replaces the list and sends an
 * authorization code taken from the stored user.
 */
package com.dorroren.pano3d.ui.scenic

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import androidx.lifecycle.MutableLiveData
import com.dorroren.pano3d.viewmodel.BaseViewModel
import com.elrodex.common.helper.log
import com.elrodex.common.model.State
import com.elrodex.common.model.resp.MyScenicSearchResp
import com.elrodex.common.model.resp.ScenicSearch
import com.elrodex.common.model.resp.ScenicSearchResp
import com.elrodex.common.utils.SPUtil
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

class ScenicSearchViewModel:BaseViewModel() {
    var tips = ObservableField<String>()
    /**
     * Starts as "", so the `as String` casts below succeed before anything is typed.
     */
    var keyword = ObservableField<String>("")
    /**
     * Set to false when any search subscribes, and never set back to true here.
     */
    var notSearchYet = ObservableField<Boolean>(true)
    var state: MutableLiveData<State> = MutableLiveData()
    /**
     * The activity's adapter indexes this list directly, so replies must change it before DONE is
     * posted.
     */
    var scenicList: ObservableList<ScenicSearch> = ObservableArrayList()

    /**
     * The 1-based number of the last page requested by searchMyScenic.
     */
    var page = 1

    /**
     * For example, after two load-mores page is 3; a refresh sets it to 1, and a following
     * load-more sets it to 2.
     */
    fun searchMyScenic(isRefresh:Boolean) {
        if (isRefresh){
            page = 1
        }else{
            page+=1
        }
        getRepo()?.apply{
            // keyword starts empty, so a pull before typing searches with an empty keyword.
            searchScenicOfPage(page,keyword.get() as String)?.observeOn(AndroidSchedulers.mainThread())?.subscribeOn(Schedulers.io())?.subscribe(object :
                Observer<MyScenicSearchResp> {
                override fun onSubscribe(d: Disposable) {
                    state.postValue(State.LOADING)
                    notSearchYet.set(false)
                }

                override fun onError(e: Throwable) {
                    // A failed next page is asked for again on the next load.
                    if (!isRefresh) page -= 1
                    state.postValue(State.ERROR)
                }

                override fun onComplete() {
                    state.postValue(State.DONE)
                }

                override fun onNext(t: MyScenicSearchResp) {
                    // The list is cleared only when the reply arrives, so the old rows stay
                    // visible while a refresh is loading.
                    if (isRefresh){
                        scenicList.clear()
                    }
                    // A reply with null data adds nothing, but DONE is still posted.
                    t.getData()?.apply {
                        log("search return ${t.getData().data.size} scenics")
                        scenicList.addAll(t.getData().data)
                    }
                    // DONE is posted here and again in onComplete; the activity handles both the
                    // same way.
                    state.postValue(State.DONE)
                }
            })
        }
    }
    fun searchScenic() {
        log("searching scenic with keyword ${keyword.get()}")
        // Uses the stored user's authorization code when it is non-empty, and the literal shown
        // otherwise.
        val code = SPUtil.getUser()?.authorizationCode?.takeIf { it.isNotEmpty() } ?: "YOUR_AUTHORIZATION_CODE"
        log("load scenic list")
        getRepo()?.apply {
            searchScenic(keyword.get() as String, code)?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribeOn(Schedulers.io())?.subscribe(object : Observer<ScenicSearchResp> {
                    override fun onSubscribe(d: Disposable) {
                        state.postValue(State.LOADING)
                        notSearchYet.set(false)
                    }

                    override fun onError(e: Throwable) {
                        state.postValue(State.ERROR)
                    }

                    override fun onComplete() {
                        state.postValue(State.DONE)
                    }

                    override fun onNext(t: ScenicSearchResp) {
                        // Unlike searchMyScenic, this always replaces the whole list and does not
                        // page.
                        scenicList.clear()
                        log("search return ${t.getData().size} scenics")
                        if (t.getData().isNotEmpty()){
                            scenicList.addAll(t.getData())
                        }
                            state.postValue(State.DONE)
                    }
                })

        }
    }
}
