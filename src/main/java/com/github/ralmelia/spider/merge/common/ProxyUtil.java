package com.github.ralmelia.spider.merge.common;

import android.os.SystemClock;

import com.github.ralmelia.crawler.SpiderDebug;
import com.github.ralmelia.spider.Config;
import com.github.ralmelia.spider.Proxy;
import com.github.ralmelia.spider.merge.codec.StringDecoder;
import com.github.ralmelia.spider.merge.net.HttpClient;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * Helpers for building request URLs and talking to the local proxy.
 */
public final class ProxyUtil {
    private static final String searchUrlFormat = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String pageUrlFormat = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Posts a JSON body carrying the given value and returns the response text.
     * Returns empty string on any error.
     */
    public static String postJson(String driveURL) {
        try {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{});
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), driveURL);
            return HttpClient.post(url, body.toString(), null).text();
        } catch (Exception e) {
            SpiderDebug.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            return "";
        }
    }

    /**
     * Checks whether the service is ready (up to 5 attempts, 3 seconds apart).
     */
    public static Boolean isReady() {
        int maxAttempts = 5;
        for (int attempt = 0; attempt < maxAttempts; attempt++) {
            try {
                String text = HttpClient.get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(text)) {
                    return true;
                }
            } catch (Exception e) {
                SpiderDebug.log(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + e.getMessage());
            }
            if (attempt + 1 < maxAttempts) {
                try { Thread.sleep(3000); } catch (InterruptedException e) {
                    SpiderDebug.log(StringDecoder.decode(new byte[]{}, new byte[]{})
                            + e.getMessage());
                    Thread.currentThread().interrupt();
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Builds a page URL signed with the current time and the first 10 characters of a hash.
     */
    public static String buildPageUrl(String query, int count, int offset) {
        long ts = System.currentTimeMillis();
        String aesKey = Config.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String fmt = StringDecoder.decode(new byte[]{}, new byte[]{});
        String hash = SpiderUtil.md5(String.format(fmt, ts, aesKey)).substring(0, 10);
        String urlFmt = StringDecoder.decode(new byte[]{}, new byte[]{});
        return String.format(Locale.getDefault(), urlFmt,
                pageUrlFormat, URLEncoder.encode(query), count, offset, ts, hash);
    }

    /**
     * If the service returns nothing, calls the local proxy and waits briefly for a response.
     */
    public static void ensureProxyStarted() {
        boolean empty = HttpClient.get(searchUrlFormat, null).isEmpty();
        if (empty) {
            HttpClient.warmUp(StringDecoder.decode(new byte[]{}, new byte[]{}) + Proxy.getPort()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        if (empty) {
            for (int i = 0; HttpClient.get(searchUrlFormat, null).isEmpty() && i < 3; i++) {
                SystemClock.sleep(20L);
            }
        }
    }

    /**
     * Reads a JSON document and returns one of its fields; empty string on any error.
     */
    public static String fetchProxyUrl() {
        try {
            ensureProxyStarted();
            String text = HttpClient.get(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
            JSONObject json = new JSONObject(text);
            return json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            SpiderDebug.log(StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage());
            return "";
        }
    }

    public static String getPageUrlFormat() {
        return pageUrlFormat;
    }

    public static String buildSearchUrl(String keyword) {
        return String.format(Locale.getDefault(), StringDecoder.decode(new byte[]{}, new byte[]{}),
                searchUrlFormat, URLEncoder.encode(keyword), 10);
    }

    /**
     * Requests the URL and returns the upstream status and content type (the fixed type when it sends none).
     *
     * @return Object[] of {statusCode: Integer, contentType: String, stream: InputStream, headers: Map&lt;String,String&gt;}
     */
    public static Object[] fetchStream(String finalUrl, Map<String, String> proxyHeaders) {
        Response response = HttpClient.getResponse(finalUrl, proxyHeaders);
        String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
        Map<String, String> headers = new HashMap<>();
        for (String name : response.headers().names()) {
            headers.put(name, response.headers().get(name));
        }
        return new Object[]{response.code(), response.header("Content-Type", contentType), response.body().byteStream(), headers};
    }
}
