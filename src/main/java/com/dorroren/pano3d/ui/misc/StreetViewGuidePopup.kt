/*
 * Shows a guide dialog that has no title and cannot be cancelled, sized to 90% of the screen width
 * and centred. Its data-binding layout gets the dialog itself as presenter, so a click on a bound
 * view records a statistics event and dismisses the dialog.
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
import com.dorroren.pano3d.R
import com.elrodex.common.model.Constants
import com.elrodex.common.view.base.Presenter
import app.binding.StreetViewGuidePopupBinding
import statistics.StatisticsHelper

class StreetViewGuidePopup(context: Context): AppCompatDialog(context, R.style.DialogTheme),
    Presenter{
    /**
     * Assigned in onCreate, so reading it before the dialog is first created throws an
     * UninitializedPropertyAccessException.
     */
    lateinit var mBinding: StreetViewGuidePopupBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Window features must be requested before setContentView, otherwise Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside touches do not close the dialog, which leaves onClick as the
        // way out.
        setCancelable(false)

        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.street_view_guide_popup, null, false)

        setContentView(mBinding.root);

        if (mBinding != null) {
            // 9 is the binding variable id of the presenter
            mBinding.setVariable(9, this)
        }

        var layoutParams: WindowManager.LayoutParams = WindowManager.LayoutParams()
        layoutParams.copyFrom(window!!.attributes)
        // The width is truncated to whole pixels, so a 1080 px wide screen gives 972 px.
        layoutParams.width = (context.resources.displayMetrics.widthPixels * 0.9).toInt()
        layoutParams.gravity = Gravity.CENTER
        window!!.attributes = layoutParams
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onClick(v: View?) {
        StatisticsHelper.record(Constants.TAG_FRESHER_GUIDE)

        dismiss()
    }
}
