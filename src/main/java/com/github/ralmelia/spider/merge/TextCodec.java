package com.github.ralmelia.spider.merge;

import com.github.ralmelia.parser.TextDecoder;

/** Stand-in for a hidden-string decoder: returns no text (see TextDecoder). */
public final class TextCodec extends TextDecoder {

    public static String decode(String data) {
        return "";
    }
}
