/*
 * About page that sets the title, app name and version text, and closes on the back button.
 */
package com.dorroren.pano3d.ui.misc

import android.view.View
import app.binding.AboutBaseBinding
import com.dorroren.pano3d.R
import com.dorroren.pano3d.ui.base.BaseActivity

class AboutActivity : BaseActivity<AboutBaseBinding>() {

    override fun initView() {
        setStatusBarColor(R.color.colorPrimary, false)
        mBinding.run {
            titleBar.textView.text = "关于我们"
            titleText.text = getString(R.string.app_name)
            // Reads this package's versionName, so a versionName of 1.2.0 is shown as V1.2.0.
            subtitleText.text = "V${packageManager.getPackageInfo(packageName, 0).versionName}"
        }
    }

    override fun onClick(v: View?) {
        // A null view or any other id is ignored.
        if (v?.id == R.id.page_back) finish()
    }

    override fun getLayoutId(): Int = R.layout.act_about

    override fun loadData(isRefresh: Boolean) {
    }
}
