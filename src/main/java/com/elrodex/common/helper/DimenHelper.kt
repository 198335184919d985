/*
 * Both overloads read a dimension resource as pixels, already scaled by density and rounded to an
 * int.
 */
package com.elrodex.common.helper

import android.content.Context
import androidx.annotation.DimenRes
import androidx.fragment.app.Fragment

/**
 * Pixel size of a dimension resource.
 */
fun Fragment.dpToPx(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

fun dpToPx(context: Context, @DimenRes id: Int): Int = context.resources.getDimensionPixelSize(id)
