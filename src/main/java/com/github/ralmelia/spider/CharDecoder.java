package com.github.ralmelia.spider;

import com.github.ralmelia.parser.TextDecoder;

/** Stand-in for a hidden-string decoder: returns no text (see TextDecoder). */
public final class CharDecoder extends TextDecoder {

    /** Opaque guard; the branch it protects never runs. */
    public static int check() {
        return -1;
    }
}
