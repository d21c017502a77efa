/*
 * Reads the url and data strings from a JSON object; optString gives an empty string for a missing
 * key.
 */
package com.github.ralmelia.spider.merge.parser;

import org.json.JSONObject;

public final class ParseResult {
    private final JSONObject json;

    ParseResult(JSONObject json) {
        this.json = json;
    }

    public String getUrl() {
        return json.optString("url");
    }

    public String getData() {
        return json.optString("data");
    }
}
