/*
 * Two-button tab bar inflated from its layout binding: tapping either button marks it selected,
 * clears the other and reports the matching Tab to one optional listener. select() takes the same
 * path by simulating a click, so programmatic and user selection behave alike.
 */
package com.dorrator.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dorrator.live.databinding.LiveTabSelectorBinding

class LiveTabSelector @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
        LinearLayout(context, attrs, defStyleAttr) {

    private val binding: LiveTabSelectorBinding = LiveTabSelectorBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Only one listener is kept and a later set replaces it; clicks before any set still update
     * selection but report nothing.
     */
    private var onTabSelectedListener: ((Tab) -> Unit)? = null

    fun setOnTabSelectedListener(onTabSelectedListener: ((Tab) -> Unit)) {
        this.onTabSelectedListener = onTabSelectedListener
    }

    fun select(tab: Tab) {
        when(tab) {
            // callOnClick runs the listener set in init, so both the selection change and the
            // callback happen here.
            Tab.MY_LIVE_STREAM -> binding.myLiveStreamButton.callOnClick()
            Tab.SCHEDULE -> binding.liveStreamScheduleButton.callOnClick()
        }
    }

    enum class Tab {
        MY_LIVE_STREAM, SCHEDULE
    }

    init {
        binding.myLiveStreamButton.setOnClickListener {
            binding.myLiveStreamButton.isSelected = true
            binding.liveStreamScheduleButton.isSelected = false
            onTabSelectedListener?.invoke(Tab.MY_LIVE_STREAM)
        }
        binding.liveStreamScheduleButton.setOnClickListener {
            binding.myLiveStreamButton.isSelected = false
            binding.liveStreamScheduleButton.isSelected = true
            onTabSelectedListener?.invoke(Tab.SCHEDULE)
        }
    }
}
