package com.github.ralmelia.spider;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.spider.merge.net.HttpClient;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class Wogg extends Spider {

    /** Fetches the page into the reference, then releases whoever waits on the latch. */
    public static void fetch(String url, AtomicReference<String> result, CountDownLatch latch) {
        try {
            result.set(HttpClient.fetch(url));
        } finally {
            latch.countDown();
        }
    }
}
