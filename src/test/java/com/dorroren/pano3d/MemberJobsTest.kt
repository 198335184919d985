/*
 * Tests the VR tab, the VR viewer and the member center against the local server, through
 * AppTest's signIn, signInVip, waitFor and server. Each helper builds a screen and waits until its
 * lists hold the expected counts (20 panoramas, 4 packages) before anything is tapped. The two
 * Robolectric shadows take effect only where a test's Config names them. With them, both pay ways
 * report success and the success popup follows. Without them, the unpaid toasts appear and the
 * user stays non-VIP.
 */
package com.dorroren.pano3d

import android.content.Intent
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alipay.sdk.app.PayTask
import com.dorroren.pano3d.ui.misc.JoinMemberPopup
import com.dorroren.pano3d.ui.misc.JoinMemberSuccessPopup
import com.dorroren.pano3d.ui.misc.LoginActivity
import com.dorroren.pano3d.ui.profile.MemberActivity
import com.dorroren.pano3d.ui.vr.VRDetailActivity
import com.dorroren.pano3d.viewmodel.ApiClient
import com.elrodex.common.model.Constants
import com.elrodex.common.model.resp.Panorama
import com.elrodex.common.utils.SPUtil
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.WXApiStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Test-only billing: Alipay answers paid where its stand-in answers unpaid. */
@Implements(PayTask::class)
class PaidPayTask {
    /**
     * Active only in tests that list this shadow. Any order string and loading flag get the same
     * one-entry map, and that test expects the success popup from it.
     */
    @Implementation
    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String> = mapOf("resultStatus" to "9000")
}

/** Test-only billing: the WeChat stand-in's payment answer is paid. */
@Implements(WXApiStandIn::class)
class PaidWXApi {
    companion object {
        @Implementation
        @JvmStatic
        fun pay(): PayResp = PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK }
    }
}

/** VR tab, VR viewer, member center. */
class MemberJobsTest : AppTest() {

    /**
     * The ?. chain keeps the condition false until the list and its adapter exist. 20 items is one
     * full first page, as the paging test shows.
     */
    private fun vrTab(): MainActivity {
        val main = Robolectric.setupActivity(MainActivity::class.java)
        main.findViewById<View>(R.id.navigation_vr).performClick()
        waitFor { main.findViewById<RecyclerView>(R.id.rv_vr_list)?.adapter?.itemCount == 20 }
        return main
    }

