// Part of a stand-in for the download-manager library, which is not served by any registry.
package com.novoda.downloadmanager;

import java.util.List;

interface RoomFileDao {

    void insert(RoomFile file);

    List<RoomFile> loadAllFilesFor(String batchId);

    List<RoomFile> loadAllFiles();
}
