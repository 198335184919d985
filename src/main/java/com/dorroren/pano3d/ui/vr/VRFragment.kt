/*
 * Shows panoramas from the view model's shared list in a grid-spaced RecyclerView inside a refresh
 * layout, where both pull-to-refresh and load-more call loadData. loadData asks the view model for
 * one page, then replaces the list on refresh or appends to it on load-more, redraws it and stops
 * both refresh indicators. On failure it sets the view model's state to ERROR, and the state
 * observer in initView then does the same redraw and indicator stop. Tapping an item opens
 * VRDetailActivity with that panorama.
 */
package com.dorroren.pano3d.ui.vr

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragVrBinding
import app.binding.PanoramaPosterBinding
import com.dorroren.pano3d.R
import com.dorroren.pano3d.helper.navigateToActivity
import com.dorroren.pano3d.ui.base.BaseFragment
import com.elrodex.common.helper.bindLifeCycle
import com.elrodex.common.helper.dpToPx
import com.elrodex.common.helper.log
import com.elrodex.common.model.State
import decoration.GridDividerDecoration
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

class VRFragment : BaseFragment<FragVrBinding>() {

    /**
     * The view model is scoped to this fragment, so panoList outlives configuration changes and
     * the adapter reads it directly.
     */
    val mViewModel by viewModels<VRFragmentViewModel>()

    override fun getLayoutId() = R.layout.frag_vr

    override fun initView() {
        mBinding.setViewModel(mViewModel)
        with(mBinding) {
            recyclerView.adapter = PanoramaAdapter()
            val builder = GridDividerDecoration.Builder(context)
                .apply {
                    leftEdge = 0
                    rightEdge = 0
                    includeEdge = false
                    drawTop = false
                    verticalSpacing = this@VRFragment.dpToPx(R.dimen.grid_region_list_ver)
                    horizontalSpacing = this@VRFragment.dpToPx(R.dimen.grid_region_list_hor)
                }
            val gridDividerDecoration = GridDividerDecoration(builder)
            recyclerView.addItemDecoration(gridDividerDecoration)
            refreshLayout.setOnRefreshListener(OnRefreshListener { loadData(isRefresh = true) })
            refreshLayout.setOnLoadMoreListener { loadData(isRefresh = false) }
        }

        // DONE and ERROR both end any running refresh or load-more, so the error branch of
        // loadData does not leave a spinner showing; LOADING only logs.
        mViewModel.state.observe(viewLifecycleOwner) {
            when (it) {
                State.LOADING -> {
                    log("Loading")
                }
                State.DONE, State.ERROR -> {
                    log("Done || Error")
                    mBinding.recyclerView.adapter?.notifyDataSetChanged()
                    mBinding.refreshLayout.finishRefresh()
                    mBinding.refreshLayout.finishLoadMore()
                }
            }
        }
    }

    override fun loadData(isRefresh: Boolean) {
        mViewModel.loadPanoramaList(isRefresh)
            ?.bindLifeCycle(this)
            ?.subscribe(
                {
                    // A refresh clears the list first so that page 1 replaces the old items, while
                    // a load-more appends, and the larger size then makes getPage ask for the
                    // following page.
                    if (isRefresh) {
                        mViewModel.panoList.clear()
                        mViewModel.panoList.addAll(it.data.videos)
                    } else {
                        mViewModel.panoList.addAll(it.data.videos)
                    }
                    log("current panoList size: ${mViewModel.panoList.size}")
                    mBinding.recyclerView.adapter?.notifyDataSetChanged()
                    // Both indicators are finished because either gesture may have started this
                    // request.
                    mBinding.refreshLayout.finishLoadMore()
                    mBinding.refreshLayout.finishRefresh()
                }, { mViewModel.state.value = State.ERROR }
            )
    }

    inner class PanoramaAdapter : RecyclerView.Adapter<PanoramaViewHolder>() {

        override fun getItemCount(): Int =
            mViewModel.panoList.size

        override fun onBindViewHolder(holder: PanoramaViewHolder, position: Int) {
            val panorama = mViewModel.panoList[position]
            holder.binding.setVariable(6, panorama)
            // Applying the pending bindings now makes a recycled holder show its new panorama in
            // this layout pass.
            if (holder.binding.hasPendingBindings()) {
                holder.binding.executePendingBindings()
            }
            // The listener captures the panorama at this position, so each rebind replaces it with
            // the current item.
            holder.itemView.setOnClickListener {
                activity?.navigateToActivity(VRDetailActivity::class.java, true, panorama)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PanoramaViewHolder {
            val binding = DataBindingUtil.inflate<PanoramaPosterBinding>(
                LayoutInflater.from(context), R.layout.vr_item, parent, false
            )
            return PanoramaViewHolder(binding)
        }
    }

    class PanoramaViewHolder(var binding: PanoramaPosterBinding) :
        RecyclerView.ViewHolder(binding.root)
}
