/*
 * Opens another screen with an optional serializable extra, behind an optional login check, and
 * shows one fragment in the main container while hiding another. The two navigateToActivity
 * versions differ only in where the context comes from. switchFragment adds the target only on
 * first use, so repeated calls reuse the same instance.
 */
package com.dorroren.pano3d.helper

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dorroren.pano3d.R
import com.dorroren.pano3d.ui.misc.LoginActivity
import com.elrodex.common.model.Constants
import com.elrodex.common.utils.SPUtil
import java.io.Serializable

/**
 * When login is required and no user is stored, this opens LoginActivity instead of
 * activityClass, and activityClass is not opened afterwards by this call.
 */
fun Fragment.navigateToActivity(activityClass: Class<*>, login: Boolean, serializable: Serializable? = null) {
    if (login && SPUtil.user == null) {
        return startActivity(Intent(context, LoginActivity::class.java))
    }
    val intent = Intent()
    if (serializable != null){
        val bundle = Bundle()
        // The extra is stored under Constants.KEY_EXTRA, so the opened screen must read it with
        // that key.
        bundle.putSerializable(Constants.KEY_EXTRA, serializable)
        intent.putExtras(bundle)
    }
    context?.let { intent.setClass(it, activityClass) }
    startActivity(intent)
}

fun Activity.navigateToActivity(activityClass: Class<*>, login: Boolean, serializable: Serializable? = null) {
    if (login && SPUtil.user == null) {
        return startActivity(Intent(this, LoginActivity::class.java))
    }
    val intent = Intent()
    if (serializable != null){
        val bundle = Bundle()
        bundle.putSerializable(Constants.KEY_EXTRA, serializable)
        intent.putExtras(bundle)
    }
    intent.setClass(this, activityClass)
    startActivity(intent)
}

fun AppCompatActivity.switchFragment(current: Fragment?, targetFg: Fragment, tag: String? = null) {
    supportFragmentManager.beginTransaction().apply {
        current?.let { hide(it) }
        // Adding under R.id.nav_host_fragment requires the activity layout to contain that
        // container.
        if (!targetFg.isAdded) add(R.id.nav_host_fragment, targetFg, tag)
        show(targetFg)
        // Allowing state loss lets the switch commit even after the activity state has been saved,
        // in which case this change may be missing after a restore.
        commitAllowingStateLoss()
    }
}
