package kfcallback

import android.util.Log
import com.qiyukf.unicorn.api.RequestCallback

/**
 * Logs that the user info reached the Qiyu customer service.
 */
class UserInfoCallback : RequestCallback<Void> {
    override fun onSuccess(result: Void?) {
        Log.i("KFUtils", "setUserInfo success")
    }
}
