package com.github.ralmelia.spider.merge.tools;

import com.github.ralmelia.spider.Init;

public final class Announcer {

    /** Shows the text to the user as a toast. */
    public static void announce(String text) {
        Init.show(text);
    }
}
