// Part of a stand-in for the download-manager library, which is not served by any registry.
package com.novoda.downloadmanager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A group of files downloaded together under one id, into StorageRoot/<batch id>/.
 */
public class Batch {

    private final StorageRoot storageRoot;
    private final DownloadBatchId downloadBatchId;
    private final String title;
    private final List<BatchFile> files;

    private Batch(StorageRoot storageRoot, DownloadBatchId downloadBatchId, String title, List<BatchFile> files) {
        this.storageRoot = storageRoot;
        this.downloadBatchId = downloadBatchId;
        this.title = title;
        this.files = Collections.unmodifiableList(new ArrayList<>(files));
    }

    /** title may be null. */
    public static BatchBuilder with(StorageRoot storageRoot, DownloadBatchId downloadBatchId, String title) {
        return new Builder(storageRoot, downloadBatchId, title);
    }

    StorageRoot storageRoot() {
        return storageRoot;
    }

    DownloadBatchId downloadBatchId() {
        return downloadBatchId;
    }

    String title() {
        return title;
    }

    List<BatchFile> files() {
        return files;
    }

    /** One file of a batch. fileId is null when the caller gave no identifier. */
    static final class BatchFile {
        final String url;
        final String relativePath;
        final String fileName;
        final String fileId;

        BatchFile(String url, String relativePath, String fileName, String fileId) {
            this.url = url;
            this.relativePath = relativePath;
            this.fileName = fileName;
            this.fileId = fileId;
        }
    }

    private static final class Builder implements BatchBuilder {
        private final StorageRoot storageRoot;
        private final DownloadBatchId downloadBatchId;
        private final String title;
        private final List<BatchFile> files = new ArrayList<>();

        Builder(StorageRoot storageRoot, DownloadBatchId downloadBatchId, String title) {
            this.storageRoot = storageRoot;
            this.downloadBatchId = downloadBatchId;
            this.title = title;
        }

        @Override
        public BatchFileBuilder downloadFrom(String url) {
            return new FileBuilder(this, url);
        }

        @Override
        public Batch build() {
            return new Batch(storageRoot, downloadBatchId, title, files);
        }
    }

    private static final class FileBuilder implements BatchFileBuilder {
        private final Builder parent;
        private final String url;
        private String relativePath = "";
        private String fileName;
        private String fileId;

        FileBuilder(Builder parent, String url) {
            this.parent = parent;
            this.url = url;
        }

        @Override
        public BatchFileBuilder saveTo(String path, String fileName) {
            this.relativePath = path;
            this.fileName = fileName;
            return this;
        }

        @Override
        public BatchFileBuilder withIdentifier(DownloadFileId downloadFileId) {
            this.fileId = downloadFileId.rawId();
            return this;
        }

        @Override
        public BatchBuilder apply() {
            // Without saveTo, the file is named after its place in the batch.
            String name = fileName != null ? fileName : "file-" + parent.files.size();
            parent.files.add(new BatchFile(url, relativePath, name, fileId));
            return parent;
        }
    }
}
