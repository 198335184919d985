/*
 * A named permission entry with a description and an icon.
 */
package com.elrodex.common.model.data

import android.graphics.drawable.Drawable

class Perm(val name: String, val desc: String, val icon: Drawable)
