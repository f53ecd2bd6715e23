/*
 * Lists the live classes of one day and reports taps to the listeners registered through
 * onItemSelected and onSignUpSelected. Each row shows the image, start time, title, instructor,
 * other info and sign-up status of a LiveStreamClassListItem.
 */
package com.dorrator.live.schedule.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.live.R
import com.dorrator.live.utils.DateFormat
import com.dorrator.live.utils.format
import com.dorrator.live.utils.setImage
import com.dorrator.live.view.LiveSignupStatusView

/**
 * The classes of one day. Rows are redrawn on every submitList, since callers change an item's
 * status in place.
 */
class LiveClassesAdapter : RecyclerView.Adapter<LiveClassesAdapter.ViewHolder>() {

    private var items: List<LiveStreamClassListItem> = listOf()
    /**
     * Null until a listener is registered; a tap before then does nothing.
     */
    private var onSignUpSelected: ((LiveStreamClassListItem) -> Unit)? = null
    private var onItemSelected: ((LiveStreamClassListItem) -> Unit)? = null

    fun onSignUpSelected(listener: (LiveStreamClassListItem) -> Unit) {
        onSignUpSelected = listener
    }

    fun onItemSelected(listener: (LiveStreamClassListItem) -> Unit) {
        onItemSelected = listener
    }

    fun submitList(list: List<LiveStreamClassListItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_item_live_class, parent, false)
    )

    /**
     * Listeners are set again on every bind so that a recycled holder reports the item it now
     * shows, not the one it was first bound to.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
        holder.itemView.setOnClickListener { onItemSelected?.invoke(item) }
        // The status view has its own listener, so a tap on it reports a sign-up rather than the
        // selection of the item.
        holder.status.setOnClickListener { onSignUpSelected?.invoke(item) }
    }

    override fun getItemCount() = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val image: ImageView = view.findViewById(R.id.image)
        private val time: TextView = view.findViewById(R.id.time)
        private val title: TextView = view.findViewById(R.id.title)
        private val instructor: TextView = view.findViewById(R.id.instructor)
        private val otherInfo: TextView = view.findViewById(R.id.other_info)
        /**
         * Public so the adapter can set its click listener.
         */
        val status: LiveSignupStatusView = view.findViewById(R.id.status)

        fun bind(item: LiveStreamClassListItem) {
            setImage(image, item.image)
            // Only the start time is shown, formatted with DateFormat.TIME.
            time.text = item.startDate.format(DateFormat.TIME)
            title.text = item.title
            instructor.text = item.instructorName
            otherInfo.text = item.otherInfo
            status.setStatus(item.status)
        }
    }
}
