/*
 * Compound row that inflates an icon and a text view into itself, arranged horizontally and
 * centred vertically. It keeps one mutated vector drawable. setColorStates tints that drawable
 * with the given default colour and only then puts it on the icon, so init alone never assigns it.
 */
package com.dorrator.app.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat

import com.dorrator.app.R
import com.dorrator.app.utils.ThemeUtils

/**
 * View showing a tinted add-to-playlist icon next to a text label
 */
class PlaylistToggleView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var iconView: ImageView
    lateinit var textView: TextView

    /**
     * Starts as the accent colour and is replaced by setColorStates.
     */
    private var mDefaultColor = 0
    private lateinit var playlistDrawable: Drawable

    init {
        mDefaultColor = ContextCompat.getColor(context, R.color.colorAccent)
        // Passing this as root attaches the inflated children directly to this LinearLayout, so
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(R.layout.view_toggle_playlist, this)
        iconView = findViewById(R.id.icon_view)
        textView = findViewById(R.id.text_view)
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL

        initDrawables()
    }

    private fun initDrawables() {
        val drawable =
                VectorDrawableCompat.create(resources, R.drawable.ic_playlist_plus, null)!!
        playlistDrawable = drawable
        // mutate gives this drawable its own state, so tinting it does not change other drawables
        // loaded from the same resource.
        playlistDrawable.mutate()
    }

    private fun updateView() {
        ThemeUtils.tintDrawable(playlistDrawable, mDefaultColor)
        iconView.setImageDrawable(playlistDrawable)
    }

    /**
     * Only defaultColor is applied; each call re-tints and re-assigns the icon.
     */
    fun setColorStates(defaultColor: Int, selectedColor: Int) {
        mDefaultColor = defaultColor
        updateView()
    }

}
