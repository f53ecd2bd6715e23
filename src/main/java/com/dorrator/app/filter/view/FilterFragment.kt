/*
 * Inflates the filter screen and lists FilterViewModel's filter items in a RecyclerView. Taps and
 * the clear button go to the view model, and the show button goes to navigation. The view model
 * comes lazily from Koin and outlives the view, while the adapter and its observer are rebuilt in
 * every onViewCreated. The list itself refreshes only through filterItems.
 */
package com.dorrator.app.filter.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentFilterBinding
import com.dorrator.app.filter.view.adapters.FiltersAdapter
import com.dorrator.app.filter.viewmodel.FilterViewModel
import com.dorrator.app.media.view.BasicMediaListFragment
import com.dorrator.app.media.viewmodel.MediaListViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The filters grouped under their titles; a tap chooses or unchooses a filter, and the media of the
 * chosen filters open in the filtered media list.
 */
class FilterFragment : BaseFragment() {

    private val filterViewModel by viewModel<FilterViewModel>()
    private lateinit var binding: FragmentFilterBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentFilterBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpContainerView(getString(R.string.title_filters), showBack = true)

        val adapter = FiltersAdapter { filter -> filterViewModel.filterSelected(filter) }
        binding.recyclerView.adapter = adapter
        // Observing with viewLifecycleOwner drops this observer when the view is destroyed, so a
        // re-created view does not feed the old adapter.
        filterViewModel.filterItems.observe(viewLifecycleOwner) { adapter.setItems(it) }

        binding.clearButton.setOnClickListener { filterViewModel.clearFilters() }
        binding.showButton.setOnClickListener { navigateToFilteredMedia() }
    }

    private fun navigateToFilteredMedia() {
        // The bundle carries only the title and the ordinal of MediaView.FILTER; reordering that
        // enum's entries changes the number the list screen receives.
        findNavController().navigate(
            R.id.action_filterFragment_to_basicMediaListFragment,
            bundleOf(
                BasicMediaListFragment.ARG_TITLE to getString(R.string.title_filters),
                BasicMediaListFragment.ARG_VIEW_TYPE to MediaListViewModel.MediaView.FILTER.ordinal
            )
        )
    }
}
