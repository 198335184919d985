/*
 * Shows one scenic spot's web page in a WebView and adds membership gating on top of it. initView
 * reads the Scenic from the intent, sets up the WebView with a JavaScript bridge named
 * nativeinject, and loads the spot's URL. Each page start runs two 50 ms polling loops on
 * mHandler. One hides the page's error-correction button. The other watches for the ad modal and,
 * through the bridge, stops itself and shows the join-member popup. When a page from the spot's
 * own origin finishes loading, the user's details are passed to the page, and non-VIP users also
 * get the popup after a delay on each resume.
 */
package com.dorroren.pano3d.ui.scenic

import android.graphics.Bitmap
import android.net.Uri
import android.os.Handler
import android.view.View
import android.webkit.GeolocationPermissions
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import app.binding.ActScenicDetailBinding
import com.dorroren.pano3d.R
import com.dorroren.pano3d.helper.navigateToActivity
import com.dorroren.pano3d.ui.base.BaseActivity
import com.dorroren.pano3d.ui.misc.JoinMemberListener
import com.dorroren.pano3d.ui.misc.JoinMemberPopup
import com.dorroren.pano3d.ui.profile.MemberActivity
import com.elrodex.common.helper.log
import com.elrodex.common.helper.toast
import com.elrodex.common.model.Constants
import com.elrodex.common.model.resp.Scenic
import com.elrodex.common.utils.SPUtil
import java.net.URLDecoder

class ScenicDetailActivity : BaseActivity<ActScenicDetailBinding>(), JoinMemberListener {

    override fun getLayoutId(): Int = R.layout.act_scenic_detail

    val mViewModel: ScenicDetailViewModel by viewModels()
    /**
     * Created in initView. Both polling runnables and the VIP delay post to it, so none of them
     * may run before initView.
     */
    lateinit var mHandler: Handler

    // Keeps hiding the page's error-correction button every 50 ms
    var adBlockRunnable: Runnable = object : Runnable {
        override fun run() {
            hideFeedback()
            // The runnable reschedules itself, so the loop ends only when onDestroy removes it.
            mHandler.postDelayed(this, 50)
        }
    }

    lateinit var mScenic: Scenic

    private fun isScenicOrigin(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val expected = Uri.parse(mScenic.url)
        val actual = Uri.parse(url)
        val host = actual.host ?: return false
        return actual.scheme.equals(expected.scheme, ignoreCase = true) &&
                host.equals(expected.host, ignoreCase = true) &&
                actual.port == expected.port
    }

    private fun hideFeedback() {
        // The first load only defines the function in the page; the second calls it on the first
        // element with class error-correction.
        mBinding.scenicWebView.loadUrl("javascript:function hideFeedback() {var btnRight = document.getElementsByClassName('error-correction');btnRight[0].style.display='none'}")
        mBinding.scenicWebView.loadUrl("javascript:hideFeedback()")
    }

    override fun initView() {
        setStatusBarColor(R.color.colorPrimary, false)
        mHandler = Handler(mainLooper)

        // If the extra is missing, the non-null cast throws and the activity fails to start.
        mScenic = intent.getSerializableExtra("EXTRA_SCENIC") as Scenic

        mBinding.run {
            setViewModel(mViewModel)
            titleBar.textView.text = mScenic.name
            val settings = scenicWebView.settings
            settings.javaScriptEnabled = true;
            settings.setGeolocationEnabled(true);
            settings.databaseEnabled = true;
            settings.domStorageEnabled = true;
            settings.setLoadsImagesAutomatically(true)
            settings.blockNetworkImage = false
            settings.useWideViewPort = false;
            settings.loadWithOverviewMode = true;
            settings.cacheMode = WebSettings.LOAD_NO_CACHE;
            // This name must match the nativeinject.banned() call in the ad-modal polling script.
            scenicWebView.addJavascriptInterface(JSBridge(), "nativeinject")
            scenicWebView.webViewClient = MyWebViewClient()
            scenicWebView.webChromeClient = object : WebChromeClient() {
                override fun onGeolocationPermissionsShowPrompt(
                    origin: String?,
                    callback: GeolocationPermissions.Callback?
                ) {
                    // Geolocation is granted only to the spot's own origin. Because retain is
                    // false, the answer is not remembered.
                    callback?.invoke(origin, isScenicOrigin(origin), false)
                    super.onGeolocationPermissionsHidePrompt()
                }
            }


            log("Scenic info:${URLDecoder.decode(mScenic.url, "utf-8")}")
            log("scenic info $mScenic")
            scenicWebView.loadUrl(mScenic.url)

            toast("正在加载中，请耐心等待5秒")

        }

    }

