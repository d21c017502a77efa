package com.github.ralmelia.spider.merge;

import com.github.ralmelia.spider.merge.net.HttpClient;

import java.util.Map;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class HttpHelper {

    public static OkHttpClient defaultClient() {
        return HttpClient.client();
    }

    /** The body text of a GET, or "" on failure. */
    public static String fetch(String url, Map<String, String> headers) {
        return HttpClient.get(url, headers);
    }

    /**
     * POSTs params as a form with the headers and runs the callback on this thread before it
     * returns: onResponse with the body on success, onFailure otherwise.
     */
    public static void request(OkHttpClient client, String url, Map<String, String> params,
                               Map<String, String> headers, HttpCallbacks.StringCallback callback) {
        Call call = client.newCall(HttpClient.postRequest(url, params, headers));
        String body;
        try (Response response = call.execute()) {
            body = response.body().string();
        } catch (Exception e) {
            callback.onFailure(call, e);
            return;
        }
        callback.onResponse(body);
    }
}
