package com.elrodex.common.helper

import android.app.Activity
import android.content.Context
import com.dorroren.pano3d.R

/**
 * Distribution channel of this build (R.string.channel), e.g. huawei or tencent.
 */
@Suppress("UNUSED_PARAMETER")
fun getChannel(context: Context, activity: Activity? = null): String = context.getString(R.string.channel)
