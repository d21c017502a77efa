package com.github.ralmelia.spider.merge.text;

import com.github.ralmelia.spider.merge.decode.StringDecoder;
import com.github.ralmelia.spider.merge.dom.Document;

public final class TextReader {

    /** The text of the page's nodes that match the selector hidden in a and b. */
    public static String read(byte[] a, byte[] b, Document doc) {
        return doc.select(StringDecoder.decode(a, b)).text();
    }
}
