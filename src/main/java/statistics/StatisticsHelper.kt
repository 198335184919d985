package statistics

import android.content.Context
import com.elrodex.common.BaseApp

/**
 * Once-only tags (first-run guides, consent) kept in one store, so a tag recorded in one place is
 * seen everywhere it is checked.
 */
object StatisticsHelper {
    private val store get() = BaseApp.app.getSharedPreferences("statistics", Context.MODE_PRIVATE)

    fun record(tag: String) {
        store.edit().putBoolean(tag, true).apply()
    }

    fun isRecorded(x: Int, tag: String, cb: StatisticsCallback): Boolean = store.getBoolean(tag, false)
}
