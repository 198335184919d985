// Stand-in for the GDT (Tencent Youlianghui) ad SDK (com.qq.e, not served): a splash ad. No ad is ever
// served: every fetch is answered with onNoAD (no fill) on the main looper. Kotlin, so that the
// properties keep the SDK's names eCPMLevel / eCPM.
package com.qq.e.ads.splash

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import com.qq.e.comm.util.AdError

class SplashAD(
    context: Context?,
    private val posId: String?,
    private val listener: SplashADListener?,
    fetchDelay: Int
) {
    private val handler = Handler(Looper.getMainLooper())

    /** Extra data of the shown ad (e.g. "clickUrl"); empty, as no ad is shown. */
    val ext: Map<String, Any> = emptyMap()

    /** Price level and price of the loaded ad; none is loaded. */
    val eCPMLevel: String? = null
    val eCPM: Int = -1

    /** No ad is shown, so there is no logo to draw beside it. */
    fun setDeveloperLogo(logoRes: Int) {}

    fun fetchFullScreenAndShowIn(container: ViewGroup?) = fetch()

    fun fetchAndShowIn(container: ViewGroup?) = fetch()

    private fun fetch() {
        handler.post { listener?.onNoAD(AdError(ERROR_NO_AD, "no ad for placement $posId")) }
    }

    companion object {
        /** GDT's "no ad filled" error code. */
        private const val ERROR_NO_AD = 5004
    }
}
