// Part of a stand-in for the download-manager library, which is not served by any registry.
package com.novoda.downloadmanager;

/**
 * One row of the RoomBatch table. status holds a DownloadBatchStatus.Status name.
 */
class RoomBatch {
    String id;
    String title;
    String status;
    long downloadedDateTimeInMillis;
    boolean notificationSeen;
    String storageRoot;
}
