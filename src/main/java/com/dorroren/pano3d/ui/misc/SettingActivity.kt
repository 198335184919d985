/*
 * Shows a settings screen whose list of four profile actions is built once in initView and drawn
 * by an inner RecyclerView adapter that reads the activity's actions array. Each row's click is
 * routed by the action's numeric id. Two ids open InAppBrowserActivity with a title and URL extra,
 * one opens AboutActivity, and one opens LogoutPopup when SPUtil holds a user. Cancelling the
 * account finishes in onLogoutConfirm, which clears the session through SPUtil.logout, shows a
 * toast and closes the screen. onClick does the same for a logout view and also handles the back
 * button.
 */
package com.dorroren.pano3d.ui.misc

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.binding.AbstractSettingsBinding
import app.binding.ProfileActionBinding

import com.dorroren.pano3d.R
import com.dorroren.pano3d.helper.navigateToActivity
import com.dorroren.pano3d.ui.base.BaseActivity
import com.elrodex.common.helper.log
import com.elrodex.common.helper.toast
import com.elrodex.common.model.data.ProfileAction
import com.elrodex.common.utils.SPUtil

class SettingActivity : BaseActivity<AbstractSettingsBinding>(), LogoutListener {

    /**
     * Filled in initView before the adapter is attached, and the adapter reads it for both the
     * count and the binding, so using the adapter before initView would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var actions: Array<ProfileAction>

    override fun initView() {
        setStatusBarColor(R.color.colorPrimary, false)

        val agreementIcon = resources.getDrawable(R.drawable.icon_agreement, null)
        val privacyIcon = resources.getDrawable(R.drawable.icon_privacy, null)
        val aboutIcon = resources.getDrawable(R.drawable.icon_about, null)
        val logoutIcon = resources.getDrawable(R.drawable.icon_logout, null)
        // These ids are the keys matched in the click handler in onBindViewHolder. Array order
        // sets display order, so 512 shows third even though it is the lowest id.
        actions = arrayOf(
            ProfileAction(513, "用户协议", agreementIcon),
            ProfileAction(514, "隐私协议", privacyIcon),
            ProfileAction(512, "关于我们", aboutIcon),
            ProfileAction(515, "注销账号", logoutIcon),
        )

        mBinding.run {
            titleBar.textView.text = "更多设置"
            recyclerView.adapter = SettingAdapter()
        }

    }

    override fun onClick(v: View?) {
        v?.run {
            when (id) {
                R.id.page_back -> finish()
                R.id.logout -> {
                    SPUtil.logout()
                    toast("已退出登录")
                    finish()
                }
            }
        }
    }

    override fun onLogoutConfirm() {
        SPUtil.logout()
        toast("账号已注销")
        finish()
    }

    /**
     * Keeps the data-binding object so onBindViewHolder can set the item variable without looking
     * views up again.
     */
    class SettingViewHolder(var binding: ProfileActionBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class SettingAdapter : RecyclerView.Adapter<SettingViewHolder>() {

        override fun getItemCount(): Int = actions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingViewHolder {
            val binding = DataBindingUtil.inflate<ProfileActionBinding>(
                LayoutInflater.from(this@SettingActivity),
                R.layout.profile_menu_item,
                parent,
                false
            )
            return SettingViewHolder(binding)
        }

        override fun onBindViewHolder(holder: SettingViewHolder, position: Int) {
            log("bind item $position")
            val action = actions[position]
            holder.binding.also {
                // binds the item's profile action to the layout variable
                it.setVariable(1, action)
                // Applying pending bindings right away puts the new action on screen in this pass,
                // so a recycled row does not briefly show the previous item's text and icon.
                if (it.hasPendingBindings()) {
                    it.executePendingBindings()
                }
            }
            // Each bind replaces the old listener with one that captures this position's action;
            // an id outside 512–515 matches no branch and the click does nothing.
            holder.itemView.run {
                setOnClickListener {
                    when (action.id) {
                        512 -> {
                            navigateToActivity(AboutActivity::class.java, false)
                        }
                        513 -> {
                            val intent =
                                Intent(this@SettingActivity, InAppBrowserActivity::class.java)
                            intent.putExtra("EXTRA_TITLE", "用户协议")
                            intent.putExtra("EXTRA_URL", "http://www.docs.example/docs/earth3d_100.html")
                            startActivity(intent)
                        }
                        514 -> {
                            val intent =
                                Intent(this@SettingActivity, InAppBrowserActivity::class.java)
                            intent.putExtra("EXTRA_TITLE", "隐私政策")
                            intent.putExtra("EXTRA_URL", "http://www.docs.example/docs/earth3d_101.html")
                            startActivity(intent)
                        }
                        515 -> {
                            // With no stored user there is no account to cancel, so only a toast
                            // is shown and the popup never opens.
                            if (SPUtil.user != null) {
                                LogoutPopup(this@SettingActivity).show()
                            } else {
                                toast("未登录")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.act_setting

    override fun loadData(isRefresh: Boolean) {
    }
}
