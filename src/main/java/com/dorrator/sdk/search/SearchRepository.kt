/*
 * Search contract: one call wraps combined matches in an IVResult SearchResponse, while three
 * others return plain lists per term without error wrapping.
 */
package com.dorrator.sdk.search

import com.dorrator.sdk.IVResult
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.product.entity.Product

interface SearchRepository {
   suspend fun findAllMatching(searchTerm: String): IVResult<SearchResponse>

   suspend fun getPlaylistsForSearchTerm(searchTerm: String): List<Playlist>
   suspend fun getProductsForSearchTerm(searchTerm: String): List<Product>
   suspend fun getMediaForSearchTerm(searchTerm: String): List<Media>
}
