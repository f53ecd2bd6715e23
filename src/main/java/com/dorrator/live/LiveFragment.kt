/*
 * Hosts two child fragments, live streams and schedule, and swaps them in one container when the
 * tab selector reports a tab. The first view creation selects the streams tab. Both child
 * instances are created once and reused for every swap. When the schedule fragment is attached,
 * its data is refreshed.
 */
package com.dorrator.live

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.dorrator.live.databinding.FragmentLiveBinding
import com.dorrator.live.mystreams.fragment.LiveMyStreamsFragment
import com.dorrator.live.schedule.fragment.LiveScheduleFragment
import com.dorrator.live.view.LiveTabSelector

class LiveFragment : Fragment() {

    /**
     * lateinit means any use before onCreateView throws.
     */
    lateinit var binding: FragmentLiveBinding
    private val liveScheduleFragment = LiveScheduleFragment()
    private val myStreamsFragment = LiveMyStreamsFragment()

    /**
     * Cleared after the first onViewCreated, so later view creations for this instance skip
     * selecting the default tab.
     */
    private var isInit = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLiveBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Swap the child fragment when a tab is selected in the tab selector
        binding.tabSelector.setOnTabSelectedListener {
            when (it) {
                LiveTabSelector.Tab.MY_LIVE_STREAM -> navigateToFragment(myStreamsFragment)
                LiveTabSelector.Tab.SCHEDULE -> navigateToFragment(liveScheduleFragment)
            }
        }

        if (isInit)
            binding.tabSelector.select(LiveTabSelector.Tab.MY_LIVE_STREAM)
        isInit = false
    }

    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        print(childFragment)

        // Refresh the schedule data whenever its fragment is attached
        when (childFragment) {
            is LiveScheduleFragment -> {
                // replace detaches the previous fragment, so switching to the schedule tab
                // attaches it again and this refresh runs on every switch.
                childFragment.refreshData()
            }
        }
    }

    private fun navigateToFragment(fragment: Fragment) {
        // Nothing is added to the back stack, so Back does not return to the previous tab. commit
        // runs asynchronously.
        childFragmentManager.beginTransaction()
            .replace(binding.fragmentContainer.id, fragment)
            .commit()
    }
}
