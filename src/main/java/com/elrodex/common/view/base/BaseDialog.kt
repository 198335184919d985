/*
 * Base dialog that inflates its layout with data binding, shows it untitled and not cancelable,
 * binds itself as the presenter variable, then calls initView. onClick and loadData do nothing, so
 * subclasses override only what they need.
 */
package com.elrodex.common.view.base

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.Window
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.dorroren.pano3d.R

abstract class BaseDialog<VB : ViewDataBinding>(context: Context) :
    AppCompatDialog(context, R.style.DialogTheme), Presenter {

    /**
     * Inflated with no parent; onCreate makes it the dialog content.
     */
    val mBinding: VB by lazy {
        DataBindingUtil.inflate(layoutInflater, getLayoutId(), null, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The back key cannot dismiss it, so subclasses must call dismiss themselves.
        setCancelable(false)
        setContentView(mBinding.root)
        // binding variable id of the presenter
        mBinding.setVariable(9, this)
        initView()
    }

    override fun onClick(v: View?) {

    }

    override fun loadData(isRefresh: Boolean) {

    }

    abstract fun initView()

    abstract fun getLayoutId(): Int
}
