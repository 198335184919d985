/*
 * Consent dialog that reports confirm or reject to its Activity and sizes its window to 86 percent
 * of the screen width.
 */
package com.dorroren.pano3d.ui.misc

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.binding.AnpDetailBaseBinding
import com.dorroren.pano3d.R
import com.elrodex.common.view.base.BaseDialog

/**
 * Privacy consent dialog; it closes only through its two buttons. The Activity passed in must
 * implement AnpPopupListener.
 */
class AnpPopup(context : Activity) : BaseDialog<AnpDetailBaseBinding>(context) {

    /**
     * Cast at construction, so an Activity without AnpPopupListener throws ClassCastException.
     */
    var listener : AnpPopupListener = context as AnpPopupListener

    override fun onClick(v : View?) {
        when (v?.id) {
            R.id.anp_confirm -> listener.onAnpConfirm()
            R.id.anp_reject -> listener.onAnpReject()
        }
        // Every click that reaches here dismisses the dialog, even one whose id matched neither
        // branch.
        dismiss()
    }

    override fun initView() {
        val params = WindowManager.LayoutParams()
        params.copyFrom(window!!.attributes)
        // For example, a 1080 pixel wide screen gives 928 pixels, since 928.8 is truncated.
        params.width = (context.resources.displayMetrics.widthPixels * 0.86).toInt()
        params.gravity = Gravity.CENTER
        window!!.attributes = params
    }

    override fun getLayoutId() = R.layout.anp_popup
}
