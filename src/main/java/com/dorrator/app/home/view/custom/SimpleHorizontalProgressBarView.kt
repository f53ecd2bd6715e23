/*
 * Draws a track over the whole view, then an accent rectangle from the left edge covering the
 * stored percentage of the width. setPercent stores the value and invalidates, so onDraw repaints.
 */
package com.dorrator.app.home.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.dorrator.app.R

/**
 * Thin bar that shows how much of a media has been viewed: the accent colour fills the given
 * percentage of the width over a translucent track.
 */
class SimpleHorizontalProgressBarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    private val mTrackPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.parseColor("#66000000")
    }
    private val mProgressPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = ContextCompat.getColor(context, R.color.colorAccent)
    }
    private var mPercent: Double = 0.0

    /**
     * Takes a percentage from 0 to 100; values outside that range are drawn as empty or full.
     */
    fun setPercent(percent: Double) {
        mPercent = percent
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), mTrackPaint)
        // Media.viewedPercent gives NaN for a zero duration; that draws as empty.
        val fraction = if (mPercent.isNaN()) 0.0 else (mPercent / 100.0).coerceIn(0.0, 1.0)
        // With width 400 and percent 37.5, the fraction is 0.375 and 150 px are filled; 250 gives
        // 2.5, clamped to 1.0, filling all 400 px.
        canvas.drawRect(0f, 0f, (width * fraction).toFloat(), height.toFloat(), mProgressPaint)
    }
}

/**
 * Static form of setPercent, called by the card bindings from executeBindings.
 */
@BindingAdapter("percent")
fun setPercent(view: SimpleHorizontalProgressBarView, percent: Double) {
    // Data binding uses this for the percent attribute on this view type; being top-level, it
    // compiles to a static method.
    view.setPercent(percent)
}
