package com.github.ralmelia.parser;

/** Stand-in for a hidden-string decoder: returns no text (see TextDecoder). */
public final class LabelDecoder extends TextDecoder {

    /** Opaque guard; the branch it protects never runs. */
    public static int check() {
        return 1;
    }
}
