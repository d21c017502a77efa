package com.github.ralmelia.spider.merge.net;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One shared OkHttp client and the plain calls made through it.
 */
public final class HttpClient {
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS).readTimeout(15, TimeUnit.SECONDS).build();

    /** A response's body text. */
    public static final class Result {
        private final String body;

        Result(String body) {
            this.body = body;
        }

        public String text() {
            return body;
        }

        public String getBody() {
            return body;
        }
    }

    public static OkHttpClient client() {
        return CLIENT;
    }

    /** The body of a GET, or "" on any failure. */
    public static String get(String url, Map<String, String> headers) {
        try {
            return body(request(url, headers).build());
        } catch (Exception e) {
            return "";
        }
    }

    public static String fetch(String url) {
        return get(url, null);
    }

    /** POSTs a JSON body. */
    public static Result post(String url, String json, Map<String, String> headers) throws IOException {
        RequestBody body = RequestBody.create(json, MediaType.get("application/json; charset=utf-8"));
        return new Result(body(request(url, headers).post(body).build()));
    }

    /** POSTs a form. */
    public static Result post(String url, Map<String, String> form, Map<String, String> headers) throws IOException {
        return new Result(body(postRequest(url, form, headers)));
    }

    public static String postForm(String url, Map<String, String> form) throws IOException {
        return post(url, form, null).getBody();
    }

    /** The whole response of a GET; the caller reads and closes it. */
    public static Response execute(String url, Map<String, String> headers) throws IOException {
        return CLIENT.newCall(request(url, headers).build()).execute();
    }

    public static Response getResponse(String url, Map<String, String> headers) {
        try {
            return execute(url, headers);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Sends a GET and drops the answer, so the server behind the URL starts up. */
    public static void warmUp(String url) {
        get(url, null);
    }

    /** A POST of params as a form with the headers. */
    public static Request postRequest(String url, Map<String, String> params, Map<String, String> headers) {
        return request(url, headers).post(form(params)).build();
    }

    private static Request.Builder request(String url, Map<String, String> headers) {
        Request.Builder builder = new Request.Builder().url(url);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // HTTP has no header without a name, so such an entry is not sent.
                if (!entry.getKey().isEmpty()) {
                    builder.header(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder;
    }

    private static FormBody form(Map<String, String> params) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return form.build();
    }

    private static String body(Request request) throws IOException {
        try (Response response = CLIENT.newCall(request).execute()) {
            return response.body().string();
        }
    }
}
