package com.dorrator.app

import android.os.Looper
import android.widget.TextView
import androidx.navigation.findNavController
import com.dorrator.sdk.TestBackend
import com.dorrator.stub.api.ApiStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {
    companion object {
        lateinit var standIn: ApiStandIn

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            standIn = TestBackend.startStandIn()
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        TestBackend.unloadSdk()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }

    @Test
    fun splashSendsASignedOutUserToTheLocationScreen() {
        val activity = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        val nav = activity.findNavController(R.id.nav_host_fragment)
        waitUntil { nav.currentDestination?.id == R.id.loginLocationFragment }
    }
}
