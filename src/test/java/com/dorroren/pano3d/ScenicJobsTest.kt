/*
 * Tests the domestic and abroad tabs, the region picker, scenic lists and search, and the scenic
 * detail page against the local server. Helpers launch activities from extras or captured intents
 * and check each tap's target and extras through the app-wide started-intent queue. They wait on
 * adapter counts and SmartRefreshLayout states. offline() points ApiClient at a dead port, and the
 * @After hook restores it after every test. Detail tests call the WebView client's onPageFinished
 * by hand and read the last loaded URL to see the page's JavaScript call.
 */
package com.dorroren.pano3d

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.baidu.mapapi.model.LatLng
import com.dorroren.pano3d.ui.misc.JoinMemberPopup
import com.dorroren.pano3d.ui.misc.LoginActivity
import com.dorroren.pano3d.ui.profile.MemberActivity
import com.dorroren.pano3d.ui.scenic.AbroadCountryScenicListActivity
import com.dorroren.pano3d.ui.scenic.AbroadFragment
import com.dorroren.pano3d.ui.scenic.AbroadRegionScenicFragment
import com.dorroren.pano3d.ui.scenic.DomesticFragment
import com.dorroren.pano3d.ui.scenic.RegionPickupActivity
import com.dorroren.pano3d.ui.scenic.RegionScenicListActivity
import com.dorroren.pano3d.ui.scenic.ScenicDetailActivity
import com.dorroren.pano3d.ui.scenic.ScenicSearchActivity
import com.dorroren.pano3d.viewmodel.ApiClient
import com.elrodex.common.model.Constants
import com.elrodex.common.model.State
import com.elrodex.common.model.resp.Region
import com.elrodex.common.model.resp.Scenic
import com.elrodex.common.utils.SPUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.After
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
import java.io.Serializable

/** Domestic and abroad tabs, region picker, scenic lists, scenic detail and scenic search. */
class ScenicJobsTest : AppTest() {
    /**
     * A getter, so each access returns the current test's application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Builds an explicit intent for T with each pair as a Serializable extra, then defers to the
     * intent overload.
     */
    private inline fun <reified T : Activity> launch(vararg extras: Pair<String, Serializable>): T =
        launch(Intent(app, T::class.java).apply { extras.forEach { putExtra(it.first, it.second) } })

    /**
     * Resolves the class from the component name, so an intent taken from the started queue can be
     * launched as is. The activity comes back resumed and visible.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Activity> launch(intent: Intent): T =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<T>, intent).setup().get()

    /** The next activity the app started (from any screen), and that it is of class [cls]. */
    private fun started(cls: Class<*>): Intent =
        shadowOf(app).nextStartedActivity.also { assertEquals(cls.name, it.component!!.className) }

    /**
     * The Region name in KEY_EXTRA of the next started intent, once its class has been checked.
     */
    private fun regionStarted(cls: Class<*>) = (started(cls).getSerializableExtra(Constants.KEY_EXTRA) as Region).name

    /**
     * The detail screen takes its spot under EXTRA_SCENIC, not KEY_EXTRA.
     */
    private fun scenicStarted() = started(ScenicDetailActivity::class.java).getSerializableExtra("EXTRA_SCENIC") as Scenic

    /** Points the app at a port where no server answers; [online] (also after each test) points it back. */
    private fun offline() { ApiClient.baseUrl = "http://localhost:1/" }

    /**
     * Runs after every test, so a test that fails while offline still restores the URL.
     */
    @After
    fun online() { ApiClient.baseUrl = "http://localhost:${server.port}/" }

    /**
     * Zero while no adapter is set, so a wait on a count just keeps polling.
     */
    private val RecyclerView.count get() = adapter?.itemCount ?: 0

