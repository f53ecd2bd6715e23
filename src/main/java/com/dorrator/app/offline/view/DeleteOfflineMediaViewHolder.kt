/*
 * Header row that shows the free internal storage and, when its card is tapped, asks for
 * confirmation in a dialog before calling onDeleteAllSelected. Only the OK button calls it;
 * cancel, back or tapping outside just close the dialog.
 */
package com.dorrator.app.offline.view

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.app.R
import com.dorrator.app.databinding.ViewCardDeleteOfflineMediaBinding
import com.dorrator.sdk.utils.StorageUtils

class DeleteOfflineMediaViewHolder(
    val binding:ViewCardDeleteOfflineMediaBinding,
    val onDeleteAllSelected: () -> Unit
) :RecyclerView.ViewHolder(binding.root) {


    init {
        // The free space is read once, when the holder is created, and the adapter never rebinds
        // this row, so the text keeps that value.
        val availableMemory = StorageUtils.getAvailableInternalMemorySize()
        binding.textTotalSpaceView.text = binding
            .root
            .context
            .getString(R.string.text_offline_available_space, availableMemory)
        binding.cardView.setOnClickListener {
            showDialog()
        }
    }

    private fun showDialog(){
        val builder = AlertDialog.Builder(binding.root.context)

        // Set the dialog title and message
        builder.setTitle(R.string.text_delete_all_dialog_title)
        builder.setMessage(R.string.text_delete_all_media_question)

        // Allow dismissing the dialog
        builder.setCancelable(true)

        // Set the positive button, which deletes all offline media
        builder.setPositiveButton(
            android.R.string.ok
        ) { dialog, _ ->
            onDeleteAllSelected()
            // The callback runs before the dismiss, so the request goes out even though the dialog
            // then closes.
            dialog.dismiss()
        }

        // Set the Negative button
        builder.setNegativeButton(
            android.R.string.cancel
        ) { dialog, _ ->
            dialog.dismiss()
        }
        // A new dialog is built and shown on each tap of the card.
        builder.show()
    }

}
