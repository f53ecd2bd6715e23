// Part of a stand-in for the download-manager library, which is not served by any registry.
package com.novoda.downloadmanager;

public interface BatchFileBuilder {

    /** path is relative to the batch's folder; fileName is the name of the file inside it. */
    BatchFileBuilder saveTo(String path, String fileName);

    BatchFileBuilder withIdentifier(DownloadFileId downloadFileId);

    /** Adds the file to the batch and returns to the batch's builder. */
    BatchBuilder apply();
}
