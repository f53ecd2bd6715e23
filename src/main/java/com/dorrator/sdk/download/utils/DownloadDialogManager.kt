/*
 * Builds and shows AlertDialogs for the download and delete flows. Each call starts from a fresh
 * AlertDialog.Builder on the given context, and no state is kept between calls. Confirmation
 * dialogs return the user's choice through lambda callbacks, not return values. The download
 * confirmation goes through FileStorageUtil.checkFileSize, which either runs the download callback
 * or calls back into this object to show the storage warning.
 */
package com.dorrator.sdk.download.utils

import android.content.Context
import android.content.DialogInterface

import androidx.appcompat.app.AlertDialog

import com.dorrator.sdk.R

object DownloadDialogManager {

    /**
     * FileStorageUtil.checkFileSize shows this when the file would not fit. It has only an OK
     * button and runs no callback.
     */
    fun showStorageSizeWarning(context: Context) {
        val builder = AlertDialog.Builder(context)

        builder.setTitle(R.string.dialog_storage_warning_title)
        builder.setMessage(R.string.dialog_storage_warning_media_message)
        builder.setPositiveButton(android.R.string.ok) { dialog, _ -> dialog?.dismiss() }

        val dialog = builder.create()
        dialog.show()
    }

    fun showSingleDownloadDialog(
        context: Context,
        fileSize: Long,
        onReadyToDownload: () -> Unit
    ) {
        val builder = AlertDialog.Builder(context)

        builder.setTitle(R.string.dialog_download_warning_title)
        builder.setMessage(R.string.dialog_choose_resolution_message)
        builder.setPositiveButton(android.R.string.ok) { dialog: DialogInterface, which: Int ->
            dialog.dismiss()

            // The callback runs only when the size check passes. Otherwise the storage warning
            // appears instead and onReadyToDownload is never called. Pressing Cancel runs nothing.
            FileStorageUtil.checkFileSize(context, fileSize) { onReadyToDownload() }
        }
        builder.setNegativeButton(android.R.string.cancel) { dialog, _ -> dialog?.dismiss() }

        val dialog = builder.create()
        dialog.show()
    }

    fun showDeleteDownloadDialog(
        context: Context,
        onDeleteSelected: () -> Unit,
        onCancel: () -> Unit
    ) {
        val builder = AlertDialog.Builder(context)

        builder.setTitle(R.string.text_delete_dialog_title)
        builder.setMessage(R.string.text_delete_this_item_question)
        builder.setPositiveButton(android.R.string.ok) { _, _ ->
            onDeleteSelected()
        }
        builder.setNegativeButton(android.R.string.cancel) { dialog, _ ->
            dialog?.dismiss()
            // Closing the dialog by back press or by touching outside it, which
            // setCancelable(true) allows, does not reach onCancel, because no cancel listener is
            // set.
            onCancel()
        }
        builder.setCancelable(true)
        builder.show()
    }

    fun showDeletePlaylistsDownloadDialog(
        context: Context,
        onDeleteSelected: () -> Unit,
        onDismissSelected: () -> Unit
    ) {
        val builder = AlertDialog.Builder(context)

        builder.setTitle(R.string.text_delete_all_dialog_title)
        builder.setMessage(R.string.text_delete_all_playlist_media_question)
        builder.setPositiveButton(android.R.string.yes) { _, _ ->
            onDeleteSelected()
        }
        builder.setNegativeButton(android.R.string.no) { dialog, _ ->
            onDismissSelected()
            dialog?.dismiss()
        }
        builder.setCancelable(true)
        builder.show()
    }

    fun showMediaCannotBeDeletedDialog(
        context: Context
    ) {
        val builder = AlertDialog.Builder(context)

        builder.setTitle(R.string.text_delete_media_in_playlist_title)
        builder.setMessage(R.string.text_delete_media_in_playlist_description)
        // The single OK button sits in the negative slot and only closes the dialog.
        builder.setNegativeButton(android.R.string.ok) { dialog, _ ->
            dialog?.dismiss()
        }
        builder.setCancelable(true)
        builder.show()
    }
}
