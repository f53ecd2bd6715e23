/*
 * Shows a single-choice dialog of stream resolutions and reports the user's pick through
 * callbacks. The dialog fills its list view from the resolution list and registers itself as the
 * click listener. A tap passes the resolution at that position to onResolutionSelected and closes
 * the dialog. The cancel button runs the optional cancel callback before closing.
 */
package com.dorrator.app.media.view

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListView

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

import com.dorrator.app.R
import com.dorrator.sdk.download.StreamResolution

/**
 * Both callbacks are constructor arguments, so they are not restored if the system recreates the
 * dialog; the defaults give the no-argument constructor that the recreation uses.
 */
class ResolutionSelectorDialogFragment(
    val onResolutionSelected: (StreamResolution) -> Unit = {},
    val onCancelSelected: (() -> Unit)? = null
) : DialogFragment(), AdapterView.OnItemClickListener {

    // The adapter rows follow this order, and onItemClick indexes this list by the clicked
    // position, so position 1 gives RES_720P.
    private var resolution = mutableListOf(StreamResolution.RES_480P, StreamResolution.RES_720P)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(activity!!, R.style.IVMaterialThemeDialog)
        builder.setTitle(R.string.dialog_choose_resolution_title)
        val dialogView: View = LayoutInflater.from(builder.context).inflate(R.layout.view_dialog_offline, null)
        val listView = dialogView.findViewById(R.id.list) as ListView
        listView.adapter = ArrayAdapter<String>(
            builder.context,
            android.R.layout.simple_list_item_single_choice,
            resolution.map { it.value }
        )
        listView.choiceMode = ListView.CHOICE_MODE_SINGLE
        listView.onItemClickListener = this
        builder.setView(dialogView)
        // Closing with back or by touching outside the dialog does not reach this handler, so
        // onCancelSelected runs only for the cancel button.
        builder.setNegativeButton(android.R.string.cancel) { _, _ ->
            onCancelSelected?.invoke()
            dismiss()
        }
        return builder.create()
    }

    override fun onItemClick(adapterView: AdapterView<*>, view: View, position: Int, id: Long) {
        onResolutionSelected.invoke(resolution[position])
        dismiss()
    }
}
