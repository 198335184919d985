package com.dorroren.pano3d

import android.os.Looper
import com.dorroren.pano3d.viewmodel.ApiClient
import com.elrodex.common.model.data.UserInfo
import com.elrodex.common.utils.SPUtil
import com.google.gson.Gson
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.ApiServer

/**
 * Base of the job tests: the stand-in API server on a free port for each test class, the app's client pointed at it,
 * and helpers to let background requests finish on the main looper.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    companion object {
        lateinit var server: ApiServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = ApiServer.start(0)
            ApiClient.baseUrl = "http://localhost:${server.port}/"
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.stop()
        }
    }

    /**
     * Runs what a test left posted on the main looper, which Robolectric would drop: a user posted to the
     * process-wide SPUtil.userLive and never delivered would hold back every later post of it.
     */
    @After
    fun deliverPendingPosts() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper (and its delayed tasks) until [done] holds or [timeoutMs] passes. */
    fun waitFor(timeoutMs: Long = 8000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!done()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))
            Thread.sleep(20)
        }
    }

    /** Signs in [account] on the server the way LoginActivity does and stores the user. */
    fun signIn(account: String = "demo"): UserInfo {
        val user = ApiClient.repository.login("acct:$account").blockingFirst().data!!
        SPUtil.setUser(user)
        shadowOf(Looper.getMainLooper()).idle()
        return user
    }

    /** Signs in "vip" and stores that user as a VIP for a year: only tests make a VIP, no account on the server is one. */
    fun signInVip(): UserInfo {
        val json = Gson().toJsonTree(signIn("vip")).asJsonObject
        json.addProperty("vipExpire", System.currentTimeMillis() + 365L * 24 * 3600 * 1000)
        return Gson().fromJson(json, UserInfo::class.java).also { SPUtil.setUser(it) }
    }
}
