/*
 * Boots StartActivity under Robolectric with native graphics on a fixed 360 by 640 dp xhdpi
 * screen. It runs the main looper until the first sign-in view appears, then saves a PNG of the
 * whole window.
 */
package com.dorrator.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app as the launcher does: the API stand-in, then StartActivity with IVApplication
 * pointed at it, and writes what shows to target/start-screen.png. Run by the README's start
 * command; not part of the test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class AppLauncher : AppTestBase() {

    @Test
    fun launch() {
        println("API stand-in on ${standIn.url}")
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // splash, then the first sign-in screen once the session check has answered
        val end = System.currentTimeMillis() + 10_000
        // The loop ends when btn_loc1 exists or ten seconds pass. Either way the picture is taken,
        // so a timeout saves whatever screen is up at that moment.
        while (activity.findViewById<View>(R.id.btn_loc1) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val root = activity.window.decorView
        // coerceAtLeast(1) keeps createBitmap from throwing when the decor view has no size yet.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/start-screen.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot of the start: ${file.absolutePath}")
    }
}
