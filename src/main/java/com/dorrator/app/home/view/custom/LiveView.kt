/*
 * Sets its text to the description the media gives for itself, drawn in white; each setMedia call
 * replaces the text.
 */
package com.dorrator.app.home.view.custom

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.TextView
import com.dorrator.sdk.media.entity.Media

/**
 * Line over the player that tells where a live stream stands: on air, ended, or roughly when it
 * starts. Whether it is shown is up to the caller.
 */
class LiveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    TextView(context, attrs, defStyleAttr) {

    init {
        // White, because the view sits on the dark player area.
        setTextColor(Color.WHITE)
    }

    fun setMedia(media: Media) {
        // Nothing here refreshes the text as time passes, so it stays as computed until setMedia
        // runs again.
        text = media.getMediaDescription(context)
    }
}
