/*
 * Lists the user's registered classes: onViewCreated attaches the adapter, asks LiveRepository for
 * registered streams and submits them as list items.
 */
package com.dorrator.live.mystreams.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.dorrator.live.R
import com.dorrator.live.mystreams.list.MyLiveStreamsAdapter
import com.dorrator.live.mystreams.list.toMyLiveStreamListItem
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.live.repository.LiveRepository
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * The classes the user is registered for, each with its "Live in" text.
 */
class LiveMyStreamsFragment : Fragment() {

    private val liveRepository: LiveRepository by inject()
    /**
     * Created with the fragment, so the same adapter is reattached if the view is rebuilt.
     */
    private val adapter = MyLiveStreamsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_live_my_streams, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<RecyclerView>(R.id.recycler_view).adapter = adapter
        // Tied to the view's lifecycle, so the request stops when the view is destroyed rather
        // than when the fragment is.
        viewLifecycleOwner.lifecycleScope.launch(IVSDKErrorHandler) {
            // Null data becomes an empty list, which clears the rows.
            val streams = liveRepository.getAllLiveStreams(registered = true).data ?: listOf()
            adapter.submitList(streams.map { it.media.toMyLiveStreamListItem() })
        }
    }
}
