/*
 * Hosts the app's five tab screens in one container and keeps all five fragment instances alive,
 * showing one and hiding the rest as bottom-navigation items are tapped; activeFragment records
 * which one is shown so the next switch knows what to hide. initView shows the home tab first,
 * wires the tab listener, then asks for storage, location and phone-state permissions, whose
 * results return through onRequestPermissionsResult to the EasyPermissions callbacks. A back press
 * needs a second press within two seconds to finish. Each resume republishes the stored user to
 * the view model and, for one channel, may show a popup whose confirm records a tag and whose
 * reject closes the screen.
 */
package com.dorroren.pano3d

import android.Manifest
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.dorroren.pano3d.helper.navigateToActivity
import com.dorroren.pano3d.helper.switchFragment
import com.dorroren.pano3d.ui.MainViewModel
import com.dorroren.pano3d.ui.base.BaseActivity
import com.dorroren.pano3d.ui.home.HomeFragment
import com.dorroren.pano3d.ui.misc.AnpPopup
import com.dorroren.pano3d.ui.misc.AnpPopupListener
import com.dorroren.pano3d.ui.misc.BanStreetViewListener
import com.dorroren.pano3d.ui.profile.MemberActivity
import com.dorroren.pano3d.ui.profile.ProfileFragment
import com.dorroren.pano3d.ui.scenic.AbroadFragment
import com.dorroren.pano3d.ui.scenic.DomesticFragment
import com.dorroren.pano3d.ui.vr.VRFragment
import com.elrodex.common.helper.getChannel
import com.elrodex.common.helper.log
import com.elrodex.common.model.Constants
import com.elrodex.common.utils.SPUtil
import com.vmadalin.easypermissions.EasyPermissions
import com.vmadalin.easypermissions.helpers.base.PermissionsHelper
import app.binding.MainBinding
import statistics.StatisticsCallback
import statistics.StatisticsHelper

class MainActivity : BaseActivity<MainBinding>(),
    BanStreetViewListener, EasyPermissions.PermissionCallbacks, AnpPopupListener {

    private val mViewModel by viewModels<MainViewModel>()

    /**
     * Each fragment is created once with the activity and reused; switchFragment adds it on its
     * first selection and afterwards only hides or shows it, so a tab's state survives switching
     * away.
     */
    private val homeFragment = HomeFragment()
    private val domesticFragment = DomesticFragment()
    private val abroadFragment = AbroadFragment()
    private val vrFragment = VRFragment()
    private val profileFragment = ProfileFragment()
    /**
     * Must be set before any tab tap reaches the listener; initView assigns it right after the
     * first switch, before the listener is registered.
     */
    lateinit var activeFragment: Fragment

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    private fun showHomeStatusBar() {
        setStatusBar(true)
        // Only this path sets the bar color to transparent; showOtherStatusBar sets no color here.
        window.statusBarColor = ContextCompat.getColor(this, R.color.transparent)
    }

    private fun showOtherStatusBar() {
        setStatusBar(true)
    }

    override fun initView() {
        showHomeStatusBar() // show home status bar
        // A null current means nothing is hidden, so the home fragment is only added and shown.
        switchFragment(null, homeFragment)
        activeFragment = homeFragment
        mBinding.apply {
            // A null tint list keeps each icon's own drawable colors instead of applying one tint.
            navView.itemIconTintList = null
            navView.itemTextColor = getColorStateList(R.color.tab_text_selector)
            navView.setOnNavigationItemSelectedListener { item ->
                when (item.itemId) {
                    R.id.navigation_home -> {
                        showHomeStatusBar()
                        switchFragment(activeFragment, homeFragment)
                        activeFragment = homeFragment
                    }
                    R.id.navigation_domestic -> {
                        showOtherStatusBar()
                        switchFragment(activeFragment, domesticFragment)
                        activeFragment = domesticFragment
                    }
                    R.id.navigation_abroad -> {
                        showOtherStatusBar()
                        switchFragment(activeFragment, abroadFragment)
                        activeFragment = abroadFragment
                    }
                    R.id.navigation_vr -> {
                        showOtherStatusBar()
                        switchFragment(activeFragment, vrFragment)
                        activeFragment = vrFragment
                    }
                    R.id.navigation_profile -> {
                        showOtherStatusBar()
                        switchFragment(activeFragment, profileFragment)
                        activeFragment = profileFragment
                    }
                }
                // Returning true marks the tapped item as selected; an id not matched above leaves
                // the shown fragment unchanged but is still selected.
                return@setOnNavigationItemSelectedListener true
            }
        }
        requestPermission()
    }

    override fun loadData(isRefresh: Boolean) {
    }

    override fun onBanConfirm() {
        navigateToActivity(MemberActivity::class.java, true)
    }

    override fun onBanClose() {
    }

    private var exitTime = 0L
    // 退出app
    private fun exitApp() {
        // Example: a first press at 10000 ms stores exitTime and shows the toast; a second press
        // at 11500 ms differs by 1500, not over 2000, so finish runs. Starting exitTime at 0 makes
        // the first press show the toast.
        if (System.currentTimeMillis() - exitTime > 2000) {
            Toast.makeText(this, R.string.back_to_exit, Toast.LENGTH_SHORT).show()
            exitTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        exitApp()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        log("all permission Granted")
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        log("permission denied with $perms")
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarding the result lets EasyPermissions call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    fun requestPermission() {
        // The request runs only when at least one of the three permissions is missing, and it uses
        // request code 100.
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE)
        ) {
            log("all permission granted")
        } else {
            PermissionsHelper.newInstance(this).directRequestPermissions(
                100,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE)
            )
        }
    }

    override fun onAnpConfirm() {
        StatisticsHelper.record(Constants.TAG_FRESHER_TENCENT)
    }

    override fun onAnpReject() {
        // Rejecting closes this whole screen, not only the popup.
        finish()
    }

    /**
     * Kept so onResume can tell whether the last popup is still on screen.
     */
    private var anpPopup: AnpPopup? = null

    override fun onResume() {
        super.onResume()
        // Nothing is posted when no user is stored, so observers keep the previous value;
        // postValue delivers the new one on the main thread.
        if (SPUtil.user != null) mViewModel.user.postValue(SPUtil.user)
        if (getChannel(this) == "tencent") {
            // The popup shows on each resume until isRecorded reports the tag. onAnpConfirm
            // records it.
            // A popup still showing (the permission dialog pauses and resumes this screen) is not
            // shown twice.
            if (!StatisticsHelper.isRecorded(0, Constants.TAG_FRESHER_TENCENT, StatisticsCallback(0)) && anpPopup?.isShowing != true) {
                anpPopup = AnpPopup(this).apply { show() }
            }
        }
    }
}
