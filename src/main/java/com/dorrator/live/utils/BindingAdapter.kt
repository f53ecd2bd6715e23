/*
 * Data binding adapter that loads an image URL into an ImageView through Coil's shared image
 * loader with a fade-in.
 */
package com.dorrator.live.utils

import android.widget.ImageView

import androidx.databinding.BindingAdapter

import coil.Coil
import coil.request.LoadRequestBuilder

@BindingAdapter("android:imageUrl")
fun setImage(view: ImageView, imageUrl: String?) {
    val context = view.context
    val imageLoader = Coil.imageLoader(context)
    val request = LoadRequestBuilder(context)
        .data(imageUrl)
        .target(view)
        .crossfade(true)
        .crossfade(500)
        .build()
    imageLoader.execute(request)
}
