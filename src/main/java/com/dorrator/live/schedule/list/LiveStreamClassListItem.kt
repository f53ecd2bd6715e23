/*
 * Holds one row of the live class schedule; setRegistered and setUnregistered switch the status
 * between registered and sign-up, and setRegistered always resets otherInfo to the duration text.
 */
package com.dorrator.live.schedule.list

import com.dorrator.live.utils.getStartOfDay
import com.dorrator.live.view.LiveSignupStatusView.Status
import java.util.Date

data class LiveStreamClassListItem(
    val id: Long,
    val image: String,
    val title: String,
    val instructorName: String,
    val duration: String,
    var otherInfo: String,
    val startDate: Date,
    var status: Status
) {

    fun setRegistered() {
        otherInfo = duration
        val now = Date().time
        status = Status.REGISTERED
    }

    fun isSameDate(date: Date) = startDate.getStartOfDay() == date.getStartOfDay()

    fun setUnregistered() {
        val now = Date().time

        // Only a registered item's otherInfo is reset, so any other item keeps its existing text,
        // such as a full-class message.
        if (status == Status.REGISTERED) {
            otherInfo = duration
        }

        status = Status.SIGN_ME_UP
    }
}
