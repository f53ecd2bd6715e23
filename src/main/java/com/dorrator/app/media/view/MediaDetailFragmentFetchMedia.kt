package com.dorrator.app.media.view

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun MediaDetailFragment.fetchMedia(
    mediaId: Long,
    scope: CoroutineScope
) {
    // When launched from a notification, initialize the player on the main thread
    // and wait for it before loading the media.
    if (isNotificationLaunch == true) {
        // join suspends until the player is initialized, so loading below never runs before it.
        scope.launch(Dispatchers.Main) {
            initializePlayer()
        }.join()
    }

    adapter.setLoading()
    binding.isLoading = true

    // A null result skips all binding and observing, leaving the loading state set.
    mediaDetailViewModel.getMedia(mediaId)?.let { media ->

        observeCastConnections()

        bindPlayerToService()

        setCurrentMediaInformation(media)

        setCurrentMediaList(media, otherMediaTitle, otherMediaIds)

        loadMedia()

        observeState()
    }
}
