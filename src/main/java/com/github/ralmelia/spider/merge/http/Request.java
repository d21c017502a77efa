package com.github.ralmelia.spider.merge.http;

import java.util.HashMap;
import java.util.Map;

/** A request built from fetched text: the text is the address, headers are kept beside it. */
public final class Request {
    public final String url;
    public final Map<String, String> headers;

    private Request(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public static Builder of(String url) {
        return new Builder(url);
    }

    public static final class Builder {
        private final String url;
        private final Map<String, String> headers = new HashMap<>();

        Builder(String url) {
            this.url = url.trim();
        }

        /** Adds the default headers every request carries. */
        public Builder withHeaders() {
            headers.put("Accept", "*/*");
            return this;
        }

        public Request build() {
            return new Request(url, headers);
        }
    }
}
