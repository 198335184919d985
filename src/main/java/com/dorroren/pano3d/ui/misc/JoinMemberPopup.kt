/*
 * Shows a full-screen, non-cancelable membership offer that loops a bundled showcase video and
 * changes its texts to match where it was opened from. The constructor takes a source tag and
 * casts the activity to JoinMemberListener. onCreate builds the view, starts the video and sets
 * the texts. onClick reports confirm or close and then dismisses.
 */
package com.dorroren.pano3d.ui.misc

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatDialog
import androidx.databinding.DataBindingUtil
import app.binding.JoinMemberPopupBinding
import com.dorroren.pano3d.R
import com.elrodex.common.view.base.Presenter

class JoinMemberPopup : AppCompatDialog, Presenter {

    /**
     * Expected values are "scenic" or "vr"; any other value keeps the layout's default texts.
     */
    var source: String
    lateinit var mBinding : JoinMemberPopupBinding
    var listener : JoinMemberListener

    constructor(source: String, context : Activity) : super(context, R.style.DialogTheme) {
        // Throws ClassCastException unless the activity implements JoinMemberListener.
        listener = context as JoinMemberListener
        this.source = source
    }
    override fun onClick(v : View?) {
        if (v != null) {
            when (v.id) {
                R.id.join_member_confirm -> {
                    if (listener != null)
                        listener.onJoinConfirm()
                }
                R.id.join_member_close -> {
                    if (listener != null)
                        listener.onJoinCancel()
                }
            }
        }
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setCancelable(false)
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.join_member_popup, null, false)
        setContentView(mBinding.root)
        if (null != mBinding) {
            // binding variable id of the presenter
            mBinding.setVariable(9, this)

            // Builds an android.resource URI from the package name and the numeric id of the raw
            // showcase resource, which VideoView can open directly.
            var uri = Uri.parse("android.resource://" + context.packageName  + "/raw/" + R.raw.showcase);
            mBinding.videoView.setVideoURI(uri)
            mBinding.videoView.start();
            // loop the showcase video
            mBinding.videoView.setOnCompletionListener {
                mBinding.videoView.start();
            }
        }
        // The comparison is exact and case-sensitive, so "VR" falls through to the default texts.
        if (source == "scenic") {
            mBinding.joinDescView.text = "全球景点导游"
            mBinding.joinTitleView.text = "全球超40万真人语音讲解"
        } else if (source == "vr") {
            mBinding.joinDescView.text = "寻找你喜欢的地方"
            mBinding.joinTitleView.text = "超高清全球街景地图"
        }

        val params = WindowManager.LayoutParams()
        params.copyFrom(window!!.attributes)
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        // Width and height are the full display size in pixels, so the dialog covers the whole
        // screen.
        params.width = displayMetrics.widthPixels
        params.height = displayMetrics.heightPixels
        window!!.attributes = params
    }

    override fun loadData(isRefresh: Boolean) {
    }
}
