/*
 * Shows a non-cancelable, centered dialog, tells the host which button was pressed through
 * BanStreetViewListener, and then dismisses itself. The constructor casts the host context to the
 * listener. onCreate inflates the layout and registers this object as the binding's presenter. The
 * window is resized only after the content is set.
 */
package com.dorroren.pano3d.ui.misc

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import app.binding.BanStreetviewPopupBinding
import com.dorroren.pano3d.R
import com.elrodex.common.view.base.Presenter

class BanStreetViewPopup : AppCompatDialog, Presenter {

    lateinit var mBinding : BanStreetviewPopupBinding
    var listener : BanStreetViewListener

    constructor(context : Context) : super(context, R.style.DialogTheme) {
        // Any Context that does not implement BanStreetViewListener makes this cast throw
        // ClassCastException.
        listener = context as BanStreetViewListener
    }
    override fun onClick(v : View?) {
        if (v != null) {
            when (v.id) {
                R.id.ban_buy -> {
                    if (listener != null) {
                        listener.onBanConfirm()
                    }
                }
                R.id.ban_close -> {
                    if (listener != null)
                        listener.onBanClose()
                }
            }
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must come before setContentView, because Android rejects feature requests once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.ban_streetview_popup, null, false)
        setContentView(mBinding.root)
        if (null != mBinding) {
            // binding variable id of the presenter
            mBinding.setVariable(9, this)
        }

        val params = WindowManager.LayoutParams()
        // Copying the window's existing attributes means only width and gravity are overridden.
        params.copyFrom(window!!.attributes)
        params.width = (context.resources.displayMetrics.widthPixels * 0.86).toInt()
        params.gravity = Gravity.CENTER
        window!!.attributes = params
    }

    override fun loadData(isRefresh: Boolean) {
    }
}
