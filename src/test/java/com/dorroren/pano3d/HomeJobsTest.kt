/*
 * Drives MainActivity and StreetViewActivity under Robolectric against AppTest's server. Helpers
 * launch the home tab, advance the main looper by a given time, pop the next started activity and
 * imitate the web page calling the JS bridge. Each test signs in as it needs, then checks the URLs
 * loaded into the WebView, the toasts, the dialogs and the activities started. Timing matters: the
 * viewer opens one second after gotoStreetView, and the membership popup appears after
 * CHECK_VIP_DELAY, so the tests advance the looper by exactly those amounts.
 */
package com.dorroren.pano3d

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.dorroren.pano3d.ui.home.HomeFragment
import com.dorroren.pano3d.ui.misc.JoinMemberPopup
import com.dorroren.pano3d.ui.misc.LoginActivity
import com.dorroren.pano3d.ui.misc.StreetViewGuidePopup
import com.dorroren.pano3d.ui.profile.MemberActivity
import com.dorroren.pano3d.ui.vr.StreetViewActivity
import com.elrodex.common.model.Constants
import com.elrodex.common.utils.SPUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import kotlin.concurrent.thread

/** Home tab (globe, guide, recommended street views, open-street-view overlay) and the street-view viewer. */
class HomeJobsTest : AppTest() {
    /**
     * Read on each use, because Robolectric gives each test its own application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Viewer URL that the google panoType must yield for the position in pageCallsGotoStreetView,
     * longitude 116.4 and latitude 39.9.
     */
    private val googleUrl = "https://cdn-host.example/static/google/index.html?longitude=116.4&latitude=39.9"

    /** Launches the app's main screen; its home tab comes up first. */
    private fun home(): HomeFragment {
        // setup drives the activity through create, start and resume; idling then runs the posted
        // work, such as fragment commits.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // single fails the test if the home fragment is missing or appears twice.
        return main.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().single()
    }

    /**
     * Advances the paused main looper's clock and runs the tasks due within ms; 0 runs only what
     * is already due.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Pops the next started activity from the application's queue, so each call consumes one
     * start; null when there is none.
     */
    private fun nextStarted(): String? = shadowOf(app).nextStartedActivity?.component?.className

    /** The page calls the bridge on the WebView's own thread. */
    private fun pageCallsGotoStreetView(home: HomeFragment, type: String, hasPano: Boolean = true) {
        val bridge = shadowOf(home.mBinding.pano).getJavascriptInterface("nativeinject") as HomeFragment.JSBridge
        // A background thread stands for the WebView's JS thread, so the fragment must post its
        // toast and navigation to the main looper; join lets the call finish before idle(0) runs
        // what it posted.
        thread {
            // panoId p7 at 39.9, 116.4 is the input that the expected viewer URLs repeat.
            bridge.gotoStreetView("""{"panoId":"p7","latitude":39.9,"longitude":116.4,"hasPano":$hasPano,"panoType":"$type"}""")
        }.join()
        idle(0)
    }

    /** Taps the first recommended row that has a panorama; returns its index. */
    private fun tapRowWithPano(home: HomeFragment): Int {
        val list = home.mBinding.lineList
        // The recommended list loads from the server in the background, so rows exist only after
        // this wait.
        waitFor { list.childCount > 0 }
        val row = home.mViewModel.streetViewList.indexOfFirst { it.hasPano }
        // The !! fails the test if that row has no view holder, for instance when it lies off
        // screen.
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        return row
    }

    /**
     * Passes url under the same key as Constants.KEY_EXTRA; null covers the case of a missing
     * extra.
     */
    private fun openViewer(url: String?) = Robolectric.buildActivity(
        StreetViewActivity::class.java, Intent(app, StreetViewActivity::class.java).putExtra("KEY_EXTRA", url)
    ).setup().get()

    @Test
    fun globeGetsMyPositionAndCity() {
        val home = home()
        val web = shadowOf(home.mBinding.pano)
        // The globe page loads at startup even with no one signed in.
        assertEquals("https://cdn-host.example/static/mars2d/example/main.html", web.lastLoadedUrl)
        // The address arrives asynchronously, so the test waits for it before checking the city.
        waitFor { home.mMainViewModel.myAddress.get() != null }
        assertEquals("北京市", home.mMainViewModel.myAddress.get()!!.addressDetail.city)
        // The position is also persisted through SPUtil as raw long bits and reads back exactly.
        assertEquals(39.9087, SPUtil.getMyPosition()!!.latitude, 1e-9)
        assertEquals(116.3975, home.mMainViewModel.myLocation.value!!.longitude, 1e-9)

        // Simulates the page finishing; the fragment then pushes my position into it with altitude
        // 1000 through a javascript: URL.
        web.webViewClient.onPageFinished(home.mBinding.pano, web.lastLoadedUrl)
        assertEquals(
            "javascript:setMyLocation('{\"latitude\":39.9087,\"longitude\":116.3975, \"altitude\": 1000}')",
            web.lastLoadedUrl
        )
    }

