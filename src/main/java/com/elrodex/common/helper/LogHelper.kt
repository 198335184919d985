package com.elrodex.common.helper

import android.util.Log

/**
 * Debug log tagged with the receiver's class name.
 */
fun Any.log(msg: String) {
    Log.d(javaClass.simpleName, msg)
}

// Same JVM signature as the extension above, hence the other JVM name
@JvmName("logWithTag")
fun log(tag: Any, msg: String) {
    Log.d(tag.javaClass.simpleName, msg)
}
