/*
 * Shows the home screen as a RecyclerView whose rows are sections added one at a time through a
 * single shared observer. Offline media sections come from OfflineMediaViewModel, subscribed once
 * in onCreate, and the other sections come from HomeViewModel.refreshAll, run on every resume and
 * on swipe-to-refresh. When the view is created, the fragment registers the device with the stored
 * messaging token and a persisted device UUID. Adapter callbacks route taps to navigation actions
 * on this fragment's nav controller.
 */
package com.dorrator.app.home.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.lifecycle.map
import androidx.navigation.fragment.findNavController
import androidx.preference.PreferenceManager
import com.dorrator.app.MainActivity
import com.dorrator.app.R
import com.dorrator.app.base.BaseFragment
import com.dorrator.app.databinding.FragmentHomeBinding
import com.dorrator.app.home.view.adapter.HomeAdapter
import com.dorrator.app.home.view.adapter.ListRowSection
import com.dorrator.app.home.view.adapter.ListRowSectionMedia
import com.dorrator.app.home.view.adapter.ViewHolderViewType
import com.dorrator.app.home.viewmodel.HomeViewModel
import com.dorrator.app.media.view.MediaDetailFragment
import com.dorrator.app.offline.viewmodel.OfflineMediaViewModel
import com.dorrator.app.product.view.ProductDetailFragment
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.product.entity.Product
import com.dorrator.sdk.utils.isNetworkAvailable
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.UUID

class HomeFragment : BaseFragment() {

    /**
     * Both view models are resolved lazily through Koin on first access.
     */
    private val homeViewModel by viewModel<HomeViewModel>()
    private val offlineMediaViewModel by viewModel<OfflineMediaViewModel>()
    private lateinit var binding: FragmentHomeBinding
    /**
     * Built in onAttach, which runs before onCreate and onCreateView, so it exists before the
     * observer or the RecyclerView setup touch it.
     */
    private lateinit var homeAdapter: HomeAdapter

    /**
     * Every section source passes through this one observer. It ignores null sections and sections
     * whose shouldDisplay is false.
     */
    private val sectionObserver = Observer<ListRowSection?> { section ->
        if (section?.shouldDisplay() == true) {
            homeAdapter.addSection(section)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeBinding.inflate(inflater)
        setUpRecyclerView()

        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        val fcmKey = getString(R.string.iv_fcm_token)
        val deviceUuidKey = getString(R.string.iv_device_uuid)
        val fcmToken = prefs.getString(fcmKey, null)
        // A missing UUID is generated once and written back, so later launches reuse the same
        // identifier. A missing FCM token stays null and is still sent.
        var deviceUuid = prefs.getString(deviceUuidKey, null)

        if (deviceUuid == null) {
            deviceUuid = UUID.randomUUID().toString()
            // apply writes asynchronously, but the local value is used right away, so the write
            // does not need to finish first.
            prefs.edit().putString(deviceUuidKey, deviceUuid).apply()
        }

        homeViewModel.upsertUserDevice(fcmToken, deviceUuid)
        return binding.root
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The callbacks are ordered: filters, media, product, playlist, and a last one that
        // ignores its argument.
        homeAdapter = HomeAdapter(
            context,
            { navigateToFilters() },
            { media -> navigateToMedia(media) },
            { product -> navigateToProduct(product) },
            { playlist -> navigateToPlaylist(playlist) },
            { _ -> },
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Wrapping in distinctUntilChanged keeps an unchanged offline list from being mapped and
        // added to the adapter again on every emission; the observer is attached once, with this
        // fragment as owner.
        Transformations.distinctUntilChanged(offlineMediaViewModel.offlineMedia(this))
            .map { ListRowSectionMedia(it, ViewHolderViewType.OFFLINE_MEDIA) }
            .observe(this, sectionObserver)
    }

    override fun onResume() {
        super.onResume()

        // If the fragment is detached and has no context, the adapter keeps its previous offline
        // state.
        context?.let {
            val isOnline = it.isNetworkAvailable()
            homeAdapter.setOffline(!isOnline)
        }

        (activity as MainActivity).checkUserStatus()

        // Runs on every resume, so returning from a detail screen triggers a full reload of the
        // home sections.
        homeViewModel.refreshAll(this, sectionObserver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpContainerView(getString(R.string.app_name))
    }

    private fun setUpRecyclerView() {
        binding.recyclerView.adapter = homeAdapter

        binding.swipeRefreshLayout.setOnRefreshListener {
            homeViewModel.refreshAll(this, sectionObserver)
            // The spinner is cleared immediately after the refresh starts, without waiting for the
            // sections to arrive.
            binding.swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun navigateToFilters() {
        findNavController()
            .navigate(R.id.action_homeFragment_to_filterFragment)
    }

    private fun navigateToLive() {
        findNavController()
            .navigate(R.id.action_homeFragment_to_liveLandingFragment)
    }

    private fun navigateToMedia(media: Media) {
        findNavController()
            .navigate(
                R.id.action_homeFragment_to_mediaDetailFragment,
                MediaDetailFragment.createNavBundle(media),
            )
    }

    private fun navigateToProduct(product: Product) {
        findNavController().navigate(
            R.id.action_homeFragment_to_productDetailFragment,
            ProductDetailFragment.createNavBundle(product),
        )
    }

    private fun navigateToPlaylist(playlist: Playlist) {
        // The playlist detail destination receives only the id, under the key "playlistId".
        findNavController().navigate(
            R.id.action_homeFragment_to_playlistDetailFragment,
            bundleOf("playlistId" to playlist.id)
        )
    }
}
