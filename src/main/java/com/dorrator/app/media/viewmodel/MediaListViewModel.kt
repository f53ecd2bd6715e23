/*
 * Maps an integer view selector to one of the repository's LiveData media streams. The integer is
 * used as an ordinal of MediaView, so getMedia and getViewType both depend on the enum's
 * declaration order. A value outside 0 to 4 throws ArrayIndexOutOfBoundsException.
 */
package com.dorrator.app.media.viewmodel

import androidx.lifecycle.LiveData
import com.dorrator.app.base.BaseViewModel
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.repository.MediaRepository

class MediaListViewModel(private val mediaRepository: MediaRepository) : BaseViewModel() {

    fun getMedia(viewInt: Int): LiveData<List<Media>> =
            when (MediaView.values()[viewInt]) {
                MediaView.DOWNLOADS -> {
                    mediaRepository.getOfflineMediaAsLiveData()
                }
                MediaView.FAVORITES -> {
                    mediaRepository.getFavoriteMediaAsLiveData()
                }
                MediaView.RECENTLY_VIEWED -> {
                    mediaRepository.getRecentlyViewedMediaAsLiveData()
                }
                MediaView.HISTORY -> {
                    mediaRepository.getViewingHistoryMediaAsLiveData()
                }
                MediaView.FILTER -> {
                    mediaRepository.getFilteredMediaAsLiveData()
                }
            }

    fun getViewType(viewInt: Int): MediaView = MediaView.values()[viewInt]

    /**
     * Reordering these entries changes which stream a stored ordinal selects. For example, 2
     * selects HISTORY and 3 selects RECENTLY_VIEWED.
     */
    enum class MediaView {
        DOWNLOADS,
        FAVORITES,
        HISTORY,
        RECENTLY_VIEWED,
        FILTER
    }
}
