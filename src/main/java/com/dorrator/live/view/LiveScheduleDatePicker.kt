/*
 * Shows a one-week strip of seven day views, Sunday to Saturday, with week navigation and a single
 * selected day. The seven date fields always hold one week. initDates, getNextWeek and getPrevWeek
 * rewrite all seven, then call updateViewDates. updateViewDates refreshes the labels and day
 * views, notifies the range listener, sets the back button's visibility and reapplies the
 * selection. Taps on a day view go through onDateSelected, and selectDate sets the same state
 * without notifying anyone. setLoading and setLiveDays switch between the spinner and the day
 * layout.
 */
package com.dorrator.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrator.live.databinding.LiveScheduleDatePickerBinding
import com.dorrator.live.utils.DateFormat
import com.dorrator.live.utils.addDay
import com.dorrator.live.utils.dayOfWeek
import com.dorrator.live.utils.format
import com.dorrator.live.utils.getNextWeekDate
import com.dorrator.live.utils.getPreviousWeekDate
import java.util.Date

class LiveScheduleDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot true, so the layout becomes this view's children. Property
     * initializers run in declaration order, so binding exists before the init block uses it.
     */
    private val binding = LiveScheduleDatePickerBinding.inflate(
        LayoutInflater.from(context),
        this, true
    )

    /**
     * Writing this directly does not refresh the highlight. selectDate or a tap does.
     */
    var currentDate: Date? = null
    private var onDateSelectedListener: ((Date) -> Unit)? = null
    private var onDateRangeChangedListener: ((Date, Date) -> Unit)? = null

    /**
     * These are assigned in initDates during init, before anything reads them. Reading one earlier
     * would throw.
     */
    private lateinit var sundayDate: Date
    private lateinit var mondayDate: Date
    private lateinit var tuesdayDate: Date
    private lateinit var wednesdayDate: Date
    private lateinit var thursdayDate: Date
    private lateinit var fridayDate: Date
    private lateinit var saturdayDate: Date

    /**
     * One handler is shared by all seven day views. It stores the date, re-highlights, then
     * forwards to the external listener if one is set.
     */
    private val onDateSelected: (Date) -> Unit = { date: Date ->
        currentDate = date
        showSelectedDate()
        onDateSelectedListener?.invoke(date)
    }

    /**
     * initDates runs updateViewDates here, while onDateRangeChangedListener is still null. So no
     * range callback fires at construction.
     */
    init {
        initDates()
        binding.sunday.setOnDateSelectedListener(onDateSelected)
        binding.monday.setOnDateSelectedListener(onDateSelected)
        binding.tuesday.setOnDateSelectedListener(onDateSelected)
        binding.wednesday.setOnDateSelectedListener(onDateSelected)
        binding.thursday.setOnDateSelectedListener(onDateSelected)
        binding.friday.setOnDateSelectedListener(onDateSelected)
        binding.saturday.setOnDateSelectedListener(onDateSelected)
        binding.nextWeek.setOnClickListener { getNextWeek() }
        binding.prevWeek.setOnClickListener { getPrevWeek() }
    }

    val selectedDate: Date?
        get() {
            return currentDate
        }

    /**
     * Monday to Saturday are chained one day apart from Sunday.
     */
    private fun initDates() {
        sundayDate = getStartOfWeek()
        mondayDate = sundayDate.addDay()
        tuesdayDate = mondayDate.addDay()
        wednesdayDate = tuesdayDate.addDay()
        thursdayDate = wednesdayDate.addDay()
        fridayDate = thursdayDate.addDay()
        saturdayDate = fridayDate.addDay()
        updateViewDates()
    }

    /**
     * All seven move together, so they stay in the same week before the views refresh.
     */
    private fun getNextWeek() {
        sundayDate = sundayDate.getNextWeekDate()
        mondayDate = mondayDate.getNextWeekDate()
        tuesdayDate = tuesdayDate.getNextWeekDate()
        wednesdayDate = wednesdayDate.getNextWeekDate()
        thursdayDate = thursdayDate.getNextWeekDate()
        fridayDate = fridayDate.getNextWeekDate()
        saturdayDate = saturdayDate.getNextWeekDate()
        updateViewDates()
    }

    private fun getPrevWeek() {
        sundayDate = sundayDate.getPreviousWeekDate()
        mondayDate = mondayDate.getPreviousWeekDate()
        tuesdayDate = tuesdayDate.getPreviousWeekDate()
        wednesdayDate = wednesdayDate.getPreviousWeekDate()
        thursdayDate = thursdayDate.getPreviousWeekDate()
        fridayDate = fridayDate.getPreviousWeekDate()
        saturdayDate = saturdayDate.getPreviousWeekDate()
        updateViewDates()
    }

    private fun updateViewDates() {
        val weekRange = sundayDate.format(DateFormat.MONTH_DAY) + " - " + saturdayDate.format(DateFormat.MONTH_DAY)
        // The year comes from Sunday only, so a week running from December into January shows
        // December's year.
        val year = sundayDate.format(DateFormat.YEAR)

        binding.weekRange.text = weekRange
        binding.year.text = year

        binding.sunday.setDate(sundayDate)
        binding.monday.setDate(mondayDate)
        binding.tuesday.setDate(tuesdayDate)
        binding.wednesday.setDate(wednesdayDate)
        binding.thursday.setDate(thursdayDate)
        binding.friday.setDate(fridayDate)
        binding.saturday.setDate(saturdayDate)
        onDateRangeChangedListener?.invoke(sundayDate, saturdayDate)

        // Hide the back button once the previous week lies entirely in the past
        val prevWeek = saturdayDate.getPreviousWeekDate()
        // The dates carry the time of day, so this comparison includes time. In the first week,
        // last week's Saturday is before now and the button hides. One week ahead, it is this
        // week's Saturday, so it usually shows.
        if (prevWeek.before(Date())) {
            binding.prevWeek.visibility = View.INVISIBLE
        } else {
            binding.prevWeek.visibility = View.VISIBLE
        }
        // The day views now hold new dates, so the highlight is reapplied.
        showSelectedDate()
    }

    private fun dateSelected(date: Date) {

    }

    // Marks the day whose weekday matches the current date
    private fun showSelectedDate() {
        // Only the weekday is compared. After moving to another week, the same weekday stays
        // highlighted. A null currentDate never equals a weekday, so nothing is selected.
        binding.sunday.isSelected = currentDate?.dayOfWeek() == sundayDate.dayOfWeek()
        binding.monday.isSelected = currentDate?.dayOfWeek() == mondayDate.dayOfWeek()
        binding.tuesday.isSelected = currentDate?.dayOfWeek() == tuesdayDate.dayOfWeek()
        binding.wednesday.isSelected = currentDate?.dayOfWeek() == wednesdayDate.dayOfWeek()
        binding.thursday.isSelected = currentDate?.dayOfWeek() == thursdayDate.dayOfWeek()
        binding.friday.isSelected = currentDate?.dayOfWeek() == fridayDate.dayOfWeek()
        binding.saturday.isSelected = currentDate?.dayOfWeek() == saturdayDate.dayOfWeek()
    }

    /**
     * liveDays holds weekday numbers in the form dayOfWeek returns. This call also ends the
     * loading state that setLoading starts.
     */
    fun setLiveDays(liveDays: List<Int>) {
        binding.sunday.setHasLiveStreams(liveDays.contains(sundayDate.dayOfWeek()))
        binding.monday.setHasLiveStreams(liveDays.contains(mondayDate.dayOfWeek()))
        binding.tuesday.setHasLiveStreams(liveDays.contains(tuesdayDate.dayOfWeek()))
        binding.wednesday.setHasLiveStreams(liveDays.contains(wednesdayDate.dayOfWeek()))
        binding.thursday.setHasLiveStreams(liveDays.contains(thursdayDate.dayOfWeek()))
        binding.friday.setHasLiveStreams(liveDays.contains(fridayDate.dayOfWeek()))
        binding.saturday.setHasLiveStreams(liveDays.contains(saturdayDate.dayOfWeek()))
        binding.datePickerLayout.visibility = View.VISIBLE
        binding.progressBar.visibility = View.INVISIBLE
    }

    /**
     * Unlike a tap, this does not call onDateSelectedListener.
     */
    fun selectDate(date: Date) {
        currentDate = date
        showSelectedDate()
    }

    /**
     * Only one listener is kept, and a new call replaces the old one.
     */
    fun setOnDateSelectedListener(onDateSelected: (Date) -> Unit) {
        this.onDateSelectedListener = onDateSelected
    }

    fun setOnDateRangeChangedListener(onDateRangeChanged: (Date, Date) -> Unit) {
        this.onDateRangeChangedListener = onDateRangeChanged
        // Fires at once, because the range at construction was never reported.
        onDateRangeChanged.invoke(sundayDate, saturdayDate)
    }

    /**
     * Paired with setLiveDays, which hides the spinner again.
     */
    fun setLoading() {
        binding.datePickerLayout.visibility = View.INVISIBLE
        binding.progressBar.visibility = View.VISIBLE
    }
}
