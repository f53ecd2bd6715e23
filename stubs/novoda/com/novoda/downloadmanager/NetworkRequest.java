// Part of a stand-in for the download-manager library, which is not served by any registry.
package com.novoda.downloadmanager;

import java.util.Map;

public interface NetworkRequest {

    enum Method {
        GET,
        HEAD
    }

    Map<String, String> headers();

    String url();

    Method method();
}
