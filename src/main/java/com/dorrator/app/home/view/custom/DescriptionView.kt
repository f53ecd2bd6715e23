/*
 * Shows text on a self-drawn rounded rectangle, limited to two lines with a trailing ellipsis.
 * Setup runs once from the init block. It takes the starting text from the first attribute of the
 * NumberOfItemsView styleable, then sets the text size, color and padding from dimension
 * resources. Afterwards, setBackgroundColor changes only the rectangle's paint and setDescription
 * replaces the text.
 */
package com.dorrator.app.home.view.custom

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.text.TextUtils
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.annotation.ColorInt
import com.dorrator.app.R

class DescriptionView @JvmOverloads constructor(context: Context, private val attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TextView(context, attrs, defStyleAttr) {

    @SuppressLint("Recycle")
    private fun init() {
        val resources = context.resources

        mCornerRadius = resources.getDimension(R.dimen.view_new_flag_corner_radius)

        @SuppressLint("Recycle")
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.NumberOfItemsView)
        // Null when the attribute is absent, which leaves the text empty.
        val numberOfItems = typedArray.getString(0)

        maxLines = 2
        ellipsize = TextUtils.TruncateAt.END

        mBackgroundPaint.apply {
            color = Color.parseColor("#000000")
        }

        setDescription(numberOfItems)

        val textSize = resources.getDimension(R.dimen.view_new_flag_text_size)
        // getDimension returns pixels, so dividing by density yields the scaled-pixel value; for
        // example 24px at density 2 becomes 12sp.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize / resources.displayMetrics.density)
        setTextColor(Color.WHITE)


        val padding = resources.getDimensionPixelSize(R.dimen.view_new_flag_padding)
        setPadding(padding, padding, padding, padding)

        typedArray.recycle()
    }

    private val mBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mCornerRadius: Float = 0f

    init {
        init()
    }

    /**
     * Recolors the rectangle drawn in onDraw instead of setting a View background.
     */
    override fun setBackgroundColor(@ColorInt color: Int) {
        mBackgroundPaint.color = color
        invalidate()
    }

    fun setDescription(description: String?) {
        text = description
    }

    override fun onDraw(canvas: Canvas) {
        val rectF = RectF(0f, 0f, width.toFloat(), height.toFloat())
        // The rectangle is drawn before super.onDraw so the text lands on top of it.
        canvas.drawRoundRect(rectF, mCornerRadius, mCornerRadius, mBackgroundPaint)
        super.onDraw(canvas)
    }
}
