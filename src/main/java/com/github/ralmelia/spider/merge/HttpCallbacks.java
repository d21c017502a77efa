package com.github.ralmelia.spider.merge;

import okhttp3.Call;

public final class HttpCallbacks {

    /** Receives a request's body text, or the failure. */
    public abstract static class StringCallback {

        public abstract void onFailure(Call call, Exception e);

        public abstract String onResponse(String body);
    }
}
