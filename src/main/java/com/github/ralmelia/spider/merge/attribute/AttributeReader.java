package com.github.ralmelia.spider.merge.attribute;

import com.github.ralmelia.spider.merge.decode.StringDecoder;
import com.github.ralmelia.spider.merge.dom.Element;

public final class AttributeReader {

    /** The element's attribute whose name is hidden in a and b. */
    public static String read(byte[] a, byte[] b, Element element) {
        return element.attr(StringDecoder.decode(a, b));
    }
}
