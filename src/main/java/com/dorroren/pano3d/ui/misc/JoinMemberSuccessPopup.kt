/*
 * Shows a full-screen, non-cancelable confirmation after joining, with a validity date passed in
 * by the caller. The init block casts the activity to JoinSuccessListener and stores the date.
 * onCreate inflates the layout and writes the date into it. Both the confirm and the close buttons
 * report onJoinSuccessConfirm before the dialog dismisses.
 */
package com.dorroren.pano3d.ui.misc

import android.app.Activity
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import app.binding.JoinSuccessPopupBinding
import com.dorroren.pano3d.R
import com.elrodex.common.view.base.Presenter

/**
 * valid defaults to an empty string, which leaves the date text blank.
 */
class JoinMemberSuccessPopup(context: Activity, valid: String = "") : AppCompatDialog(context, R.style.DialogTheme), Presenter {

    lateinit var mBinding : JoinSuccessPopupBinding
    var listener : JoinSuccessListener
    var strValidDate : String = ""

    init {
        listener = context as JoinSuccessListener
        // The date is read only in onCreate, so it is kept here until the dialog is first shown.
        strValidDate = valid
    }
    override fun onClick(v : View?) {
        if (v != null) {
            when (v.id) {
                R.id.join_success_confirm -> {
                    if (listener != null)
                        listener.onJoinSuccessConfirm()
                }
                R.id.join_success_close -> {
                    if (listener != null)
                        // Close reports the same callback as confirm, so the host sees one outcome
                        // whichever button is pressed.
                        listener.onJoinSuccessConfirm()
                }
            }
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.join_success_popup, null, false)
        setContentView(mBinding.root)
        if (null != mBinding) {
            // binding variable id of the presenter
            mBinding.setVariable(9, this)
            mBinding.dateText.setText(strValidDate)
        }

        val params = WindowManager.LayoutParams()
        params.copyFrom(window!!.attributes)
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        params.width = displayMetrics.widthPixels
        params.height = displayMetrics.heightPixels
        window!!.attributes = params
    }

    override fun loadData(isRefresh: Boolean) {
    }
}
