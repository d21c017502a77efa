package com.github.ralmelia.spider.merge;

/**
 * Started by Init.init once the application is stored, so Init.context() is already set here.
 * The plug-in needs no further start-up work.
 */
public final class Bootstrap {

    public static void start() {
    }
}
