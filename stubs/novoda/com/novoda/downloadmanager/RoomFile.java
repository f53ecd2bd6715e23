// Part of a stand-in for the download-manager library, which is not served by any registry.
package com.novoda.downloadmanager;

/**
 * One row of the RoomFile table: where a file of a batch comes from and where it is written.
 * totalSize is 0 until the server has told the length.
 */
class RoomFile {
    String fileId;
    String batchId;
    String path;
    long totalSize;
    String url;
}
