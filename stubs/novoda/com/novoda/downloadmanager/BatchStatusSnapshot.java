// Part of a stand-in for the download-manager library, which is not served by any registry.
package com.novoda.downloadmanager;

/**
 * The state of a batch at one moment; it does not change afterwards.
 */
final class BatchStatusSnapshot implements DownloadBatchStatus {

    private final DownloadBatchId downloadBatchId;
    private final Status status;
    private final int percentageDownloaded;

    BatchStatusSnapshot(String rawBatchId, Status status, int percentageDownloaded) {
        this.downloadBatchId = new LiteralDownloadBatchId(rawBatchId);
        this.status = status;
        this.percentageDownloaded = percentageDownloaded;
    }

    @Override
    public DownloadBatchId getDownloadBatchId() {
        return downloadBatchId;
    }

    @Override
    public Status status() {
        return status;
    }

    @Override
    public int percentageDownloaded() {
        return percentageDownloaded;
    }

    @Override
    public String toString() {
        return downloadBatchId.rawId() + " " + status + " " + percentageDownloaded + "%";
    }
}
