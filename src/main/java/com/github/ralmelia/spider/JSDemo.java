package com.github.ralmelia.spider;

import com.github.ralmelia.crawler.Spider;

/** A spider that does nothing until started. */
public final class JSDemo extends Spider {
    boolean started;

    public static void start(JSDemo demo) {
        demo.started = true;
    }
}
