// Part of a stand-in for the download-manager library, which is not served by any registry.
package com.novoda.downloadmanager;

import androidx.room.RoomDatabase;

/**
 * Store of batches and their files; RoomAppDatabase_Impl supplies the tables and DAOs.
 */
abstract class RoomAppDatabase extends RoomDatabase {

    abstract RoomBatchDao roomBatchDao();

    abstract RoomFileDao roomFileDao();
}
