package com.dorroren.pano3d.ui.misc

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import app.binding.AnpDetailBaseBinding
import com.dorroren.pano3d.R
import com.elrodex.common.view.base.Presenter

/**
 * Privacy consent dialog; it closes only through its two buttons. The Activity passed in must
 * implement AnpPopupListener.
 */
class AnpPopup : AppCompatDialog, Presenter {

    lateinit var mBinding : AnpDetailBaseBinding
    var listener : AnpPopupListener

    constructor(context : Activity) : super(context, R.style.DialogTheme) {
        listener = context as AnpPopupListener
    }

    override fun onClick(v : View?) {
        when (v?.id) {
            R.id.anp_confirm -> listener.onAnpConfirm()
            R.id.anp_reject -> listener.onAnpReject()
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.anp_popup, null, false)
        setContentView(mBinding.root)
        // binding variable id of the presenter
        mBinding.setVariable(9, this)

        val params = WindowManager.LayoutParams()
        params.copyFrom(window!!.attributes)
        params.width = (context.resources.displayMetrics.widthPixels * 0.86).toInt()
        params.gravity = Gravity.CENTER
        window!!.attributes = params
    }

    override fun loadData(isRefresh: Boolean) {
    }
}
