// Part of a stand-in for the download-manager library, which is not served by any registry.
package com.novoda.downloadmanager;

import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Keeps batches in RoomAppDatabase and downloads them one after another on a single worker
 * thread. Every status change is posted to the callback handler.
 */
final class StoredDownloadManager implements DownloadManager {

    private static final int BUFFER_SIZE = 8192;

    private final RoomAppDatabase database;
    private final Handler callbackHandler;
    private final HttpClient httpClient;
    private final List<DownloadBatchStatusCallback> callbacks = new CopyOnWriteArrayList<>();
    /** Ids whose deletion is waiting on the worker; their downloads stop at the next chunk. */
    private final Set<String> pendingDeletions = ConcurrentHashMap.newKeySet();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "batch-downloads");
        thread.setDaemon(true);
        return thread;
    });

    StoredDownloadManager(RoomAppDatabase database, Handler callbackHandler, HttpClient httpClient) {
        this.database = database;
        this.callbackHandler = callbackHandler;
        this.httpClient = httpClient;
        // Batches left unfinished when the process last stopped are downloaded again.
        worker.execute(this::requeueUnfinished);
    }

    @Override
    public void download(Batch batch) {
        String batchId = batch.downloadBatchId().rawId();
        RoomBatch existing = database.roomBatchDao().load(batchId);
        if (existing != null && !DownloadBatchStatus.Status.ERROR.name().equals(existing.status)) {
            // Already queued, downloading or downloaded: only tell where it stands.
            notifyCallbacks(statusOf(existing));
            return;
        }
        String root = batch.storageRoot().path();
        RoomBatch roomBatch = new RoomBatch();
        roomBatch.id = batchId;
        roomBatch.title = batch.title();
        roomBatch.status = DownloadBatchStatus.Status.QUEUED.name();
        roomBatch.storageRoot = root;
        database.runInTransaction(() -> {
            // Replacing an errored batch also drops its old file rows.
            database.roomBatchDao().insert(roomBatch);
            for (Batch.BatchFile file : batch.files()) {
                RoomFile roomFile = new RoomFile();
                roomFile.batchId = batchId;
                roomFile.fileId = file.fileId != null ? file.fileId : file.relativePath + "/" + file.fileName;
                roomFile.path = targetPath(root, batchId, file);
                roomFile.url = file.url;
                database.roomFileDao().insert(roomFile);
            }
        });
        notifyCallbacks(new BatchStatusSnapshot(batchId, DownloadBatchStatus.Status.QUEUED, 0));
        worker.execute(() -> downloadStored(batchId));
    }

    @Override
    public void delete(DownloadBatchId downloadBatchId) {
        String batchId = downloadBatchId.rawId();
        pendingDeletions.add(batchId);
        worker.execute(() -> {
            try {
                RoomBatch batch = database.roomBatchDao().load(batchId);
                if (batch == null) {
                    return;
                }
                for (RoomFile file : database.roomFileDao().loadAllFilesFor(batchId)) {
                    if (file.path != null) {
                        new File(file.path).delete();
                    }
                }
                if (batch.storageRoot != null) {
                    deleteRecursively(new File(batch.storageRoot, batchId));
                }
                // The batch's file rows go with it (ON DELETE CASCADE).
                database.roomBatchDao().delete(batch);
                notifyCallbacks(new BatchStatusSnapshot(batchId, DownloadBatchStatus.Status.DELETED, 0));
            } finally {
                pendingDeletions.remove(batchId);
            }
        });
    }

    @Override
    public void addDownloadBatchCallback(DownloadBatchStatusCallback callback) {
        callbacks.add(callback);
    }

    @Override
    public List<DownloadBatchStatus> getAllDownloadBatchStatuses() {
        List<DownloadBatchStatus> statuses = new ArrayList<>();
        for (RoomBatch batch : database.roomBatchDao().loadAll()) {
            statuses.add(statusOf(batch));
        }
        return Collections.unmodifiableList(statuses);
    }

    private void requeueUnfinished() {
        for (RoomBatch batch : database.roomBatchDao().loadAll()) {
            if (DownloadBatchStatus.Status.QUEUED.name().equals(batch.status)
                    || DownloadBatchStatus.Status.DOWNLOADING.name().equals(batch.status)) {
                String batchId = batch.id;
                worker.execute(() -> downloadStored(batchId));
            }
        }
    }

    /** Runs on the worker thread. */
    private void downloadStored(String batchId) {
        if (pendingDeletions.contains(batchId)) {
            return;
        }
        RoomBatch batch = database.roomBatchDao().load(batchId);
        if (batch == null || DownloadBatchStatus.Status.DOWNLOADED.name().equals(batch.status)) {
            return;
        }
        List<RoomFile> files = database.roomFileDao().loadAllFilesFor(batchId);
        Progress progress = new Progress(batchId, files.size());
        updateStatus(batch, DownloadBatchStatus.Status.DOWNLOADING);
        progress.report();
        try {
            for (int index = 0; index < files.size(); index++) {
                if (!downloadFile(batchId, files.get(index), index, progress)) {
                    return;
                }
            }
        } catch (IOException | RuntimeException e) {
            if (!pendingDeletions.contains(batchId)) {
                updateStatus(batch, DownloadBatchStatus.Status.ERROR);
                notifyCallbacks(statusOf(batch));
            }
            return;
        }
        if (pendingDeletions.contains(batchId)) {
            return;
        }
        batch.downloadedDateTimeInMillis = System.currentTimeMillis();
        updateStatus(batch, DownloadBatchStatus.Status.DOWNLOADED);
        notifyCallbacks(new BatchStatusSnapshot(batchId, DownloadBatchStatus.Status.DOWNLOADED, 100));
    }

    /** Writes one file from scratch. Returns false when the batch's deletion stopped it. */
    private boolean downloadFile(String batchId, RoomFile file, int index, Progress progress) throws IOException {
        NetworkResponse response = httpClient.execute(new FileRequest(file.url));
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + file.url);
            }
            long totalSize = response.bodyContentLength();
            if (totalSize > 0 && totalSize != file.totalSize) {
                file.totalSize = totalSize;
                database.roomFileDao().insert(file);
            }
            File target = new File(file.path);
            File parent = target.getParentFile();
            if (parent != null && !parent.isDirectory() && !parent.mkdirs()) {
                throw new IOException("Cannot create " + parent);
            }
            long written = 0;
            InputStream input = response.openByteStream();
            try (OutputStream output = new FileOutputStream(target)) {
                byte[] buffer = new byte[BUFFER_SIZE];
                int read;
                while ((read = input.read(buffer)) != -1) {
                    if (pendingDeletions.contains(batchId)) {
                        return false;
                    }
                    output.write(buffer, 0, read);
                    written += read;
                    progress.update(index, totalSize > 0 ? (double) written / totalSize : 0);
                }
            }
            if (file.totalSize != written) {
                // The length was not announced, or differed: record what was actually received.
                file.totalSize = written;
                database.roomFileDao().insert(file);
            }
            progress.update(index, 1);
            return true;
        } finally {
            response.closeByteStream();
        }
    }

    /**
     * The library also moves batches through PAUSED, WAITING_FOR_NETWORK and DELETING. This stub
     * never writes those states. A batch here goes only from QUEUED to DOWNLOADING, and then to
     * DOWNLOADED or ERROR, or it is removed and reported as DELETED.
     */
    private void updateStatus(RoomBatch batch, DownloadBatchStatus.Status status) {
        batch.status = status.name();
        database.roomBatchDao().update(batch);
    }

    /** The stored status, with the percentage measured from the files on disk. */
    private DownloadBatchStatus statusOf(RoomBatch batch) {
        DownloadBatchStatus.Status status = parseStatus(batch.status);
        if (status == DownloadBatchStatus.Status.DOWNLOADED) {
            return new BatchStatusSnapshot(batch.id, status, 100);
        }
        List<RoomFile> files = database.roomFileDao().loadAllFilesFor(batch.id);
        double sum = 0;
        for (RoomFile file : files) {
            if (file.totalSize > 0 && file.path != null) {
                sum += Math.min(1.0, (double) new File(file.path).length() / file.totalSize);
            }
        }
        int percentage = files.isEmpty() ? 0 : (int) (sum * 100 / files.size());
        return new BatchStatusSnapshot(batch.id, status, percentage);
    }

    private static DownloadBatchStatus.Status parseStatus(String name) {
        if (name != null) {
            for (DownloadBatchStatus.Status status : DownloadBatchStatus.Status.values()) {
                if (status.name().equals(name)) {
                    return status;
                }
            }
        }
        return DownloadBatchStatus.Status.UNKNOWN;
    }

    private void notifyCallbacks(DownloadBatchStatus status) {
        callbackHandler.post(() -> {
            for (DownloadBatchStatusCallback callback : callbacks) {
                callback.onUpdate(status);
            }
        });
    }

    private static String targetPath(String root, String batchId, Batch.BatchFile file) {
        File directory = new File(root, batchId);
        if (file.relativePath != null && !file.relativePath.isEmpty()) {
            directory = new File(directory, file.relativePath);
        }
        return new File(directory, file.fileName).getPath();
    }

    private static void deleteRecursively(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        file.delete();
    }

    /**
     * Tracks each file's downloaded fraction and reports DOWNLOADING whenever the batch's whole
     * percentage changes.
     */
    private final class Progress {
        private final String batchId;
        private final double[] fractions;
        private int lastReported = -1;

        Progress(String batchId, int fileCount) {
            this.batchId = batchId;
            this.fractions = new double[fileCount];
        }

        void update(int index, double fraction) {
            fractions[index] = Math.min(1.0, fraction);
            report();
        }

        void report() {
            double sum = 0;
            for (double fraction : fractions) {
                sum += fraction;
            }
            int percentage = fractions.length == 0 ? 0 : (int) (sum * 100 / fractions.length);
            if (percentage != lastReported) {
                lastReported = percentage;
                notifyCallbacks(new BatchStatusSnapshot(batchId, DownloadBatchStatus.Status.DOWNLOADING, percentage));
            }
        }
    }

    /** A plain GET of a file's url. */
    private static final class FileRequest implements NetworkRequest {
        private final String url;

        FileRequest(String url) {
            this.url = url;
        }

        @Override
        public Map<String, String> headers() {
            return Collections.emptyMap();
        }

        @Override
        public String url() {
            return url;
        }

        @Override
        public Method method() {
            return Method.GET;
        }
    }
}
