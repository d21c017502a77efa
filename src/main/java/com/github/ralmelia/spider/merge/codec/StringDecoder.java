package com.github.ralmelia.spider.merge.codec;

import com.github.ralmelia.parser.TextDecoder;

/** Stand-in for a hidden-string decoder: returns no text (see TextDecoder). */
public final class StringDecoder extends TextDecoder {
}
