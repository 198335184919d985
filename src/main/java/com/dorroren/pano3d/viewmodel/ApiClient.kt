/*
 * Builds one Retrofit Repository, caches it together with its base URL, and rebuilds it when
 * baseUrl changes, as AppTest does to reach its server; each request it sends carries the stored
 * user's id.
 */
package com.dorroren.pano3d.viewmodel

import com.dorroren.pano3d.R
import com.elrodex.common.BaseApp
import com.elrodex.common.utils.SPUtil
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Repository for baseUrl (null: R.string.api_base_url), again when baseUrl changes.
 */
object ApiClient {
    /**
     * Null falls back to the string resource; a new value takes effect on the next read of
     * repository.
     */
    var baseUrl: String? = null

    private var built: Pair<String, Repository>? = null

    val repository: Repository
        @Synchronized get() {
            val url = baseUrl ?: BaseApp.app.getString(R.string.api_base_url)
            // A read with the same URL as the last build returns the cached instance; baseUrl
            // going from null to a local URL misses and rebuilds.
            built?.takeIf { it.first == url }?.let { return it.second }
            // The user is read from SPUtil on every request, so signing in or out needs no
            // rebuild; when logged out, the request goes out unchanged.
            val client = OkHttpClient.Builder().addInterceptor { chain ->
                val user = SPUtil.getUser()
                chain.proceed(
                    if (user == null) chain.request()
                    else chain.request().newBuilder().header("X-User", user.userId).build()
                )
            }.build()
            // Gson maps the JSON bodies and the RxJava 3 adapter turns calls into Observables.
            return Retrofit.Builder().baseUrl(url).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build().create(Repository::class.java)
                .also { built = url to it }
        }
}
