package com.dorrator.sdk.event.repository

import com.dorrator.sdk.event.entity.IVEvent
import com.dorrator.sdk.user.entity.User

/**
 * This interface describes the methods needed to interact with the SDK event data store.
 */
internal interface IVEventRepository {
    /**
     * The user half of the pair may be null.
     */
    suspend fun createEvent(eventUserPair: Pair<User?, IVEvent>)
}
