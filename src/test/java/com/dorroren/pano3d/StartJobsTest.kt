/*
 * Drives SplashActivity and MainActivity under Robolectric and checks what they start, show and
 * ask for. Time moves only when a test advances the main looper with idle, so each wait matches a
 * delay in the activities. Permission requests are answered by hand with answerPermissions after
 * the activity asks. Tests that set SPUtil.channel or SPUtil.inAudit, or that grant permissions,
 * do so before building the activity they check, and later steps in the same test still see those
 * values.
 */
package com.dorroren.pano3d

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import com.dorroren.pano3d.ui.misc.AnpFragment
import com.dorroren.pano3d.ui.misc.AnpPopup
import com.dorroren.pano3d.ui.misc.SplashActivity
import com.elrodex.common.utils.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Splash, consent panel, permissions, splash ads, main screen tabs, back to exit, tencent consent popup. */
class StartJobsTest : AppTest() {
    /**
     * Order matters: mainScreenAsksForPermissions compares these as a list against the requested
     * array.
     */
    private val all = arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.READ_PHONE_STATE
    )

    /**
     * Runs every main-looper task due within the next ms milliseconds; idle(0) runs only tasks
     * already due, without moving the clock.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Grants go to the application shadow, so every activity built later in the same test sees
     * them as held.
     */
    private fun grant(vararg perms: String) = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*perms)

    /** Answers the activity's last permission request the way the system does, granting [granted] only. */
    private fun answerPermissions(activity: Activity, vararg granted: String) {
        // Null if the activity never asked, and then the map below fails with a
        // NullPointerException.
        val request = shadowOf(activity).lastRequestedPermission
        // Granting before delivering keeps later permission checks in the activity consistent with
        // the result array.
        grant(*granted)
        // For example, answerPermissions(splash) with nothing granted yields three
        // PERMISSION_DENIED entries, one per requested permission.
        val results = request.requestedPermissions.map {
            if (it in granted) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        }
        // The shadow only records the request, so the result callback is called directly.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results.toIntArray())
    }

    private fun tap(view: View) {
        view.performClick()
        // Runs the work the click posted, such as fragment transactions, before the caller
        // asserts.
        idle(0)
    }

    /** The tencent consent popups shown so far. */
    private fun anpPopups() = ShadowDialog.getShownDialogs().filterIsInstance<AnpPopup>()

    /**
     * setup() takes the activity through create, start and resume, so anything it posts in
     * onCreate is queued but not yet run.
     */
    private fun startSplash() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /** The consent panel the splash shows after 1 s, or null. */
    private fun panelOf(splash: SplashActivity): View? {
        idle(1000)
        // singleOrNull gives null for no AnpFragment and also for more than one.
        return splash.supportFragmentManager.fragments.filterIsInstance<AnpFragment>().singleOrNull()?.view
    }

    /** Time (in 500 ms steps) after which a splash started now opens the main screen. */
    private fun msUntilHome(): Long {
        val splash = startSplash()
        var ms = 0L
        // peekNextStartedActivity leaves the intent in place, so nextStartedActivity below still
        // finds it.
        while (shadowOf(splash).peekNextStartedActivity() == null && ms < 10000) {
            idle(500)
            ms += 500
        }
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
        return ms
    }

    @Test
    fun splashConsentPermissionsAdThenHome() {
        val splash = startSplash()
        panelOf(splash)!!.findViewById<View>(R.id.anp_agree).performClick()
        assertEquals(100, shadowOf(splash).lastRequestedPermission.requestCode)
        answerPermissions(splash, *all)
        // Six seconds covers the ad stage, for example the 6000 ms measured for the huawei channel
        // below.
        idle(6000)
        // An empty fragment list shows the consent panel was removed before leaving.
        assertTrue(splash.supportFragmentManager.fragments.isEmpty())
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun tabsKeepStateAndBackTwiceExits() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Kept so that assertSame later proves the home fragment is reused, not recreated.
        val home = main.activeFragment
        tap(main.findViewById(R.id.navigation_domestic))
        val domestic = main.activeFragment
        assertTrue(home.isHidden && !domestic.isHidden)
        assertEquals(main.getColor(R.color.colorBackgroundBlack), main.window.statusBarColor)
        tap(main.findViewById(R.id.navigation_home))
        assertSame(home, main.activeFragment)
        // The inactive tab stays added but hidden, so its state survives the switch.
        assertTrue(!home.isHidden && domestic.isHidden && domestic.isAdded)
        assertEquals(main.getColor(R.color.transparent), main.window.statusBarColor)

        // A first press only shows the toast.
        main.onBackPressed()
        assertEquals(main.getString(R.string.back_to_exit), ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        // A second press within two seconds finishes; backPressesMoreThanTwoSecondsApartDoNotExit
        // covers a longer gap.
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun tencentConsentPopupUntilAccepted() {
        // Set before the build because the popup appears during setup.
        SPUtil.channel = "tencent"
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val popup = anpPopups().single()
        assertTrue(popup.isShowing)
        popup.findViewById<View>(R.id.anp_confirm)!!.performClick()
        assertFalse(popup.isShowing)
        // Pausing and resuming must not bring the popup back.
        controller.pause().resume()
        // A second MainActivity also shows no popup, so the acceptance outlives the first
        // activity.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(listOf(popup), anpPopups())
        assertFalse(controller.get().isFinishing)
    }

    @Test
    fun mainScreenAsksForPermissions() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(100, request.requestCode)
        assertEquals(all.toList(), request.requestedPermissions.toList())
        assertTrue(anpPopups().isEmpty()) // only the tencent channel asks for consent here
    }

    @Test
    fun consentPanelDisagreeClosesAndDeniedPermissionsStillGoHome() {
        val refused = startSplash()
        panelOf(refused)!!.findViewById<View>(R.id.anp_disagree).performClick()
        assertTrue(refused.isFinishing)

        val denied = startSplash()
        panelOf(denied)!!.findViewById<View>(R.id.anp_agree).performClick()
        // Grants nothing, so all three permissions come back denied.
        answerPermissions(denied)
        // The denial toast is compared with a literal, not a string resource.
        assertEquals("权限授予失败，功能受限", ShadowToast.getTextOfLatestToast())
        idle(1000)
        assertEquals(MainActivity::class.java.name, shadowOf(denied).nextStartedActivity.component!!.className)
    }

    @Test
    fun grantedPermissionsSkipThePanelAndTheChannelPicksTheAd() {
        grant(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION)
        assertNotNull(panelOf(startSplash())) // other channels also need the phone state
        // The channel is set only after the splash above, so that splash used the default channel.
        SPUtil.channel = "huawei"
        assertEquals(6000, msUntilHome()) // 1 s, then the TT stand-in's error: 5 s
        SPUtil.inAudit = true
        assertEquals(2000, msUntilHome()) // audit skips the TT ad: 1 s + 1 s

        grant(Manifest.permission.READ_PHONE_STATE)
        SPUtil.channel = "official"
        assertEquals(3000, msUntilHome()) // 1 s, then the GDT stand-in's no-ad: 2 s (audit not read there)
    }

    @Test
    fun mainScreenWithPermissionsAsksNothing() {
        // Granted before the build so that onCreate finds nothing to ask for.
        grant(*all)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Null means requestPermissions was never called.
        assertNull(shadowOf(main).lastRequestedPermission)
    }

    @Test
    fun backPressesMoreThanTwoSecondsApartDoNotExit() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.onBackPressed()
        Thread.sleep(2100) // the activity reads the wall clock
        // The gap of 2.1 s makes this press count as a first press again, so it shows the toast
        // once more.
        main.onBackPressed()
        assertFalse(main.isFinishing)
        assertEquals(main.getString(R.string.back_to_exit), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun tencentPopupRejectClosesTheApp() {
        SPUtil.channel = "tencent"
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Rejecting finishes MainActivity itself, with no further step.
        anpPopups().single().findViewById<View>(R.id.anp_reject)!!.performClick()
        assertTrue(main.isFinishing)
    }
}
