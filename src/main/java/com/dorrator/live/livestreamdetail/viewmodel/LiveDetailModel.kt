/*
 * Holds the fields that one live class's detail needs, with its dates and ids as Long values;
 * State has a single constant.
 */
package com.dorrator.live.livestreamdetail.viewmodel

data class LiveDetailModel(
    val registrationCount: Long,
    val startDate: Long,
    val endTime: Long,
    val title: String,
    val tutorName: String,
    val thumbnailUrl: String,
    val description: String,
    val streamState: State,
    val hlsUrl: String,
    val streamId: Long,
    val registrationId: Long
) {
    enum class State { UPCOMING }
}
