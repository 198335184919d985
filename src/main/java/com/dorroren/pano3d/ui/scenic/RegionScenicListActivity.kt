/*
 * Shows a grid of scenic spots for one region passed in the launching intent, with pull-to-refresh
 * and load-more both handed to RegionScenicListViewModel with a stored position. The view model's
 * state LiveData drives the screen: DONE redraws the whole adapter, and any value other than
 * LOADING stops whichever refresh or load-more indicator is running. initView must run first,
 * because it sets the lateinit region and position that the listeners and click handler read. The
 * adapter reads the view model's scenicList directly on each bind.
 */
package com.dorroren.pano3d.ui.scenic

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.baidu.mapapi.model.LatLng
import com.dorroren.pano3d.R
import com.dorroren.pano3d.helper.navigateToActivity
import com.dorroren.pano3d.ui.base.BaseActivity
import com.elrodex.common.helper.dpToPx
import com.elrodex.common.helper.log
import com.elrodex.common.model.Constants
import com.elrodex.common.model.State
import com.elrodex.common.model.resp.Region
import com.elrodex.common.utils.SPUtil
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import app.binding.RegionScenicItemBinding
import app.binding.RegionScenicListBinding
import decoration.GridDividerDecoration

class RegionScenicListActivity :
    BaseActivity<RegionScenicListBinding>() {

  lateinit var mRegion: Region
  lateinit var mPosition: LatLng
  val mViewModel by viewModels<RegionScenicListViewModel>()

  override fun getLayoutId(): Int {
    return R.layout.act_region_scenic
  }

  override fun initView() {
    this.setStatusBarColor(R.color.colorPrimary, false)
    // Throws if the extra is missing or is not a Region, so every caller must put one under
    // Constants.KEY_EXTRA.
    mRegion = intent.getSerializableExtra(Constants.KEY_EXTRA) as Region
    // Uses a fixed fallback coordinate when no position is stored. The value is read once and is
    // not reassigned, so each later refresh uses this same position.
    mPosition = SPUtil.myPosition ?: LatLng(39.9, 116.4)
    // The region is set before the binding is attached, so the layout sees it on its first bind.
    mViewModel.region.set(mRegion)
    mBinding.setRegionScenicListViewModel(mViewModel)
    mBinding.titleBar.textView.text = "${mRegion.name}热门景点"
    mBinding.titleView.text = mRegion.name
    mBinding.recyclerView.adapter = RegionScenicAdapter()
    val gridDecoration = GridDividerDecoration(GridDividerDecoration.Builder(this.baseContext).apply {
      leftEdge = 0
      rightEdge = 0
      drawTop = false
      includeEdge = false
      verticalSpacing = dpToPx(this@RegionScenicListActivity, R.dimen.grid_scenic_list_ver)
      horizontalSpacing = dpToPx(this@RegionScenicListActivity, R.dimen.grid_scenic_list_hor)
    })
    mBinding.recyclerView.addItemDecoration(gridDecoration)
    mBinding.refreshLayout.setOnRefreshListener(OnRefreshListener { mViewModel.refreshScenicList(mPosition) })
    mBinding.refreshLayout.let {
      it.setOnLoadMoreListener { mViewModel.loadMoreScenicList(mPosition) }
    }
    mViewModel.state.observe(this) {
      when(it) {
        State.LOADING -> {
          log("loading")
          // The indicators keep running until the request ends.
          return@observe
        }
        State.ERROR -> log("error")
        State.DONE -> {
          log("done")
          // Rebinds every visible row, not only the rows for newly added items.
          mBinding.recyclerView.adapter?.notifyDataSetChanged()
        }
        else -> {}
      }
      // ERROR and any unlisted state reach this point without redrawing, so the indicators stop
      // and the old list stays on screen.
      if (mBinding.refreshLayout.isRefreshing) {
        mBinding.refreshLayout.finishRefresh()
      }
      if (mBinding.refreshLayout.isLoading) {
        mBinding.refreshLayout.finishLoadMore()
      }
    }
    // Start the first refresh right away
    mBinding.refreshLayout.autoRefresh()

  }

  override fun onClick(v: View?) {
    v ?: return
    when (v.id) {
      R.id.search_scenic -> {
        navigateToActivity(ScenicSearchActivity::class.java, true)
      }
      R.id.current_region -> {
        val intent = Intent(this, RegionPickupActivity::class.java)
        // Opens the picker on the domestic list and passes the current region name.
        intent.putExtra("EXTRA_TYPE", "domestic")
        intent.putExtra("EXTRA_MY_REGION", mRegion.name)
        startActivity(intent)
      }
      R.id.page_back -> finish()
    }
  }

  /**
   * Left empty because loading is started through the refresh layout's listeners instead.
   */
  override fun loadData(isRefresh: Boolean) {
  }

  inner class RegionScenicAdapter : RecyclerView.Adapter<RegionScenicViewHolder>() {

    override fun getItemCount(): Int {
      // A null list counts as zero rows.
      return mViewModel.scenicList?.size ?: 0
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RegionScenicViewHolder {
      return RegionScenicViewHolder(
          DataBindingUtil.inflate(
              LayoutInflater.from(baseContext), R.layout.region_scenic_item, parent, false
          )
      )
    }

    override fun onBindViewHolder(
        holder: RegionScenicViewHolder, position: Int
    ) {
      // The item is captured per bind, so a click opens the item that was bound to that row.
      val scenic = mViewModel.scenicList[position]
      holder.binding.setVariable(11, scenic)
      // Applying the new variable immediately keeps a recycled row from briefly showing its
      // previous item.
      if (holder.binding.hasPendingBindings()) {
        holder.binding.executePendingBindings()
      }
      holder.itemView.setOnClickListener {
        val intent = Intent(baseContext, ScenicDetailActivity::class.java)
        // The item object itself goes in the intent, so the detail screen must read it back under
        // this same key.
        intent.putExtra("EXTRA_SCENIC", scenic)
        startActivity(intent)
      }
    }
  }

  /**
   * Holding the generated binding lets onBindViewHolder set variables without looking up views.
   */
  class RegionScenicViewHolder(var binding: RegionScenicItemBinding) :
      RecyclerView.ViewHolder(binding.root)
}
