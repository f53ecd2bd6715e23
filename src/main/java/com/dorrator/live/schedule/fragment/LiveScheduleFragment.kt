/*
 * Shows a date picker and the live classes scheduled on the selected day, with sign-up through
 * custom snackbars. When the picker reports a date range, the fragment observes the view model's
 * schedule LiveData for that range. Each emission updates the picker's live-day markers, replaces
 * the stored items and redraws the current date. Selecting a date keeps the stored items on that
 * day and flags those whose ids the view model returns as registered before the adapter gets them.
 * Register and unregister actions go to the view model, and their success callbacks refresh the
 * list.
 */
package com.dorrator.live.schedule.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.dorrator.live.databinding.FragmentLiveScheduleBinding
import com.dorrator.live.databinding.SnackbarLiveStreamConfirmationBinding
import com.dorrator.live.databinding.SnackbarLiveStreamRegistrationBinding
import com.dorrator.live.livestreamdetail.LiveDetailActivity
import com.dorrator.live.schedule.list.LiveClassesAdapter
import com.dorrator.live.schedule.list.LiveStreamClassListItem
import com.dorrator.live.schedule.viewmodel.LiveScheduleViewModel
import com.dorrator.live.schedule.viewmodel.ScheduleInfo
import com.dorrator.live.utils.DateFormat
import com.dorrator.live.utils.format
import com.dorrator.live.view.LiveSignupStatusView
import com.dorrator.sdk.IVSDKErrorHandler
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LiveScheduleFragment : Fragment() {

    lateinit var binding: FragmentLiveScheduleBinding
    private val viewModel: LiveScheduleViewModel by viewModel()
    val adapter = LiveClassesAdapter()
    /**
     * Set only by the date-selected listener, so an emission does not redraw anything until a date
     * has been picked.
     */
    private var currentDate: Date? = null
    /**
     * The last range is kept so refreshData can reload it, for example on resume.
     */
    var startDate: Date? = null
    var endDate: Date? = null
    /**
     * Kept so the observer can be detached from the previous range's source before a new one is
     * observed.
     */
    private var liveData: LiveData<ScheduleInfo>? = null
    var items: List<LiveStreamClassListItem> = mutableListOf<LiveStreamClassListItem>()

    /**
     * A null emission is ignored. Otherwise the items are replaced by a copy of the stream info
     * and the current date is redrawn.
     */
    private val observer = Observer<ScheduleInfo> { t ->
        t?.let { info ->
            binding.datePicker.setLiveDays(info.liveDays)
            items = info.streamInfo.toMutableList()
            updateDisplayedClasses()
        }
    }

    private fun updateDisplayedClasses() {
        currentDate?.let {
            binding.datePicker.selectDate(it)
            getLiveStreamsForDate(it)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentLiveScheduleBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A range change loads that range, and a date selection redraws from the items already
        // stored.
        binding.datePicker.setOnDateRangeChangedListener { start, end -> getScheduleInfoForDateRange(start, end) }
        binding.datePicker.setOnDateSelectedListener { date ->
            currentDate = date
            getLiveStreamsForDate(date)
        }
        binding.recyclerView.adapter = adapter
        adapter.onSignUpSelected { signUpSelected(it) }
        adapter.onItemSelected { goToLiveStreamDetail(it.id) }
    }

    private fun getScheduleInfoForDateRange(start: Date, end: Date) {
        startDate = start
        endDate = end
        // Detaching first leaves at most one observed source feeding items. Observing through
        // viewLifecycleOwner stops delivery once the view is destroyed.
        liveData?.removeObserver(observer)
        liveData = viewModel.getLiveStreams(start, end)
        liveData?.observe(viewLifecycleOwner, observer)
    }

    override fun onResume() {
        super.onResume()
        refreshData()
        currentDate?.let {
            binding.datePicker.selectDate(it)
        }
    }

    /**
     * Does nothing unless both startDate and endDate are set and the view exists; a view created
     * later loads its own range.
     */
    fun refreshData() {
        // With no view, binding and viewLifecycleOwner cannot be used, so nothing is loaded.
        if (view == null) return
        startDate?.let { start ->
            endDate?.let { end ->
                fetchLiveStreams(start, end)
            }
        }
    }

    private fun fetchLiveStreams(startDate: Date, endDate: Date) {
        binding.datePicker.setLoading()
        getScheduleInfoForDateRange(startDate, endDate)
    }

    private fun goToLiveStreamDetail(id: Long) {
        LiveDetailActivity.startActivity(requireContext(), id)
    }

    private fun signUpSelected(stream: LiveStreamClassListItem) {
        // Only an item in the SIGN_ME_UP state opens the registration snackbar. Taps in any other
        // state do nothing.
        when (stream.status) {
            LiveSignupStatusView.Status.SIGN_ME_UP -> displayRegistrationSnackbar(stream)
            else -> Unit
        }
    }

    /**
     * Marks every item with the same id as registered; the register success path uses this.
     */
    private fun updateItem(stream: LiveStreamClassListItem) {
        // The shared item objects are changed in place, so the flag stays on them until the next
        // emission replaces items.
        items.forEach {
            if (it.id == stream.id) {
                it.setRegistered()
            }
        }
        // An empty id list is enough here because the matching items were already flagged just
        // above.
        binding.datePicker.selectedDate?.let { displayLiveClassesFor(it, emptyList()) }
    }

    private fun displayRegistrationSnackbar(stream: LiveStreamClassListItem): Job =
        lifecycleScope.launch(Dispatchers.Main) {
            // The text is empty because a custom layout is inflated into the snackbar view. Zero
            // padding lets that layout fill it.
            val snackbar = Snackbar.make(binding.layout, "", Snackbar.LENGTH_LONG)
            (snackbar.view as Snackbar.SnackbarLayout).run {
                val padding = 0
                setPadding(padding, padding, padding, padding)
            }
            val snackView = SnackbarLiveStreamRegistrationBinding.inflate(layoutInflater, snackbar.view as Snackbar.SnackbarLayout, true)
            snackView.run {
                title = stream.title
                date = stream.startDate.format(DateFormat.FULL_DATE_INFO)
                cancelButton.setOnClickListener {
                    // On success the selected date is reloaded with fresh registered ids. The
                    // failure callback does nothing.
                    viewModel.unregisterForLiveStream(stream.id, {
                        binding.datePicker.selectedDate?.let { getLiveStreamsForDate(it) }
                    }, {
                    })
                }
                confirmButton.setOnClickListener {
                    // On success a confirmation snackbar is shown and the item is flagged
                    // registered without refetching.
                    viewModel.registerForLiveStream(stream.id, {
                        displayConfirmationSnackbar(stream)
                        updateItem(stream)
                    }, {
                    })
                }
                snackbar.show()
            }
        }

    private fun displayConfirmationSnackbar(stream: LiveStreamClassListItem): Job =
        lifecycleScope.launch(Dispatchers.Main) {
            val snackbar = Snackbar.make(binding.layout, "", Snackbar.LENGTH_LONG)
            (snackbar.view as Snackbar.SnackbarLayout).run {
                val padding = 0
                setPadding(padding, padding, padding, padding)
            }
            val snackView = SnackbarLiveStreamConfirmationBinding.inflate(layoutInflater, snackbar.view as Snackbar.SnackbarLayout, true)
            snackView.run {
                title = stream.title
                date = stream.startDate.format(DateFormat.FULL_DATE_INFO)
                detailsTv.setOnClickListener {
                    goToLiveStreamDetail(stream.id)
                }
                snackbar.show()
            }
        }

    /**
     * Runs with IVSDKErrorHandler in its context, so a failure in getRegisteredIds goes to that
     * handler instead of drawing.
     */
    private fun getLiveStreamsForDate(date: Date) = lifecycleScope.launch(IVSDKErrorHandler) {
        val registeredIds = viewModel.getRegisteredIds()
        displayLiveClassesFor(date, registeredIds)
    }

    /**
     * Launched on Main because it writes to views and the adapter.
     */
    private fun displayLiveClassesFor(date: Date, registeredIds: List<Long>) = lifecycleScope.launch(Dispatchers.Main) {
        // Example: items 1 and 2 fall on the date and registeredIds is [2]. Item 2 is flagged,
        // both items are submitted, and the date header is shown.
        val streams = items
            .filter { it.isSameDate(date) }
            .also {
                it.forEach { stream ->
                    if (registeredIds.contains(stream.id)) {
                        stream.setRegistered()
                    }
                }
            }
        // The date header is hidden when the day has no classes.
        binding.dateText.visibility = if (streams.isEmpty()) View.GONE else View.VISIBLE
        binding.dateText.text = date.format(DateFormat.DAY_DATE)
        adapter.submitList(streams)
    }

}
