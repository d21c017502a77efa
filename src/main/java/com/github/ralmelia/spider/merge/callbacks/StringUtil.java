/*
 * Static helpers that append a decoded string to a builder, start a builder from a string, or
 * select elements by a decoded query and return an iterator over the matches.
 */
package com.github.ralmelia.spider.merge.callbacks;

import com.github.ralmelia.spider.merge.codec.StringDecoder;
import com.github.ralmelia.spider.merge.dom.Element;

import java.util.Iterator;

public final class StringUtil {

  public static String appendDecoded(byte[] a, byte[] b, StringBuilder sb) {
    sb.append(StringDecoder.decode(a, b));
    return sb.toString();
  }

  public static StringBuilder newBuilder(String s) {
    return new StringBuilder().append(s);
  }

  public static Iterator decodedIterator(byte[] a, byte[] b, Element element) {
    return element.select(StringDecoder.decode(a, b)).iterator();
  }
}
