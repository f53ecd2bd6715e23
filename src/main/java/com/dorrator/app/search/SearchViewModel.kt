/*
 * Builds the search screen's row sections for a term by asking the repository for matching media,
 * products and playlists.
 */
package com.dorrator.app.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.dorrator.app.base.BaseViewModel
import com.dorrator.app.home.view.adapter.ListRowSection
import com.dorrator.app.home.view.adapter.ListRowSectionMedia
import com.dorrator.app.home.view.adapter.ListRowSectionPlaylist
import com.dorrator.app.home.view.adapter.ListRowSectionProduct
import com.dorrator.app.home.view.adapter.ViewHolderViewType
import com.dorrator.sdk.search.SearchRepository

class SearchViewModel(val searchRepository: SearchRepository) : BaseViewModel() {

    fun getSearchResults(searchTerm: String) : LiveData<List<ListRowSection>>{
        // Each returned LiveData runs this block once it gains an active observer and emits one
        // list.
        return liveData {
            // Awaited before the three lookups below; its return value is not used.
            searchRepository.findAllMatching(searchTerm)

            val media = searchRepository.getMediaForSearchTerm(searchTerm)
            val products = searchRepository.getProductsForSearchTerm(searchTerm)
            val playlists = searchRepository.getPlaylistsForSearchTerm(searchTerm)

            // Rows keep a fixed order of media, then products, then playlists, and empty ones are
            // skipped; for example, 3 media, 0 products and 2 playlists give two rows, and no
            // matches give an empty list.
            var sections = mutableListOf<ListRowSection>()

            if(media.isNotEmpty()) {
                sections.add(ListRowSectionMedia(media, ViewHolderViewType.MATCHING_MEDIA))
            }
            if(products.isNotEmpty()) {
                sections.add(ListRowSectionProduct(products, ViewHolderViewType.MATCHING_PRODUCTS))
            }
            if(playlists.isNotEmpty()) {
                sections.add(ListRowSectionPlaylist(playlists, ViewHolderViewType.MATCHING_PLAYLISTS))
            }

            emit(sections)
        }
    }

}
