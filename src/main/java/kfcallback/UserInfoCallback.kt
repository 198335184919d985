package kfcallback

import android.util.Log
import com.qiyukf.unicorn.api.RequestCallback

/**
 * Outcome of handing the user info to the Qiyu customer service.
 */
class UserInfoCallback : RequestCallback<Void> {
    override fun onSuccess(result: Void?) {
        Log.i("KFUtils", "setUserInfo success")
    }

    override fun onFailed(code: Int) {
        Log.i("KFUtils", "setUserInfo failed: $code")
    }

    override fun onException(exception: Throwable?) {
        Log.i("KFUtils", "setUserInfo error: ${exception?.message}")
    }
}
