/*
 * Runs full-text searches over the three FTS tables and returns whole Playlist, Product and Media
 * rows by joining each matching index row back to its source table, where the index rowid must
 * equal the entity id.
 */
package com.dorrator.sdk.search

import androidx.room.Dao
import androidx.room.Query
import com.dorrator.sdk.media.entity.Media
import com.dorrator.sdk.playlist.Playlist
import com.dorrator.sdk.product.entity.Product

@Dao
interface SearchDao {
    /**
     * searchTerm goes straight into MATCH, so FTS query syntax applies; a term like "gui*" uses
     * the prefix index. With no ORDER BY, rows come back in SQLite's order, not ranked by
     * relevance.
     */
    @Query(
        "SELECT playlists.* " +
                "FROM playlists_fts " +
                "JOIN playlists " +
                "ON playlists_fts.rowid = playlists.id " +
                "WHERE playlists_fts MATCH :searchTerm"
    )
    suspend fun findPlaylistsMatchingSearch(searchTerm: String): List<Playlist>

    @Query(
        "SELECT products.* " +
                "FROM products_fts " +
                "JOIN products " +
                "ON products_fts.rowid = products.id " +
                "WHERE products_fts MATCH :searchTerm"
    )
    suspend fun findProductsMatchingSearch(searchTerm: String): List<Product>

    @Query(
        "SELECT media.* " +
                "FROM media_fts " +
                "JOIN media " +
                "ON media_fts.rowid = media.Id " +
                "WHERE media_fts MATCH :searchTerm"
    )
    suspend fun findMediaMatchingSearch(searchTerm: String): List<Media>
}
