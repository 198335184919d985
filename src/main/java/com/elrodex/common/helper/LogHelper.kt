package com.elrodex.common.helper

import android.util.Log

/**
 * Debug log tagged with the receiver's class name.
 */
fun Any.log(msg: String) {
    Log.d(javaClass.simpleName, msg)
}
