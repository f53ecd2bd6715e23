// Part of a stand-in for the download-manager library, which is not served by any registry.
package com.novoda.downloadmanager;

import java.util.List;

/**
 * The library's manager also lets a caller pause and resume a batch. This stub offers only
 * download, delete, callback registration and a status list, so a batch here cannot be paused.
 */
public interface DownloadManager {

    void download(Batch batch);

    void delete(DownloadBatchId downloadBatchId);

    void addDownloadBatchCallback(DownloadBatchStatusCallback callback);

    List<DownloadBatchStatus> getAllDownloadBatchStatuses();
}
