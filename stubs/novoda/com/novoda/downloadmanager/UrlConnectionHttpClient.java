// Part of a stand-in for the download-manager library, which is not served by any registry.
package com.novoda.downloadmanager;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * The HttpClient used when the builder is given none.
 */
final class UrlConnectionHttpClient implements HttpClient {

    @Override
    public NetworkResponse execute(NetworkRequest request) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url()).openConnection();
        connection.setRequestMethod(request.method().name());
        for (Map.Entry<String, String> header : request.headers().entrySet()) {
            connection.addRequestProperty(header.getKey(), header.getValue());
        }
        try {
            return new Response(connection, connection.getResponseCode());
        } catch (IOException e) {
            connection.disconnect();
            throw e;
        }
    }

    private static final class Response implements NetworkResponse {
        private final HttpURLConnection connection;
        private final int code;

        Response(HttpURLConnection connection, int code) {
            this.connection = connection;
            this.code = code;
        }

        @Override
        public int code() {
            return code;
        }

        @Override
        public boolean isSuccessful() {
            return code >= 200 && code < 300;
        }

        @Override
        public String header(String name, String defaultValue) {
            String value = connection.getHeaderField(name);
            return value != null ? value : defaultValue;
        }

        @Override
        public InputStream openByteStream() throws IOException {
            return connection.getInputStream();
        }

        @Override
        public void closeByteStream() {
            connection.disconnect();
        }

        @Override
        public long bodyContentLength() {
            String length = connection.getHeaderField("Content-Length");
            if (length == null) {
                return -1;
            }
            try {
                return Long.parseLong(length.trim());
            } catch (NumberFormatException e) {
                return -1;
            }
        }
    }
}
