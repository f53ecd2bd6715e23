/*
 * Checks that TestBackend.start, which starts ApiStandIn and calls IVSDK.init, points IVSDK at the
 * server and resolves every repository and the event logger. Four of them are checked for their
 * concrete cached or NovodaDownloadRepository type, and the rest only for being present.
 */
package com.dorrator.sdk

import com.dorrator.sdk.download.novoda.NovodaDownloadRepository
import com.dorrator.sdk.media.repository.CachedMediaRepositoryImpl
import com.dorrator.sdk.playlist.repository.CachedPlaylistRepositoryImpl
import com.dorrator.sdk.product.repository.CachedProductRepositoryImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class IVSDKTest {

    @Test
    fun initResolvesEveryRepositoryAndTheEventLogger() {
        val standIn = TestBackend.start()

        // startStandIn sets the ivsdk.api.url system property to the server's URL before init, and
        // baseUrl is expected to carry that value.
        assertEquals(standIn.url, IVSDK.baseUrl)
        assertTrue(IVSDK.mediaDataRepository is CachedMediaRepositoryImpl)
        assertTrue(IVSDK.productDataRepository is CachedProductRepositoryImpl)
        assertTrue(IVSDK.playlistRepository is CachedPlaylistRepositoryImpl)
        assertTrue(IVSDK.downloadRepository is NovodaDownloadRepository)
        listOf(IVSDK.favoritesDataRepository, IVSDK.categoryDataRespository, IVSDK.playerRepository,
            IVSDK.searchRepository, IVSDK.userRepository, IVSDK.filterRepository, IVSDK.liveRepository,
            IVSDK.eventLogger).forEach { assertNotNull(it) }
        TestBackend.stop(standIn)
    }
}
