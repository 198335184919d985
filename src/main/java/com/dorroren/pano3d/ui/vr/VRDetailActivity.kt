package com.dorroren.pano3d.ui.vr

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import app.binding.WebPageBinding
import com.dorroren.pano3d.R
import com.dorroren.pano3d.helper.navigateToActivity
import com.dorroren.pano3d.ui.base.BaseActivity
import com.dorroren.pano3d.ui.misc.JoinMemberListener
import com.dorroren.pano3d.ui.misc.JoinMemberPopup
import com.dorroren.pano3d.ui.profile.MemberActivity
import com.elrodex.common.helper.log
import com.elrodex.common.helper.toast
import com.elrodex.common.model.Constants
import com.elrodex.common.model.resp.Panorama
import com.elrodex.common.utils.SPUtil
import java.net.URLDecoder

class VRDetailActivity : BaseActivity<WebPageBinding>(), JoinMemberListener {
    lateinit var mPanorama: Panorama
    lateinit var mHandler: Handler

    // Re-applies the element-hiding scripts every 50 ms while the activity is alive
    var adBlockRunnable: Runnable = object : Runnable {
        override fun run() {
            if (!isFinishing) {
                hideAd()
                hideTop()
                hideLogo()
                hideRight()
                hideBottom()
                mHandler.postDelayed(this, 50L)
            }
        }
    }

    override fun getLayoutId() = R.layout.act_vr_detail

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        mHandler = Handler(mainLooper)
        mPanorama = intent.getSerializableExtra(Constants.KEY_EXTRA) as Panorama
        with(mBinding) {
            titleView.text = mPanorama.title
            webView.settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadsImagesAutomatically = true
                blockNetworkImage = false
                useWideViewPort = true
                loadWithOverviewMode = true
                cacheMode = WebSettings.LOAD_NO_CACHE
            }
            webView.webViewClient = MyWebViewClient()
            log("Scenic info:" + URLDecoder.decode(mPanorama.url, "utf-8"))
            webView.loadUrl(mPanorama.url)
        }
        toast("正在加载中，请耐心等待5秒")
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.page_back -> {
                finish()
            }
        }
    }

    override fun onDestroy() {
        mHandler.removeCallbacks(adBlockRunnable)
        mBinding.webView.destroy()
        super.onDestroy()
    }

    override fun onJoinCancel() {
        navigateToActivity(MemberActivity::class.java, true)
        finish()
    }

    override fun onJoinConfirm() {
        navigateToActivity(MemberActivity::class.java, true)
        finish()
    }

    override fun onPause() {
        mBinding.webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        mBinding.webView.onResume()


        if (SPUtil.user != null && !SPUtil.user!!.isVIP) {
            mHandler.postDelayed({
                showBanPopup()
            }, Constants.CHECK_VIP_DELAY)
        }
    }

    private fun showBanPopup() {
        if (!isFinishing) {
            JoinMemberPopup("vr", this).show()
        }
    }

    private fun hideAd() {
        mBinding.webView.loadUrl("javascript:" +
                "function hideAd() {" +
                "var adDiv = document.getElementsByClassName('Ads_ads_2vcYaB');" +
                "if(adDiv != null) {" +
                "adDiv[0].style.display='none';" +
                "} else { alert('addiv is null')}" +
                "document.getElementsByClassName('Button_btn_3I1HLL')[0].style.display = 'none'\n" +
                "}"
        )
        mBinding.webView.loadUrl("javascript:hideAd();")
    }

    private fun hideLogo() {
        mBinding.webView.loadUrl("javascript:function hideLogo() {var btnRight = document.getElementsByClassName('TitleContainer_title_3n-dyo');btnRight[0].style.display='none'}")
        mBinding.webView.loadUrl("javascript:hideLogo()")
    }
    private fun hideRight() {
        mBinding.webView.loadUrl("javascript:function hideRight() {var btnRight = document.getElementsByClassName('RightBtnContainer_container_2TnlAa');btnRight[0].style.display = 'none'}")
        mBinding.webView.loadUrl("javascript:hideRight()")
    }
    private fun hideBottom() {
        mBinding.webView.loadUrl("javascript:function hideBottom() {var btnRight = document.getElementsByClassName('Theme1_component_k85rpQ');btnRight[0].style.display='none'}")
        mBinding.webView.loadUrl("javascript:hideBottom()")
    }
    private fun hideTop() {
        mBinding.webView.loadUrl("javascript:function hideTop() {var btnRight = document.getElementsByClassName('TitleContainer_author_3Po4nX');for(var index = 0; index < btnRight.length; index++) {btnRight[index].style.display = 'none';}}")
        mBinding.webView.loadUrl("javascript:hideTop()")
    }

    inner class MyWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            adBlockRunnable.run()
        }
    }
}
