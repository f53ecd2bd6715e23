/*
 * Wraps the empty-section row layout in a RecyclerView holder; new inflates the layout from a
 * Context.
 */
package com.dorrator.app.utils

import android.content.Context
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.dorrator.app.R

class EmptyRowHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    companion object {
        fun new(context: Context): EmptyRowHolder {
            // With a null parent, the layout root's own layout_ attributes are dropped, and
            // RecyclerView gives the row default layout params.
            val view = LayoutInflater.from(context).inflate(R.layout.home_list_empty_section_item, null)
            return EmptyRowHolder(view)
        }
    }
}
