package com.github.ralmelia.spider;

import com.github.ralmelia.crawler.Spider;

/** A spider whose download runs between start and stop. */
public final class Market extends Spider {
    boolean running;

    public static void start(Market market) {
        market.running = true;
    }

    public static void stop(Market market) {
        market.running = false;
    }
}
