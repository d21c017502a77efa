package com.github.ralmelia.spider.merge.tools;

import java.io.IOException;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;

/** Writes its data into a pipe and closes it, so the reading end sees the end of the stream. */
public final class StreamWriter {
    private final byte[] data;

    public StreamWriter(String text) {
        this.data = text.getBytes(StandardCharsets.UTF_8);
    }

    public static void pipe(StreamWriter writer, PipedOutputStream out) {
        try (PipedOutputStream stream = out) {
            stream.write(writer.data);
        } catch (IOException ignored) {
            // the reader has gone; nothing is left to write to
        }
    }
}
