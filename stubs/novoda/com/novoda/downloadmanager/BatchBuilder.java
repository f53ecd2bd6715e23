// Part of a stand-in for the download-manager library, which is not served by any registry.
package com.novoda.downloadmanager;

public interface BatchBuilder {

    /** Starts describing one more file of the batch; finish it with BatchFileBuilder.apply(). */
    BatchFileBuilder downloadFrom(String url);

    Batch build();
}
