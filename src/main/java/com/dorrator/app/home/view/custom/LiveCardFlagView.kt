/*
 * Shows the uppercased live label on a rounded rectangle, with a circle at the left edge whose
 * color reflects a stream state. setStatus uses the red live color only for ON_AIR and the off
 * color for any other value, then redraws. setCircleOffColor stores a new off color and reapplies
 * the last status, so the circle updates at once.
 */
package com.dorrator.app.home.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorInt
import com.dorrator.app.R
import com.dorrator.sdk.live.entity.StreamState
import java.util.Locale

class LiveCardFlagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TextView(context, attrs, defStyleAttr) {

    private fun init() {
        val resources = context.resources
        mCornerRadius = resources.getDimension(R.dimen.view_live_flag_corner_radius)

        mBackgroundPaint.apply {
            color = Color.parseColor("#000000")
        }
        mCirclePaint.apply {
            color = Color.parseColor("#FFFFFF")
        }

        // Uppercased with the device's default locale, so case rules follow the user's language.
        text = context.getString(R.string.text_live).uppercase(Locale.getDefault())

        val textSize = resources.getDimension(R.dimen.view_live_flag_text_size)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize / resources.displayMetrics.density)
        setTextColor(Color.WHITE)


        this.mPadding = resources.getDimensionPixelSize(R.dimen.view_live_flag_padding)
        // The extra left padding leaves room for the circle so the text does not overlap it.
        val paddingLeft = resources.getDimensionPixelSize(R.dimen.view_live_flag_padding_left)

        setPadding(mPadding + paddingLeft, mPadding, mPadding, mPadding)
    }

    private val mBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mCirclePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mCornerRadius: Float = 0f
    private var mPadding: Int = 0
    private var mCircleOffColor: Int = Color.parseColor("#FFFFFF")
    private val mCircleLiveColor: Int = Color.parseColor("#FF0000")
    private var mStreamStatus: StreamState? = null

    /**
     * Placed after the property declarations so the paints exist and the mCornerRadius and
     * mPadding set in init are not reset by their initializers.
     */
    init {
        init()
    }

    override fun setBackgroundColor(@ColorInt color: Int) {
        mBackgroundPaint.color = color
        invalidate()
    }

    fun setCircleOffColor(@ColorInt color: Int) {
        mCircleOffColor = color
        setStatus(mStreamStatus)
    }

    override fun onDraw(canvas: Canvas) {
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        canvas.drawRoundRect(rectF, mCornerRadius, mCornerRadius, mBackgroundPaint)
        // With a height of 40 and padding 4, the center is (18, 20) and the radius is 12; mPadding
        // / 2 is integer division.
        canvas.drawCircle(
            (height / 2).toFloat() - (mPadding / 2),
            (height / 2).toFloat(),
            (height / 2).toFloat() - (mPadding * 2),
            mCirclePaint
        )
        super.onDraw(canvas)
    }

    fun setStatus(status: StreamState?) {
        mStreamStatus = status
        // A null status falls to the off color.
        if (status == StreamState.ON_AIR) {
            mCirclePaint.color = mCircleLiveColor
        } else {
            mCirclePaint.color = mCircleOffColor
        }
        invalidate()
    }
}
