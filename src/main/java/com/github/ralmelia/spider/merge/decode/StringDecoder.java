package com.github.ralmelia.spider.merge.decode;

import com.github.ralmelia.parser.TextDecoder;
import org.json.JSONException;
import org.json.JSONObject;

/** Stand-in for a hidden-string decoder: returns no text (see TextDecoder). */
public final class StringDecoder extends TextDecoder {

    public static JSONObject toJson(String text) throws JSONException {
        return new JSONObject(text);
    }
}
