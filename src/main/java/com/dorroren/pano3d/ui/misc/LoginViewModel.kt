package com.dorroren.pano3d.ui.misc

import androidx.databinding.ObservableField
import com.dorroren.pano3d.viewmodel.BaseViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class LoginViewModel : BaseViewModel() {
    // step line under the app icon
    val loginStep = ObservableField("请使用微信登录")
    // the agreement check box is shown only on the huawei channel
    val isHuawei = ObservableField(false)

    /**
     * Exchanges the code of the WeChat sign-in for the user.
     */
    fun login(code: String) = repo?.login(code)
        ?.subscribeOn(Schedulers.io())
        ?.observeOn(AndroidSchedulers.mainThread())
}
