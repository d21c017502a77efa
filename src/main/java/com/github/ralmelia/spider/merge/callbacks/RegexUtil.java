/*
 * Static helpers that build strings, or a regex Matcher from a pattern that StringDecoder decodes,
 * plus an equality check that tolerates null.
 */
package com.github.ralmelia.spider.merge.callbacks;

import com.github.ralmelia.spider.merge.codec.StringDecoder;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RegexUtil {

  public static String appendDecodedLine(
      byte[] a, byte[] b, StringBuilder sb, String line) {
    sb.append(StringDecoder.decode(a, b));
    sb.append(line);
    return sb.toString();
  }

  public static Matcher matcher(byte[] a, byte[] b, String patternSrc) {
    return Pattern.compile(StringDecoder.decode(a, b)).matcher(patternSrc);
  }

  public static boolean equalsNullable(Object a, Object b) {
    // Two nulls count as equal; a null first argument against a non-null second is unequal without
    // calling equals.
    return a == b || (a != null && a.equals(b));
  }
}
