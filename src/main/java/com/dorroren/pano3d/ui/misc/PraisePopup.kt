/*
 * Rating dialog that initView sizes to a fraction of the screen width and centres; onClick opens
 * the market link only when some installed app can handle it.
 */
package com.dorroren.pano3d.ui.misc

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import app.binding.PraisePopupBinding
import com.dorroren.pano3d.R
import com.elrodex.common.view.base.BaseDialog

/**
 * Asks for a rating. Confirm opens the app's page in an installed app market, if there is one;
 * every click dismisses the dialog.
 */
class PraisePopup(context : Context) : BaseDialog<PraisePopupBinding>(context) {

    override fun onClick(v : View?) {
        if (v?.id == R.id.praise_confirm) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName))
            // The context may be any Context rather than an Activity, and starting an activity
            // from a non-Activity context needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // With no app for the market: scheme, startActivity would throw, so the click then
            // only dismisses.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        }
        dismiss()
    }

    override fun initView() {
        val params = WindowManager.LayoutParams()
        params.copyFrom(window!!.attributes)
        // Copies the window's attributes first so only width and gravity change; a 1080 px wide
        // screen gives 928 px.
        params.width = (context.resources.displayMetrics.widthPixels * 0.86).toInt()
        params.gravity = Gravity.CENTER
        window!!.attributes = params
    }

    override fun getLayoutId() = R.layout.praise_popup
}
