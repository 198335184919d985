package com.dorroren.pano3d.ui.misc

import android.view.View
import androidx.activity.viewModels
import app.binding.ActLoginBinding
import com.dorroren.pano3d.R
import com.dorroren.pano3d.ui.base.BaseActivity
import com.elrodex.common.helper.bindLifeCycle
import com.elrodex.common.helper.getChannel
import com.elrodex.common.helper.toast
import com.elrodex.common.utils.SPUtil
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Sign-in with WeChat: the code WeChat answers with is exchanged at the server for the user, who
 * is stored, and the screen closes back to the caller.
 */
class LoginActivity : BaseActivity<ActLoginBinding>(), IWXAPIEventHandler {

    companion object {
        const val WX_APP_ID = "YOUR_WECHAT_APP_ID"
    }

    private val mViewModel by viewModels<LoginViewModel>()
    lateinit var wxApi: IWXAPI

    override fun initView() {
        mBinding.setLoginViewModel(mViewModel)
        mViewModel.isHuawei.set("huawei" == getChannel(this))
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID)
        wxApi.registerApp(WX_APP_ID)
        wxApi.setEventHandler(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.login_close -> finish()
            R.id.login_wechat -> {
                // On huawei the agreement box is shown and has to be ticked first
                if (mViewModel.isHuawei.get() == true && !mBinding.agreementCheckBox.isChecked) {
                    toast("请先阅读并同意用户协议和隐私政策")
                    return
                }
                mViewModel.loginStep.set("登录中...")
                val req = SendAuth.Req()
                req.scope = "snsapi_userinfo"
                req.state = "login"
                if (!wxApi.sendReq(req)) loginFailed("微信登录失败")
            }
        }
    }

    /**
     * WeChat's answer: on success its code is exchanged for the user at the server.
     */
    override fun onResp(resp: BaseResp) {
        if (resp is SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
            mViewModel.login(resp.code)?.bindLifeCycle(this)?.subscribe({
                it.data?.let { user ->
                    SPUtil.setUser(user)
                    finish()
                } ?: loginFailed(it.msg ?: "登录失败")
            }, {
                loginFailed(it.message ?: "登录失败")
            })
        } else {
            loginFailed(resp.errStr ?: "微信登录失败")
        }
    }

    private fun loginFailed(msg: String) {
        mViewModel.loginStep.set("请使用微信登录")
        toast(msg)
    }

    override fun getLayoutId(): Int = R.layout.act_login

    override fun loadData(isRefresh: Boolean) {
    }
}
