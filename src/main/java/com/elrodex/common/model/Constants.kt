package com.elrodex.common.model

object Constants {
    // Intent extra key shared by navigateToActivity and the screens it opens
    const val KEY_EXTRA = "KEY_EXTRA"
    // Delay before a non-VIP viewer is asked to join, in milliseconds
    const val CHECK_VIP_DELAY = 3000L
    const val TAG_FRESHER_TENCENT = "fresher_tencent"
    const val TAG_FRESHER_GUIDE = "fresher_guide"
}
