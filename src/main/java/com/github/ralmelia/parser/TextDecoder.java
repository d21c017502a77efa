package com.github.ralmelia.parser;

/**
 * Stand-in for the hidden-string decoder: it decodes nothing and returns no text. The other
 * decoder names extend it and add only their own guard.
 */
public class TextDecoder {

    public static String decode(short[] table, int offset, int length, int key) {
        return "";
    }

    public static String decode(byte[] data, byte[] key) {
        return "";
    }

    public static String transform(String text) {
        return text;
    }

    public static int hash(String text) {
        return text.hashCode();
    }
}
