package kfutil

import android.app.Application
import com.qiyukf.unicorn.api.Unicorn

/**
 * Sets up the Qiyu customer service; called before the service screen is opened.
 */
object KfUtils {
    fun registerKf(app: Application) {
        if (!Unicorn.isInit()) {
            Unicorn.init(app, "YOUR_QIYU_APP_KEY")
        }
    }
}
