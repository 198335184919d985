package com.dorroren.pano3d.ui.base

import androidx.databinding.ViewDataBinding

/**
 * Each subclass's layout needs variable id 9; without it, setVariable returns false and nothing
 * binds.
 */
abstract class BaseFragment<VB: ViewDataBinding>: com.elrodex.common.view.base.BaseFragment<VB>() {

    override fun initPresenter() {
        // Exposes this screen to the layout through the binding variable with id 9
        mBinding.setVariable(9, this)
    }
}
