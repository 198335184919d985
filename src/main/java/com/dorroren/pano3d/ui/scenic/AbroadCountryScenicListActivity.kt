/*
 * Shows a country's regions as tabs, each page holding a scenic fragment for one region. initView
 * reads the Region extra, shares it with the view model, sets the titles and attaches a pager
 * adapter that reads the regionFragment list. loadData then fetches the country's regions, fills
 * that list and notifies the adapter so pages and tabs appear. loadData needs mRegion, which
 * initView sets.
 */
package com.dorroren.pano3d.ui.scenic

import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.binding.ActAbroadRegionScenicBinding
import com.dorroren.pano3d.R
import com.dorroren.pano3d.helper.navigateToActivity
import com.dorroren.pano3d.ui.base.BaseActivity
import com.elrodex.common.helper.bindLifeCycle
import com.elrodex.common.helper.log
import com.elrodex.common.model.Constants
import com.elrodex.common.model.resp.Region

class AbroadCountryScenicListActivity : BaseActivity<ActAbroadRegionScenicBinding>() {
    val mViewModel: RegionScenicListViewModel by viewModels()

    // 当前地区
    lateinit var mRegion: Region

    /**
     * Backing list for the pager adapter; its size and order set the pages and tab titles.
     */
    var regionFragment = mutableListOf<RegionFragment>()

    override fun initView() {
        setStatusBarColor(R.color.colorPrimary, false)
        // The cast throws if the extra is missing or is not a Region.
        mRegion = intent.getSerializableExtra(Constants.KEY_EXTRA) as Region
        mViewModel.region.set(mRegion)
        mBinding.bindViewModel(mViewModel)
        mBinding.titleBar.textView.text = mRegion.name + "热门景点"
        mBinding.titleText.text = mRegion.name

        mBinding.viewPager.adapter = MyFragmentPagerAdapter(supportFragmentManager)
        mBinding.viewPager.currentItem = 0
        // Keeps up to two pages on each side of the current one alive.
        mBinding.viewPager.offscreenPageLimit = 2
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager)
    }

    override fun loadData(isRefresh: Boolean) {
        // If the view model returns null, no request is made and no tabs appear; errors are shown
        // as a toast.
        mViewModel.getAllRegionByCountry(mRegion.id)?.bindLifeCycle(this)?.subscribe({
            // mapTo appends one entry per returned region to the existing list without clearing
            // it.
            it.data.mapTo(regionFragment) {
                (RegionFragment(it.name, AbroadRegionScenicFragment(it)))
            }
            // Makes the pager re-read getCount, which was zero before the load.
            mBinding.viewPager.adapter?.notifyDataSetChanged()
        }, { toastFailure(it) })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.search_scenic -> {
                navigateToActivity(ScenicSearchActivity::class.java, true)
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.act_abroad_region_scenic

    /**
     * With this behaviour only the visible fragment reaches RESUMED, and the others stop at
     * STARTED.
     */
    inner class MyFragmentPagerAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            log("getItem $position")
            // Returns the prebuilt instance; FragmentPagerAdapter asks for it only when the
            // manager has no fragment for this position.
            return regionFragment[position].frag
        }

        override fun getPageTitle(position: Int): CharSequence? {
            log("current region name is ${regionFragment[position].name}")
            return regionFragment[position].name
        }

        override fun getCount() = regionFragment.size.also {
            log("the country has $it regions")
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            log("destroy item $position")
            super.destroyItem(container, position, obj)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            log("instantiate Item $position")
            return super.instantiateItem(container, position)
        }
    }

}
