/*
 * Builds analytics events stamped with the first stored user and the current connectivity state,
 * then hands each one to the event repository from a background coroutine. Each public create
 * method launches on GlobalScope with IVSDKErrorHandler, calls generateEvent to fill a fresh
 * IVEvent, sometimes adjusts fields on it, and passes the user and event pair to createEvent.
 * Callers return before the event is built or stored.
 */
package com.dorrator.sdk.event

import com.dorrator.sdk.IVSDK
import com.dorrator.sdk.IVSDKErrorHandler
import com.dorrator.sdk.event.entity.DeliveryType
import com.dorrator.sdk.event.entity.EventLogSegment
import com.dorrator.sdk.event.entity.IVEvent
import com.dorrator.sdk.event.entity.IVEventType
import com.dorrator.sdk.event.repository.IVEventRepository
import com.dorrator.sdk.favorites.entity.ItemType
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.media.entity.MediaFormat
import com.dorrator.sdk.media.entity.MediaResolution
import com.dorrator.sdk.product.entity.Product
import com.dorrator.sdk.user.entity.User
import com.dorrator.sdk.user.repository.UserRepository
import com.dorrator.sdk.utils.isNetworkAvailable
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

internal class IVEventLoggerImpl(
    private val userRepository: UserRepository,
    private val ivEventRepository: IVEventRepository
) : IVEventLogger {

    /**
     * Gets first user in database
     */
    private suspend fun getUser(): User? {
        val users =  userRepository.getAllUsers()
        // Only the first user in the returned list is used; an empty list gives null.
        return users.firstOrNull()
    }

    /**
     * Generate event given IVEventType and optionally specific parameters
     * @param type IVEventType
     * @param media Media?
     * @param mediaFormat MediaFormat?
     * @param mediaResolution MediaResolution?
     * @param product Product?
     * @param isOfflineSource Boolean if event is for offline content
     * @param segment EventLogSegment interval to be logged with the event
     */
    private suspend fun generateEvent(type : IVEventType,
                              media : Media? = null,
                              mediaFormat: MediaFormat? = null,
                              mediaResolution: MediaResolution? = null,
                              product: Product? = null,
                              isOfflineSource: Boolean? = null,
                              segment: EventLogSegment? = null): Pair<User?, IVEvent> {
        // With a null user, userId and accountId stay null but the event is still built;
        // occurredAt uses integer division, so 5,999 ms becomes 5 seconds.
        val user = getUser()

        // Create IVEvent to be used in generating event
        val ivEvent =  IVEvent(type = type.value, occurredAt = System.currentTimeMillis() / 1000,
            userId = user?.userDetails?.userId,
            accountId = user?.userDetails?.accountId)
        // The media-derived fields keep their IVEvent defaults unless media is passed, as in the
        // login and favorite events.
        if (media != null) {
            // If event has media
            ivEvent.resourceId = media.resourceId
            ivEvent.mediaLength = media.duration
            ivEvent.mediaType = media.type
        }
        // These two are assigned even when null, independent of whether media was given.
        ivEvent.mediaFormat = mediaFormat?.value
        ivEvent.mediaResolution = mediaResolution?.value
        if (product != null) {
            // If event has product
            ivEvent.productId = product.productId
        }
        
        // A null flag leaves deliveryType at its IVEvent default; true gives DOWNLOAD and false
        // gives STREAMING.
        if (isOfflineSource != null) {
            ivEvent.deliveryType = if (isOfflineSource) DeliveryType.DOWNLOAD.value else DeliveryType.STREAMING.value
        }

        // Marks the event as offline when there is no connectivity
        ivEvent.offline = !IVSDK.application.isNetworkAvailable()
        // Only the view-segment event passes a segment, so every other event stores null here.
        ivEvent.segment = segment

        // Return user and ivEvent objects to be used when posting event
        return Pair(user, ivEvent)
    }

    override fun createLoginEvent() {
        // launch returns at once; a thrown exception from user lookup or createEvent goes to
        // IVSDKErrorHandler instead of the caller.
        GlobalScope.launch(IVSDKErrorHandler) {
            val eventPair = generateEvent(IVEventType.LOGIN)
            ivEventRepository.createEvent(eventPair)
        }
    }

    override fun createViewSegmentEvent(media: Media, mediaFormat: MediaFormat, mediaResolution: MediaResolution,
                                        isOfflineSource: Boolean, segment: EventLogSegment) {
        GlobalScope.launch(IVSDKErrorHandler) {
            // mediaFormat is passed only by this event, so download events never carry a format.
            val eventPair = generateEvent(IVEventType.VIEW_SEGMENT, media, mediaFormat, mediaResolution,
                isOfflineSource = isOfflineSource, segment = segment)
            ivEventRepository.createEvent(eventPair)
        }
    }

    override fun createDownloadStartedEvent(media: Media, mediaResolution: MediaResolution, product: Product?) {
        GlobalScope.launch(IVSDKErrorHandler) {
            // No isOfflineSource is passed, so generateEvent leaves deliveryType unset and it is
            // filled in below.
            val eventPair = generateEvent(IVEventType.DOWNLOAD_START, media, mediaResolution = mediaResolution,
                product = product)
            val eventToLog = eventPair.second
            // The Pair holds a reference to this IVEvent, so this change is what the repository
            // receives.
            eventToLog.deliveryType = DeliveryType.DOWNLOAD.value
            ivEventRepository.createEvent(eventPair)
        }
    }

    override fun createDownloadCompleteEvent(media: Media, mediaResolution: MediaResolution, product: Product?) {
        GlobalScope.launch(IVSDKErrorHandler) {
            val eventPair = generateEvent(IVEventType.DOWNLOAD_COMPLETE, media, mediaResolution = mediaResolution,
                product = product)
            val eventToLog = eventPair.second
            eventToLog.deliveryType = DeliveryType.DOWNLOAD.value
            ivEventRepository.createEvent(eventPair)
        }
    }

    override fun createFavoritedEvent(isFavorited: Boolean, id: Long, type: ItemType) {
        GlobalScope.launch(IVSDKErrorHandler) {
            // No media or product is passed; the id alone goes into resourceId or productId
            // depending on type.
            val eventPair = generateEvent(if (isFavorited) IVEventType.FAVORITE else IVEventType.UNFAVORITE)
            val eventToLog = eventPair.second
            when(type) {
                ItemType.MEDIA -> eventToLog.resourceId = id
                // Any other ItemType sets neither field, yet the event is still sent.
                ItemType.PRODUCT -> eventToLog.productId = id
                else -> {}
            }
            
            ivEventRepository.createEvent(eventPair)
        }
    }
}
