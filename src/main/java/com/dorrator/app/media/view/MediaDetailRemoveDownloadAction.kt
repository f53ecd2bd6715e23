/*
 * Serves as a no-argument callback for removing a downloaded media item: each invoke checks
 * offline-playlist membership through the fragment's playlist view model, then shows a refusal
 * dialog or deletes the item.
 */
package com.dorrator.app.media.view

import com.dorrator.sdk.download.utils.DownloadDialogManager
import com.dorrator.sdk.media.entity.Media

internal class MediaDetailRemoveDownloadAction(
    private val fragment: MediaDetailFragment,
    private val media: Media
) : () -> Unit {

    override fun invoke() {
        fragment.launch {
            // Media that belongs to an offline playlist cannot be deleted
            if (fragment.playlistViewModel.isMediaInOfflinePlaylist(media)) {
                DownloadDialogManager.showMediaCannotBeDeletedDialog(fragment.context!!)
            } else {
                fragment.mediaDetailViewModel.deleteMedia(media)
            }
        }
    }
}
