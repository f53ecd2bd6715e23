// Part of a stand-in for the download-manager library, which is not served by any registry.
package com.novoda.downloadmanager;

public interface DownloadBatchStatus {

    enum Status {
        QUEUED,
        DOWNLOADING,
        PAUSED,
        ERROR,
        DELETING,
        DELETED,
        WAITING_FOR_NETWORK,
        UNKNOWN,
        DOWNLOADED
    }

    DownloadBatchId getDownloadBatchId();

    Status status();

    /** From 0 to 100. */
    int percentageDownloaded();
}
