/*
 * Opens MediaDetailFragment through the main activity's nav controller, with the bundle
 * createNavBundle builds. It then checks the detail list, the player that MainActivity's
 * mediaPlayerService owns, and what reaches standIn: favourites, viewed progress and logged
 * events. Many polls call play before testing their condition, so timed work on the main looper
 * and the player can move forward between checks. Shared state in standIn is cleared either before
 * each test (forgetViewedMedia) or at the end of the tests that add it, and the cast test restores
 * its static shadows in a finally block.
 */
package com.dorrator.app

import android.app.Activity
import android.app.Notification
import android.content.Intent
import android.view.SurfaceView
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.databinding.FragmentMediaDetailBinding
import com.dorrator.app.media.view.FullscreenActivity
import com.dorrator.app.media.view.MediaDetailFragment
import com.dorrator.app.media.view.adapter.MediaDetailAdapter
import com.dorrator.app.media.view.adapter.RelatedMediaItemViewHolder
import com.dorrator.app.playlist.view.fragment.AddToPlaylistFragment
import com.dorrator.sdk.IVSDK
import com.google.gson.JsonObject
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.Session
import com.google.android.gms.cast.framework.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.annotation.Config

/** Media detail, playback, fullscreen and cast against the API stand-in, as its paid user (id 1). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough for the player and every row of the detail
class MediaDetailTest : AppTestBase() {
    /**
     * Drops the trailing slash so that "$base/files/..." has exactly one slash; this has no effect
     * if the url has none.
     */
    private val base get() = standIn.url.removeSuffix("/")

    /** Media viewed in other tests would resume where those left off, past the end of the stand-in's short streams. */
    @Before
    fun forgetViewedMedia() {
        // The map is keyed by user id 1. The safe call makes this a no-op when that user has no
        // viewed entries yet.
        standIn.content.viewed[1]?.clear()
    }

    /** Runs the main looper for [millis] of its clock, as the player and the screen's timers see time. */
    private fun detail(main: AppCompatActivity) = screen(main) as MediaDetailFragment

    private fun binding(main: AppCompatActivity): FragmentMediaDetailBinding = detail(main).binding

    private fun list(main: AppCompatActivity): RecyclerView = detail(main).requireView().findViewById(R.id.recyclerView)

    /** The rows of the detail once the detail card and the other items show. */
    private fun rows(main: AppCompatActivity): List<RecyclerView.ViewHolder> {
        // A lambda, so each call reads the adapter's current item count.
        val count = { list(main).adapter!!.itemCount }
        // Waits until there are more than two items and every item is laid out as a child. Only
        // then can findViewHolderForAdapterPosition return a holder for every position, which the
        // h2000dp height allows.
        waitUntil { play(20); count() > 2 && list(main).childCount == count() }
        // The !! throws if any position still has no laid-out holder.
        return (0 until count()).map { list(main).findViewHolderForAdapterPosition(it)!! }
    }

    /**
     * Only the related-media rows, in adapter order.
     */
    private fun relatedIds(rows: List<RecyclerView.ViewHolder>) =
        rows.filterIsInstance<RelatedMediaItemViewHolder>().map { it.binding.media!!.resourceId }

    /** Opens the detail of [id] from the signed-in main shell with the bundle the app builds. */
    private fun openDetail(id: Long, queue: LongArray = longArrayOf(), index: Int = 0): AppCompatActivity {
        val main = signedInMain()
        main.findNavController(R.id.nav_host_fragment)
            .navigate(R.id.mediaDetailFragment, MediaDetailFragment.createNavBundle(media(id), queue, index = index))
        waitUntil { screen(main) is MediaDetailFragment && screen(main)!!.view != null }
        return main
    }

    /**
     * Both !! throw while the service is unbound or has no player.
     */
    private fun player(main: AppCompatActivity): SimpleExoPlayer = (main as MainActivity).mediaPlayerService!!.getPlayer()!!

    /** Waits until the service's player holds [count] items. */
    private fun playerLoaded(main: AppCompatActivity, count: Int = 1): SimpleExoPlayer {
        // mediaItemCount equals the size of the queue handed over, so 3 for a three-item queue.
        waitUntil { player(main).mediaItemCount == count }
        return player(main)
    }

    @Test
    fun detailShowsTitleDescriptionAndRelatedItemsAndOpensOne() {
        val main = openDetail(101)
        val rows = rows(main)
        val card = (rows[0] as MediaDetailAdapter.DetailViewHolder).binding
        assertEquals("Sun salutation basics", card.itemTitle.text.toString())
        assertEquals("A gentle first sequence that links breath and movement, step by step.", card.itemDescription.text.toString())
        assertEquals("Sun salutation basics", main.supportActionBar!!.title)
        // Expected related items are the library entries other than 101 that carry filter id 11 or
        // 21.
        val related = standIn.content.library.filter { m -> m["resource_id"].asLong != 101L &&
            m["filter_ids"].asJsonArray.any { it.asLong == 11L || it.asLong == 21L } }.map { it["resource_id"].asLong }
        // Both lists are sorted, so only membership is checked, not display order.
        assertEquals(related.sorted(), relatedIds(rows).sorted())

        // Row 2 is taken to be the first related row, the one relatedIds lists first. After the
        // tap the detail's mediaId argument changes to that id.
        val first = relatedIds(rows)[0]
        (rows[2] as RelatedMediaItemViewHolder).binding.cardView.performClick()
        waitUntil { detail(main).arguments?.getLong("mediaId") == first }
    }

    @Test
    fun playHandsTheStreamToThePlayerWithItsNotificationAndATapSeeksInTheQueue() {
        // A three-item queue opened at index 1, so item 102 is current.
        val main = openDetail(102, longArrayOf(101, 102, 103), index = 1)
        val player = playerLoaded(main, 3)
        assertEquals(1, player.currentWindowIndex)
        // The player streams 102's HLS master playlist from standIn's files.
        assertEquals("$base/files/media/102/hls/master.m3u8", player.currentMediaItem!!.playbackProperties!!.uri.toString())
        // The detail's player view shows the service's own player rather than a separate one.
        assertEquals(player, binding(main).playerView.player)

        val service = (main as MainActivity).mediaPlayerService!!
        // The service posts its foreground notification asynchronously, and its title is 102's
        // title.
        waitUntil { shadowOf(service).lastForegroundNotification != null }
        assertEquals("Hip opening flow", shadowOf(service).lastForegroundNotification.extras.getString(Notification.EXTRA_TITLE))

        val row = rows(main).filterIsInstance<RelatedMediaItemViewHolder>().first { it.binding.media!!.resourceId == 103L }
        // Tapping a related row that is also in the queue moves the same player to that queue
        // position, index 2 for 103.
        row.binding.cardView.performClick()
        waitUntil { player.currentWindowIndex == 2 }
    }

    @Test
    fun favouriteShowsInTheStandInsFavourites() {
        val main = openDetail(103)
        val card = (rows(main)[0] as MediaDetailAdapter.DetailViewHolder).binding
        card.viewFavoriteToggle.performClick()
        // The tap reaches standIn first; the toggle's selected state then follows once the screen
        // refreshes.
        waitUntil { standIn.content.favorite(1, "media", 103) != null }
        waitUntil { play(20); card.viewFavoriteToggle.isSelected }
        // Removes the favourite so that other tests start without it. This runs only if the waits
        // above succeed.
        standIn.content.favorites[1]!!.remove(standIn.content.favorite(1, "media", 103))
    }

    @Test
    fun addToPlaylistOpensThePlaylistsForTheMedia() {
        val main = openDetail(103)
        (rows(main)[0] as MediaDetailAdapter.DetailViewHolder).binding.viewPlaylistToggle.performClick()
        waitUntil { screen(main) is AddToPlaylistFragment }
        // The add-to-playlist screen receives the media id under "mediaId".
        assertEquals(103L, screen(main)!!.requireArguments().getLong("mediaId"))
    }

    @Test
    fun leavingAfterPlayingRecordsRecentlyViewed() {
        // a media watched before, so that playback resumes at 6 s
        val viewed = JsonObject().apply { addProperty("last_viewed", "2026-01-01T00:00:00.000Z"); addProperty("duration_viewed", 6) }
        // Seeded before sign-in, so the app reads 6 s of prior viewing and resumes there. The
        // getOrPut creates user 1's map when it is missing.
        standIn.content.viewed.getOrPut(1) { LinkedHashMap() }[101L] = viewed
        val main = signedInMain()
        // From here frames wait for the test's clock, which moves only as the test plays:
        // frames that move it on their own would move the player with it.
        ShadowChoreographer.setPaused(true)
        main.findNavController(R.id.nav_host_fragment)
            .navigate(R.id.mediaDetailFragment, MediaDetailFragment.createNavBundle(media(101), longArrayOf()))
        // play advances the paused clock, so the service's player can load while frames stay
        // still.
        waitUntil { play(20); player(main).mediaItemCount == 1 }
        val player = player(main)
        // A positive duration means the stream is prepared, so the position read next reflects the
        // resume point.
        waitUntil { play(20); player.duration > 0 }
        // Playback resumed at 6 s and has run less than one second.
        assertTrue(player.currentPosition in 6_000..6_999)
        // Leaving the detail makes the app report the viewing to standIn.
        main.onBackPressed()
        // Waits until last_viewed differs from the seeded timestamp, which shows that a new report
        // arrived.
        waitUntil { play(20); standIn.content.viewed[1]!![101L]!!["last_viewed"].asString != "2026-01-01T00:00:00.000Z" }
        // Still 6, since less than a whole extra second was played.
        assertEquals(6, standIn.content.viewed[1]!![101L]!!["duration_viewed"].asInt)
        // between 6 and 7 s of the stand-in's 12 s stream
        assertTrue(standIn.content.viewed[1]!![101L]!!["progress_percent"].asDouble in 50.0..(700.0 / 12))
        // Clears the entry so the next test does not resume 101 at this position.
        standIn.content.viewed[1]!!.remove(101L)
    }

    @Test
    fun playingSendsViewSegmentsToTheStandIn() {
        val main = openDetail(104)
        val player = playerLoaded(main)
        waitUntil { play(20); player.playbackState == Player.STATE_READY && player.isPlaying }
        // small steps, so that the player's own thread keeps up with the main looper's clock
        waitUntil { play(100); player.currentPosition >= 3_000 }
        // Stops playback without clearing the queue.
        player.playWhenReady = false // the pause ends the segment
        // Reads under the store's lock, because events are appended from the thread serving
        // requests. Only view_segment events for 104 are kept.
        val segments = { synchronized(standIn.store) { standIn.store.events.filter { it["type"].asString == "view_segment" && it["resource_id"].asLong == 104L } } }
        // events go out ten at a time; login events fill the batch
        waitUntil { IVSDK.eventLogger.createLoginEvent(); play(20); segments().isNotEmpty() }
        val segment = segments().first()["segment"].asJsonObject
        // The pause came once the position reached 3 000 ms, so the segment ends no later than 3
        // and does not end before it starts.
        assertTrue(segment["start"].asLong <= segment["end"].asLong && segment["end"].asLong <= 3)
    }

    @Test
    fun fullscreenTakesThePlayerAndHandsItBack() {
        val main = openDetail(101)
        val player = playerLoaded(main)
        binding(main).playerView.findViewById<View>(R.id.exo_fullscreen).performClick()
        // The fullscreen button starts FullscreenActivity for a result, which is recorded rather
        // than run.
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(FullscreenActivity::class.java.name, started.intent.component!!.className)

        // Built from the recorded intent, so it receives exactly what the detail sent.
        val fullscreen = Robolectric.buildActivity(FullscreenActivity::class.java, started.intent).setup().get()
        val fullscreenPlayer = fullscreen.findViewById<PlayerView>(R.id.player_view)
        // The fullscreen view receives the same player instance rather than a new one.
        waitUntil { fullscreenPlayer.player == player }
        fullscreenPlayer.findViewById<View>(R.id.exo_fullscreen).performClick()
        // Its own fullscreen button finishes the activity and sets a result.
        assertTrue(fullscreen.isFinishing)
        val result = shadowOf(fullscreen).resultIntent
        // The result carries the command "reset" under fullscreen_command.
        assertEquals("reset", result.getStringExtra("fullscreen_command"))

        // Delivers that result back to the main activity as if fullscreen had returned normally.
        shadowOf(main).receiveResult(started.intent, Activity.RESULT_OK, result)
        waitUntil { screen(main) is MediaDetailFragment }
        // The detail's player view takes the same player back.
        assertEquals(player, binding(main).playerView.player)
        // the player renders into the detail's view again
        val surface = binding(main).playerView.videoSurfaceView as SurfaceView
        // A registered callback on the surface holder means the player is attached to the detail's
        // surface again.
        assertTrue(shadowOf(surface).fakeSurfaceHolder.callbacks.isNotEmpty())
    }

    @Test
    fun audioMediaPlaysItsFile() {
        // Item 107 plays from a file instead of a video stream.
        val main = openDetail(107)
        val player = playerLoaded(main)
        waitUntil { play(20); player.playbackState == Player.STATE_READY && player.isPlaying }
        val start = player.currentPosition
        // The position moving past its first reading shows playback is running, not just ready.
        waitUntil { play(100); player.currentPosition > start }
    }

    @Test
    fun documentOpensItsUrl() {
        val main = openDetail(108)
        // Item 108 is a document, so the detail hides the player.
        waitUntil { binding(main).hidePlayer == true }
        // Clicks on each poll until an activity start is recorded. peekNextStartedActivity leaves
        // the intent queued for the next line.
        waitUntil { binding(main).downloadButton.performClick(); shadowOf(main).peekNextStartedActivity() != null }
        val chooser = shadowOf(main).nextStartedActivity
        // The download button sends a chooser whose EXTRA_INTENT holds the actual view intent.
        val view = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_VIEW, view.action)
        // The document URL is built under standIn's files path.
        assertEquals("$base/files/documents/108.pdf", view.data.toString())
    }

    @Test
    fun withoutACastDevicePlaybackStaysLocal() {
        val main = openDetail(101)
        val player = playerLoaded(main)
        // With no cast session, MainActivity creates no cast player.
        assertNull((main as MainActivity).castPlayer)
        assertEquals(false, main.isCasting)
        assertEquals(player, binding(main).playerView.player)
        // playWhenReady is true, so local playback started by itself.
        assertTrue(player.playWhenReady)
    }

    @Test
    fun withACastSessionTheQueueGoesToTheCastPlayer() {
        // the cast framework's side of a connected session, which needs Play services on a device:
        // its objects are made without their constructors and given their shadows
        val unsafe = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null) as sun.misc.Unsafe
        // Allocates the instance without a constructor and stores the shadow in owner's
        // __robo_data__ field, where Robolectric keeps the shadow of an instrumented object. For
        // CastSession the owner is Session, the class whose shadow is used.
        fun <T> shadowed(type: Class<T>, owner: Class<in T>, shadow: Any): T = type.cast(unsafe.allocateInstance(type))!!.also {
            owner.getDeclaredField("__robo_data__").apply { isAccessible = true }.set(it, shadow)
        }
        ShadowCastContext.sharedInstance = shadowed(CastContext::class.java, CastContext::class.java, ShadowCastContext())
        // A real SessionManager built with a null first argument, which ShadowCastContext then
        // hands out.
        ShadowCastContext.sessionManager = SessionManager(null, RuntimeEnvironment.getApplication())
        ShadowSessionManager.currentSession = shadowed(CastSession::class.java, Session::class.java, ShadowSession())
        try {
            val main = openDetail(102, longArrayOf(101, 102, 103), index = 1)
            val cast = (main as MainActivity).castPlayer!!
            // Three windows on the cast player's timeline means the whole queue was handed to it.
            waitUntil { cast.currentTimeline.windowCount == 3 }
            assertEquals(1, cast.currentWindowIndex)
            assertEquals("$base/files/media/102/hls/master.m3u8", cast.currentMediaItem!!.playbackProperties!!.uri.toString())
            // The detail's player view now shows the cast player instead of the local one.
            assertEquals(cast, binding(main).playerView.player)
        } finally {
            // The shadows' static state is reset even if an assertion fails, so later tests see no
            // cast session.
            ShadowCastContext.reset()
            ShadowSessionManager.reset()
        }
    }
}
