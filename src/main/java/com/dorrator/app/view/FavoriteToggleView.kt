/*
 * Loads the favorite vector icon once, mutates it and keeps it as the image. Every setSelected
 * call retints that same drawable and redraws. init applies the first tint, so a new view shows
 * grey.
 */
package com.dorrator.app.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.dorrator.app.R
import com.dorrator.app.utils.ThemeUtils

/**
 * Favorite button: its icon is tinted with the accent colour while the view is selected and grey
 * otherwise. The caller sets the selected state and handles the click.
 */
class FavoriteToggleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Read once at construction, so a later theme change reaches it only through a new view.
     */
    private val selectedColor = ContextCompat.getColor(context, R.color.colorAccent)
    private val defaultColor = Color.GRAY

    /**
     * Mutated so the tint does not change other users of the same drawable resource.
     */
    private val favoriteDrawable: Drawable =
            VectorDrawableCompat.create(resources, R.drawable.ic_favorite, null)!!.mutate()

    init {
        setImageDrawable(favoriteDrawable)
        contentDescription = context.getString(R.string.text_favorites)
        isClickable = true
        updateTint()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        updateTint()
    }

    private fun updateTint() {
        ThemeUtils.tintDrawable(favoriteDrawable, if (isSelected) selectedColor else defaultColor)
        // Tinting changes the drawable in place, so the view is invalidated to redraw with the new
        // colour.
        invalidate()
    }
}
