package com.github.ralmelia.spider;

/**
 * Posted by Init.postDeferred: runs Init's deferred step on the main thread.
 */
final class DeferredTask implements Runnable {
    static final DeferredTask INSTANCE = new DeferredTask();

    @Override
    public void run() {
        Init.access$200();
    }
}
