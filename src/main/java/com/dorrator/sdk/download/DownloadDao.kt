/*
 * Room queries over the downloads table, adding an all-rows read, single-row reads and delete by
 * id to the shared base operations.
 */
package com.dorrator.sdk.download

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import com.dorrator.sdk.base.database.BaseDao

@Dao
interface DownloadDao : BaseDao<Download> {
    @Query("SELECT * FROM downloads")
    fun allAsLiveData(): LiveData<List<Download>>

    /**
     * This LiveData variant emits null while no row has this id.
     */
    @Query("SELECT * FROM downloads WHERE id = :id")
    fun getDownloadAsLiveData(id: Long): LiveData<Download?>

    @Query("SELECT * FROM downloads WHERE id = :id")
    suspend fun getDownload(id: Long): Download?

    @Query("DELETE FROM downloads WHERE id = :id")
    suspend fun delete(id: Long)
}
