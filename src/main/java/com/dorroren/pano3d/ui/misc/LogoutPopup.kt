package com.dorroren.pano3d.ui.misc

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.binding.LogoutPopupBinding
import com.dorroren.pano3d.R
import com.elrodex.common.view.base.BaseDialog

/**
 * Confirms cancelling the account. The Activity passed in must implement LogoutListener.
 */
class LogoutPopup(context : Activity) : BaseDialog<LogoutPopupBinding>(context) {

    var listener : LogoutListener = context as LogoutListener

    /**
     * Confirm notifies the listener; every click dismisses the dialog.
     */
    override fun onClick(v : View?) {
        if (v?.id == R.id.logout_confirm) {
            listener.onLogoutConfirm()
        }
        dismiss()
    }

    override fun initView() {
        val params = WindowManager.LayoutParams()
        params.copyFrom(window!!.attributes)
        params.width = (context.resources.displayMetrics.widthPixels * 0.86).toInt()
        params.gravity = Gravity.CENTER
        window!!.attributes = params
    }

    override fun getLayoutId() = R.layout.logout_popup
}
