package startup

import android.app.Activity
import com.dorroren.pano3d.helper.TTAdManagerHolder

/**
 * Initialises what the launcher screen uses right after it starts.
 */
object ActivityInitializer {
    fun initialize(activity: Activity) {
        TTAdManagerHolder.init(activity.applicationContext)
    }
}
