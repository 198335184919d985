/*
 * Shows a grid of scenic spots for one region, backed by RegionScenicListViewModel. During setup
 * the fragment copies the region from its arguments into the view model, attaches the adapter and
 * grid spacing, and observes the view model's loading state. loadData and the load-more listener
 * ask the view model to rebuild or extend its list from the saved position, or from a fixed
 * coordinate when none is saved. On DONE the adapter rebinds every row, and any state other than
 * LOADING stops the refresh and load-more indicators. The adapter reads rows straight from the
 * view model's scenicList, so that list links loading to display.
 */
package com.dorroren.pano3d.ui.scenic

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.RegionScenicItemBinding
import app.binding.FragAbroadRegionScenicBinding
import com.baidu.mapapi.model.LatLng
import com.dorroren.pano3d.R
import com.dorroren.pano3d.ui.base.BaseFragment
import com.elrodex.common.helper.dpToPx
import com.elrodex.common.helper.log
import com.elrodex.common.model.State
import com.elrodex.common.model.resp.HotCity
import com.elrodex.common.model.resp.Region
import com.elrodex.common.utils.SPUtil
import decoration.GridDividerDecoration

class AbroadRegionScenicFragment() :
    BaseFragment<FragAbroadRegionScenicBinding>() {

    // The region travels in the arguments, so the system can recreate the page with it.
    constructor(region: HotCity) : this() {
        arguments = bundleOf("id" to region.id, "name" to region.name)
    }

    /**
     * Rebuilds a HotCity on every access. requireArguments throws if no arguments were set, and
     * the !! throws if "name" is missing.
     */
    val region get() = HotCity(requireArguments().getInt("id"), requireArguments().getString("name")!!)

    /**
     * Scoped to this fragment, so the list survives configuration changes but is not shared with
     * other fragments.
     */
    val mViewModel by viewModels<RegionScenicListViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.frag_abroad_region_scenic
    }

    override fun initView() {
        mViewModel.apply {
            // The fragment only knows the id and name, so the other two Region fields get fixed
            // values.
            Region(
                this@AbroadRegionScenicFragment.region.id,
                this@AbroadRegionScenicFragment.region.name,
                "",
                0
            ).also {
                // This region is the view model's own field, reached through apply. That is why
                // the fragment's region above needs the labelled this.
                this.region.set(it)
            }
        }

        mBinding.refreshLayout.apply {
            // load-more listener
            setOnLoadMoreListener {
                // The saved position is read twice. The fixed coordinate is used only when no
                // position is stored.
                if (SPUtil.getMyPosition() != null) {
                    mViewModel.loadMoreScenicList(SPUtil.getMyPosition()!!)
                } else {
                    mViewModel.loadMoreScenicList(LatLng(39.9, 116.4))
                }
            }
        }

        mBinding.regionList.apply {
            this.adapter = RegionScenicAdapter()
            val builder = GridDividerDecoration.Builder(this@AbroadRegionScenicFragment.context)
            builder.leftEdge = 0
            builder.rightEdge = 0
            builder.includeEdge = false
            builder.drawTop = false
            builder.verticalSpacing = this@AbroadRegionScenicFragment.dpToPx(R.dimen.grid_scenic_list_ver)
            builder.horizontalSpacing = this@AbroadRegionScenicFragment.dpToPx(R.dimen.grid_scenic_list_hor)
            addItemDecoration(GridDividerDecoration(builder))
        }

        // Runs on DONE and ERROR alike, so the refresh and load-more indicators below stop even
        // when loading fails.
        mViewModel.state.observe(this) { state ->
            when (state) {
                State.LOADING -> {
                    log("loading")
                    // The indicators keep running until the request ends.
                    return@observe
                }
                State.DONE -> {
                    log("done")
                    // Rebinds every row, which covers both a list replaced by refresh and rows
                    // appended by load-more.
                    mBinding.regionList.adapter?.notifyDataSetChanged()
                }
                State.ERROR -> {
                    log("error")
                }
                else -> {}
            }

            // finish a pending refresh
            if (mBinding.refreshLayout.isRefreshing) {
                mBinding.refreshLayout.finishRefresh()
            }

            // finish a pending load-more
            if (mBinding.refreshLayout.isLoading) {
                mBinding.refreshLayout.finishLoadMore()
            }
        }

    }

    /**
     * Always asks for a fresh list. Appending is left to the load-more listener.
     */
    override fun loadData(isRefresh: Boolean) {
        log("load $ with refresh ")
        if (SPUtil.getMyPosition() != null) {
            mViewModel.refreshScenicList(SPUtil.getMyPosition()!!)
        } else {
            mViewModel.refreshScenicList(LatLng(39.9, 116.4))
        }
    }

    class RegionScenicViewHolder(var binding: RegionScenicItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class RegionScenicAdapter : RecyclerView.Adapter<RegionScenicViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RegionScenicViewHolder {

            val binding = DataBindingUtil.inflate<RegionScenicItemBinding>(
                LayoutInflater.from(context),
                R.layout.region_scenic_item,
                parent,
                false
            )
            return RegionScenicViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RegionScenicViewHolder, position: Int) {
            holder.binding.let {
                // The row comes from the same list that getItemCount measures, so positions match
                // the last notification.
                val scenic = mViewModel.scenicList[position]
                // data binding variable id of the scenic item
                it.setVariable(11, scenic)
                // Pushes the bound values onto the views now, so a recycled row does not briefly
                // show the previous scenic.
                if (it.hasPendingBindings()) {
                    it.executePendingBindings()
                }

                // The listener is set again on each bind, so it captures this position's scenic
                // rather than the one the holder showed before.
                holder.itemView.setOnClickListener { view ->
                    val intent = Intent(context, ScenicDetailActivity::class.java).apply {
                        putExtra("EXTRA_SCENIC", scenic)
                    }
                    startActivity(intent)
                }

            }
        }

        override fun getItemCount(): Int {
            // Returns 0 while the list is null, so nothing is shown before the first load.
            return mViewModel.scenicList?.size ?: 0
        }
    }

}
