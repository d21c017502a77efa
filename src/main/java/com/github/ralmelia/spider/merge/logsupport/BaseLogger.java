package com.github.ralmelia.spider.merge.logsupport;

/** A named logger that events are recorded against. */
public class BaseLogger {
    private final String name;

    public BaseLogger(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
