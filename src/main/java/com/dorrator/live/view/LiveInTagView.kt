/*
 * Renders a headline and a date for a live stream. set picks the headline from the State and the
 * start and end times, then always shows the start date. For SCHEDULED, and for COUNTDOWN without
 * supplied text, the headline is worked out from the current clock. It reports expiry, an imminent
 * start, or whole days, hours or minutes left. The date row stays hidden from init until setDate
 * runs.
 */
package com.dorrator.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import com.dorrator.live.R
import com.dorrator.live.databinding.LiveTagViewBinding
import com.dorrator.live.utils.DateFormat
import com.dorrator.live.utils.format
import java.util.Date
import java.util.concurrent.TimeUnit

class LiveInTagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding =
        LiveTagViewBinding.inflate(LayoutInflater.from(context), this, true)

    init {
        setHeadline(context.getString(R.string.live))
        binding.dateTv.visibility = View.GONE
    }

    fun setHeadline(text: String) {
        binding.setText(text)
    }

    fun setDate(date: Date?) {
        binding.setDate(date?.format(DateFormat.FULL_DATE_INFO))
        // The row is shown even when date is null.
        binding.dateTv.visibility = View.VISIBLE
    }

    fun set(state: State, start: Date, end: Date, remainingTime: String? = null) {

        // COUNTDOWN with a null remainingTime leaves the previous headline in place.
        if (state == State.COUNTDOWN) {
            if (remainingTime != null) {
                setHeadline(remainingTime)
            }
        } else {
            setHeadline(getLiveIn(state, start, end))
        }

        setDate(start)
    }

    /**
     * LIVE and ENDED use fixed texts and do not look at the times.
     */
    private fun getLiveIn(state: State, start: Date, end: Date): String {
        return when (state) {
            State.SCHEDULED -> getRemainingTimeToLive(start, end)
            State.COUNTDOWN -> getRemainingTimeToLive(start, end)
            State.LIVE -> context.getString(R.string.live_now)
            State.ENDED -> context.getString(R.string.this_live_stream_has_expired)
        }
    }

    private fun getRemainingTimeToLive(start: Date, end: Date): String {
        val timeNow = Date().time
        val startTime = start.time
        val endTime = end.time

        return when {
            timeNow > endTime ->
                context.getString(R.string.this_livestream_has_expired)
            // This branch needs now to be strictly after start and before end. A time not yet past
            // start, including exactly at start, falls through to the countdown text.
            timeNow >= startTime + 1 && endTime > timeNow ->
                context.getString(R.string.starting_soon_please_hold_on)
            else -> getRemainingTime(start)
        }
    }

    /**
     * Units are tried largest first and each is truncated. A start 26 hours ahead gives toDays 1
     * and the singular day text. 90 minutes ahead gives 0 days, then 1 hour. 45 minutes ahead
     * gives 0 days, 0 hours, then 45 minutes.
     */
    private fun getRemainingTime(start: Date): String {
        val remainingDays = getRemainingDays(start.time)
        if (remainingDays > 0) {
            return when {
                remainingDays > 1 ->
                    String.format(
                        context.getString(R.string.live_in_days),
                        remainingDays
                    )
                else -> String.format(
                    context.getString(R.string.live_in_day),
                    remainingDays
                )
            }
        }
        val remainingHours = getRemainingHours(start.time)
        return when {
            remainingHours > 0 -> {
                when {
                    remainingHours > 1 -> String.format(
                            context.getString(R.string.live_in_hours),
                            remainingHours
                    )
                    else -> String.format(
                        context.getString(R.string.live_in_hour),
                        remainingHours
                    )
                }
            }
            else -> String.format(
                context.getString(R.string.live_in_minutes),
                getRemainingMinutes(start.time)
            )
        }
    }

    private fun getRemainingDays(start: Long) = TimeUnit.MILLISECONDS.toDays(getRemainingSeconds(start))

    private fun getRemainingHours(start: Long) = TimeUnit.MILLISECONDS.toHours(getRemainingSeconds(start))

    private fun getRemainingMinutes(start: Long) = TimeUnit.MILLISECONDS.toMinutes(getRemainingSeconds(start))

    /**
     * Returns a millisecond difference from now, clamped at 0 so a past start never yields
     * negative units. Each getRemaining* call reads the clock again.
     */
    private fun getRemainingSeconds(start: Long) =
        if ((start - System.currentTimeMillis()) >= 0L) start - System.currentTimeMillis() else 0L

    enum class State { SCHEDULED, COUNTDOWN, LIVE, ENDED }
}
