/*
 * Checks the profile header, menu rows, settings screen and login screen for VIP, non-VIP and
 * logged-out users. Tests read and click views through small Activity extensions, and take the
 * activities the app starts from the shadow's started-intent queue. Where a started screen itself
 * must be checked, it is built from that intent with Robolectric. Dialogs are returned only after
 * they show and the main looper has been idled.
 */
package com.dorroren.pano3d

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorroren.pano3d.ui.misc.AboutActivity
import com.dorroren.pano3d.ui.misc.InAppBrowserActivity
import com.dorroren.pano3d.ui.misc.LoginActivity
import com.dorroren.pano3d.ui.misc.LogoutPopup
import com.dorroren.pano3d.ui.misc.PraisePopup
import com.dorroren.pano3d.ui.misc.SettingActivity
import com.dorroren.pano3d.ui.profile.MemberActivity
import com.elrodex.common.utils.SPUtil
import com.qiyukf.unicorn.api.Unicorn
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Profile header, customer service, praise popup, settings, login. */
class ProfileJobsTest : AppTest() {

    /**
     * Waits only for the menu list to exist; tapRow waits for the rows themselves.
     */
    private fun profileTab(): MainActivity {
        val main = Robolectric.setupActivity(MainActivity::class.java)
        main.findViewById<View>(R.id.navigation_profile).performClick()
        waitFor { main.findViewById<View>(R.id.rv_profile_menu) != null }
        return main
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.click(id: Int) = findViewById<View>(id).performClick()

    // profile rows: 会员中心, 人工客服, 给个好评, 更多设置; settings rows: 用户协议, 隐私协议, 关于我们, 注销账号
    private fun Activity.tapRow(listId: Int, position: Int) {
        // Waits until the row at the position has a view holder, then clicks it. There is no
        // scrolling, so only rows already laid out can be tapped.
        val list = findViewById<RecyclerView>(listId)
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    /** The shown dialog of type [T], once its bindings (and click listeners) are in place. */
    private inline fun <reified T : Dialog> dialog(): T {
        // The idle after the wait runs work still posted for the dialog. If several matching
        // dialogs have been shown, the last one is returned.
        waitFor { ShadowDialog.getShownDialogs().any { it is T } }
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getShownDialogs().filterIsInstance<T>().last()
    }

    /**
     * Removes and returns the class name of the oldest intent this activity started, or null when
     * it started none.
     */
    private fun Activity.started() = shadowOf(this).nextStartedActivity?.component?.className

    private fun settingsOf(main: MainActivity): SettingActivity {
        // Row 3 opens settings. Its intent is consumed here, so started() will not see it again.
        main.tapRow(R.id.rv_profile_menu, 3)
        return Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
    }

    @Test
    fun profileHeaderShowsTheStoredVip() {
        val user = signInVip()
        val main = profileTab()
        // The header fills in asynchronously, so the nickname is awaited before the other fields
        // are compared.
        waitFor { main.text(R.id.profile_nickname) == "vip" }
        assertEquals(user.vipValidDate(), main.text(R.id.profile_subtitle))
        assertEquals("分享好友", main.text(R.id.profile_vip_label))
        main.click(R.id.profile_vip_card)
        assertEquals("您已经是我们的会员，尊享所有服务", ShadowToast.getTextOfLatestToast())
        // A signed-in user's avatar tap starts no activity.
        main.click(R.id.profile_avatar)
        assertNull(main.started())
    }

    @Test
    fun nonVipHeaderAndVipEntriesLeadToTheMemberCenter() {
        signIn()
        val main = profileTab()
        waitFor { main.text(R.id.profile_nickname) == "demo" }
        assertEquals("您的出行私人导游", main.text(R.id.profile_subtitle))
        assertEquals("立即开通", main.text(R.id.profile_vip_label))
        main.click(R.id.profile_privileges)
        assertEquals(MemberActivity::class.java.name, main.started())
        main.tapRow(R.id.rv_profile_menu, 0)
        assertEquals(MemberActivity::class.java.name, main.started())
    }

    @Test
    fun loggedOutProfileOpensLoginFirst() {
        val main = profileTab()
        assertEquals("未登录", main.text(R.id.profile_nickname))
        // Each entry tapped while logged out must start LoginActivity. started() consumes the
        // intent, so each check sees only its own tap.
        for (tap in listOf({ main.click(R.id.profile_avatar) }, { main.click(R.id.profile_vip_card) },
                { main.tapRow(R.id.rv_profile_menu, 0) }, { main.tapRow(R.id.rv_profile_menu, 1) })) {
            tap()
            assertEquals(LoginActivity::class.java.name, main.started())
        }
    }

    @Test
    fun customerServiceGetsTheUserInfo() {
        val user = signIn()
        profileTab().tapRow(R.id.rv_profile_menu, 1)
        // The last recorded service request is the one this tap made.
        val request = Unicorn.getServiceRequests().last()
        assertEquals("专属人工客服", request.title)
        assertEquals(user.userId, request.userInfo.userId)
        // The user info data is a JSON array of objects with a value field. Index 0 holds the
        // app-prefixed nickname and index 3 the avatar URL.
        val data = JSONArray(request.userInfo.data)
        assertEquals("3D地球街景-demo", data.getJSONObject(0).getString("value"))
        assertEquals(user.headUrl, data.getJSONObject(3).getString("value"))
    }

    @Test
    fun praisePopup() {
        profileTab().tapRow(R.id.rv_profile_menu, 2)
        val popup = dialog<PraisePopup>()
        assertTrue(popup.isShowing)
        // Confirming dismisses the popup.
        popup.findViewById<View>(R.id.praise_confirm)!!.performClick()
        assertFalse(popup.isShowing)
    }

    @Test
    fun settingsShowDocumentsAboutAndCancelTheAccount() {
        signIn()
        val settings = settingsOf(profileTab())
        // Rows 0 and 1 each start InAppBrowserActivity. It is built from the started intent to
        // check its title and the URL its WebView loaded.
        for ((row, title, url) in listOf(Triple(0, "用户协议", "http://www.docs.example/docs/earth3d_100.html"),
                Triple(1, "隐私政策", "http://www.docs.example/docs/earth3d_101.html"))) {
            settings.tapRow(R.id.rv_setting, row)
            val browser = Robolectric.buildActivity(InAppBrowserActivity::class.java, shadowOf(settings).nextStartedActivity)
                .setup().get()
            assertEquals(title, browser.text(R.id.page_title))
            assertEquals(url, shadowOf(browser.findViewById<WebView>(R.id.browser_web_view)).lastLoadedUrl)
        }
        settings.tapRow(R.id.rv_setting, 2)
        val about = Robolectric.buildActivity(AboutActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        assertEquals("V1.0.0", about.text(R.id.about_version))
        settings.tapRow(R.id.rv_setting, 3)
        // With a signed-in user, row 3 shows the popup. Confirming clears the stored user, toasts
        // and finishes settings.
        dialog<LogoutPopup>().findViewById<View>(R.id.logout_confirm)!!.performClick()
        assertNull(SPUtil.user)
        assertEquals("账号已注销", ShadowToast.getTextOfLatestToast())
        assertTrue(settings.isFinishing)
    }

    @Test
    fun logoutClearsTheHeaderAndCancellingNeedsAUser() {
        signIn()
        val main = profileTab()
        waitFor { main.text(R.id.profile_nickname) == "demo" }
        val settings = settingsOf(main)
        // The logout button toasts its own message and finishes settings, and the profile header
        // then falls back to the logged-out nickname.
        settings.click(R.id.logout)
        assertEquals("已退出登录", ShadowToast.getTextOfLatestToast())
        assertTrue(settings.isFinishing)
        waitFor { main.text(R.id.profile_nickname) == "未登录" }
        // A second settings screen, now logged out: row 3 only toasts and shows no LogoutPopup.
        settingsOf(main).tapRow(R.id.rv_setting, 3)
        assertEquals("未登录", ShadowToast.getTextOfLatestToast())
        assertTrue(ShadowDialog.getShownDialogs().none { it is LogoutPopup })
    }

    @Test
    fun loginStoresTheUserAndReturnsToTheCaller() {
        val main = profileTab()
        main.click(R.id.profile_avatar)
        // Built from the avatar tap's intent, as the profile starts it. On success the login
        // screen finishes and the profile header updates.
        val login = Robolectric.buildActivity(LoginActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        login.click(R.id.login_wechat)
        waitFor { login.isFinishing }
        assertEquals("demo", SPUtil.user!!.nickName)
        waitFor { main.text(R.id.profile_nickname) == "demo" }
    }

    @Test
    fun huaweiLoginWaitsForTheAgreement() {
        // With this channel, the login button only toasts until the agreement has been clicked;
        // after that, the same tap logs in.
        SPUtil.channel = "huawei"
        val login = Robolectric.setupActivity(LoginActivity::class.java)
        login.click(R.id.login_wechat)
        assertEquals("请先阅读并同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast())
        login.click(R.id.login_agreement)
        login.click(R.id.login_wechat)
        waitFor { login.isFinishing }
        assertEquals("demo", SPUtil.user!!.nickName)
    }
}
