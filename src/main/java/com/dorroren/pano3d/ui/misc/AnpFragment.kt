/*
 * Lists three fixed permission rows through PermAdapter and sends the agree and disagree buttons
 * to the host Activity. initView fills perms before it attaches the adapter, so each read of perms
 * by the adapter comes after the array is set.
 */
package com.dorroren.pano3d.ui.misc

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.PermItemBinding
import app.binding.FragAnpBinding
import com.dorroren.pano3d.R
import com.dorroren.pano3d.ui.base.BaseFragment
import com.elrodex.common.model.data.Perm

/**
 * Consent panel of the launcher: lists the permissions the app asks for. The host Activity must
 * implement AnpListener.
 */
class AnpFragment : BaseFragment<FragAnpBinding>() {

    /**
     * Reading this before initView runs throws UninitializedPropertyAccessException.
     */
    lateinit var perms: Array<Perm>

    class PermViewHolder(var binding: PermItemBinding) : RecyclerView.ViewHolder(binding.root)

    inner class PermAdapter : RecyclerView.Adapter<PermViewHolder>() {
        override fun getItemCount(): Int = perms.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PermViewHolder {
            // Inflated with attachToRoot false, because the RecyclerView adds the row itself.
            val binding = DataBindingUtil.inflate<PermItemBinding>(
                LayoutInflater.from(context), R.layout.perm_item, parent, false
            )
            return PermViewHolder(binding)
        }

        override fun onBindViewHolder(holder: PermViewHolder, position: Int) {
            // variable id of the row's permission in the item layout
            holder.binding.setVariable(7, perms[position])
            // Runs the binding now rather than on the next frame, so a recycled row does not
            // briefly show its previous permission.
            if (holder.binding.hasPendingBindings()) {
                holder.binding.executePendingBindings()
            }
        }
    }

    override fun initView() {
        // The order of this array is the order of the rows in the list.
        perms = arrayOf(
            Perm("存储权限", "缓存街景、全景与景点图片", resources.getDrawable(R.drawable.icon_perm_storage, null)),
            Perm("位置权限", "定位我的位置，推荐附近的景点", resources.getDrawable(R.drawable.icon_perm_location, null)),
            Perm("电话权限", "识别设备，保障账号安全", resources.getDrawable(R.drawable.icon_perm_phone, null))
        )
        mBinding.actionList.adapter = PermAdapter()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // The cast throws ClassCastException if the host Activity does not implement
            // AnpListener.
            R.id.anp_agree -> (activity as AnpListener).onAgree()
            R.id.anp_disagree -> (activity as AnpListener).onDisagree()
        }
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun getLayoutId(): Int = R.layout.frag_anp
}
