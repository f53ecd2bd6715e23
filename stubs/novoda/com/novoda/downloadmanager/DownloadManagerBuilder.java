// Part of a stand-in for the download-manager library, which is not served by any registry.
package com.novoda.downloadmanager;

import android.content.Context;
import android.os.Handler;

import androidx.room.Room;

public final class DownloadManagerBuilder {

    private static final String DATABASE_NAME = "download_batches.db";

    private final Context context;
    private final Handler callbackHandler;
    private HttpClient httpClient;

    private DownloadManagerBuilder(Context context, Handler callbackHandler) {
        this.context = context;
        this.callbackHandler = callbackHandler;
    }

    /**
     * Status callbacks are posted to callbackHandler. notificationIcon is accepted for callers
     * that pass one; no notifications are shown.
     */
    public static DownloadManagerBuilder newInstance(Context context, Handler callbackHandler, int notificationIcon) {
        return new DownloadManagerBuilder(context.getApplicationContext(), callbackHandler);
    }

    /** Files are fetched through this client instead of the built-in HttpURLConnection one. */
    public DownloadManagerBuilder withCustomHttpClient(HttpClient httpClient) {
        this.httpClient = httpClient;
        return this;
    }

    public DownloadManager build() {
        // Statuses are read on the main thread by callers, hence allowMainThreadQueries.
        RoomAppDatabase database = Room.databaseBuilder(context, RoomAppDatabase.class, DATABASE_NAME)
                .allowMainThreadQueries()
                .build();
        HttpClient client = httpClient != null ? httpClient : new UrlConnectionHttpClient();
        return new StoredDownloadManager(database, callbackHandler, client);
    }
}
