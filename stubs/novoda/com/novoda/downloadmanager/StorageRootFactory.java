// Part of a stand-in for the download-manager library, which is not served by any registry.
package com.novoda.downloadmanager;

import android.content.Context;

import java.io.File;

public final class StorageRootFactory {

    private StorageRootFactory() {
    }

    /** A root in the app's private files directory, at files/downloads. */
    public static StorageRoot createPrimaryStorageDownloadsDirectoryRoot(Context context) {
        final String path = new File(context.getFilesDir(), "downloads").getAbsolutePath();
        return () -> path;
    }
}
