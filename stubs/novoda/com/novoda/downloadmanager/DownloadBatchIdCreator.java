// Part of a stand-in for the download-manager library, which is not served by any registry.
package com.novoda.downloadmanager;

public final class DownloadBatchIdCreator {

    private DownloadBatchIdCreator() {
    }

    /**
     * Keeps only letters, digits, '_' and '-', so the id can safely name the batch's folder.
     */
    public static DownloadBatchId createSanitizedFrom(String rawId) {
        return new LiteralDownloadBatchId(rawId.replaceAll("[^A-Za-z0-9_-]", ""));
    }
}