    @Test
    fun guideShownUntilTappedThenNeverAgain() {
        home()
        val guide = ShadowDialog.getLatestDialog() as StreetViewGuidePopup
        assertTrue(guide.isShowing)
        guide.findViewById<View>(R.id.street_view_guide_ok)!!.performClick()
        assertFalse(guide.isShowing)

        // The tap is remembered across launches, so a second launch shows no guide and the count
        // stays 1.
        home()
        assertEquals(1, ShadowDialog.getShownDialogs().count { it is StreetViewGuidePopup })
    }

    @Test
    fun recommendedRowFliesGlobeThere() {
        signIn("demo")
        val home = home()
        // Needs a signed-in user; when logged out, the same tap opens the login screen, as
        // loggedOutUserIsSentToLoginFirst checks.
        val row = tapRowWithPano(home)
        assertEquals("故宫午门", home.mViewModel.streetViewList[row].title)
        // The tapped row's position and panoType reach the globe through flyToPosition.
        assertEquals(
            "javascript:flyToPosition('{\"latitude\":39.913,\"longitude\":116.3972, \"hasPano\": true, \"panoType\":\"google\", \"altitude\": 1000}')",
            shadowOf(home.mBinding.pano).lastLoadedUrl
        )
        assertEquals("街景加载中，请稍候...", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun gotoStreetViewOpensViewerAfterOneSecond() {
        signIn("demo")
        val home = home()
        pageCallsGotoStreetView(home, "google")
        assertEquals("街景加载中，请稍候...", ShadowToast.getTextOfLatestToast())
        // Nothing starts before the one second delay has passed.
        assertNull(nextStarted())
        idle(1000)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(StreetViewActivity::class.java.name, intent.component!!.className)
        assertEquals(googleUrl, intent.getStringExtra("KEY_EXTRA"))
    }

    @Test
    fun openStreetViewSendsNonVipToMemberCenter() {
        signIn("demo")
        val home = home()
        // A signed-in non-VIP sees the open-street-view button.
        assertEquals(View.VISIBLE, home.mBinding.linkBtn.visibility)
        home.mBinding.linkBtn.performClick()
        assertEquals(MemberActivity::class.java.name, nextStarted())
    }

    @Test
    fun viewerOffersMembershipToNonVipAndCloses() {
        signIn("demo")
        val viewer = openViewer(googleUrl)
        assertEquals(googleUrl, shadowOf(viewer.mBinding.webView).lastLoadedUrl)
        // Advancing by exactly CHECK_VIP_DELAY, 3000 ms, makes the viewer's delayed membership
        // check due.
        idle(Constants.CHECK_VIP_DELAY)
        val popup = ShadowDialog.getLatestDialog() as JoinMemberPopup
        assertEquals("超高清全球街景地图", popup.findViewById<TextView>(R.id.join_member_title)!!.text.toString())
        popup.findViewById<View>(R.id.join_member_confirm)!!.performClick()
        // Confirm both opens the member center and finishes the viewer.
        assertEquals(MemberActivity::class.java.name, shadowOf(viewer).nextStartedActivity.component!!.className)
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun loggedOutUserIsSentToLoginFirst() {
        // When logged out, each of the three entry points ends at LoginActivity; only the bridge
        // path also toasts.
        val home = home()
        tapRowWithPano(home)
        assertEquals(LoginActivity::class.java.name, nextStarted())

        pageCallsGotoStreetView(home, "google")
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, nextStarted())

        home.mBinding.linkBtn.performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted())
    }

    @Test
    fun vipGetsNoOverlayAndNoJoinPopup() {
        // signInVip stores a user whose vipExpire lies a year ahead, so isVIP holds.
        signInVip()
        val home = home()
        assertEquals(View.GONE, home.mBinding.linkBtn.visibility)
        // The button is GONE for a VIP, yet a click on it must still start nothing.
        home.mBinding.linkBtn.performClick()
        assertNull(nextStarted())

        // The viewer's delayed check finds a VIP and shows no popup.
        openViewer(googleUrl)
        idle(Constants.CHECK_VIP_DELAY)
        assertFalse(ShadowDialog.getLatestDialog() is JoinMemberPopup)
    }

    @Test
    fun panoTypeChoosesViewerUrlAndNoPanoOnlyToasts() {
        signIn("demo")
        val home = home()
        // qq and baidu build differently shaped URLs from the same panoId and position; each pass
        // consumes its own start.
        for ((type, url) in listOf(
            "qq" to "https://jiejing.qq.com/#pano=p7&heading=180&pitch=-7&zoom=1&isappinstalled=-1&poi=0",
            "baidu" to "http://localhost:9998/web/baidu/index.html?longitude=116.4&latitude=39.9&panoId=p7"
        )) {
            pageCallsGotoStreetView(home, type)
            idle(1000)
            assertEquals(url, shadowOf(app).nextStartedActivity.getStringExtra("KEY_EXTRA"))
        }

        // Without a panorama the call only toasts after the delay and starts nothing.
        pageCallsGotoStreetView(home, "google", hasPano = false)
        idle(1000)
        assertEquals("请点击蓝色街景覆盖区域", ShadowToast.getTextOfLatestToast())
        assertNull(nextStarted())
    }

    @Test
    fun viewerWithoutUrlCloses() {
        // With no KEY_EXTRA the viewer finishes at once and never loads its WebView.
        val viewer = openViewer(null)
        assertTrue(viewer.isFinishing)
        assertNull(shadowOf(viewer.mBinding.webView).lastLoadedUrl)
    }
}
