package com.dorroren.pano3d.ui.vr

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import app.binding.WebPageBinding
import com.dorroren.pano3d.R
import com.dorroren.pano3d.helper.navigateToActivity
import com.dorroren.pano3d.ui.base.BaseActivity
import com.dorroren.pano3d.ui.misc.JoinMemberListener
import com.dorroren.pano3d.ui.misc.JoinMemberPopup
import com.dorroren.pano3d.ui.profile.MemberActivity
import com.dorroren.pano3d.ui.profile.MemberViewModel
import com.elrodex.common.helper.log
import com.elrodex.common.helper.toast
import com.elrodex.common.model.Constants
import com.elrodex.common.utils.SPUtil
import java.io.IOException

class StreetViewActivity : BaseActivity<WebPageBinding>(), JoinMemberListener {
    lateinit var mTargetUrl: String
    lateinit var mHandler: Handler

    val mViewModel by viewModels<MemberViewModel>()

    companion object {
        val blockTop = "gm-iv-address"
        val blockBottom = "gmnoprint"
        val blockZoom = "gm-control-active"
        val blockSearch = "search"
    }

    // Re-applies the element-hiding scripts every 50 ms
    var adBlockRunnable: Runnable = object : Runnable {
        override fun run() {
            hideGoogleTop()
            hideGoogleBottom()
            hideGoogleZoom()
            hideQQSearch()
            mHandler.postDelayed(this, 50L)
        }
    }

    override fun getLayoutId() = R.layout.act_vr_detail

    override fun initView() {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.navigationBarColor = Color.TRANSPARENT
        mTargetUrl = intent.getStringExtra(Constants.KEY_EXTRA) ?: ""
        mHandler = Handler(mainLooper)
        if (mTargetUrl.isBlank()) {
            finish()
            return
        }
        mBinding.webView.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            loadsImagesAutomatically = true
            blockNetworkImage = false
            useWideViewPort = false
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
            userAgentString =
                "Mozilla/5.0 (Linux; M2011K2C Build/RKQ1.200928.002; wv) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/87.0.4280.141 Mobile Safari/537.36"
        }
        mBinding.webView.webViewClient = MyWebViewClient()
        mBinding.webView.loadUrl(mTargetUrl)
        toast("高清街景加载中，请耐心等待～3秒")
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
        if ( SPUtil.user != null && !SPUtil.user!!.isVIP) {
            mHandler.postDelayed({
                if (!isFinishing) {
                    JoinMemberPopup("vr", this).show()
                }
            }, Constants.CHECK_VIP_DELAY)
        }
    }

    private fun hideGoogleTop() {
        mBinding.webView.loadUrl("javascript:function hideGoogleTop() {var btnRight = document.getElementsByClassName('$blockTop');btnRight[0].style.display='none'}")
        mBinding.webView.loadUrl("javascript:hideGoogleTop()")
    }
    private fun hideGoogleBottom() {
        mBinding.webView.loadUrl("javascript:function hideGoogleBottom() {var btnRight = document.getElementsByClassName('gm-style-cc');for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.display='none'}}")
        mBinding.webView.loadUrl("javascript:hideGoogleBottom()")
    }
    private fun hideGoogleZoom() {
        mBinding.webView.loadUrl("javascript:function hideGoogleZoom() {var btnRight = document.getElementsByClassName('gm-bundled-control');for(var i = 0; i < btnRight.length; i++) {btnRight[i].style.visibility='hidden'}}")
        mBinding.webView.loadUrl("javascript:hideGoogleZoom()")
    }
    private fun hideQQSearch() {
        log("hideQQSearch running again")
        mBinding.webView.loadUrl("javascript:function hideQQSearch() {var btnRight = document.getElementsByClassName('searchAround');btnRight[0].style.display='none'}")
        mBinding.webView.loadUrl("javascript:hideQQSearch()")
    }

    inner class MyWebViewClient : WebViewClient() {

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            runOnUiThread {
            }
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            adBlockRunnable.run()
        }

        // Replaces the map logo images with a bundled placeholder
        override fun shouldInterceptRequest(
            view: WebView?,
            request: WebResourceRequest?
        ): WebResourceResponse? {
            val logoPath = request?.url?.path
            logoPath?.let {
                if (it.contains("mapLogo3.png") || it.contains("copyright_logo_hd.png")
                    || it.contains("copyright_logo.png")
                ) {
                    try {
                        val logoStream = assets.open("logo_def.png")
                        return WebResourceResponse("image/png", "UTF-8", logoStream)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
            }
            return null
        }
    }
}
