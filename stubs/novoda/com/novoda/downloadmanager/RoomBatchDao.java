// Part of a stand-in for the download-manager library, which is not served by any registry.
package com.novoda.downloadmanager;

import java.util.List;

interface RoomBatchDao {

    void insert(RoomBatch roomBatch);

    void delete(RoomBatch... roomBatches);

    void update(RoomBatch... roomBatches);

    List<RoomBatch> loadAll();

    /** Returns null when no batch has this id. */
    RoomBatch load(String id);
}
