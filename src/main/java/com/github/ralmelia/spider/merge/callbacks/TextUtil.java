/*
 * Static string helpers: join a string with a long, or append two strings, or a decoded prefix and
 * then text, to a StringBuilder.
 */
package com.github.ralmelia.spider.merge.callbacks;

import com.github.ralmelia.spider.merge.codec.StringDecoder;

public final class TextUtil {

  public static String concatLong(String s, long l) {
    return s + l;
  }

  public static String appendBoth(StringBuilder sb, String s1, String s2) {
    sb.append(s1);
    sb.append(s2);
    return sb.toString();
  }

  public static void appendDecodedText(byte[] a, byte[] b, StringBuilder sb, String text) {
    sb.append(StringDecoder.decode(a, b));
    sb.append(text);
  }
}
