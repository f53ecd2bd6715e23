/*
 * Shows registered classes as rows, each with a title and a LiveInTagView fed from its item.
 */
package com.dorrator.live.mystreams.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.live.R
import com.dorrator.live.utils.getLiveIn
import com.dorrator.live.view.LiveInTagView

class MyLiveStreamsAdapter : RecyclerView.Adapter<MyLiveStreamsAdapter.ViewHolder>() {

    private var items: List<MyLiveStreamListItem> = listOf()

    /**
     * Replaces the whole list and redraws every row; no items are compared.
     */
    fun submitList(list: List<MyLiveStreamListItem>) {
        items = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_live_stream, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    /**
     * Views are looked up once per holder and reused each time RecyclerView recycles it.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val title: TextView = view.findViewById(R.id.title)
        private val liveIn: LiveInTagView = view.findViewById(R.id.live_in)

        fun bind(item: MyLiveStreamListItem) {
            title.text = item.title
            // The headline comes from getLiveIn on the item, and the tag's date is set from
            // startDate, not endDate.
            liveIn.setHeadline(item.getLiveIn())
            liveIn.setDate(item.startDate)
        }
    }
}
