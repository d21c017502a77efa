/*
 * Parses server text into a JSON object and hands out its "result" object as a ParseResult.
 */
package com.github.ralmelia.spider.merge.parser;

import org.json.JSONException;
import org.json.JSONObject;

/** A server answer whose useful part sits under "result". */
public final class ResultParser {
    private final JSONObject json;

    private ResultParser(JSONObject json) {
        this.json = json;
    }

    public static ResultParser parse(String text) throws JSONException {
        return new ResultParser(new JSONObject(text));
    }

    public ParseResult getResult() {
        JSONObject result = json.optJSONObject("result");
        // A missing or non-object result becomes an empty object, so getUrl and getData return
        // empty strings instead of failing.
        return new ParseResult(result == null ? new JSONObject() : result);
    }
}
