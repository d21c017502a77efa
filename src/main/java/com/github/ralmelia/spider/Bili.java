/*
 * Holds one result string and an active flag, changed only through static methods that take the
 * instance. Query, fetch and search all pass the current result to the callback whether or not the
 * instance is active.
 */
package com.github.ralmelia.spider;

import com.github.ralmelia.crawler.Spider;
import com.github.ralmelia.spider.merge.callback.Callback;

/** A spider whose results are handed to callbacks; release drops what it holds. */
public final class Bili extends Spider {
    String result = "";
    boolean active;

    public static void init(Bili bili) {
        bili.active = true;
    }

    public static void query(Bili bili, Callback callback) {
        callback.onResult(bili.result);
    }

    public static void fetch(Bili bili, Callback callback) {
        query(bili, callback);
    }

    public static void search(Bili bili, Callback callback) {
        query(bili, callback);
    }

    public static void cancel(Bili bili) {
        bili.active = false;
    }

    /**
     * Unlike cancel, this also empties the result, so later queries report empty text.
     */
    public static void release(Bili bili) {
        bili.active = false;
        bili.result = "";
    }
}
