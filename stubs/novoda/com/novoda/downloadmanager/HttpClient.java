// Part of a stand-in for the download-manager library, which is not served by any registry.
package com.novoda.downloadmanager;

import java.io.IOException;

public interface HttpClient {

    NetworkResponse execute(NetworkRequest request) throws IOException;
}
