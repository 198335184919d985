/*
 * Shows a region picker with two lists: the left list groups every domestic or abroad region under
 * a first-letter header, and the right grid shows hot regions. initView reads the picker type and
 * the current region from the intent, binds both view models to the layout, asks the view model to
 * load hot regions and fills the sectioned left adapter once from the view model's region lists.
 * The hot-region adapter reads the view model's lists on every bind, and an observer on the view
 * model's state redraws that grid whenever it emits. Tapping a row in either list opens
 * RegionScenicListActivity with a Region built from that row's id and name.
 */
package com.dorroren.pano3d.ui.scenic

import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.RegionPickupRegionItemBinding
import app.binding.ActRegionPickupBinding
import app.binding.RegionPickupHotItemBinding
import app.binding.RegionPickupLetterItemBinding
import com.dorroren.pano3d.R
import com.dorroren.pano3d.helper.navigateToActivity
import com.dorroren.pano3d.model.RegionPickup
import com.dorroren.pano3d.ui.MainViewModel
import com.dorroren.pano3d.ui.base.BaseActivity
import com.elrodex.common.helper.dpToPx
import com.elrodex.common.model.Constants
import com.elrodex.common.model.resp.HotCity
import com.elrodex.common.model.resp.Region
import decoration.GridDividerDecoration
import section.SectionBase
import section.SectionParameters
import sectionadapter.SectionedAdapter

class RegionPickupActivity : BaseActivity<ActRegionPickupBinding>() {

    val mViewModel: RegionPickupViewModel by viewModels()
    val mMainViewModel: MainViewModel by viewModels()
    /**
     * Picker type from the intent; "domestic" and "abroad" select which view model lists both
     * adapters read.
     */
    var mType: String? = null

    override fun initView() {
        setStatusBarColor(R.color.colorPrimary, false)

        // Both extras are read with non-null casts, so the caller must put them as strings or
        // initView throws.
        mType = intent.getSerializableExtra("EXTRA_TYPE") as String
        val myRegion = intent.getSerializableExtra("EXTRA_MY_REGION") as String
        mViewModel.myRegion.set(myRegion)

        mBinding.setRegionPickupViewModel(mViewModel)

        mBinding.setMainViewModel(mMainViewModel)

        val adapter = HotRegionAdapter()
        mBinding.rightList.adapter = adapter

        // set item divider
        val dividerBuilder = GridDividerDecoration.Builder(this)
        // No edge offsets, so the decoration only adds spacing between grid cells.
        dividerBuilder.leftEdge = 0
        dividerBuilder.rightEdge = 0
        dividerBuilder.includeEdge = false
        dividerBuilder.drawTop = false
        dividerBuilder.verticalSpacing = dpToPx(this, R.dimen.grid_region_list_ver)
        dividerBuilder.horizontalSpacing = dpToPx(this, R.dimen.grid_region_list_hor)
        val gridDividerDecoration = GridDividerDecoration(dividerBuilder)
        mBinding.rightList.addItemDecoration(gridDividerDecoration)

        mBinding.pageTitleBar.textView.text = "请选择地区"

        // region header and content initialization
        val parameterBuilder = SectionParameters.Builder()
        parameterBuilder.itemResourceId = R.layout.region_pickup_region_item
        parameterBuilder.headerResourceId = R.layout.region_pickup_letter_item
        val firstLetterParameter = SectionParameters(parameterBuilder)

        val sectionAdapter = SectionedAdapter()
        mBinding.leftList.adapter = sectionAdapter
        // Any other type value leaves the left list empty, while the right grid falls back to the
        // domestic hot list.
        if (mType == "domestic") {
            mViewModel.loadHotRegion() // get hot region
            // One section per first-letter group, each with its own header and the regions under
            // that letter, added in the view model's order.
            for (item in mViewModel.allRegion) {
                sectionAdapter.addSection(
                    RegionWithLetterSection(
                        item.firstLetter,
                        item.region,
                        firstLetterParameter
                    )
                )
            }
        }else if(mType == "abroad") {
            mViewModel.loadHotRegionAbroad() // get hot region
            for (item in mViewModel.allRegionAbroad) {
                sectionAdapter.addSection(
                    RegionWithLetterSection(
                        item.firstLetter,
                        item.region,
                        firstLetterParameter
                    )
                )
            }
        }
        // Sections were added after the adapter was attached, so a full refresh is needed to show
        // them.
        sectionAdapter.notifyDataSetChanged()

        // The state value itself is unused; any emission makes the grid re-read the hot list it
        // currently selects.
        mViewModel.state.observe(this) {
            mBinding.rightList.adapter?.notifyDataSetChanged()
        }
    }

