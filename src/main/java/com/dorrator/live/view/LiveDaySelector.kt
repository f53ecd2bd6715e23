/*
 * Shows one weekday cell. The weekday comes from the `day` XML attribute, and setDate supplies the
 * calendar date. A tap reports that date to the listener registered last. Selection state and the
 * has-streams flag pass into the data-bound layout, and past dates are hidden.
 */
package com.dorrator.live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dorrator.live.R
import com.dorrator.live.databinding.LiveDaySelectorBinding
import com.dorrator.live.utils.DateFormat
import com.dorrator.live.utils.format
import com.dorrator.live.utils.isPast
import java.util.Date

class LiveDaySelector @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val typedArray = context.obtainStyledAttributes(
        attrs, R.styleable.LiveDaySelector, 0, 0
    )

    /**
     * The attribute is stored as an ordinal and falls back to SUNDAY when it is absent.
     */
    private val day = typedArray.getEnum(R.styleable.LiveDaySelector_day, Day.SUNDAY)

    /**
     * Until setDate is called, this holds the construction time, so an early tap reports that
     * time.
     */
    private var date: Date = Date()

    private val binding =
        LiveDaySelectorBinding.inflate(LayoutInflater.from(context), this, true).apply {
            setDay(day.value)
            root.setOnClickListener {
                // The listener is read when the click happens, so one registered after inflation
                // still receives the date.
                onDateSelectedListener?.invoke(date)
            }
        }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        binding.dateContainer.isSelected = selected
        binding.setIsSelected(selected)
    }

    fun setDate(date: Date) {
        this.date = date
        binding.setDate(date.format(DateFormat.DAY))
        // INVISIBLE rather than GONE keeps the cell's slot, so the surrounding row does not shift.
        binding.root.visibility = if (date.isPast()) View.INVISIBLE else View.VISIBLE
    }

    fun setHasLiveStreams(hasLiveStreams: Boolean) {
        binding.setHasStreams(hasLiveStreams)
    }

    private var onDateSelectedListener: ((Date) -> Unit)? = null

    fun setOnDateSelectedListener(onDaySelectedListener: (Date) -> Unit) {
        this.onDateSelectedListener = onDaySelectedListener
    }
}
