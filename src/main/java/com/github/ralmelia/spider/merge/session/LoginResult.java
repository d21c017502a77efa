/*
 * Wraps a login answer's JSON object. unwrap steps into "data" when it is an object, and an answer
 * counts as valid when its "content" string is not empty.
 */
package com.github.ralmelia.spider.merge.session;

import org.json.JSONException;
import org.json.JSONObject;

/** A login answer: its payload sits under "data" when the server wraps it. */
public final class LoginResult {
    private final JSONObject json;

    private LoginResult(JSONObject json) {
        this.json = json;
    }

    public static LoginResult fromJson(String text) throws JSONException {
        return new LoginResult(new JSONObject(text));
    }

    public LoginResult unwrap() {
        JSONObject data = json.optJSONObject("data");
        // Without a "data" object the same instance comes back, so unwrap can be called on an
        // answer whether or not it was wrapped.
        return data == null ? this : new LoginResult(data);
    }

    public LoginResult toLoginResult() {
        return this;
    }

    public boolean isValid() {
        // optString yields an empty string for a missing content key, so an answer without content
        // is invalid.
        return !getContent().isEmpty();
    }

    public String getContent() {
        return json.optString("content");
    }

    public String getValue() {
        return json.optString("value");
    }

    public String getJson() {
        return json.toString();
    }

    @Override
    public String toString() {
        return getJson();
    }
}
