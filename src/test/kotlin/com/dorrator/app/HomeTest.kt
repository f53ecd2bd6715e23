package com.dorrator.app

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorrator.app.filter.view.FilterFragment
import com.dorrator.app.home.view.fragment.HomeFragment
import com.dorrator.app.media.view.BasicMediaListFragment
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.TestBackend
import com.dorrator.sdk.favorites.entity.ItemType
import com.dorrator.sdk.media.entity.MediaViewingInfo
import com.dorrator.sdk.playlist.Playlist
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.Date

/** The home tab and the filters against the stand-in, signed in as its paid user. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1600dp")
class HomeTest : AppTestBase() {
    private fun homeOf(activity: AppCompatActivity): View {
        // Home must be the current screen and have its view before the view is returned.
        waitUntil { screen(activity) is HomeFragment && screen(activity)?.view != null }
        return screen(activity)!!.requireView()
    }

    /** Each home row that shows a carousel, by its title, with its list of cards, at the moment it is on screen. */
    private fun <T> eachRow(home: View, block: (String, RecyclerView) -> T?): T? {
        val list = home.findViewById<RecyclerView>(R.id.recycler_view)
        for (i in 0 until list.adapter!!.itemCount) {
            // Rows outside the viewport are not bound, so the list scrolls to row i and the looper
            // is idled to let it lay the row out before the lookup.
            list.scrollToPosition(i)
            shadowOf(Looper.getMainLooper()).idle()
            // A row that is still unbound, or one without a bound card list, is skipped instead of
            // failing.
            val row = list.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            val cards = row.findViewById<RecyclerView>(R.id.row_recycler_view)?.takeIf { it.adapter != null } ?: continue
            // The first non-null result ends the walk and is returned; null moves on to the next
            // row.
            block(row.findViewById<TextView>(R.id.row_title).text.toString(), cards)?.let { return it }
        }
        return null
    }

    /**
     * Maps each carousel title to its adapter's item count. The block returns null so every row is
     * visited.
     */
    private fun rowSizes(home: View) = mutableMapOf<String, Int>().also { sizes ->
        eachRow<Unit>(home) { title, cards -> sizes[title] = cards.adapter!!.itemCount; null }
    }

    /**
     * Reads only the cards that are laid out (childCount), not every adapter item.
     */
    private fun cardTitles(cards: RecyclerView) = (0 until cards.childCount).map {
        cards.getChildAt(it).findViewById<TextView>(R.id.title).text.toString()
    }

    /**
     * Taps the first card of the row titled [rowTitle] and gives the destination and its arguments, then goes
     * back to home before the destination's screen is drawn (the detail screens are tested on their own).
     */
    private fun tapFirstCard(activity: AppCompatActivity, rowTitle: Int): Pair<Int?, android.os.Bundle?> {
        val title = activity.getString(rowTitle)
        // Waits for the titled row to have at least one laid-out card. The takeIf turns false into
        // null, so eachRow keeps looking.
        waitUntil { eachRow(homeOf(activity)) { t, cards -> (t == title && cards.childCount > 0).takeIf { it } } == true }
        // Only the matching row is clicked. performClick returns a Boolean, which is non-null and
        // so ends the walk.
        eachRow(homeOf(activity)) { t, cards -> if (t == title) cards.getChildAt(0).findViewById<View>(R.id.card_view).performClick() else null }
        val nav = activity.findNavController(R.id.nav_host_fragment)
        // The destination and its arguments are read before popBackStack returns to home, so the
        // next tap starts from home again.
        return (nav.currentDestination?.id to nav.currentBackStackEntry?.arguments).also { nav.popBackStack() }
    }

    /**
     * Polls the SDK until media id is among the favourites, so the rows that load next can include
     * it.
     */
    private fun waitForFavorite(id: Long) = waitUntil { background { IVSDK.mediaDataRepository.getFavoriteMedia().data.orEmpty().any { it.resourceId == id } } }

    @Test
    fun homeShowsEachSectionWithTheStandInsItems() {
        assertTrue(signIn("ada@example.com", "secret-ada"))
        background {
            IVSDK.favoritesDataRepository.updateFavorite(201, ItemType.PRODUCT)
            IVSDK.favoritesDataRepository.updateFavorite(101, ItemType.MEDIA)
            IVSDK.mediaDataRepository.setRecentlyViewed(102, "media", MediaViewingInfo(Date(), 60, 10.0))
        }
        waitForFavorite(101)
        try {
            val home = homeOf(launchMain())
            // Exact counts for the rows whose content this test does not change.
            val expected = mapOf(R.string.svod_title_featured_media to 4, R.string.svod_title_popular_media to 5,
                R.string.svod_title_recently_added_media to 10, R.string.svod_title_featured_products to 2,
                R.string.svod_title_popular_products to 3, R.string.svod_title_recently_added_products to 4)
                .mapKeys { home.context.getString(it.key) }
            // what other tests of the run viewed and favourited stays at the stand-in: at least this test's items
            val atLeast = mapOf(R.string.svod_title_recently_viewed to 1, R.string.svod_title_my_favorites to 2)
                .mapKeys { home.context.getString(it.key) }
            // The rows are read again on each check, until every exact count matches, both minimum
            // rows reach their floor and the based-on-favourites row exists at all.
            waitUntil { rowSizes(home).let { rows -> expected.all { rows[it.key] == it.value } &&
                atLeast.all { (rows[it.key] ?: 0) >= it.value } && home.context.getString(R.string.svod_title_based_on_favorites) in rows } }
            val featured = eachRow(home) { title, cards -> cardTitles(cards).takeIf { title == home.context.getString(R.string.svod_title_featured_media) } }
            assertEquals("Sun salutation basics", featured!!.first())
            // a favourite's card draws its flag
            val flag = eachRow(home) { title, cards -> cards.getChildAt(0).findViewById<View>(R.id.favorite_card_flag).takeIf { title == home.context.getString(R.string.svod_title_my_favorites) } }
            // willNotDraw being false means the flag view draws content, not just that it is
            // visible.
            assertTrue(flag!!.isShown && !flag.willNotDraw())
        } finally {
            background {
                IVSDK.favoritesDataRepository.updateFavorite(101, ItemType.MEDIA)
                IVSDK.favoritesDataRepository.updateFavorite(201, ItemType.PRODUCT)
            }
        }
    }

    @Test
    fun cardTapsOpenMediaProductAndPlaylistDetail() {
        assertTrue(signIn("ada@example.com", "secret-ada"))
        val playlist = background { IVSDK.playlistRepository.createPlaylist(Playlist(title = "Morning", mediaIds = listOf(101L))).data!! }
        // The current network info is kept, to be restored once the offline part is done.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivity.activeNetworkInfo
        try {
            // The playlists row shows while the device is offline.
            shadowOf(connectivity).setActiveNetworkInfo(null)
            // A fresh activity is launched while offline. The first card of the playlists row is
            // expected to open the playlist just created.
            val (playlistDestination, playlistArgs) = tapFirstCard(launchMain(), R.string.svod_title_my_playlists)
            assertEquals(R.id.playlistDetailFragment, playlistDestination)
            assertEquals(playlist.id, playlistArgs!!.getLong("playlistId"))
        } finally {
            // Deleted even when an assertion fails, so later tests do not see it.
            background { IVSDK.playlistRepository.deletePlaylist(playlist) }
        }

        // The network is restored before the next launch, so the media and product rows load.
        shadowOf(connectivity).setActiveNetworkInfo(network)
        val activity = launchMain()
        val (mediaDestination, mediaArgs) = tapFirstCard(activity, R.string.svod_title_featured_media)
        assertEquals(R.id.mediaDetailFragment, mediaDestination)
        // The first card of the featured media row is media 101.
        assertEquals(101L, mediaArgs!!.getLong("mediaId"))

        val (productDestination, productArgs) = tapFirstCard(activity, R.string.svod_title_featured_products)
        assertEquals(R.id.productDetailFragment, productDestination)
        // The product destination's argument is named product_id, unlike mediaId and playlistId.
        assertEquals(204L, productArgs!!.getLong("product_id"))
    }

    @Test
    fun pullToRefreshReloadsTheSections() {
        val activity = signedInMain()
        val home = homeOf(activity)
        val viewed = home.context.getString(R.string.svod_title_recently_viewed)
        // Text of the first laid-out card in the recently viewed row, or null when that row has
        // none.
        fun firstViewed() = eachRow(home) { title, cards -> cardTitles(cards).firstOrNull().takeIf { title == viewed } }
        background { IVSDK.mediaDataRepository.setRecentlyViewed(106, "media", MediaViewingInfo(Date(), 60, 10.0)) }
        shadowOf(Looper.getMainLooper()).idle()
        // Even after idling, the drawn row must not yet start with media 106, so the later change
        // can only come from the refresh.
        assertTrue(firstViewed() != "Full-body power circuit")

        val swipe = home.findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
        // SwipeRefreshLayout keeps its listener in the private field mListener. Calling its
        // onRefresh runs the app's refresh without simulating a swipe gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitUntil { firstViewed() == "Full-body power circuit" }
    }

    @Test
    fun homeRegistersThePushDeviceWithTheStoredToken() {
        val app = RuntimeEnvironment.getApplication()
        homeOf(signedInMain())
        // earlier tests registered the same token under their own device ids
        val uuid = { PreferenceManager.getDefaultSharedPreferences(app).getString(app.getString(R.string.iv_device_uuid), null) }
        waitUntil { synchronized(standIn.store) { standIn.store.devices[1L].orEmpty().any {
            uuid() != null && it["uuid"].asString == uuid() && it["notification_device_token"].asString == ShadowFirebaseMessaging.DEVICE_TOKEN } } }
    }

    @Test
    fun chosenFiltersShowTheirMediaAndClearingClearsTheChoice() {
        val activity = signedInMain()
        homeOf(activity).findViewById<View>(R.id.filter_button).performClick()
        // The filter list loads asynchronously, so the Beginner card is waited for before it is
        // tapped.
        waitUntil { screen(activity) is FilterFragment && filterCard(activity, "Beginner") != null }
        filterCard(activity, "Beginner")!!.performClick()
        // A chosen filter's card shows its filter_selected mark.
        waitUntil { filterCard(activity, "Beginner")!!.findViewById<View>(R.id.filter_selected).visibility == View.VISIBLE }

        screen(activity)!!.requireView().findViewById<View>(R.id.show_button).performClick()
        waitUntil { screen(activity) is BasicMediaListFragment && listTitles(activity).isNotEmpty() }
        assertEquals(setOf("Sun salutation basics", "Bodyweight fundamentals", "Guided breathing: ten minutes",
            "Studio handbook", "Mobility for desk workers"), listTitles(activity).toSet())

        // Going back returns to the filter screen with the choice still made, which the clear
        // button must then undo.
        activity.findNavController(R.id.nav_host_fragment).popBackStack()
        waitUntil { screen(activity) is FilterFragment && filterCard(activity, "Beginner") != null }
        screen(activity)!!.requireView().findViewById<View>(R.id.clear_button).performClick()
        // The cleared state is GONE, not INVISIBLE.
        waitUntil { filterCard(activity, "Beginner")!!.findViewById<View>(R.id.filter_selected).visibility == View.GONE }
    }

    private fun filterCard(activity: AppCompatActivity, name: String): View? {
        val list = screen(activity)?.view?.findViewById<RecyclerView>(R.id.recycler_view) ?: return null
        // Matches only a laid-out filter card whose direct TextView children include name; text
        // nested deeper inside the card is not seen.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .firstOrNull { it.id == R.id.filter_card && (it as android.view.ViewGroup).let { card -> (0 until card.childCount).any { i -> (card.getChildAt(i) as? TextView)?.text == name } } }
    }

    private fun listTitles(activity: AppCompatActivity): List<String> {
        val list = screen(activity)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)
        // Only laid-out rows are read.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.title).text.toString() }
    }
}
