package com.github.ralmelia.parser;

/** Stand-in for a hidden-string decoder: returns no text (see TextDecoder). */
public final class Mixer extends TextDecoder {
}
