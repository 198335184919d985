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
import app.binding.IconItemBaseBinding
import com.dorroren.pano3d.R
import com.elrodex.common.view.base.Presenter

/**
 * Confirms cancelling the account. The Activity passed in must implement LogoutListener.
 */
class LogoutPopup : AppCompatDialog, Presenter {

    lateinit var mBinding : IconItemBaseBinding
    var listener : LogoutListener

    constructor(context : Activity) : super(context, R.style.DialogTheme) {
        listener = context as LogoutListener
    }

    /**
     * Confirm notifies the listener; every click dismisses the dialog.
     */
    override fun onClick(v : View?) {
        if (v?.id == R.id.logout_confirm) {
            listener.onLogoutConfirm()
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.logout_popup, null, false)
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
