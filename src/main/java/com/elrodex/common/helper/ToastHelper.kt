package com.elrodex.common.helper

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast

/**
 * Shows a toast; from another thread (e.g. a WebView JS bridge) it is posted to the main thread.
 */
fun Context.toast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Toast.makeText(this, msg, duration).show()
    } else {
        Handler(Looper.getMainLooper()).post { Toast.makeText(this, msg, duration).show() }
    }
}

fun toast(context: Context, msg: String) {
    context.toast(msg)
}

/**
 * Shows the failure's message, or a generic one when it has none.
 */
fun Context.dispatchFailure(error: Throwable?) {
    toast(error?.message ?: "请求失败，请稍后重试", Toast.LENGTH_LONG)
}
