// Part of a stand-in for the download-manager library, which is not served by any registry.
package com.novoda.downloadmanager;

public interface DownloadBatchStatusCallback {

    void onUpdate(DownloadBatchStatus downloadBatchStatus);
}
