/*
 * Runs the launch as a polling loop over half-second steps of looper time. Each step taps consent,
 * grants permission requests or hands over to the next started activity, until the current screen
 * is a MainActivity or 20 seconds have passed. Native graphics mode lets the decor view draw real
 * pixels into the screenshot. The check on the final screen comes last, after all printing and the
 * file write.
 */
package com.dorroren.pano3d

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * Starts the app the way a user does (`mvn -B -o test -Dtest=LaunchApp`): the manifest's launcher activity, agree on
 * the consent panel, grant the permissions, follow each started activity until the main screen is resumed; then
 * prints its class and visible texts and writes target/screenshot.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LaunchApp : AppTest() {

    /**
     * Advances the paused main looper, running every task and delayed post that falls due in that
     * span. It then sleeps a tenth of the span in real time, so replies from other threads can
     * arrive before the next step. For example, idle(500) sleeps 50 ms.
     */
    private fun idle(ms: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
        Thread.sleep(ms / 10) // lets the stand-in server answer
    }

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible. The intent
     * must name an explicit component, or the !! throws. The cast is unchecked because the class
     * is looked up by name at run time.
     */
    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): ActivityController<Activity> =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup()

    /**
     * Walks shown views depth first in child order, and a hidden view drops its whole subtree.
     * BottomNavigationView and TextView are matched before the ViewGroup case, so a navigation bar
     * yields its menu titles in menu order instead of its children. Views of any other kind yield
     * nothing.
     */
    private fun texts(v: View): List<String> = when {
        !v.isShown -> emptyList()
        v is BottomNavigationView -> (0 until v.menu.size()).map { v.menu.getItem(it).title.toString() }
        v is TextView -> listOf(v.text.toString()).filter { it.isNotBlank() }
        v is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun startTheApp() {
        val app = RuntimeEnvironment.getApplication()
        // The manifest's launcher intent; the !! fails at once if the package declares none.
        var current = launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        var ms = 0
        // At most 40 rounds (20000 / 500). Each round idles first, so a new screen has time to
        // load before it is inspected.
        while (current.get() !is MainActivity && ms < 20000) {
            idle(500)
            ms += 500
            val activity = current.get()
            // Clicks the consent button only where this screen has one and it is on screen.
            activity.findViewById<View>(R.id.anp_agree)?.takeIf { it.isShown }?.performClick()
            // Removes the oldest intent this activity started. With none, the round ends and the
            // loop idles again.
            val next = shadowOf(activity).nextStartedActivity ?: continue
            if (next.action == PackageManager.ACTION_REQUEST_PERMISSIONS) { // the system's permission dialog: allow
                // The permissions are granted on the application shadow before the callback runs,
                // so later permission checks pass. The callback gets one PERMISSION_GRANTED per
                // requested name.
                val request = shadowOf(activity).lastRequestedPermission
                shadowOf(app).grantPermissions(*request.requestedPermissions)
                val results = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
                activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results)
            } else {
                // Pause before creating the next activity and stop after it, as Android orders a
                // hand-over. Destroy only activities that called finish.
                current.pause()
                val started = launch(next)
                current.stop()
                if (activity.isFinishing) current.destroy()
                current = started
            }
        }
        // Gives loads begun by the main screen's resume time to finish before texts and pixels are
        // taken.
        idle(2000)
        val resumed = current.get()
        println("Resumed activity: ${resumed.javaClass.name}")
        println("Visible texts: ${texts(resumed.window.decorView)}")
        // Dialogs have their own windows, so the texts of those still showing are printed
        // separately.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { println("Popup on top: ${texts(it.window!!.decorView)}") }

        val decor = resumed.window.decorView
        // The size comes from the visible window's layout; a zero width or height makes
        // createBitmap throw.
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        // A relative path, resolved against the test run's working directory. use closes the
        // stream even if compress throws.
        val file = File("target/screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath} (${decor.width}x${decor.height})")
        assertTrue(resumed is MainActivity)
    }
}
