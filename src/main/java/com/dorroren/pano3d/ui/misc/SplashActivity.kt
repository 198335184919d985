/*
 * Runs the launch flow: after a one-second delay it either shows a splash ad or, when runtime
 * permissions are missing, adds AnpFragment into anp_container to ask for agreement. The channel
 * from getChannel picks the path: "huawei" checks two permissions and uses the TT loader, while
 * any other channel checks three and uses the GDT SplashAD. AnpListener's onAgree leads to a
 * permission request whose EasyPermissions callbacks remove the fragment and load the TT ad, and
 * onDisagree finishes. Error, timeout, skip, dismiss and no-ad outcomes end in startEnterHome,
 * which posts on mHandler to open MainActivity and finish; onDestroy clears that handler.
 */
package com.dorroren.pano3d.ui.misc

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.view.View
import android.view.ViewGroup

import androidx.annotation.MainThread

import app.binding.ActSplashBinding

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.dorroren.pano3d.MainActivity
import com.dorroren.pano3d.R
import com.dorroren.pano3d.helper.TTAdManagerHolder
import com.dorroren.pano3d.ui.base.BaseActivity
import com.elrodex.common.helper.getChannel
import com.elrodex.common.helper.log
import com.elrodex.common.helper.toast
import com.elrodex.common.utils.SPUtil
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError
import com.vmadalin.easypermissions.EasyPermissions

import startup.ActivityInitializer

