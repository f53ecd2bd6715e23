/*
 * One list row: an id, its view type, and optional media or title.
 */
package com.dorrator.app.media.view.adapter

import com.dorrator.sdk.media.entity.Media

data class MediaDetailListItem (var id: Long, var type: ViewType, var media: Media? = null, var title: String? = null)
