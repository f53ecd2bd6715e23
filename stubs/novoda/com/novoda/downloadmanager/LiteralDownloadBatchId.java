// Part of a stand-in for the download-manager library, which is not served by any registry.
package com.novoda.downloadmanager;

/**
 * A batch id that is its raw string; two ids are equal when their strings are.
 */
final class LiteralDownloadBatchId implements DownloadBatchId {

    private final String rawId;

    LiteralDownloadBatchId(String rawId) {
        this.rawId = rawId;
    }

    @Override
    public String rawId() {
        return rawId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LiteralDownloadBatchId && rawId.equals(((LiteralDownloadBatchId) other).rawId);
    }

    @Override
    public int hashCode() {
        return rawId.hashCode();
    }

    @Override
    public String toString() {
        return rawId;
    }
}