    /**
     * Scrolls first, so rows beyond the first screen get a view holder before the click.
     */
    private fun RecyclerView.tap(position: Int) {
        scrollToPosition(position)
        waitFor { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * Returns once the layout is back in RefreshState.None; it does not check that a pull ever
     * began.
     */
    private fun SmartRefreshLayout.settle() = waitFor { state == RefreshState.None }

    /** The main screen with the tab [tab] chosen; its fragment once shown. */
    private inline fun <reified F : Fragment> mainOnTab(tab: Int): F {
        // The tab is chosen after setup. The first fragment of type F is returned once one of that
        // type is visible.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        main.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = tab
        waitFor { main.supportFragmentManager.fragments.any { it is F && it.isVisible } }
        return main.supportFragmentManager.fragments.first { it is F } as F
    }

    /**
     * The scenic list for the region named 北京, passed in KEY_EXTRA.
     */
    private fun beijingSpots() = launch<RegionScenicListActivity>(Constants.KEY_EXTRA to Region(110000, "北京", "", 0))

    /**
     * The guide URL of the single spot built by detail(); scenicDetail checks the WebView loads
     * it.
     */
    private val guide = "http://localhost/guide/scenic/10001.html"

    private fun detail() = launch<ScenicDetailActivity>("EXTRA_SCENIC" to Scenic(10001, "故宫博物院", "", "5A景区", 0, guide, 0f, ""))

    /** What the page gets once its guide has loaded (the WebView calls onPageFinished). */
    private fun pageFinished(detail: ScenicDetailActivity): String? {
        // Robolectric's WebView does not call its client back, so the callback is invoked with the
        // last loaded URL. Any loadUrl the page makes from it, such as a javascript: call, becomes
        // the new last loaded URL, and that is what is returned.
        val web = detail.findViewById<WebView>(R.id.scenic_web_view)
        shadowOf(web).webViewClient.onPageFinished(web, shadowOf(web).lastLoadedUrl)
        return shadowOf(web).lastLoadedUrl
    }

    @Test
    fun domesticTab() {
        signIn()
        // Built in steps, so the tab is chosen after create and before start.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        controller.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_domestic
        controller.start().resume()
        val fragment = controller.get().supportFragmentManager.fragments.first { it is DomesticFragment } as DomesticFragment
        val view = fragment.requireView()
        val label = view.findViewById<TextView>(R.id.domestic_location)
        // Before the first fix: "未知", also for the picker.
        assertEquals("未知", label.text.toString())
        // Checked between resume and visible(), before any location has arrived.
        view.findViewById<View>(R.id.search_bar).performClick()
        assertEquals("未知", started(RegionPickupActivity::class.java).getStringExtra("EXTRA_MY_REGION"))

        // visible() lets the lists lay out and load. The wait then needs both list counts and the
        // fixed city on the label.
        controller.visible()
        val hot = view.findViewById<RecyclerView>(R.id.rv_hot_city)
        val regions = view.findViewById<RecyclerView>(R.id.rv_region)
        waitFor { hot.count == 9 && regions.count == 31 && label.text.toString() == "北京市" }
        // Regions by count, most first.
        val counts = fragment.mViewModel.allRegion.map { it.count }
        // Comparing with the descending sort also passes on ties, so equal counts may be in any
        // order.
        assertEquals(counts.sortedDescending(), counts)

        regions.tap(0)
        assertEquals("北京", regionStarted(RegionScenicListActivity::class.java))
        hot.tap(1)
        assertEquals("上海", regionStarted(RegionScenicListActivity::class.java))
        // Reopening after the fix passes the tab's type and the fixed city.
        view.findViewById<View>(R.id.search_bar).performClick()
        val picker = started(RegionPickupActivity::class.java)
        assertEquals("domestic", picker.getStringExtra("EXTRA_TYPE"))
        assertEquals("北京市", picker.getStringExtra("EXTRA_MY_REGION"))
    }

    // The picker it opens shows the abroad sections too
    @Test
    fun abroadTab() {
        signIn()
        val fragment = mainOnTab<AbroadFragment>(R.id.navigation_abroad)
        val view = fragment.requireView()
        val top = view.findViewById<RecyclerView>(R.id.rv_hot_region)
        val all = view.findViewById<RecyclerView>(R.id.rv_region_abroad)
        // The top list only has to be non-empty here; its exact count is asserted below.
        waitFor { top.count > 0 && all.count == 20 }
        // Only the eight popular countries on top; all countries below, most spots first.
        assertEquals(setOf("美国", "韩国", "日本", "英国", "意大利", "法国", "德国", "印度"),
            fragment.mViewModel.hotRegion.map { it.name }.toSet())
        assertEquals(8, top.count)
        val counts = fragment.mViewModel.allRegion.map { it.count }
        assertEquals(counts.sortedDescending(), counts)

        top.tap(0)
        assertEquals("美国", regionStarted(AbroadCountryScenicListActivity::class.java))
        view.findViewById<View>(R.id.search_bar).performClick()
        val intent = started(RegionPickupActivity::class.java)
        assertEquals("abroad", intent.getStringExtra("EXTRA_TYPE"))
        val picker = launch<RegionPickupActivity>(intent)
        // The picker's full list must have exactly the row count derived from abroad.json.
        assertEquals(assetRows("abroad.json"), picker.findViewById<RecyclerView>(R.id.rv_all_region).count)
        // Its hot grid holds eight abroad regions, each → its scenic list.
        val hot = picker.findViewById<RecyclerView>(R.id.rv_hot_region)
        waitFor { hot.count == 8 }
        hot.tap(0)
        // The tapped hot region must be one the abroad tab loaded.
        assertTrue(regionStarted(RegionScenicListActivity::class.java) in fragment.mViewModel.allRegion.map { it.name })
    }

    // Before the first fix the search bar opens the picker with "未知" as my region
    @Test
    fun abroadSearchBarBeforeTheFirstFix() {
        // No signIn and no visible(), so the search bar is tapped before any position is known.
        val controller = Robolectric.buildActivity(MainActivity::class.java).create()
        controller.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_abroad
        controller.start().resume()
        val fragment = controller.get().supportFragmentManager.fragments.first { it is AbroadFragment }
        fragment.requireView().findViewById<View>(R.id.search_bar).performClick()
        assertEquals("未知", started(RegionPickupActivity::class.java).getStringExtra("EXTRA_MY_REGION"))
    }

    /** Letter headers plus regions of an asset JSON. */
    private fun assetRows(name: String): Int {
        // Each element of data is a letter group whose region array lists its regions. For
        // example, groups with 3 and 5 regions give 2 + 8 = 10 rows.
        val data = JsonParser.parseString(app.assets.open(name).reader().readText()).asJsonObject["data"].asJsonArray
        return data.size() + data.sumOf { it.asJsonObject["region"].asJsonArray.size() }
    }

    @Test
    fun regionPicker() {
        signIn()
        // The extras the domestic tab sends; the passed text is shown as my region.
        val picker = launch<RegionPickupActivity>("EXTRA_TYPE" to "domestic", "EXTRA_MY_REGION" to "北京市")
        assertEquals("北京市", picker.findViewById<TextView>(R.id.my_region).text.toString())
        val hot = picker.findViewById<RecyclerView>(R.id.rv_hot_region)
        val all = picker.findViewById<RecyclerView>(R.id.rv_all_region)
        waitFor { hot.count == 9 }
        assertEquals(assetRows("domestic.json"), all.count)

        hot.tap(0)
        assertEquals("北京", regionStarted(RegionScenicListActivity::class.java))
        // Position 0 is the letter header, so row 1 is its first region.
        all.tap(1) // under "A"
        assertEquals("安徽", regionStarted(RegionScenicListActivity::class.java))
        picker.findViewById<View>(R.id.pickup_search_bar).performClick()
        started(ScenicSearchActivity::class.java)
        // The back button finishes the picker.
        picker.findViewById<View>(R.id.page_back).performClick()
        assertTrue(picker.isFinishing)
    }

    // Page 1 on start, next pages up to the last, pull = page 1 again, tap → detail
    @Test
    fun regionScenicList() {
        signIn()
        val list = beijingSpots()
        val rv = list.findViewById<RecyclerView>(R.id.rv_region_scenic)
        val refresh = list.findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        // Page 1 holds 20 spots and page 2 adds 6 (26); a further load-more adds none.
        waitFor { rv.count == 20 }
        // The layout is idle before each pull.
        refresh.settle()
        refresh.autoLoadMore()
        waitFor { rv.count == 26 }
        refresh.settle()
        refresh.autoLoadMore() // past the last page: nothing more
        refresh.settle()
        assertEquals(26, rv.count)
        // The refresh reloads page 1, replacing the 26 rows with 20.
        refresh.autoRefresh()
        waitFor { rv.count == 20 }

        rv.tap(0)
        assertTrue(scenicStarted().url.startsWith("http://localhost/guide/scenic/"))
    }

    // A failed next page is asked for again
    @Test
    fun failedLoadMoreIsAskedForAgain() {
        val list = beijingSpots()
        val rv = list.findViewById<RecyclerView>(R.id.rv_region_scenic)
        val refresh = list.findViewById<SmartRefreshLayout>(R.id.smartRefresh)
        waitFor { rv.count == 20 }
        refresh.settle()
        // Going offline only after page 1 makes exactly the next page fail.
        offline()
        refresh.autoLoadMore()
        // The ERROR state shows the failed request was handled; settle then waits for the pull to
        // end.
        waitFor { list.mViewModel.state.value == State.ERROR }
        refresh.settle()
        online()
        // Back online, the same load-more fetches page 2 and reaches 26 rows, so the failed page
        // was not counted as loaded.
        refresh.autoLoadMore()
        waitFor { rv.count == 26 }
    }

    // Nearest spots to my saved position, else to 39.9,116.4
    @Test
    fun scenicListNearMyPositionElseFallback() {
        // Opens a fresh 北京 list on each call and returns the name of the first row's spot.
        val first = {
            val rv = beijingSpots().findViewById<RecyclerView>(R.id.rv_region_scenic)
            waitFor { rv.count > 0 }
            rv.tap(0)
            scenicStarted().name
        }
        assertEquals("前门大街", first())
        // A saved point north and east of the default makes a different spot come first.
        SPUtil.setMyPosition(LatLng(40.43, 116.57))
        assertEquals("慕田峪长城", first())
    }

    /**
     * Intent for the country list of 美国, with the Region in KEY_EXTRA.
     */
    private fun usa() = Intent(app, AbroadCountryScenicListActivity::class.java).putExtra(Constants.KEY_EXTRA, Region(9001, "美国", "", 0))

    // Recreated, as on rotation, the pages keep their regions
    @Test
    fun countryScenicList() {
        signIn()
        // The controller is kept so the activity can be recreated later.
        val controller = Robolectric.buildActivity(AbroadCountryScenicListActivity::class.java, usa()).setup()
        val country = controller.get()
        val tabs = country.findViewById<TabLayout>(R.id.tab_region)
        // The country's sub-regions become tabs, three of them.
        waitFor { tabs.tabCount == 3 }
        assertEquals(listOf("纽约", "洛杉矶", "旧金山"), (0 until 3).map { tabs.getTabAt(it)!!.text.toString() })
        // Selecting a tab moves the ViewPager to the same index.
        tabs.getTabAt(1)!!.select()
        assertEquals(1, country.findViewById<ViewPager>(R.id.vp_region).currentItem)
        val pages = country.supportFragmentManager.fragments.filterIsInstance<AbroadRegionScenicFragment>()
        // Holds only pages the pager has created; the two names looked up below must be among
        // them.
        val lists = pages.associate { it.region.name to it.requireView().findViewById<RecyclerView>(R.id.rv_region_scenic) }
        waitFor { lists["纽约"]!!.count == 4 && lists["洛杉矶"]!!.count == 3 }
        val page = pages.first { it.region.name == "洛杉矶" }.requireView()
        // A load-more on 洛杉矶 adds nothing, leaving its 3 spots.
        page.findViewById<SmartRefreshLayout>(R.id.refresh_layout).run { autoLoadMore(); settle() }
        assertEquals(3, lists["洛杉矶"]!!.count)

        // Destroys and rebuilds the activity as a configuration change does. The restored
        // fragments must still carry their regions.
        controller.recreate()
        val regions = controller.get().supportFragmentManager.fragments.filterIsInstance<AbroadRegionScenicFragment>().map { it.region.name }
        assertTrue(regions.containsAll(listOf("纽约", "洛杉矶")))
    }

    // When the regions can't be had, the failure is shown and the screen stays
    @Test
    fun countryScenicListOffline() {
        // Offline before launch, so the region request fails: a toast shows, no tab is added and
        // the screen stays open.
        offline()
        val country = launch<AbroadCountryScenicListActivity>(usa())
        waitFor { ShadowToast.getLatestToast() != null }
        assertEquals(0, country.findViewById<TabLayout>(R.id.tab_region).tabCount)
        assertFalse(country.isFinishing)
    }

    // Non-VIP: the page gets 'lvji' and the user id; the join popup after the delay → member center
    @Test
    fun scenicDetail() {
        val user = signIn()
        val detail = detail()
        assertEquals(guide, shadowOf(detail.findViewById<WebView>(R.id.scenic_web_view)).lastLoadedUrl)
        // For a non-VIP, the call passes lvji plus earth3d- joined with the user id.
        assertEquals("javascript:d3scenicValue('lvji', 'earth3d-${user.userId}')", pageFinished(detail))
        // The popup shows after the VIP check delay. Confirming opens MemberActivity and finishes
        // the detail.
        waitFor { ShadowDialog.getLatestDialog() is JoinMemberPopup }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.join_member_confirm).performClick()
        started(MemberActivity::class.java)
        assertTrue(detail.isFinishing)
    }

    // A VIP passes their own code and gets no popup
    @Test
    fun scenicDetailForVip() {
        val user = signInVip()
        // The VIP's stored authorizationCode takes the place of lvji in the same call.
        assertEquals("javascript:d3scenicValue('${user.authorizationCode}', 'earth3d-${user.userId}')", pageFinished(detail()))
        // Runs looper time past the check delay, when a popup would otherwise have shown.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Constants.CHECK_VIP_DELAY + 500))
        assertNull(ShadowDialog.getLatestDialog())
    }

    // Logged out, picker → region → spot opens the detail, and its page gets no value call
    @Test
    fun scenicDetailLoggedOut() {
        // No signIn, so the whole path from picker to detail runs logged out.
        val picker = launch<RegionPickupActivity>("EXTRA_TYPE" to "domestic", "EXTRA_MY_REGION" to "未知")
        val hot = picker.findViewById<RecyclerView>(R.id.rv_hot_region)
        waitFor { hot.count == 9 }
        hot.tap(0)
        val spots = launch<Activity>(started(RegionScenicListActivity::class.java)).findViewById<RecyclerView>(R.id.rv_region_scenic)
        waitFor { spots.count > 0 }
        spots.tap(0)
        val detail = launch<ScenicDetailActivity>(started(ScenicDetailActivity::class.java))
        val guide = shadowOf(detail.findViewById<WebView>(R.id.scenic_web_view)).lastLoadedUrl
        // onPageFinished loads nothing new, so the last loaded URL is still the guide.
        assertEquals(guide, pageFinished(detail))
    }

    // The page reporting its ad modal (on the WebView's bridge thread) brings the popup at once
    @Test
    fun adModalOnPageBringsJoinPopup() {
        // The bridge registered under nativeinject has banned called on a separate thread, as the
        // page would, and that thread is joined.
        val bridge = shadowOf(detail().findViewById<WebView>(R.id.scenic_web_view))
            .getJavascriptInterface("nativeinject") as ScenicDetailActivity.JSBridge
        Thread { bridge.banned() }.apply { start(); join() }
        // The popup appears only once the main looper is idled, so the bridge call hands its work
        // to the main thread.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is JoinMemberPopup)
    }

    // Empty keyword → toast; keyword → page 1, more pages, tap → detail, cancel closes
    @Test
    fun scenicSearch() {
        val search = launch<ScenicSearchActivity>()
        val input = search.findViewById<EditText>(R.id.search_keyword)
        val rv = search.findViewById<RecyclerView>(R.id.rv_scenic_result)
        // An empty field only toasts and loads nothing.
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertEquals("请输入要搜索的关键字", ShadowToast.getTextOfLatestToast())
        assertEquals(0, rv.count)

        // The keyword gives 20 results on page 1 and 24 after one load-more.
        input.setText("园")
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { rv.count == 20 }
        val refresh = search.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
        refresh.settle()
        refresh.autoLoadMore()
        waitFor { rv.count == 24 }

        rv.tap(0)
        // The opened spot's name contains the keyword.
        assertTrue(scenicStarted().name.contains("园"))
        search.findViewById<View>(R.id.scenic_search_cancel).performClick()
        assertTrue(search.isFinishing)
    }

    // Pulling before typing anything searches with an empty keyword
    @Test
    fun scenicSearchPullBeforeTyping() {
        val refresh = launch<ScenicSearchActivity>().findViewById<SmartRefreshLayout>(R.id.smart_refresh)
        // The pull must start and then finish with no keyword typed, leaving the layout idle.
        assertTrue(refresh.autoRefresh())
        waitFor { refresh.state != RefreshState.None }
        refresh.settle()
    }

    // Rule: opening a region's scenic spots asks a logged-out user to log in first
    @Test
    fun regionNavigationNeedsLogin() {
        // Logged out on the abroad tab, tapping the first region starts LoginActivity instead of
        // its scenic list.
        val view = mainOnTab<AbroadFragment>(R.id.navigation_abroad).requireView()
        val all = view.findViewById<RecyclerView>(R.id.rv_region_abroad)
        waitFor { all.count == 20 }
        all.tap(0)
        started(LoginActivity::class.java)
    }
}
