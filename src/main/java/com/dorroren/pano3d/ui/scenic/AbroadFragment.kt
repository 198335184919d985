/*
 * Shows abroad regions in two grids: a top grid of a fixed set of popular countries and a bottom
 * grid of every region, ordered by count. loadData fetches regions through the fragment's view
 * model, fills both observable lists held there, then refreshes both adapters. The adapters read
 * those lists directly on every bind, so the lists and the adapters must stay in step. Tapping a
 * row opens the country scenic list for that region, and tapping the container or search bar opens
 * the region picker with the user's city.
 */
package com.dorroren.pano3d.ui.scenic

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbstractRegionBinding
import app.binding.FragAbroadBinding
import app.binding.RegionItemBinding
import com.dorroren.pano3d.R
import com.dorroren.pano3d.helper.navigateToActivity
import com.dorroren.pano3d.ui.MainViewModel
import com.dorroren.pano3d.ui.base.BaseFragment
import com.elrodex.common.helper.bindLifeCycle
import com.elrodex.common.helper.dpToPx
import com.elrodex.common.model.resp.Region
import com.elrodex.common.model.resp.RegionListResp
import decoration.GridDividerDecoration

class AbroadFragment : BaseFragment<FragAbroadBinding>() {
    /**
     * Scoped to this fragment; it owns the hotRegion and allRegion lists that both adapters index
     * into.
     */
    val mViewModel: AbroadFragmentViewModel by viewModels()
    /**
     * Shared with the host activity; read here only for the user's current address when opening
     * the picker.
     */
    val mMainViewModel: MainViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.frag_abroad

    override fun initView() {
        mBinding.setAbroadViewModel(mViewModel)
        mBinding.setMainViewModel(mMainViewModel)
        mBinding.topList.adapter = HotRegionAdapter()
        // The top grid gets both horizontal and vertical gaps but no outer left or right edge
        // spacing.
        val decoration = GridDividerDecoration.Builder(context).run {
            leftEdge = 0
            rightEdge = 0
            includeEdge = false
            drawTop = false
            horizontalSpacing = dpToPx(R.dimen.grid_region_list_hor)
            verticalSpacing = dpToPx(R.dimen.grid_region_list_ver)
            GridDividerDecoration(this)
        }
        mBinding.topList.addItemDecoration(decoration)

        // The bottom grid sets only a horizontal gap, so its rows keep the decoration's default
        // vertical spacing.
        mBinding.bottomList.addItemDecoration(
            GridDividerDecoration.Builder(context).run {
                includeEdge = false
                drawTop = false
                horizontalSpacing = dpToPx(R.dimen.grid_region_list_hor)
                GridDividerDecoration(this)
            }
        )
        mBinding.bottomList.adapter = RegionAdapter()
        mBinding.container.setOnClickListener {
            val intent = Intent(context, RegionPickupActivity::class.java)
            intent.putExtra("EXTRA_TYPE", "abroad")
            // Falls back to a fixed placeholder when any part of the address chain is null.
            intent.putExtra("EXTRA_MY_REGION", mMainViewModel.myAddress.get()?.addressDetail?.city ?: "未知")
            startActivity(intent)
        }
    }

    override fun loadData(isRefresh: Boolean) {
        // If the view model's repo is null the chain yields null, nothing is subscribed, and both
        // lists stay empty.
        mViewModel.getRegionList(2)?.bindLifeCycle(this)?.subscribe(
            {
                // Popular destinations shown in the top list
                mViewModel.hotRegion.addAll(it.data.filter {
                    // Exact name matches against eight fixed names; the top list keeps the
                    // server's order, not the order written here.
                    it.name == "美国" || it.name == "韩国" || it.name == "日本" || it.name == "英国" || it.name == "意大利" || it.name == "法国" || it.name == "德国" || it.name == "印度"
                })
                mViewModel.allRegion.addAll(it.data)
                if (mViewModel.allRegion.size > 1)
                    // Only the bottom list is sorted, highest count first; for example counts 3, 9
                    // and 5 become 9, 5, 3.
                    mViewModel.allRegion.sortByDescending { it.count }
                // The adapters are not observing the lists, so without these calls the grids keep
                // showing the old item counts.
                if (mBinding.topList.adapter != null)
                    mBinding.topList.adapter?.notifyDataSetChanged()
                if (mBinding.bottomList.adapter != null)
                    mBinding.bottomList.adapter?.notifyDataSetChanged()

            },
            {
                // Any load error shows the same generic failure, and the lists are left as they
                // were.
                toastFailure(Exception("failed"))
            }
        )
    }


    class HotRegionViewHolder(var binding: AbstractRegionBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Inner so it can reach mViewModel and the host activity; the item count comes straight from
     * hotRegion.
     */
    inner class HotRegionAdapter : RecyclerView.Adapter<HotRegionViewHolder>() {
        override fun getItemCount(): Int {
            return mViewModel.hotRegion.size
        }

        override fun onBindViewHolder(holder: HotRegionViewHolder, position: Int) {
            val region = mViewModel.hotRegion[position]
            holder.binding.setVariable(10, region)
            // Forces the binding to apply now, so a recycled row never shows the previous region
            // for a frame.
            if (holder.binding.hasPendingBindings()) {
                holder.binding.executePendingBindings()
            }
            holder.itemView.setOnClickListener {
                activity?.navigateToActivity(AbroadCountryScenicListActivity::class.java, true, region)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotRegionViewHolder {
            val binding = DataBindingUtil.inflate<AbstractRegionBinding>(
                LayoutInflater.from(context),
                R.layout.hot_region_abroad_item,
                parent,
                false
            )
            return HotRegionViewHolder(binding)
        }

    }

    class RegionViewHolder(var binding: RegionItemBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Same binding and click flow as HotRegionAdapter, but over allRegion with a card layout.
     */
    inner class RegionAdapter : RecyclerView.Adapter<RegionViewHolder>() {
        override fun getItemCount(): Int {
            return mViewModel.allRegion.size
        }

        override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
            val region = mViewModel.allRegion[position]
            holder.binding.setVariable(10, region)
            if (holder.binding.hasPendingBindings()) {
                holder.binding.executePendingBindings()
            }
            holder.itemView.setOnClickListener {
                activity?.navigateToActivity(AbroadCountryScenicListActivity::class.java, true, region)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
            val binding = DataBindingUtil.inflate<RegionItemBinding>(
                LayoutInflater.from(context),
                R.layout.region_card_item,
                parent,
                false
            )
            return RegionViewHolder(binding)
        }

    }

    /**
     * Handles only the search bar; it launches the same picker, with the same extras, as the
     * container click in initView.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.search_bar -> {
                val intent = Intent(context, RegionPickupActivity::class.java)
                intent.putExtra("EXTRA_TYPE", "abroad")
                intent.putExtra("EXTRA_MY_REGION", mMainViewModel.myAddress.get()?.addressDetail?.city ?: "未知")
                startActivity(intent)
            }
            else -> Unit
        }
    }

}
