/*
 * Exercises playlists both through the app's screens and through direct HTTP calls to standIn made
 * by api, which sign in as user 1 with a freshly issued token. Tests create playlists over HTTP,
 * move between screens with the nav controller and menu, and read the results back over HTTP. The
 * generic row helper polls the current screen's RecyclerView for a laid-out row whose data binding
 * has the asked type and matches. It serves both to wait for content and to get views to tap. Only
 * the last test deletes its playlist, so counts are read from standIn rather than fixed.
 */
package com.dorrator.app

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.databinding.FragmentCreatePlaylistBinding
import com.dorrator.app.databinding.FragmentPlaylistDetailBinding
import com.dorrator.app.databinding.ViewListCardDetailPlaylistBinding
import com.dorrator.app.databinding.ViewListCardMediaRelatedItemBinding
import com.dorrator.app.databinding.ViewListCardVerticalPlaylistBinding
import com.dorrator.app.databinding.ViewListItemPlaylistCheckboxBinding
import com.dorrator.app.library.view.LibraryFragment
import com.dorrator.app.media.view.MediaDetailFragment
import com.dorrator.app.playlist.view.adapter.DragManageAdapter
import com.dorrator.app.playlist.view.adapter.PlaylistDetailAdapter
import com.dorrator.app.playlist.view.fragment.AddToPlaylistFragment
import com.dorrator.app.playlist.view.fragment.CreatePlaylistFragment
import com.dorrator.app.playlist.view.fragment.PlaylistDetailFragment
import com.dorrator.app.playlist.view.fragment.PlaylistsFragment
import com.dorrator.sdk.IVSDK
import com.dorrator.stub.api.ApiStandIn
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.HttpURLConnection
import java.net.URL

