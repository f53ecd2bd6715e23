/*
 * Sets its own text, colours, size and padding once in init and paints a rounded rectangle behind
 * the text on every draw, so callers only toggle its visibility.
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
import androidx.core.content.ContextCompat
import com.dorrator.app.R
import java.util.Locale

/**
 * "NEW" badge on the cards of recent content, drawn on a rounded background in the primary colour.
 * The cards' bindings show it or hide it.
 */
class NewCardFlagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TextView(context, attrs, defStyleAttr) {

    private val mBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mCornerRadius: Float = 0f

    init {
        val resources = context.resources

        // init runs after TextView has read the layout attributes, so text, size, colour and
        // padding from a layout are overwritten.
        mCornerRadius = resources.getDimension(R.dimen.view_new_flag_corner_radius)
        mBackgroundPaint.color = ContextCompat.getColor(context, R.color.colorPrimary)

        // Upper-casing uses the default locale at construction time; under a Turkish locale, for
        // instance, i becomes a dotted capital.
        text = context.getString(R.string.text_new).uppercase(Locale.getDefault())

        val textSize = resources.getDimension(R.dimen.view_new_flag_text_size)
        // Dividing the pixel size by density and passing it as sp lets the user's font scale
        // enlarge the text.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize / resources.displayMetrics.density)
        setTextColor(Color.WHITE)

        val padding = resources.getDimensionPixelSize(R.dimen.view_new_flag_padding)
        setPadding(padding, padding, padding, padding)
    }

    override fun onDraw(canvas: Canvas) {
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // The background is drawn before super.onDraw so the text paints on top of it.
        canvas.drawRoundRect(rectF, mCornerRadius, mCornerRadius, mBackgroundPaint)
        super.onDraw(canvas)
    }
}
