/*
 * Drag callback for `ItemTouchHelper` that forwards each move to
 * `PlaylistDetailAdapter.swapItems`. Row 0 cannot be dragged and cannot be a drop target, and
 * swipes do nothing.
 */
package com.dorrator.app.playlist.view.adapter

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class DragManageAdapter(val adapter: PlaylistDetailAdapter, context: Context, dragDirs: Int, swipeDirs: Int) :
    ItemTouchHelper.SimpleCallback(dragDirs, swipeDirs) {

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
        // A move is refused if either the dragged row or the target row is position 0.
        if (viewHolder.adapterPosition != 0 && target.adapterPosition != 0) {
            adapter.swapItems(viewHolder.adapterPosition, target.adapterPosition)
            return true
        }
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        /* no op */
    }
}
