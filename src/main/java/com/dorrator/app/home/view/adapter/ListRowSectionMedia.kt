/*
 * Media row that displays only while its media list is non-empty.
 */
package com.dorrator.app.home.view.adapter

import com.dorrator.sdk.media.entity.Media

data class ListRowSectionMedia(
    var media: List<Media>,
    var viewType: ViewHolderViewType
) : ListRowSection(viewType) {
    override fun shouldDisplay() = media.isNotEmpty()
}
