package com.elrodex.common.view.base

import android.view.View

/**
 * What a screen offers its layout: clicks, and (re)loading its data.
 */
interface Presenter {
    fun onClick(v: View?)

    fun loadData(isRefresh: Boolean)
}
