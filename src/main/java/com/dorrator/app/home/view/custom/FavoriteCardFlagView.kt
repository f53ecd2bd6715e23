/*
 * Paints a filled triangle over the view's bottom-right half and draws a white-tinted favorite
 * vector icon in that corner. The triangle path and the icon bounds depend on the view's width and
 * height. Both are rebuilt on every measure, every size change and every background color change.
 * onDraw calls super and then paints the triangle and the icon. Any child views are drawn
 * afterwards by the framework, above them. setBackgroundColor recolors the triangle and
 * setDrawableColor recolors the icon.
 */
package com.dorrator.app.home.view.custom

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import com.dorrator.app.R

class FavoriteCardFlagView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private val TAG = FavoriteCardFlagView::class.java.simpleName
    }

    private var mFavoriteDrawable: Drawable? = null
    /**
     * Initialized before the init block runs, so init can copy it into the paint.
     */
    private var mBackgroundColor: Int = ContextCompat.getColor(context, R.color.colorPrimary)
    private val mBackgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val mBackgroundPath = Path()

    private fun init() {
        val resources = context.resources
        mFavoriteDrawable = VectorDrawableCompat.create(resources, R.drawable.ic_favorite, null)
        // SRC_IN keeps the icon's shape but turns every visible pixel white.
        mFavoriteDrawable!!.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN)
        mBackgroundPaint.color = mBackgroundColor
        // A layout without a background skips onDraw unless drawing is enabled.
        setWillNotDraw(false)
    }

    init {
        init()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Here width and height still hold the last layout's size (zero on the first pass), so
        // onSizeChanged rebuilds both once the real size is known.
        initBackgroundPath()
        setStarBounds()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        initBackgroundPath()
        setStarBounds()
    }

    override fun setBackgroundColor(@ColorInt color: Int) {
        mBackgroundColor = color
        mBackgroundPaint.color = color
        initBackgroundPath()
        setStarBounds()
        invalidate()
    }

    fun setDrawableColor(@ColorInt color: Int) {
        mFavoriteDrawable!!.setColorFilter(color, PorterDuff.Mode.SRC_IN)
    }

    // Triangle covering the bottom-right half of the view
    private fun initBackgroundPath() {
        mBackgroundPath.reset()
        mBackgroundPath.moveTo(width.toFloat(), 0f)
        mBackgroundPath.lineTo(0f, height.toFloat())
        mBackgroundPath.lineTo(width.toFloat(), height.toFloat())
        mBackgroundPath.lineTo(width.toFloat(), 0f)
        mBackgroundPath.close()
    }

    /**
     * Places the icon from the view's center to a point inset from the right and bottom edges by a
     * quarter of the icon's intrinsic size. For a 100x100 view and a 24x24 icon, dx and dy are 6,
     * so the bounds run from (50,50) to (94,94).
     */
    private fun setStarBounds() {
        val width = mFavoriteDrawable!!.intrinsicWidth
        val height = mFavoriteDrawable!!.intrinsicHeight

        val dx = width / 4
        val dy = height / 4


        val bounds = Rect()
        bounds.top = this.height / 2
        bounds.left = this.width / 2
        bounds.right = this.width - dx
        bounds.bottom = this.height - dy

        mFavoriteDrawable!!.bounds = bounds
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The triangle is painted before the icon so the icon stays visible on top of it.
        canvas.drawPath(mBackgroundPath, mBackgroundPaint)
        mFavoriteDrawable!!.draw(canvas)
    }
}