class SplashActivity :
    BaseActivity<ActSplashBinding>(),
    AnpListener,
    EasyPermissions.PermissionCallbacks,
    SplashADListener {

    companion object {
        const val REQUEST_PERM = 100
    }

    /**
     * Assigned only in the branches where permissions are missing, so it stays uninitialized when
     * an ad is loaded straight away.
     */
    lateinit var anpFrag: AnpFragment
    /**
     * Main-looper handler used for every delayed step; because all steps share it, onDestroy can
     * cancel them in one call.
     */
    lateinit var mHandler: Handler
    lateinit var mTTAdNative: TTAdNative

    var fetchSplashADTime = 0L // 记录拉取广告的时间
    private var splashAD: SplashAD? = null
    /**
     * Chooses between fetchFullScreenAndShowIn and fetchAndShowIn, and decides whether a developer
     * logo is set on the GDT ad.
     */
    var isFullScreen = true

    override fun initView() {

        ActivityInitializer.initialize(this)

        window.statusBarColor = getColor(R.color.colorBackgroundBlack)

        mHandler = Handler(mainLooper)
        mTTAdNative = TTAdManagerHolder.get().createAdNative(this)

        // The channel picks both the permission set and the ad loader: only an exact "huawei"
        // match leaves out READ_PHONE_STATE and goes to the TT loader.
        val channelId = getChannel(this)
        if ("huawei" == channelId) {
            if (EasyPermissions.hasPermissions(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                log("show ad and enter main activity")
                // Both outcomes wait one second on mHandler, so the splash layout stays up for at
                // least that long unless the screen is destroyed first.
                mHandler.postDelayed(
                    {
                        loadTTSplash()
                    },
                    1000
                )
            } else {
                anpFrag = AnpFragment()
                mHandler.postDelayed(
                    {
                        supportFragmentManager.beginTransaction()
                            .add(R.id.anp_container, anpFrag).commit()
                    },
                    1000
                )
            }
        } else {
            if (EasyPermissions.hasPermissions(
                    this,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.READ_PHONE_STATE
                )
            ) {
                log("show ad and enter main activity")
                mHandler.postDelayed(
                    {
                        loadGDTSplash()
                    },
                    1000
                )
            } else {
                anpFrag = AnpFragment()
                mHandler.postDelayed(
                    {
                        supportFragmentManager.beginTransaction()
                            .add(R.id.anp_container, anpFrag).commit()
                    },
                    1000
                )
            }
        }
    }

    /**
     * Shows the GDT splash in anp_container; results come back through this activity's
     * SplashADListener methods.
     */
    fun loadGDTSplash() {
        fetchSplashAD(
            this,
            mBinding.anpContainer,
            "YOUR_GDT_SPLASH_POS_ID",
            this
        )
    }

    @TargetApi(Build.VERSION_CODES.M)
    private fun checkAndRequestPermission() {
        if (EasyPermissions.hasPermissions(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
            )
        ) {
            mHandler.postDelayed(
                {
                    loadTTSplash()
                },
                1000
            )
        } else {
            EasyPermissions.requestPermissions(
                this,
                "请授权相应权限，以保证功能正常使用",
                REQUEST_PERM,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE
            )
        }
    }

    fun loadTTSplash() {
        // While SPUtil.inAudit is true, no ad is requested and home opens after one second.
        if (SPUtil.inAudit) {
            startEnterHome(1000)
            return
        }
        val adSlot: AdSlot = AdSlot.Builder()
            .setCodeId("YOUR_TT_SPLASH_CODE_ID")
            .setSupportDeepLink(true)
            .setImageAcceptedSize(1080, 1920)
            .build()

        // The trailing 5000 is the load timeout in milliseconds; reaching it calls onTimeout,
        // which waits another 2000 ms before going home.
        mTTAdNative.loadSplashAd(
            adSlot,
            object : TTAdNative.SplashAdListener {
                @MainThread
                override fun onError(code: Int, message: String) {
                    log("TT-onError-$code-$message")
                    // An error waits five seconds, so with the initial one-second post the splash
                    // stays on screen at least six seconds after initView.
                    startEnterHome(5000)
                }

                @MainThread
                override fun onTimeout() {
                    startEnterHome(2000)
                }

                @MainThread
                override fun onSplashAdLoad(ad: TTSplashAd) {

                    val adView = ad.splashView

                    mBinding.anpContainer.also {
                        it.removeAllViews()
                        it.addView(adView)
                    }

                    ad.setSplashInteractionListener(object :
                        TTSplashAd.AdInteractionListener {
                        override fun onAdClicked(view: View?, type: Int) {
                            log("TT-onAdClicked")
                        }

                        override fun onAdShow(view: View?, type: Int) {
                        }

                        override fun onAdSkip() {
                            startEnterHome(1000)
                        }

                        // When the countdown ends on its own, home opens at once; a skip waits one
                        // second.
                        override fun onAdTimeOver() {
                            startEnterHome(0)
                        }
                    })

                }
            },
            5000
        )

    }

    /**
     * Records the start time and keeps the SplashAD in the field so listener callbacks can read
     * its ext and eCPM. It then fetches and shows the ad in adContainer in full-screen or normal
     * mode.
     */
    private fun fetchSplashAD(
        activity: Activity, adContainer: ViewGroup?, posId: String,
        adListener: SplashADListener
    ) {
        fetchSplashADTime = System.currentTimeMillis()
        val splashAD = getSplashAd(activity, posId, adListener, 0)
        this.splashAD = splashAD
        if (isFullScreen) {
            splashAD.fetchFullScreenAndShowIn(adContainer)
        } else {
            splashAD.fetchAndShowIn(adContainer)
        }
    }

    private fun getSplashAd(
        activity: Activity, posId: String, adListener: SplashADListener,
        fetchDelay: Int?
    ): SplashAD {
        // A null fetchDelay becomes 0. The logo comes from the launching intent's developer_logo
        // extra and defaults to 0 when that extra is absent.
        val splashAD = SplashAD(activity, posId, adListener, fetchDelay ?: 0)
        if (isFullScreen) {
            splashAD.setDeveloperLogo(intent.getIntExtra("developer_logo", 0))
        }
        return splashAD
    }

    /**
     * The delay is in milliseconds. The runnable starts MainActivity and finishes this activity,
     * and it runs only if onDestroy has not cleared mHandler first.
     */
    fun startEnterHome(delay: Long) {
        mHandler.postDelayed(
            {
                val mainIntent = Intent(this@SplashActivity, MainActivity::class.java)
                startActivity(mainIntent)
                finish()
            },
            delay
        )
    }

    override fun onADClicked() {
        // Logs the click URL from the ad's ext map when that map exists, otherwise an empty
        // string.
        log("SplashADClicked clickUrl: " + if (splashAD!!.ext != null) splashAD!!.ext["clickUrl"] else "")
    }

    /**
     * Dismissal is the normal end of the GDT path, so home opens with no delay.
     */
    override fun onADDismissed() {
        log("SplashADDismissed")
        startEnterHome(0)
    }

    override fun onADExposure() {
        log("SplashADExposure")
    }

    override fun onADLoaded(expireTimestamp: Long) {
        log("SplashADFetch expireTimestamp: $expireTimestamp, eCPMLevel = ${splashAD!!.eCPMLevel}, ECPM: ${splashAD!!.eCPM}")
    }

    override fun onADPresent() {
        log("SplashADPresent")
    }

    override fun onADTick(millisUntilFinished: Long) {
        log("SplashADTick ${millisUntilFinished}ms")
    }

    override fun onAgree() {
        checkAndRequestPermission()
    }

    override fun onDisagree() {
        finish()
    }

    override fun onNoAD(error: AdError) {
        log(
            String.format(
                "LoadSplashADFail, eCode=%d, errorMsg=%s",
                error.errorCode, error.errorMsg
            )
        )
        // When no GDT ad is available, home opens after two seconds, the same wait as the TT
        // timeout case.
        startEnterHome(2000)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        log("Permission $perms denied")
        toast("权限授予失败，功能受限")
        // With none of the three granted, onPermissionsGranted does not run, so home opens here.
        if (perms.size == 3) startEnterHome(1000)
    }

    /**
     * EasyPermissions calls this whenever at least one requested permission is granted, so a
     * partial grant still removes the panel and loads the TT ad.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        log("Permission $perms granted")
        if (anpFrag != null) {
            supportFragmentManager.beginTransaction()
                .remove(anpFrag)
                .commit()
        }
        loadTTSplash()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so EasyPermissions can split it into the granted and denied
        // callbacks above.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onDestroy() {
        // Pending steps (panel, ad, home) are dropped with the screen, so Back does not open home.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun getLayoutId(): Int = R.layout.act_splash

    override fun loadData(isRefresh: Boolean) {}

}
