/*
 * Shows the profile screen. initView builds a fixed four-entry action menu and binds it, together
 * with the activity-scoped MainViewModel, to the layout. ProfileActionAdapter renders each entry
 * and routes taps by the entry's numeric id, while onClick handles taps on the avatar and the VIP
 * views. Both click paths read SPUtil.user at the moment of the tap. They choose between a toast,
 * LoginActivity, MemberActivity, the customer-service screen, the praise popup and settings.
 * initView must run before the adapter is used, because the adapter reads actions.
 */
package com.dorroren.pano3d.ui.profile

import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView

import com.dorroren.pano3d.R
import com.dorroren.pano3d.helper.navigateToActivity
import com.dorroren.pano3d.ui.MainViewModel
import com.dorroren.pano3d.ui.base.BaseFragment
import com.dorroren.pano3d.ui.misc.LoginActivity
import com.dorroren.pano3d.ui.misc.PraisePopup
import com.dorroren.pano3d.ui.misc.SettingActivity
import com.elrodex.common.BaseApp
import com.elrodex.common.helper.log
import com.elrodex.common.model.data.ProfileAction
import com.elrodex.common.model.data.UserInfo
import com.elrodex.common.utils.SPUtil
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.qiyukf.unicorn.api.YSFUserInfo

import app.binding.FragProfileBinding
import app.binding.ProfileActionBinding

import kfcallback.UserInfoCallback
import kfutil.KfUtils

import org.json.JSONObject

class ProfileFragment : BaseFragment<FragProfileBinding>() {

    /**
     * activityViewModels returns the instance owned by the host activity, so this fragment shares
     * its state with the activity's other fragments.
     */
    val mMainViewModel by activityViewModels<MainViewModel>()
    /**
     * Assigned in initView. Reading it earlier, for example through the adapter, throws
     * UninitializedPropertyAccessException.
     */
    lateinit var actions: Array<ProfileAction>
    /**
     * Set only if SPUtil.user is non-null when initView runs. Otherwise any read throws.
     */
    lateinit var user: UserInfo

    /**
     * Keeps the item binding so onBindViewHolder can set the action variable without looking up
     * views.
     */
    class ProfileActionViewHolder(var binding: ProfileActionBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    inner class ProfileActionAdapter : RecyclerView.Adapter<ProfileActionViewHolder>() {
        override fun getItemCount(): Int = actions.size

        override fun onBindViewHolder(holder: ProfileActionViewHolder, position: Int) {
            val action = actions[position]
            // variable id of the menu item's action in the item layout
            holder.binding.setVariable(1, action)
            // Applies the new action right away, so a recycled row does not briefly show the
            // previous item's text and icon.
            if (holder.binding.hasPendingBindings()) {
                holder.binding.executePendingBindings()
            }
            // A new listener is installed on every bind and captures this position's action, so
            // recycled rows never act on stale entries.
            holder.itemView.setOnClickListener {
                // 1 member center, 17 share, 18 customer service, 256 praise, 257 settings
                when (action.id) {
                    1 -> {
                        // A null user makes this comparison false, so logged-out users are also
                        // sent to MemberActivity, not to LoginActivity.
                        if (SPUtil.user?.isVIP() == true) {
                            toast("您已经是我们的会员，尊享所有服务")
                        } else activity?.let { it.navigateToActivity(MemberActivity::class.java, true) }
                    }

                    18 -> {
                        if (SPUtil.user != null) {
                            // Runs before any Unicorn call in this branch, using the application
                            // context rather than the fragment's.
                            KfUtils.registerKf(BaseApp.app)
                            val userInfo = YSFUserInfo()
                            SPUtil.user?.let { user ->
                                userInfo.userId = (user.userId.toString())
                                userInfo.authToken = "auth-token-from-user-server"
                                // Builds the JSON array by hand. JSONObject.quote escapes the
                                // nickname and avatar URL, so quotes in them keep the array valid.
                                // A null headUrl becomes the text null in the template and is then
                                // quoted as "null".
                                userInfo.data = ("[{\"key\":\"real_name\", \"value\":${JSONObject.quote("3D地球街景-${user.nickName}")}},"
                                        + "{\"key\":\"mobile_phone\", \"hidden\":true},"
                                        + "{\"key\":\"email\", \"value\":\"\"},"
                                        + "{\"key\":\"avatar\", \"value\":${JSONObject.quote("${user.headUrl}")}}"
                                        + "]")
                                Log.i("KFUtils", "userInfo:${userInfo.data}")
                                Unicorn.setUserInfo(userInfo)
                                Unicorn.setUserInfo(userInfo, UserInfoCallback())
                            }
                            val source =
                                ConsultSource("/home/profile/kf", "专属人工客服", "")
                            Unicorn.openServiceActivity(context, "专属人工客服", source)
                        } else this@ProfileFragment.navigateToActivity(LoginActivity::class.java, true)
                    }

                    256 -> {
                        context?.let { PraisePopup(it).show() }
                    }

                    // No entry with id 17 is created in initView, so this branch runs only if that
                    // array gains such an entry.
                    17 -> log("Share in Profile")
                    257 -> {
                        startActivity(Intent(context, SettingActivity::class.java))
                    }
                }

            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProfileActionViewHolder {
            val binding = DataBindingUtil.inflate<ProfileActionBinding>(
                LayoutInflater.from(context), R.layout.profile_menu_item, parent, false
            )
            return ProfileActionViewHolder(binding)
        }

    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onClick(v: View?) {
        // Taps with no view are ignored.
        if (v == null) return
        when (v.id) {
            R.id.profile_avatar -> {
                if (SPUtil.user != null) {
                    log(SPUtil.user.toString())
                } else {
                    log("not log in")
                    navigateToActivity(LoginActivity::class.java, true)
                }
            }

            // Unlike menu id 1, these views check login first, so logged-out users reach
            // LoginActivity.
            R.id.profile_privileges,
            R.id.profile_vip_card,
            -> {
                if (SPUtil.user != null) {
                    if (SPUtil.user?.isVIP() == true) {
                        toast("您已经是我们的会员，尊享所有服务")
                    } else activity?.let { it.navigateToActivity(MemberActivity::class.java, true) }
                } else activity?.let { it.navigateToActivity(LoginActivity::class.java, true) }
            }

            else -> {
                log("do nothing")
            }
        }
    }

    override fun initView() {
        // With no stored user, user stays uninitialized.
        SPUtil.user?.let { user = it }
        val vipDrawable = resources.getDrawable(R.drawable.icon_vip, null)
        val serviceDrawable = resources.getDrawable(R.drawable.icon_service, null)
        val commentDrawable = resources.getDrawable(R.drawable.icon_praise, null)
        val settingDrawable = resources.getDrawable(R.drawable.icon_settings, null)
        // These ids must match the when branches in the adapter's click listener, or a tapped
        // entry does nothing.
        actions = arrayOf(ProfileAction(1, "会员中心", vipDrawable),
            ProfileAction(18, "人工客服", serviceDrawable),
            ProfileAction(256, "给个好评", commentDrawable),
            ProfileAction(257, "更多设置", settingDrawable))
        // Binds the shared MainViewModel so the layout reads its fields directly.
        mBinding.setViewModel(mMainViewModel)
        mBinding.menuList.adapter = (ProfileActionAdapter())
        mBinding.menuList.adapter?.notifyDataSetChanged()
    }

    override fun getLayoutId(): Int = R.layout.frag_profile
}
