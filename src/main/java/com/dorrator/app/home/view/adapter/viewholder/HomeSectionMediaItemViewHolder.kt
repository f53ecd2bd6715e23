/*
 * Binds one Media to a list card. It sets the data-binding variable and strips or restores the
 * document-specific decorations. It then starts a Coil load of the cover art into the cover image
 * and sends card clicks to onItemSelected. The two fields capture the layout's initial state at
 * construction, before any bind changes it, so later binds can put it back.
 */
package com.dorrator.app.home.view.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import coil.Coil
import coil.request.LoadRequestBuilder

import com.dorrator.app.databinding.ViewListCardMediaBinding
import com.dorrator.sdk.media.entity.Media

class HomeSectionMediaItemViewHolder(val binding: ViewListCardMediaBinding, val onItemSelected: ((Media)->Unit)) : RecyclerView.ViewHolder(binding.root){

    // The layout's description drawables and progress-bar visibility, restored for non-documents.
    private val descriptionDrawables = binding.description.compoundDrawables
    private val viewedProgressVisibility = binding.viewedProgress.visibility

    fun setMedia(media: Media) {
        binding.apply {
            // Assigns the binding's media variable, which the layout's bound views read from.
            this.media = media

            // Documents lose the description's drawables and the viewed-progress bar. These are
            // restored for non-documents, so a recycled holder shows them again.
            if (media.isDocument) {
                description.setCompoundDrawables(null, null, null, null)
                viewedProgress.visibility = View.INVISIBLE
            } else {
                description.setCompoundDrawables(descriptionDrawables[0], descriptionDrawables[1],
                    descriptionDrawables[2], descriptionDrawables[3])
                viewedProgress.visibility = viewedProgressVisibility
            }

            // coverArt may be null, and then url is null and is passed to the request as is.
            val url = media.coverArt?.original

            coverImage.apply {
                // Every bind starts a new request aimed at coverImage, using the image loader that
                // Coil.imageLoader returns for this context.
                Coil.imageLoader(context).execute(
                    LoadRequestBuilder(context).data(url)
                        .target(this).build()
                )
            }

            // The listener is replaced on each bind, so a recycled card passes the media it now
            // shows to onItemSelected.
            cardView.setOnClickListener {
                onItemSelected.invoke(media)
            }
        }
    }


}
