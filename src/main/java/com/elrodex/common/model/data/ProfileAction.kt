/*
 * An action identified by id, with a display name and an icon.
 */
package com.elrodex.common.model.data

import android.graphics.drawable.Drawable

class ProfileAction(val id: Int, val name: String, val icon: Drawable)
