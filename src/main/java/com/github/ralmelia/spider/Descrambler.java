package com.github.ralmelia.spider;

import com.github.ralmelia.parser.TextDecoder;

/** Stand-in for a hidden-string decoder: returns no text (see TextDecoder). */
public final class Descrambler extends TextDecoder {

    /** Opaque guard; the branch it protects never runs. */
    public static int guardValue() {
        return -1;
    }
}
