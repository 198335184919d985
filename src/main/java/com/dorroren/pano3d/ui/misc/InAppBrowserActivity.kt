/*
 * Shows a web page inside the app under a title bar, taking both the title and the URL from the
 * launching intent. initView reads the extras, configures the WebView, and either loads the URL or
 * finishes at once when the URL is empty. The back control closes the activity.
 */
package com.dorroren.pano3d.ui.misc

import android.view.View
import android.webkit.WebSettings
import app.binding.BrowserBaseBinding
import com.dorroren.pano3d.R
import com.dorroren.pano3d.ui.base.BaseActivity

class InAppBrowserActivity : BaseActivity<BrowserBaseBinding>() {

    lateinit var mTitle : String
    lateinit var mUrl : String

    override fun getLayoutId(): Int { return R.layout.act_browser }

    override fun initView() {

        setStatusBarColor(R.color.colorPrimary, false)

        // Both extras must be present, because a missing one casts null to String and throws.
        mTitle = intent.getSerializableExtra("EXTRA_TITLE") as String
        mUrl = intent.getSerializableExtra("EXTRA_URL") as String
        if (null != mBinding) {
            mBinding.pageTitleBar.textView.text = mTitle

            val settings = mBinding.browserWebView.settings
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true

            // 图片自动加载
            settings.loadsImagesAutomatically = true
            // 不阻止网络图片加载
            settings.blockNetworkImage = false

            // 各种分辨率适应
            settings.useWideViewPort = true
            settings.loadWithOverviewMode = true

            // Always fetches from the network instead of using the WebView cache.
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
        }
        if (mUrl.length > 0 ) {
            mBinding.browserWebView.loadUrl(mUrl)
        } else {
            finish()
        }
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.page_back -> {
                    finish()
                }

                else -> {
                }
            }
        }
    }
}
