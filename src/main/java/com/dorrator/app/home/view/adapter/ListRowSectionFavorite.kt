/*
 * Favorites row holding favorites alongside media and product lists; it displays whenever
 * favorites is non-empty, even if media and products are empty.
 */
package com.dorrator.app.home.view.adapter

import com.dorrator.sdk.favorites.entity.Favorite
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.product.entity.Product

data class ListRowSectionFavorite(
    var favorites: List<Favorite>,
    var media: List<Media>,
    var products: List<Product>,
    var viewType: ViewHolderViewType
) : ListRowSection(viewType) {
    override fun shouldDisplay() = favorites.isNotEmpty()
}