    override fun onClick(v: View?) {
        v?.let {
            when (it.id) {
                R.id.page_back -> {
                    finish()
                }
                R.id.pickup_search_bar -> {
                    navigateToActivity(ScenicSearchActivity::class.java, true)
                }
                else -> {}
            }
        }
    }

    /**
     * Nothing is loaded here; all data requests are made in initView.
     */
    override fun loadData(isRefresh: Boolean) {

    }

    override fun getLayoutId(): Int = R.layout.act_region_pickup

    /**
     * Grid adapter for the right list; it keeps no copy of the data, so its contents follow the
     * view model lists.
     */
    inner class HotRegionAdapter : RecyclerView.Adapter<HotCityViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HotCityViewHolder {
            val binding = DataBindingUtil.inflate<RegionPickupHotItemBinding>(
                LayoutInflater.from(this@RegionPickupActivity),
                R.layout.region_pickup_hot_item,
                parent,
                false
            )
            return HotCityViewHolder(binding)
        }

        override fun onBindViewHolder(holder: HotCityViewHolder, position: Int) {
            // The abroad picker shows the abroad hot regions instead.
            val item = if (mType == "abroad") mViewModel.hotRegionAbroad[position].run { HotCity(id, name) }
                else mViewModel.hotRegion[position]

            // Running pending bindings now puts the item's values into the views before this row
            // is measured, not on the next frame.
            holder.binding.setVariable(2, item)
            if (holder.binding.hasPendingBindings()) {
                holder.binding.executePendingBindings()
            }

            holder.itemView.setOnClickListener {
                val intent = Intent(this@RegionPickupActivity, RegionScenicListActivity::class.java)
                // Hot entries carry only an id and a name, so the other Region fields are filled
                // with an empty string and zero.
                intent.putExtra(Constants.KEY_EXTRA, Region(item.id, item.name, "", 0))
                startActivity(intent)
            }
        }

        /**
         * Zero rows until the hot list arrives.
         */
        override fun getItemCount(): Int =
            (if (mType == "abroad") mViewModel.hotRegionAbroad else mViewModel.hotRegion).size
    }

    class HotCityViewHolder(
        var binding: RegionPickupHotItemBinding
    ) : RecyclerView.ViewHolder(binding.root)

    /**
     * One letter group of the left list: the header shows the letter and the items are that
     * group's regions.
     */
    inner class RegionWithLetterSection(
        val letter: String,
        val section: List<RegionPickup>,
        sectionParameters: SectionParameters
    ) : SectionBase(sectionParameters) {

        override fun getContentItemsTotal(): Int = section.size

        /**
         * The view argument is ignored; a fresh binding is inflated with no parent, so the row
         * gets the list's default layout params instead of root layout params from the XML.
         */
        override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<RegionPickupRegionItemBinding>(
                LayoutInflater.from(this@RegionPickupActivity),
                R.layout.region_pickup_region_item,
                null,
                false
            )
            return RegionPickupViewHolder(binding)
        }

        override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
            val binding = DataBindingUtil.inflate<RegionPickupLetterItemBinding>(
                LayoutInflater.from(this@RegionPickupActivity),
                R.layout.region_pickup_letter_item,
                null,
                false
            )
            return FirstLetterViewHolder(binding)
        }

        override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
            // The position indexes this section's list directly, so it must be relative to the
            // section, from zero up to getContentItemsTotal minus one.
            val item = section[position]

            if (holder is RegionPickupViewHolder) {
                holder.binding.setVariable(5, item.name)
                if (holder.binding.hasPendingBindings()) {
                    holder.binding.executePendingBindings()
                }

                holder.itemView.setOnClickListener {
                    val intent = Intent(this@RegionPickupActivity, RegionScenicListActivity::class.java)
                    // The region id is converted with toInt to fit the Region constructor used for
                    // hot entries too.
                    intent.putExtra(Constants.KEY_EXTRA, Region(item.id.toInt(), item.name, "", 0))
                    startActivity(intent)
                }
            }
        }

        /**
         * Headers are bound only with this section's letter; a holder of any other type is left
         * untouched.
         */
        override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
            if (holder is FirstLetterViewHolder) {
                holder.binding.setVariable(3, letter)

                if (holder.binding.hasPendingBindings()) {
                    holder.binding.executePendingBindings()
                }
            }
        }
    }

    class FirstLetterViewHolder(var binding: RegionPickupLetterItemBinding) : RecyclerView.ViewHolder(binding.root)
    class RegionPickupViewHolder(var binding: RegionPickupRegionItemBinding) : RecyclerView.ViewHolder(binding.root)
}
