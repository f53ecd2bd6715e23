/*
 * Flags a finished stream. It starts hidden, and setStatus shows it with an uppercased ended
 * message when the state is ENDED. Null info, a null state, ON_AIR and SCHEDULED all hide it. Any
 * other state shows it with whatever text it already had. onDraw paints a rounded black rectangle
 * under the text.
 */
package com.dorrator.app.home.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import com.dorrator.app.R
import com.dorrator.sdk.live.entity.StreamState
import com.dorrator.sdk.media.entity.MediaStreamInfo
import java.util.Date

class LiveStatusFlagView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    TextView(context, attrs, defStyleAttr) {

    private val mBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mCornerRadius: Float = 0f
    private var mPadding: Int = 0

    init {

        val resources = context.resources

        mCornerRadius = resources.getDimension(R.dimen.view_live_flag_corner_radius)

        mBackgroundPaint.apply {
            color = Color.parseColor("#000000")
        }

        val textSize = resources.getDimension(R.dimen.view_live_flag_text_size)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize / resources.displayMetrics.density)
        setTextColor(Color.WHITE)

        mPadding = resources.getDimensionPixelSize(R.dimen.view_live_flag_padding)
        setPadding(mPadding, mPadding, mPadding, mPadding)

        visibility = View.GONE
    }

    /**
     * Only redraws; the rectangle's paint keeps the color set in init.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rectF, mCornerRadius, mCornerRadius, mBackgroundPaint)
        super.onDraw(canvas)
    }

    /**
     * Called with no argument, the default info has state ENDED, so the flag shows the ended
     * message.
     */
    fun setStatus(info: MediaStreamInfo? = MediaStreamInfo(1, Date(), Date(), 100, 3000, "", StreamState.ENDED)) {
        if (info == null || info.streamStatus == null) {
            visibility = GONE
            return
        } else if (info.streamStatus == StreamState.ON_AIR) {
            // Hidden here without returning, so this branch still reaches invalidate.
            visibility = GONE
        } else {
            visibility = VISIBLE
            if (info.streamStatus == StreamState.ENDED) {
                // uppercase() without a locale uses locale-invariant rules, unlike the
                // default-locale call in LiveCardFlagView.
                text = context.getString(R.string.text_event_has_ended).uppercase()
            } else if (info.streamStatus == StreamState.SCHEDULED) {
                visibility = GONE
            }
        }
        invalidate()
    }
}
