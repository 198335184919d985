package com.elrodex.common.utils

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import com.baidu.mapapi.model.LatLng
import com.dorroren.pano3d.R
import com.elrodex.common.model.data.UserInfo
import com.google.gson.Gson

/**
 * App settings kept in SharedPreferences: the signed-in user (as JSON) and my last position.
 * BaseApp calls init before anything else reads it.
 */
object SPUtil {
    private const val KEY_USER = "user"
    private const val KEY_LAT = "my_latitude"
    private const val KEY_LNG = "my_longitude"

    private lateinit var sp: SharedPreferences
    private val gson = Gson()

    // The stored user as observed by the screens; null when logged out
    val userLive = MutableLiveData<UserInfo>()

    // Audit builds skip the splash ad; tests may set it
    var inAudit = false

    // Distribution channel read by getChannel; tests may set it
    var channel = ""

    fun init(context: Context) {
        sp = context.getSharedPreferences("sp_util", Context.MODE_PRIVATE)
        inAudit = context.resources.getBoolean(R.bool.in_audit)
        channel = context.getString(R.string.channel)
        userLive.value = getUser()
    }

    var user: UserInfo?
        @JvmName("user") get() = getUser()
        @JvmName("user") set(value) = setUser(value)

    fun getUser(): UserInfo? = sp.getString(KEY_USER, null)?.let { gson.fromJson(it, UserInfo::class.java) }

    fun setUser(user: UserInfo?) {
        sp.edit().putString(KEY_USER, user?.let { gson.toJson(it) }).apply()
        userLive.postValue(user)
    }

    fun logout() {
        setUser(null)
    }

    val myPosition: LatLng?
        @JvmName("myPosition") get() = getMyPosition()

    // Doubles are kept as their raw bits, SharedPreferences has no double
    fun getMyPosition(): LatLng? =
        if (sp.contains(KEY_LAT)) {
            LatLng(Double.fromBits(sp.getLong(KEY_LAT, 0)), Double.fromBits(sp.getLong(KEY_LNG, 0)))
        } else null

    fun setMyPosition(position: LatLng?) {
        val editor = sp.edit()
        if (position == null) {
            editor.remove(KEY_LAT).remove(KEY_LNG)
        } else {
            editor.putLong(KEY_LAT, position.latitude.toRawBits()).putLong(KEY_LNG, position.longitude.toRawBits())
        }
        editor.apply()
    }
}