/** Playlists against the stand-in: add to, create, the library's list, detail with edit and delete. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough that the playlist's rows are laid out
class PlaylistsTest : AppTestBase() {

    /** A call to the stand-in as ada (user 1), outside the app. */
    private fun api(method: String, path: String, body: JsonObject? = null): JsonObject? {
        // Paths are given without a leading slash, so the url is expected to end with one.
        val connection = URL(standIn.url + path).openConnection() as HttpURLConnection
        connection.requestMethod = method
        // A new access token is issued for user 1 on each call.
        connection.setRequestProperty("Authorization", "Bearer " + standIn.issueTokens(1)["access_token"].asString)
        // Only requests with a body set doOutput and a JSON content type. use closes the output
        // stream once the serialized body is written.
        body?.let {
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            connection.outputStream.use { out -> out.write(ApiStandIn.gson.toJson(it).toByteArray()) }
        }
        // Any status other than 200 gives null. The last test relies on this to see that a deleted
        // playlist is gone.
        if (connection.responseCode != 200) return null
        // The response body is parsed as a JSON object.
        return JsonParser().parse(connection.inputStream.reader().readText()).asJsonObject
    }

    /**
     * The fields are nested under "playlist", and the id is read from the response. The !! throws
     * if the creation request did not return 200.
     */
    private fun createPlaylist(title: String, vararg mediaIds: Long): Long = api("POST", "api/apps/v3/playlists",
        JsonObject().apply { add("playlist", ApiStandIn.gson.toJsonTree(mapOf("title" to title, "media_ids" to mediaIds.toList()))) }
    )!!["id"].asLong

    private fun playlist(id: Long) = api("GET", "api/apps/v3/playlists/$id")

    /**
     * Media ids in stored order, so comparisons also check the playlist's order.
     */
    private fun mediaIds(id: Long) = playlist(id)!!["media_ids"].asJsonArray.map { it.asLong }

    /**
     * The pairs become the destination's argument bundle.
     */
    private fun navigate(activity: AppCompatActivity, destination: Int, vararg args: Pair<String, Any>) =
        activity.findNavController(R.id.nav_host_fragment).navigate(destination, bundleOf(*args))

    /** Waits until the screen shown is a [T] with its view. */
    private inline fun <reified T> waitForScreen(activity: AppCompatActivity) = waitUntil { screen(activity) is T && screen(activity)?.view != null }

    /**
     * The !! throws if no screen is shown.
     */
    private fun list(activity: AppCompatActivity): RecyclerView = screen(activity)!!.requireView().findViewById(R.id.recycler_view)

    /** The binding of the row that [match] picks, once the screen's list shows it. */
    private inline fun <reified T : ViewDataBinding> row(activity: AppCompatActivity, crossinline match: (T) -> Boolean): T {
        // Captured by the lambda, so the match found on the last successful poll is returned.
        var found: T? = null
        waitUntil {
            // Returns false while the current screen has no view or no recycler_view, so polling
            // continues.
            val rows = screen(activity)?.view?.findViewById<RecyclerView>(R.id.recycler_view) ?: return@waitUntil false
            // Only laid-out children are searched. as? T skips rows whose binding has another
            // type, such as headers.
            found = (0 until rows.childCount).mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(rows.getChildAt(it)) as? T }
                .firstOrNull { match(it) }
            found != null
        }
        return found!!
    }

    @Test
    fun mediaIsAddedToTheCheckedPlaylists() {
        // Both playlists start empty.
        val first = createPlaylist("Mornings")
        val second = createPlaylist("Evenings")
        val main = signedInMain()
        navigate(main, R.id.addToPlaylistFragment, AddToPlaylistFragment.ARG_MEDIA_ID to 101L)
        waitForScreen<AddToPlaylistFragment>(main)
        // all of the user's playlists and the "add new" row
        val count = api("GET", "api/apps/v3/playlists")!!["playlists"].asJsonArray.size()
        // Plus one for the "add new" row.
        waitUntil { list(main).adapter!!.itemCount == count + 1 }
        row<ViewListItemPlaylistCheckboxBinding>(main) { it.playlist?.id == first }.checkbox.performClick()
        row<ViewListItemPlaylistCheckboxBinding>(main) { it.playlist?.id == second }.checkbox.performClick()
        // Saving sends the checked playlists to standIn and closes the screen.
        screen(main)!!.requireView().findViewById<View>(R.id.save).performClick()

        waitUntil { screen(main) !is AddToPlaylistFragment }
        // Each of the two playlists now holds exactly media 101.
        assertEquals(listOf(101L), mediaIds(first))
        assertEquals(listOf(101L), mediaIds(second))
    }

    @Test
    fun newPlaylistIsCreatedWithTheMedia() {
        val main = signedInMain()
        navigate(main, R.id.addToPlaylistFragment, AddToPlaylistFragment.ARG_MEDIA_ID to 102L)
        waitForScreen<AddToPlaylistFragment>(main)
        // Waits for the first laid-out row, which is the "add new" row that is clicked next.
        waitUntil { list(main).childCount > 0 }
        list(main).getChildAt(0).performClick()
        waitForScreen<CreatePlaylistFragment>(main)
        // The form's binding is read from the fragment's root view.
        val form = DataBindingUtil.getBinding<FragmentCreatePlaylistBinding>(screen(main)!!.requireView())!!
        form.nameText.setText("Stretching")
        form.descriptionText.setText("After work")
        form.save.performClick()

        // Saving the new playlist returns to the add-to-playlist list.
        waitUntil { screen(main) is AddToPlaylistFragment }
        val created = api("GET", "api/apps/v3/playlists")!!["playlists"].asJsonArray.map { it.asJsonObject }
            .last { it["title"].asString == "Stretching" }
        assertEquals("After work", created["description"].asString)
        assertEquals(listOf(102L), created["media_ids"].asJsonArray.map { it.asLong })
        // back on the list, the new playlist holds the media and so is checked
        assertEquals(true, row<ViewListItemPlaylistCheckboxBinding>(main) { it.playlist?.id == created["id"].asLong }.checkbox.isChecked)
    }

    @Test
    fun libraryListsThePlaylistsAndOpensOne() {
        // A playlist holding 103 then 104.
        val id = createPlaylist("Weekend", 103, 104)
        val main = signedInMain()
        navigate(main, R.id.libraryFragment)
        waitForScreen<LibraryFragment>(main)
        // The library's playlists entry opens the list of the user's playlists.
        screen(main)!!.requireView().findViewById<View>(R.id.item_playlists).performClick()
        waitForScreen<PlaylistsFragment>(main)
        row<ViewListCardVerticalPlaylistBinding>(main) { it.playlist?.id == id }.root.performClick()

        waitForScreen<PlaylistDetailFragment>(main)
        val header = row<ViewListCardDetailPlaylistBinding>(main) { it.playlist?.id == id }
        // The header counts the playlist's two items.
        assertEquals("2 Items", header.itemStatistics.text.toString())
        row<ViewListCardMediaRelatedItemBinding>(main) { it.media?.resourceId == 104L }.cardView.performClick()
        waitUntil { screen(main) is MediaDetailFragment }
        val args = screen(main)!!.requireArguments()
        assertEquals(104L, args.getLong("mediaId"))
        // Opening 104 from the playlist passes the whole playlist, in its order, as the queue.
        assertEquals(listOf(103L, 104L), args.getLongArray("otherMediaIds")!!.toList())
    }

    @Test
    fun playlistIsRenamedReorderedTrimmedAndDeleted() {
        // A playlist holding 101, 102, 103 in that order.
        val id = createPlaylist("Draft", 101, 102, 103)
        val main = signedInMain()
        navigate(main, R.id.playlistDetailFragment, PlaylistDetailFragment.ARG_PLAYLIST_ID to id)
        waitForScreen<PlaylistDetailFragment>(main)
        // Waits for the last row, so the playlist's items have loaded before editing starts.
        row<ViewListCardMediaRelatedItemBinding>(main) { it.media?.resourceId == 103L }
        // each write to the stored playlists (home's refresh runs on) shows the list again, which
        // drops unsaved edits; the edit starts once they have settled for a second
        var lastWrite = System.currentTimeMillis()
        // Observing the live data records a time for each emission, including the first one, so
        // lastWrite moves whenever the stored playlist is written.
        IVSDK.playlistRepository.getPlaylistAsLiveData(id).observe(main) { lastWrite = System.currentTimeMillis() }
        waitUntil { System.currentTimeMillis() - lastWrite > 1_000 }
        // Switches the detail into edit mode.
        shadowOf(main).clickMenuItem(R.id.menu_edit)

        val rows = list(main)
        val header = row<ViewListCardDetailPlaylistBinding>(main) { it.playlist?.id == id }
        // Waits for the edit fields to show, the pending bindings to run and layout to finish, so
        // the views edited next are the edit-mode ones.
        waitUntil { header.editView.visibility == View.VISIBLE && !header.hasPendingBindings() && !rows.isLayoutRequested }
        header.itemTitle.setText("Final")
        header.itemDescription.setText("Three moves")
        // Builds a DragManageAdapter only to call onMove directly. Position 0 is the header, so
        // moving position 1 onto 2 swaps 101 and 102, giving 102, 101, 103.
        DragManageAdapter(rows.adapter as PlaylistDetailAdapter, main, ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
            .onMove(rows, rows.findViewHolderForAdapterPosition(1)!!, rows.findViewHolderForAdapterPosition(2)!!)
        // Deleting 103 leaves 102, 101.
        row<ViewListCardMediaRelatedItemBinding>(main) { it.media?.resourceId == 103L }.deleteButton.performClick()
        // Kept so the test can tell when the editing screen has been replaced.
        val editing = screen(main)
        shadowOf(main).clickMenuItem(R.id.menu_save)

        // Saving is asynchronous, so the test waits until standIn returns the new title.
        waitUntil { playlist(id)!!["title"].asString == "Final" }
        assertEquals("Three moves", playlist(id)!!["description"].asString)
        assertEquals(listOf(102L, 101L), mediaIds(id))

        // the saved playlist shows again, and can be deleted from there
        waitUntil { screen(main) !== editing }
        row<ViewListCardDetailPlaylistBinding>(main) { it.playlist?.title == "Final" }
        // The delete button sits in the fragment's own binding, not in a list row.
        DataBindingUtil.getBinding<FragmentPlaylistDetailBinding>(screen(main)!!.requireView())!!.deleteButton.performClick()
        // Once deleted, the GET no longer returns 200, so playlist gives null.
        waitUntil { playlist(id) == null }
    }
}