    /**
     * Waits until the row has a view holder, then clicks it. It does not scroll, so the position
     * must already be laid out.
     */
    private fun RecyclerView.tap(position: Int) {
        waitFor { findViewHolderForAdapterPosition(position) != null }
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /**
     * blockingFirst fetches page 1 on the test thread. The first panorama goes in the KEY_EXTRA
     * extra, the same key the VR tab's tap sends.
     */
    private fun viewer(): VRDetailActivity {
        val pano = ApiClient.repository.getPanoramaList(1).blockingFirst().data.videos[0]
        val intent = Intent(RuntimeEnvironment.getApplication(), VRDetailActivity::class.java)
        return Robolectric.buildActivity(VRDetailActivity::class.java, intent.putExtra(Constants.KEY_EXTRA, pano))
            .setup().get()
    }

    private fun memberCenter(): MemberActivity {
        val member = Robolectric.setupActivity(MemberActivity::class.java)
        val packages = member.findViewById<RecyclerView>(R.id.rv_packages)
        // Both lists load on their own. Waiting for both counts means later taps and pay clicks
        // hit a fully bound screen; the !! assumes the adapters are set by setup.
        waitFor { packages.adapter!!.itemCount == 4 && member.findViewById<RecyclerView>(R.id.rv_vr_list).adapter!!.itemCount == 20 }
        return member
    }

    /**
     * The pay way is chosen before the join button is pressed, so the order starts with that way
     * selected.
     */
    private fun join(member: MemberActivity, payWay: Int) {
        member.findViewById<RadioButton>(payWay).performClick()
        member.findViewById<View>(R.id.join_member).performClick()
    }

    @Test
    fun vrTabListsPanoramasAndOpensTheViewer() {
        signIn()
        val main = vrTab()
        // Position 1 is the second panorama, whose page URL is checked below.
        main.findViewById<RecyclerView>(R.id.rv_vr_list).tap(1)
        val started = shadowOf(main).nextStartedActivity
        assertEquals(VRDetailActivity::class.java.name, started.component!!.className)
        assertEquals("http://localhost/vr/pano/2.html", (started.getSerializableExtra(Constants.KEY_EXTRA) as Panorama).url)
    }

    @Test
    fun vrPagingStopsAtTheLastPageAndRefreshRestartsAtPageOne() {
        val main = vrTab()
        val list = main.findViewById<RecyclerView>(R.id.rv_vr_list)
        val refresh = main.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
        // The pulls are lambdas, so each one runs only after the previous one has settled.
        for ((pull, expected) in listOf({ refresh.autoLoadMore() } to 40, { refresh.autoLoadMore() } to 40, { refresh.autoRefresh() } to 20)) {
            assertTrue(pull()) // page 2 is the last one, page 3 is empty, a refresh starts again at page 1
            // Waiting first for a non-None state proves the pull began. Waiting only for None
            // could pass before the request was even sent.
            waitFor { refresh.state != RefreshState.None }
            waitFor { refresh.state == RefreshState.None }
            assertEquals(expected, list.adapter!!.itemCount)
        }
    }

    @Test
    fun failedRequestsEndTheVrRefreshAndToastInTheMemberCenter() {
        val main = vrTab()
        val refresh = main.findViewById<SmartRefreshLayout>(R.id.smart_refresh)
        // Every request now fails to connect. The finally block restores the server URL even if a
        // wait times out, so later tests are unaffected.
        ApiClient.baseUrl = "http://localhost:1/" // nothing listens there
        try {
            assertTrue(refresh.autoRefresh())
            waitFor { refresh.state != RefreshState.None }
            waitFor { refresh.state == RefreshState.None }
            // The member center's own loads fail as well, and its toast is expected to carry the
            // error text naming the host.
            Robolectric.setupActivity(MemberActivity::class.java)
            waitFor { ShadowToast.getTextOfLatestToast()?.contains("localhost") == true }
        } finally {
            ApiClient.baseUrl = "http://localhost:${server.port}/"
        }
    }

    @Test
    fun vrTapWhenLoggedOutOpensLoginFirst() {
        val main = vrTab()
        // Without signIn, the tap counts as logged out.
        main.findViewById<RecyclerView>(R.id.rv_vr_list).tap(0)
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun vrViewerShowsThePanoramaAndAsksNonVipToJoin() {
        signIn()
        val viewer = viewer()
        assertEquals("故宫博物院 VR全景", viewer.findViewById<TextView>(R.id.page_title).text)
        assertEquals("http://localhost/vr/pano/1.html", shadowOf(viewer.findViewById<WebView>(R.id.pano_web_view)).lastLoadedUrl)
        // The popup is due only after CHECK_VIP_DELAY, so the wait is given that delay plus 2000
        // ms.
        waitFor(Constants.CHECK_VIP_DELAY + 2000) { ShadowDialog.getLatestDialog() is JoinMemberPopup }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.join_member_confirm).performClick()
        assertEquals(MemberActivity::class.java.name, shadowOf(viewer).nextStartedActivity.component!!.className)
        // Confirming both starts MemberActivity and finishes the viewer.
        assertTrue(viewer.isFinishing)
    }

    @Test
    fun vrViewerLeavesVipAlone() {
        signInVip()
        val viewer = viewer()
        // Moves looper time past the VIP check without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.CHECK_VIP_DELAY + 1000))
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(viewer.isFinishing)
    }

    @Test
    fun memberCenterPurchaseStaysUnpaidOnBothPayWays() {
        signIn()
        val member = memberCenter()
        // Tapping package 2 makes it the current index.
        member.findViewById<RecyclerView>(R.id.rv_packages).tap(2)
        assertEquals(2, member.currentIndex)
        // Without the shadows both ways fail, each with its own toast, and the stored user stays
        // non-VIP.
        join(member, R.id.rb_wx_pay)
        waitFor { ShadowToast.getTextOfLatestToast() == "未支付成功，请重新支付" }
        join(member, R.id.rb_ali_pay)
        waitFor { ShadowToast.getTextOfLatestToast() == "支付失败，请重新支付" }
        assertFalse(SPUtil.user!!.isVIP())
        assertFalse(member.isFinishing)
    }

    @Test
    @Config(shadows = [PaidPayTask::class, PaidWXApi::class], instrumentedPackages = ["com.alipay.sdk.app", "com.tencent.mm.opensdk.openapi"])
    fun paidPurchaseRefreshesTheUserAndShowsTheSuccessPopup() {
        val user = signIn()
        // Each pass opens a fresh member center. Resetting ShadowDialog keeps the previous pass's
        // success popup from satisfying the wait.
        for (payWay in listOf(R.id.rb_wx_pay, R.id.rb_ali_pay)) {
            ShadowDialog.reset()
            val member = memberCenter()
            join(member, payWay)
            waitFor { ShadowDialog.getLatestDialog() is JoinMemberSuccessPopup }
            val popup = ShadowDialog.getLatestDialog()
            // The popup's date must equal vipValidDate of the user from signIn.
            assertEquals(user.vipValidDate(), popup.findViewById<TextView>(R.id.valid_date).text.toString())
            popup.findViewById<View>(R.id.join_success_confirm).performClick()
            assertTrue(member.isFinishing)
        }
    }
}
