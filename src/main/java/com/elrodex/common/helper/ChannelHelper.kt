package com.elrodex.common.helper

import android.content.Context
import com.elrodex.common.utils.SPUtil

/**
 * Distribution channel of this build (R.string.channel), e.g. huawei or tencent.
 */
@Suppress("UNUSED_PARAMETER")
fun getChannel(context: Context): String = SPUtil.channel
