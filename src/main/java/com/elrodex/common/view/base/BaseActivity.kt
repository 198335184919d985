/*
 * Base activity that sets its layout through data binding, styles the status bar and reports page
 * start and end to TCAgent on resume and pause. onCreate fixes the order: status bar,
 * initPresenter, binding setup, mContext, initView, then a first loadData(true) unless a subclass
 * turned it off.
 */
package com.elrodex.common.view.base

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.annotation.ColorRes
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorroren.pano3d.R
import com.elrodex.common.helper.dispatchFailure
import com.elrodex.common.helper.toast
import com.tendcloud.tenddata.TCAgent
import h5.StatusBar

abstract class BaseActivity<VB : ViewDataBinding> : AppCompatActivity(), Presenter {
    // Data binding, set as the content view on first access
    val mBinding by lazy { DataBindingUtil.setContentView<VB>(this, getLayoutId()) }
    /**
     * loadData(true) runs in onCreate only while this is true and delayToTransition is false; the
     * check comes after initView, so initPresenter or initView can still change either flag.
     */
    var autoRefresh = true
    var delayToTransition = false
    lateinit var mContext: Context

    abstract fun initView()

    abstract fun initPresenter()

    abstract fun getLayoutId(): Int

    abstract override fun loadData(isRefresh: Boolean)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBar(false)
        initPresenter()
        // First access to mBinding here inflates the layout and sets it as content, so
        // initPresenter runs before any view exists.
        mBinding.executePendingBindings()
        mBinding.lifecycleOwner = this
        // Set after initPresenter, so initPresenter must not read mContext or the lateinit throws.
        mContext = this
        initView()
        if (!delayToTransition && autoRefresh) {
            loadData(true)
        }
    }

    override fun onPause() {
        super.onPause()
        TCAgent.onPageEnd(this, javaClass.simpleName)
    }

    override fun onResume() {
        super.onResume()
        TCAgent.onPageStart(this, javaClass.simpleName)
    }

    override fun onClick(v: View?) {

    }

    /**
     * Both branches call StatusBar.setup; only the light branch calls setFontDark, and each uses
     * its own background color.
     */
    fun setStatusBar(dark: Boolean) {
        if (dark) {
            StatusBar.setup(this)
            val color = ContextCompat.getColor(this, R.color.colorBackgroundBlack)
            window.statusBarColor = color
        } else {
            StatusBar.setup(this)
            StatusBar.setFontDark(this, 3)
            val color = ContextCompat.getColor(this, R.color.colorBackground)
            window.statusBarColor = color
        }
    }

    @RequiresApi(Build.VERSION_CODES.M)
    fun setStatusBarColor(@ColorRes color: Int, fontIconDark: Boolean) {
        StatusBar.setup(this)
        if (fontIconDark) {
            StatusBar.setFontDark(this, 3)
        }
        val statusColor = ContextCompat.getColor(this, color)
        window.statusBarColor = statusColor
    }

    /**
     * Shows the message for the given failure
     */
    fun toastFailure(error: Throwable?) {
        dispatchFailure(error)
    }

    fun toastSuccess(msg: String?) {
        // A null message shows nothing; any other shows as a long toast.
        msg?.let { toast(it, Toast.LENGTH_LONG) }
    }
}
