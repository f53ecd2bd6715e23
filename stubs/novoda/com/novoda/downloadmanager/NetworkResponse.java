// Part of a stand-in for the download-manager library, which is not served by any registry.
package com.novoda.downloadmanager;

import java.io.IOException;
import java.io.InputStream;

public interface NetworkResponse {

    int code();

    boolean isSuccessful();

    String header(String name, String defaultValue);

    InputStream openByteStream() throws IOException;

    void closeByteStream() throws IOException;

    /** The body length in bytes, or a negative number when it is not known. */
    long bodyContentLength();
}
