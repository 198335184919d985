package com.elrodex.common.view.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.elrodex.common.helper.dispatchFailure
import com.elrodex.common.helper.toast

/**
 * Subclasses supply the layout, set up the presenter and build views; the first load runs once the
 * view exists, so loadData may use viewLifecycleOwner.
 */
abstract class BaseFragment<VB : ViewDataBinding> : Fragment(), Presenter {
    lateinit var mBinding: VB

    abstract fun initView()

    abstract fun initPresenter()

    abstract fun getLayoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.lifecycleOwner = viewLifecycleOwner
        initPresenter()
        initView()
        loadData(true)
    }

    override fun onClick(v: View?) {

    }

    // Safe to call from any thread
    fun toast(msg: String) {
        context?.toast(msg)
    }

    fun toastFailure(error: Throwable?) {
        context?.dispatchFailure(error)
    }
}
