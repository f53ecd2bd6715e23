/*
 * Exposes the repository's recently viewed media as live data for the library screen, trimmed to
 * at most twenty items.
 */
package com.dorrator.app.library.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations

import com.dorrator.app.base.BaseViewModel
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.repository.MediaRepository

class LibraryViewModel(
    mediaRepository: MediaRepository
) : BaseViewModel() {
    // region Live Data
    val lastTwentyRecentlyViewedMedia: LiveData<List<Media>> =
        Transformations.map(mediaRepository.getRecentlyViewedMediaAsLiveData()) {
            // take keeps the original order and returns the whole list when it holds fewer than
            // twenty items.
            it.take(20)
        }
    // endregion
}
