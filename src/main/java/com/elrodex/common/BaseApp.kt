package com.elrodex.common

import android.app.Application
import com.elrodex.common.utils.SPUtil

class BaseApp : Application() {

    override fun onCreate() {
        super.onCreate()
        app = this
        // Storage first, so the stored user is in SPUtil.userLive before any screen starts
        SPUtil.init(this)
    }

    companion object {
        lateinit var app: Application
    }
}
