/*
 * Static helpers for logging and JSON: each takes two byte arrays, which StringDecoder.decode
 * turns into a string used as a log prefix or as a lookup key.
 */
package com.github.ralmelia.spider.merge.callbacks;

import com.github.ralmelia.crawler.SpiderDebug;
import com.github.ralmelia.spider.merge.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class LogUtil {

  public static String concat(String a, String b) {
    return a + b;
  }

  public static void logException(byte[] a, byte[] b, StringBuilder sb, Exception e) {
    sb.append(StringDecoder.decode(a, b));
    sb.append(e);
    SpiderDebug.log(sb.toString());
  }

  public static void putDecodedOptString(
      byte[] a, byte[] b, JSONObject src, JSONObject dest, String key)
      throws JSONException {
    // A missing source key still writes an empty string under key in dest.
    dest.put(key, src.optString(StringDecoder.decode(a, b)));
  }
}