    override fun onClick(v: View?) {
        v?.run {
            when (id) {
                R.id.page_back -> {
                    finish()
                }
            }
        }
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onDestroy() {
        // removeCallbacks drops every pending post of each runnable, so all loops stop before the
        // WebView is destroyed.
        mHandler.removeCallbacks(adBlockRunnable)
        mHandler.removeCallbacks(mBanRunnable)
        mBinding.scenicWebView.destroy()
        super.onDestroy()
    }

    /**
     * Cancel and confirm behave alike: both open MemberActivity and close this page.
     */
    override fun onJoinCancel() {
        navigateToActivity(MemberActivity::class.java, true)
        finish()
    }

    override fun onJoinConfirm() {
        navigateToActivity(MemberActivity::class.java, true)
        finish()
    }

    // Polls the page for the ad modal; the injected script reports it through nativeinject.banned()
    var mBanRunnable: Runnable = object : Runnable {
        override fun run() {
            bannedByLvji()
            mHandler.postDelayed(this, 50)
        }
    }

    private fun bannedByLvji() {
        // When an element with all of those classes exists, the script pushes the first 'modals'
        // element behind the page and calls the bridge. Otherwise it does nothing, and the next
        // poll tries again.
        mBinding.scenicWebView.loadUrl("javascript:function hideBan() {var btnRight = document.getElementsByClassName('advertisement-wrap modal close-by-self show');if(btnRight.length > 0) {var models = document.getElementsByClassName('modals');models[0].style.zIndex = -1;nativeinject.banned()}}")
        mBinding.scenicWebView.loadUrl("javascript:hideBan()")
    }


    override fun onPause() {
        mBinding.scenicWebView.onPause()
        super.onPause()
    }

    override fun onResume() {
        mBinding.scenicWebView.onResume()
        super.onResume()
        SPUtil.getUser()?.run {
            // Each resume of a non-VIP user schedules another popup. These posts are not removed
            // in onDestroy, so showBanPopup checks isFinishing first.
            if (!isVIP) {
                // 会员检查，VIP会员不限免费时长
                mHandler.postDelayed({
                    showBanPopup()
                }, Constants.CHECK_VIP_DELAY)
            }
        }
    }

    fun showBanPopup() {
        if (!isFinishing) {
            JoinMemberPopup("scenic", this).show()
        }
    }

    inner class MyWebViewClient : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Calling run() directly makes the first pass happen at once. Each page start begins
            // another chain of posts.
            adBlockRunnable.run()
            mBanRunnable.run()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            if (!isScenicOrigin(url)) return
            val user = SPUtil.getUser()
            // Example: a non-VIP user with userId 42 gets the fixed first argument shown and
            // 'earth3d-42'. A VIP user gets its authorization code as the first argument. With no
            // stored user, nothing is injected.
            if (user != null && !user.isVIP) {
                mBinding.scenicWebView.loadUrl(
                        buildString {
                            append("javascript:d3scenicValue(")
                            append("'lvji'")
                            append(", ")
                            append(
                                    buildString {
                                        append("'earth3d-")
                                        append(user.userId)
                                        append("')")

                                    }
                            )
                        }
                )
            } else if (user != null) {
                mBinding.scenicWebView.loadUrl(
                        buildString {
                            append("javascript:d3scenicValue(")
                            append("'")
                            append(user.authorizationCode)
                            append("'")
                            append(", ")
                            append(
                                    buildString {
                                        append("'earth3d-")
                                        append(user.userId)
                                        append("')")

                                    }
                            )
                        }
                )
            }
        }


    }

    inner class JSBridge {
        @JavascriptInterface
        fun banned() {
            // Interface methods are called off the main thread, hence runOnUiThread. The ad-modal
            // poll stays stopped until the next page start restarts it.
            mHandler.removeCallbacks(mBanRunnable)
            log("show ban popup")
            runOnUiThread { showBanPopup() }
        }
    }

}
