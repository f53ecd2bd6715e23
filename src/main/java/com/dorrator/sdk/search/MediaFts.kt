/*
 * FTS4 index over Media's resourceId, title and description, with prefix indexes for 1 to 3
 * characters.
 */
package com.dorrator.sdk.search

import androidx.room.Entity
import androidx.room.Fts4
import com.dorrator.sdk.media.entity.Media

@Fts4(
    contentEntity = Media::class,
    prefix = [1,2,3]
)
@Entity(tableName = "media_fts")
data class MediaFts(
    val resourceId: Int,
    val title: String?,
    val description: String?
)
