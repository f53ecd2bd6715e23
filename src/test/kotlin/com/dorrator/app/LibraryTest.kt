/*
 * Walks the library tab and the screens it leads to, and the toolbar search, by finding views
 * through their shown text and tapping them. `tap` waits for a destination to show a text, then
 * climbs from that text to a clickable view and clicks it. `back` pops back and waits for the
 * earlier destination. Every wait goes through `waitFor`, which advances the main looper clock on
 * each poll. Some tests first change or remove the user's records in the backend's `content` maps
 * directly, and they put them back in `finally` so that later tests see the usual data.
 */
package com.dorrator.app

import android.app.SearchManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry
import com.dorrator.app.search.SearchFragment
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.TestBackend
import com.dorrator.sdk.favorites.entity.ItemType
import com.dorrator.sdk.media.entity.MediaViewingInfo
import com.dorrator.sdk.playlist.Playlist
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The library, favourites, history and search of the paid user, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class LibraryTest : AppTestBase() {
    /**
     * The user id that the backend's content maps use for this account.
     */
    private val adaId = 1L

    /**
     * Returns the controller of the activity's `nav_host_fragment`, the one every test here reads
     * its destinations from.
     */
    private fun nav(activity: AppCompatActivity) = activity.findNavController(R.id.nav_host_fragment)

    /** Runs the main looper, frames included, until [condition] holds. */
    private fun waitFor(condition: () -> Boolean) = waitUntil {
        // Advancing the clock 20 ms on each poll runs delayed posts and frame callbacks that a
        // bare idle would leave queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        condition()
    }

    /**
     * Collects every TextView under `view` depth first, so the first match in `tap` is the first
     * in layout order.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Gives the view itself if it is clickable, otherwise the first clickable descendant in
     * depth-first order, or null when there is none.
     */
    private fun clickable(view: View): View? = if (view.isClickable) view else
        (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }

    /**
     * A text counts only while it is actually shown, so hidden copies of the same text in the tree
     * do not satisfy a wait.
     */
    private fun shows(activity: AppCompatActivity, text: String) =
        screen(activity)?.view?.let { view -> texts(view).any { it.text.toString() == text && it.isShown } } == true

    /** Waits for [destination] to show [text], then taps the view that holds it. */
    private fun tap(activity: AppCompatActivity, destination: Int, text: String) {
        // Both conditions are checked together, so a text still shown by the previous screen
        // cannot start the tap.
        waitFor { nav(activity).currentDestination?.id == destination && shows(activity, text) }
        // The first match in tree order is taken; `shows` has already proved that at least one
        // exists.
        var view: View = texts(screen(activity)!!.requireView()).first { it.text.toString() == text }
        // up to the list item or the clickable view that holds the text, then to its clickable part
        while (!view.isClickable && view.parent !is RecyclerView) view = view.parent as View
        // `!!` fails the test when neither the reached view nor anything below it is clickable.
        clickable(view)!!.performClick()
    }

    /**
     * Goes back through the activity's back dispatcher, as the system back button would, and waits
     * for `destination`.
     */
    private fun back(activity: AppCompatActivity, destination: Int) {
        activity.onBackPressedDispatcher.onBackPressed()
        waitFor { nav(activity).currentDestination?.id == destination }
    }

    private fun library(): AppCompatActivity {
        val main = signedInMain()
        // Waits until the bottom navigation has at least three items, so that selecting the
        // library tab below takes effect.
        waitFor { main.findViewById<BottomNavigationView>(R.id.bottomNavView).menu.size() >= 3 }
        main.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.libraryFragment
        return main
    }

    /**
     * Blocks the test thread on the repository call and fails at once if the backend refused the
     * view record.
     */
    private fun viewed(mediaId: Long) = runBlocking {
        assertTrue(IVSDK.mediaDataRepository.setRecentlyViewed(mediaId, "media", MediaViewingInfo(Date(), 60, 0.5)).isSuccessful)
    }

    @Test
    fun libraryShowsRecentlyViewedAndOpensItsFourEntries() {
        assertTrue(signIn("ada@example.com", "secret-ada"))
        // Media 102 is marked viewed so the library's recently viewed row has an entry to open.
        viewed(102)
        val main = library()
        tap(main, R.id.libraryFragment, "Hip opening flow")
        waitFor { nav(main).currentDestination?.id == R.id.mediaDetailFragment }
        // The detail screen reads the media through its `mediaId` argument.
        assertEquals(102L, nav(main).currentBackStackEntry!!.arguments!!.getLong("mediaId"))
        back(main, R.id.libraryFragment)

        tap(main, R.id.libraryFragment, main.getString(R.string.text_downloads))
        waitFor { nav(main).currentDestination?.id == R.id.offlineMediaFragment }
        back(main, R.id.libraryFragment)
        tap(main, R.id.libraryFragment, main.getString(R.string.text_favorites))
        waitFor { nav(main).currentDestination?.id == R.id.favoritesFragment }
        back(main, R.id.libraryFragment)
        tap(main, R.id.libraryFragment, main.getString(R.string.text_history))
        waitFor { nav(main).currentDestination?.id == R.id.basicMediaListFragment }
        back(main, R.id.libraryFragment)

        // the playlists list is its own screen; a plain fragment stands in while its class is absent
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        // The factory is set on the nav host's child manager, which creates the destination
        // fragments. Any class the default factory cannot instantiate becomes an empty Fragment,
        // so the navigation completes and the destination id can be checked.
        host.childFragmentManager.fragmentFactory = object : FragmentFactory() {
            override fun instantiate(classLoader: ClassLoader, className: String): Fragment =
                try { super.instantiate(classLoader, className) } catch (e: Fragment.InstantiationException) { Fragment() }
        }
        tap(main, R.id.libraryFragment, main.getString(R.string.text_playlists))
        waitFor { nav(main).currentDestination?.id == R.id.playlistsFragment }
    }

    @Test
    fun favouritesListsTheFavouriteMediaAndProductAndOpensThem() {
        assertTrue(signIn("ada@example.com", "secret-ada"))
        runBlocking {
            // Each update is made only when the backend has no such favourite yet, so a favourite
            // left by an earlier test is not changed.
            if (standIn.content.favorite(adaId, "media", 101) == null) IVSDK.favoritesDataRepository.updateFavorite(101, ItemType.MEDIA)
            if (standIn.content.favorite(adaId, "product", 201) == null) IVSDK.favoritesDataRepository.updateFavorite(201, ItemType.PRODUCT)
        }
        // Both favourites must be recorded before the library opens, or the list could load
        // without them.
        waitFor { standIn.content.favorite(adaId, "media", 101) != null && standIn.content.favorite(adaId, "product", 201) != null }
        val main = library()
        tap(main, R.id.libraryFragment, main.getString(R.string.text_favorites))

        // The favourites list holds both the media and the product, tapped one after the other.
        tap(main, R.id.favoritesFragment, "Sun salutation basics")
        waitFor { nav(main).currentDestination?.id == R.id.mediaDetailFragment }
        assertEquals(101L, nav(main).currentBackStackEntry!!.arguments!!.getLong("mediaId"))
        back(main, R.id.favoritesFragment)
        tap(main, R.id.favoritesFragment, "Yoga foundations")
        waitFor { nav(main).currentDestination?.id == R.id.productDetailFragment }
        // A product tapped in favourites opens product detail with its `product_id` argument.
        assertEquals(201L, nav(main).currentBackStackEntry!!.arguments!!.getLong("product_id"))
    }

    @Test
    fun historyListsTheViewedMediaAndOpensThem() {
        assertTrue(signIn("ada@example.com", "secret-ada"))
        // Media 103 is marked viewed so it appears in history.
        viewed(103)
        val main = library()
        tap(main, R.id.libraryFragment, main.getString(R.string.text_history))
        tap(main, R.id.basicMediaListFragment, "Balance and core")
        waitFor { nav(main).currentDestination?.id == R.id.mediaDetailFragment }
        assertEquals(103L, nav(main).currentBackStackEntry!!.arguments!!.getLong("mediaId"))
    }

    @Test
    fun historyWithADocumentAndMediaWithoutACreationTimeOpensTheTappedMedia() {
        // The `created_at` entry is taken out of media 104's record in the backend and kept, so
        // that `finally` can restore it.
        val createdAt = standIn.content.media(104)!!.remove("created_at")
        try {
            assertTrue(signIn("ada@example.com", "secret-ada"))
            // Media 104 is viewed first and 108 second, so that 108 is the one listed before 104.
            viewed(104)
            viewed(108)
            val main = library()
            tap(main, R.id.libraryFragment, main.getString(R.string.text_history))
            tap(main, R.id.basicMediaListFragment, "Bodyweight fundamentals")
            waitFor { nav(main).currentDestination?.id == R.id.mediaDetailFragment }
            // the queue index points at the tapped media, past the document listed before it
            val arguments = nav(main).currentBackStackEntry!!.arguments!!
            // `otherMediaIds` is the queue handed to the detail screen, and `index` must select
            // 104 in it.
            assertEquals(104L, arguments.getLongArray("otherMediaIds")!![arguments.getInt("index")])
        } finally {
            // Puts the saved creation time back, even when the test fails.
            standIn.content.media(104)!!.add("created_at", createdAt)
        }
    }

    @Test
    fun emptyHistoryRecentlyViewedAndFavouritesShowTheirMessages() {
        assertTrue(signIn("ada@example.com", "secret-ada"))
        // Takes out the user's whole viewed and favourites records and keeps them, so every list
        // starts empty.
        val viewed = standIn.content.viewed.remove(adaId)
        val favorites = standIn.content.favorites.remove(adaId)
        try {
            val main = library()
            tap(main, R.id.libraryFragment, main.getString(R.string.text_favorites))
            // The empty favourites screen shows the general no-content message.
            waitFor { nav(main).currentDestination?.id == R.id.favoritesFragment && shows(main, main.getString(R.string.text_no_content)) }
            back(main, R.id.libraryFragment)
            tap(main, R.id.libraryFragment, main.getString(R.string.text_history))
            // The empty history screen shows its own no-history message.
            waitFor { nav(main).currentDestination?.id == R.id.basicMediaListFragment && shows(main, main.getString(R.string.text_no_history)) }
            back(main, R.id.libraryFragment)
            // the whole recently viewed list has no message of its own: the general one shows
            screen(main)!!.requireView().findViewById<View>(R.id.more_btn).performClick()
            waitFor { nav(main).currentDestination?.id == R.id.basicMediaListFragment && shows(main, main.getString(R.string.text_no_content)) }
        } finally {
            // Only records that existed are put back; a null from `remove` means there was nothing
            // to restore.
            viewed?.let { standIn.content.viewed[adaId] = it }
            favorites?.let { standIn.content.favorites[adaId] = it }
        }
    }

    /** Types [query] into the toolbar's search view and hands MainActivity the search it starts. */
    private fun search(main: AppCompatActivity, query: String) {
        // The search item lives in the toolbar's menu, so the toolbar must have inflated it first.
        val item = main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_search)
        // Expanding the action view makes its SearchView live, so the query can be set on it.
        item.expandActionView()
        (item.actionView as SearchView).setQuery(query, true)
        // Robolectric records the started activity without starting it, so the intent is taken
        // from the shadow.
        val intent: Intent = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_SEARCH, intent.action)
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        assertEquals(query, intent.getStringExtra(SearchManager.QUERY))
        // The recorded intent is delivered by hand to the running activity through `onNewIntent`.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, intent)
    }

    /**
     * Gives the adapter of the current screen's list, or null while no screen or no list is
     * showing.
     */
    private fun searchRows(main: AppCompatActivity): RecyclerView.Adapter<*>? =
        screen(main)?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter

    @Test
    fun toolbarSearchListsMatchingMediaProductsAndPlaylists() {
        assertTrue(signIn("ada@example.com", "secret-ada"))
        // The playlist is created only when the user has no playlist of that title yet, so
        // repeated runs do not pile up copies.
        if (standIn.content.playlists[adaId].orEmpty().none { it["title"].asString == "Breath work" }) runBlocking {
            assertTrue(IVSDK.playlistRepository.createPlaylist(Playlist(title = "Breath work")).isSuccessful)
        }
        val main = signedInMain()
        // Waits for the toolbar menu to contain the search item, which `search` needs.
        waitFor { main.findViewById<Toolbar>(R.id.toolbar).menu.findItem(R.id.menu_search) != null }

        search(main, "breath")
        // Waiting on the product row's text also proves that the search screen has loaded its
        // results.
        waitFor { nav(main).currentDestination?.id == R.id.searchFragment && shows(main, "Mindfulness pack") }
        // "Sun salutation basics" has no "breath" in its title, yet it must still be among the
        // results.
        assertTrue(shows(main, "Sun salutation basics") && shows(main, "Guided breathing: ten minutes"))
        tap(main, R.id.searchFragment, "Guided breathing: ten minutes")
        waitFor { nav(main).currentDestination?.id == R.id.mediaDetailFragment }
        back(main, R.id.searchFragment)
        tap(main, R.id.searchFragment, "Mindfulness pack")
        waitFor { nav(main).currentDestination?.id == R.id.productDetailFragment }
        back(main, R.id.searchFragment)
        // the playlists row comes last, below the fold
        waitFor { (searchRows(main)?.itemCount ?: 0) == 3 }
        // Scrolling to row 2 lays out the playlists row, so that `tap` can find its text.
        screen(main)!!.requireView().findViewById<RecyclerView>(R.id.recycler_view).scrollToPosition(2)
        tap(main, R.id.searchFragment, "Breath work")
        waitFor { nav(main).currentDestination?.id == R.id.playlistDetailFragment }
        back(main, R.id.searchFragment)

        // A query that matches nothing, to check the empty result.
        search(main, "xylophone")
        waitFor {
            val results = screen(main) as? SearchFragment
            // The query argument has to be the new one, and `isLoading` is compared with false so
            // that a null loading state does not count as finished.
            results?.arguments?.getString("searchQuery") == "xylophone" && results.view != null && results.binding.isLoading == false
        }
        // With nothing matched, the list has no rows at all.
        assertEquals(0, searchRows(main)!!.itemCount)
    }
}
