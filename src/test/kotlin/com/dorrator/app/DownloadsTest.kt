package com.dorrator.app

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.media.view.MediaDetailFragment
import com.dorrator.app.media.view.ResolutionSelectorDialogFragment
import com.dorrator.app.offline.OfflineMediaFragment
import com.dorrator.app.offline.view.OfflineMediaItemViewHolder
import com.dorrator.app.playlist.view.fragment.PlaylistDetailFragment
import com.dorrator.app.product.view.ProductDetailFragment
import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.playlist.Playlist
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import java.io.File

/** Downloads and offline media, from the screens of the main shell against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class DownloadsTest : AppTestBase() {

    /**
     * Looks inside the current screen's fragment view; null while there is no screen or no view.
     */
    private fun <T : View> AppCompatActivity.shown(id: Int): T? = screen(this)?.view?.findViewById(id)

    private fun navigate(activity: AppCompatActivity, destination: Int, args: Bundle) =
        activity.findNavController(R.id.nav_host_fragment).navigate(destination, args)

    /** Waits for a dialog other than [before] and returns it. */
    private fun newDialog(before: Dialog?): Dialog {
        // Comparing by identity with the dialog seen before the tap keeps an earlier dialog that
        // is still showing from being taken for the new one.
        waitUntil { ShadowDialog.getLatestDialog().let { it != null && it !== before && it.isShowing } }
        // Read again after the wait, so the dialog returned is the one that passed the check.
        return ShadowDialog.getLatestDialog()
    }

    /** Taps [switch] and picks 720p in the resolution dialog. */
    private fun switchOnAt720p(switch: View) {
        val before = ShadowDialog.getLatestDialog()
        switch.performClick()
        val list = newDialog(before).findViewById<ListView>(R.id.list)!!
        // Position 1 of the resolution list is the 720p choice. performItemClick fires the list's
        // item listener as a tap would.
        list.performItemClick(list.getChildAt(1), 1, 1)
    }

    /** Taps [view] and confirms the dialog that it opens. */
    private fun confirm(view: View) {
        // Captured before the tap, so newDialog waits for the dialog that this tap opens.
        val before = ShadowDialog.getLatestDialog()
        view.performClick()
        (newDialog(before) as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** Opens media detail for [id] and waits for its offline switch. */
    private fun openMedia(activity: AppCompatActivity, id: Long): SwitchCompat {
        navigate(activity, R.id.mediaDetailFragment, MediaDetailFragment.createNavBundle(media(id)))
        // Waits for the detail screen of this id, not one still showing from an earlier step, and
        // for its offline switch to be visible.
        waitUntil { (screen(activity) as? MediaDetailFragment)?.requireArguments()?.getLong("mediaId") == id && activity.shown<View>(R.id.view_offline_toggle)?.isShown == true }
        return activity.shown(R.id.view_offline_toggle)!!
    }

    private fun downloadFromDetail(activity: AppCompatActivity, id: Long) {
        val switch = openMedia(activity, id)
        switchOnAt720p(switch)
        // The change of label to Offline Mode is what marks the download as finished.
        waitUntil { switch.text == "Offline Mode" }
    }

    /** The local file that media [id]'s download was recorded at, or null while it is not downloaded. */
    private fun downloadedFile(id: Long): File? = media(id).takeIf { it.isOffline == true }?.let { File(it.getProgressiveUrl()!!) }

    /**
     * Each id needs a file of exactly 98304 bytes. A media with no download gives a null length,
     * and a short file gives a smaller one; either makes this false.
     */
    private fun downloaded(vararg ids: Long) = ids.all { downloadedFile(it)?.length() == 98304L }

    /**
     * Both conditions must hold: no offline file record for each id, and no entry under
     * filesDir/downloads whose name parses to one of the ids. Names that are not numbers parse to
     * null and never match.
     */
    private fun removed(vararg ids: Long) = ids.all { downloadedFile(it) == null } &&
        File(RuntimeEnvironment.getApplication().filesDir, "downloads").list().orEmpty().none { it.toLongOrNull() in ids.toList() }

    @Test
    fun mediaDetailSwitchDownloadsAt720pAndDeletesTheFile() {
        val activity = signedInMain()
        // cancelling the resolution choice leaves the switch as it was
        val switch = openMedia(activity, 101)
        assertEquals("Download", switch.text)
        val before = ShadowDialog.getLatestDialog()
        // The tap opens the resolution dialog; its negative button then cancels the choice.
        switch.performClick()
        (newDialog(before) as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // After the cancel, the switch must end unchecked and keep its Download label.
        waitUntil { !switch.isChecked }
        assertEquals("Download", switch.text)

        switchOnAt720p(switch)
        waitUntil { switch.text == "Offline Mode" }
        val file = downloadedFile(101)!!
        assertEquals(98304L, file.length())
        // The file lies in the app's private downloads directory, which removed() scans.
        assertTrue(file.path.startsWith(File(RuntimeEnvironment.getApplication().filesDir, "downloads").path))

        // Turning the switch off asks for confirmation, which confirm accepts.
        confirm(switch)
        waitUntil { switch.text == "Download" && removed(101) }
        assertFalse(file.exists())
    }

    @Test
    fun theResolutionChoiceCanBeRecreatedAsAfterARotation() {
        val activity = signedInMain()
        val switch = openMedia(activity, 101)
        val before = ShadowDialog.getLatestDialog()
        switch.performClick()
        // Only the wait for the dialog matters here; the dialog itself is not used.
        newDialog(before)
        // the system recreates each shown fragment from its class name alone
        val manager = screen(activity)!!.parentFragmentManager
        // single() fails unless exactly one resolution fragment is attached.
        val shown = manager.fragments.single { it is ResolutionSelectorDialogFragment }
        // The default fragment factory builds a fragment from its class name with the no-argument
        // constructor. This passes only if the dialog fragment can be built that way.
        assertTrue(manager.fragmentFactory.instantiate(activity.classLoader, shown.javaClass.name) is ResolutionSelectorDialogFragment)
    }

    @Test
    fun offlineListOpensTheTappedMediaWhichPlaysFromItsFile() {
        val activity = signedInMain()
        downloadFromDetail(activity, 102)
        // The offline list is expected to show three items once these two media are downloaded.
        downloadFromDetail(activity, 103)

        // Reaches the list through the library tab's downloads entry, as a user would.
        activity.findViewById<BottomNavigationView>(R.id.bottomNavView).selectedItemId = R.id.libraryFragment
        waitUntil { activity.shown<View>(R.id.item_downloads) != null }
        activity.shown<View>(R.id.item_downloads)!!.performClick()
        waitUntil { screen(activity) is OfflineMediaFragment && activity.shown<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 3 }
        val list = activity.shown<RecyclerView>(R.id.recycler_view)!!
        // The list view holds the total-space text, which must not be empty.
        assertTrue(list.findViewById<TextView>(R.id.text_total_space_view).text.isNotEmpty())

        // The tapped id is read from the row's binding, so the check does not depend on the order
        // of the two downloads.
        val tapped = (list.findViewHolderForAdapterPosition(2) as OfflineMediaItemViewHolder).binding.media!!.resourceId
        list.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.card_view).performClick()
        // The player gets its media item after the screen shows, so the wait keeps the reads below
        // from hitting a null player or item.
        waitUntil { (screen(activity) as? MediaDetailFragment)?.view?.findViewById<PlayerView>(R.id.player_view)?.player?.currentMediaItem != null }
        val detail = screen(activity) as MediaDetailFragment
        val item = detail.requireView().findViewById<PlayerView>(R.id.player_view).player!!.currentMediaItem!!
        assertEquals(tapped, detail.requireArguments().getLong("mediaId"))
        // The player's media item id is the media id as a string.
        assertEquals(tapped.toString(), item.mediaId)
        // Playback comes from the local file: the item's URI path equals the recorded download
        // path.
        assertEquals(downloadedFile(tapped)!!.path, item.playbackProperties!!.uri.path)
        val player = detail.requireView().findViewById<PlayerView>(R.id.player_view).player!!
        waitUntil { player.playbackState == Player.STATE_READY && player.isPlaying }
        val start = player.currentPosition
        // play(100) runs on every check until the player's position moves past where it stood once
        // playback was ready.
        waitUntil { play(100); player.currentPosition > start }
    }

    @Test
    fun offlineListDeletesOneThenAll() {
        val activity = signedInMain()
        downloadFromDetail(activity, 104)
        downloadFromDetail(activity, 105)
        // Opens the offline list directly by its destination id, with an empty argument bundle.
        navigate(activity, R.id.offlineMediaFragment, Bundle())
        waitUntil { screen(activity) is OfflineMediaFragment && activity.shown<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 3 }
        val list = activity.shown<RecyclerView>(R.id.recycler_view)!!

        val first = (list.findViewHolderForAdapterPosition(1) as OfflineMediaItemViewHolder).binding.media!!.resourceId
        // The delete button of the row at position 1 removes only that row's download, once
        // confirmed.
        confirm(list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById(R.id.delete_button))
        waitUntil { list.adapter?.itemCount == 2 && removed(first) }
        // 104 + 105 = 209, so 209 - first is the other download's id. Deleting 104 must leave 105,
        // and the reverse.
        assertTrue(downloaded(209 - first))

        // Confirming on row 0's card removes every download, and the list keeps a single item.
        confirm(list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById(R.id.card_view))
        waitUntil { list.adapter?.itemCount == 1 && removed(104, 105) }
    }

    @Test
    fun productSwitchDownloadsAllItsMediaAndRemovesThem() {
        val activity = signedInMain()
        navigate(activity, R.id.productDetailFragment, bundleOf(ProductDetailFragment.ARG_PRODUCT_ID to 202L))
        // the switch is tapped once the product's three media show
        waitUntil { screen(activity) is ProductDetailFragment && activity.shown<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 4 &&
            activity.shown<View>(R.id.view_offline_toggle)?.isShown == true }
        val switch = activity.shown<SwitchCompat>(R.id.view_offline_toggle)!!
        // One switch on the product downloads each of its three media at the chosen resolution.
        switchOnAt720p(switch)
        waitUntil { switch.text == "Offline Mode" && downloaded(104, 105, 106) }

        // Unlike the media and playlist switches, turning this one off is not confirmed; the
        // removal follows the tap.
        switch.performClick()
        waitUntil { switch.text == "Download" && removed(104, 105, 106) }
    }

    @Test
    fun playlistSwitchDownloadsAllItsMediaAndRemovesThem() {
        val activity = signedInMain()
        // the handbook (108) is a document, which is not downloaded
        val playlist = background { IVSDK.playlistRepository.createPlaylist(Playlist(title = "Offline", mediaIds = listOf(109L, 110L, 108L))).data!! }
        // The playlist's id, returned by the SDK call above, is passed as the detail screen's
        // argument.
        navigate(activity, R.id.playlistDetailFragment, bundleOf(PlaylistDetailFragment.ARG_PLAYLIST_ID to playlist.id))
        // The switch is tapped only once the list shows four items and the offline switch is
        // visible.
        waitUntil { screen(activity) is PlaylistDetailFragment && activity.shown<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 4 &&
            activity.shown<View>(R.id.offline_toggle)?.isShown == true }
        val switch = activity.shown<SwitchCompat>(R.id.offline_toggle)!!
        switchOnAt720p(switch)
        // Only the two media 109 and 110 must have files; 108 gets none.
        waitUntil { switch.text == "Offline Mode" && downloaded(109, 110) }

        confirm(switch)
        waitUntil { switch.text == "Download" && removed(109, 110) }
    }
}
