/*
 * Shows two grids of domestic regions: a hot list and a full list sorted by count. Both grids read
 * directly from ObservableArrayLists held in DomesticFragmentViewModel, and loadData clears,
 * refills and notifies them on each load. Tapping either grid opens RegionScenicListActivity with
 * a Region. The search bar instead launches RegionPickupActivity for a result, and
 * onActivityResult turns the picked RegionPickup into a Region before opening the same list
 * screen.
 */
package com.dorroren.pano3d.ui.scenic

import android.app.Activity
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import app.binding.DomesticFragmentBinding
import app.binding.HotCityBinding
import app.binding.RegionItemBinding
import com.dorroren.pano3d.R
import com.dorroren.pano3d.helper.navigateToActivity
import com.dorroren.pano3d.model.RegionPickup
import com.dorroren.pano3d.ui.MainViewModel
import com.dorroren.pano3d.ui.base.BaseFragment
import com.elrodex.common.helper.bindLifeCycle
import com.elrodex.common.helper.dpToPx
import com.elrodex.common.helper.log
import com.elrodex.common.model.resp.Region
import decoration.GridDividerDecoration

class DomesticFragment : BaseFragment<DomesticFragmentBinding>() {

    val mViewModel: DomesticFragmentViewModel by viewModels()
    /**
     * Scoped to the host activity, so its state is shared with it; the search bar reads the
     * current city from its myAddress.
     */
    val mMainViewModel by activityViewModels<MainViewModel>()

    override fun getLayoutId(): Int = R.layout.frag_domestic

    override fun initView() {
        mBinding.setDomesticViewModel(mViewModel)
        mBinding.setMainViewModel(mMainViewModel)
        mBinding.hotCityList.adapter = HotRegionAdapter()
        // Hot grid: no left or right edge and no top line, with spacing between cells in both
        // directions.
        val hotBuilder = GridDividerDecoration.Builder(context)
        hotBuilder.leftEdge = 0
        hotBuilder.rightEdge = 0
        hotBuilder.includeEdge = false
        hotBuilder.drawTop = false
        hotBuilder.verticalSpacing = dpToPx(R.dimen.grid_region_list_ver)
        hotBuilder.horizontalSpacing = dpToPx(R.dimen.grid_region_list_hor)
        mBinding.hotCityList.addItemDecoration(GridDividerDecoration(hotBuilder))
        // The full region grid sets only horizontal spacing, so its rows have no extra vertical
        // gap from this decoration.
        val regionBuilder = GridDividerDecoration.Builder(context)
        regionBuilder.includeEdge = false
        regionBuilder.drawTop = false
        regionBuilder.horizontalSpacing = dpToPx(R.dimen.grid_region_list_hor)
        mBinding.regionList.addItemDecoration(GridDividerDecoration(regionBuilder))
        mBinding.regionList.adapter = RegionAdapter()
    }

    override fun loadData(isRefresh: Boolean) {
        // When getRepo() yields null the request is null, nothing subscribes, and the list keeps
        // whatever it held.
        mViewModel.getHotRegionRequest()?.bindLifeCycle(viewLifecycleOwner)
            ?.subscribe{ resp ->
                with(mViewModel.hotRegion) {
                    // Clearing before adding replaces the contents on refresh instead of appending
                    // duplicates.
                    clear()
                    addAll(resp.data)
                    // The adapters hold no copy of the data, so they must be told to re-read the
                    // list after it changes.
                    mBinding.hotCityList.adapter?.notifyDataSetChanged()
                }
            }

        mViewModel.getAllRegionRequest()?.bindLifeCycle(viewLifecycleOwner)
            ?.subscribe{ resp ->
                with(mViewModel.allRegion) {
                    clear()
                    addAll(resp.data)

                    // 按数量从高到低排序
                    if (size > 1) sortByDescending { it.count }

                    mBinding.regionList.adapter?.notifyDataSetChanged()
                }
            }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // The request code must match the one passed in onClick, or the picked region is ignored.
        if (requestCode == 4369 && resultCode == Activity.RESULT_OK) {
            val region = data?.extras?.getSerializable("EXTRA_REGION_PICKUP") as RegionPickup
            with(Intent(context, RegionScenicListActivity::class.java)) {
                // RegionPickup keeps the id as a value that needs toInt(); only the id and name
                // carry over, with an empty picture and zero count.
                val reg = Region(
                    id = region.id.toInt(),
                    name = region.name,
                    pic = "",
                    count = 0
                )
                putExtra("EXTRA_REGION", reg)
                startActivity(this)
            }

        }
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.search_bar -> {
                Intent(context, RegionPickupActivity::class.java).apply {
                    putExtra("EXTRA_TYPE", "domestic")
                    putExtra(
                        "EXTRA_MY_REGION",
                        mMainViewModel.myAddress.get()?.addressDetail?.city ?: "未知"
                    )
                    startActivityForResult(this, 4369)
                }
            }
        }
    }

    inner class HotRegionAdapter : RecyclerView.Adapter<HotRegionViewHolder>() {
        /**
         * Size comes straight from the view model list, which is why every change to it needs a
         * notify.
         */
        override fun getItemCount(): Int = mViewModel.hotRegion.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotRegionViewHolder {
            return HotRegionViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hot_region_item, parent, false))
        }

        override fun onBindViewHolder(holder: HotRegionViewHolder, position: Int) {
            val item = mViewModel.hotRegion[position]

            with(holder.binding) {
                setVariable(10, item)

                // Flushing at once keeps a recycled row from briefly showing the previous item's
                // values.
                if (hasPendingBindings()) executePendingBindings()
            }

            holder.itemView.setOnClickListener {
                log("Hot Region Clicked: ${item.name}")

                // A HotCity is not a Region, so a Region is built from its id and name before
                // navigating; nothing happens if the fragment has no activity.
                activity?.let {activity ->
                    with(Region(
                        id = item.id,
                        name = item.name,
                        pic = "",
                        count = 0
                    )) {
                        activity.navigateToActivity(
                            RegionScenicListActivity::class.java,
                            true,
                            this
                        )
                    }
                }
            }
        }
    }

    class HotRegionViewHolder(var binding: HotCityBinding) : RecyclerView.ViewHolder(binding.root)

    inner class RegionAdapter : RecyclerView.Adapter<RegionViewHolder>() {
        override fun getItemCount(): Int = mViewModel.allRegion.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
            return RegionViewHolder(DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.region_card_item, parent, false))
        }

        override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
            // Unlike the hot grid, these items are already Regions and are passed to the next
            // screen as they are.
            val item = mViewModel.allRegion[position]

            with(holder.binding) {
                setVariable(10, item)

                if (hasPendingBindings()) executePendingBindings()
            }

            with(holder.binding.root) {
                setOnClickListener {
                    this@RegionAdapter.log("Region Clicked: ${item.name}")

                    activity?.navigateToActivity(
                        RegionScenicListActivity::class.java,
                        true,
                        item
                    )
                }
            }
        }
    }

    class RegionViewHolder(var binding: RegionItemBinding) : RecyclerView.ViewHolder(binding.root)
}
