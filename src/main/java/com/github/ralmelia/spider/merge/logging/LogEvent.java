package com.github.ralmelia.spider.merge.logging;

import com.github.ralmelia.spider.merge.logsupport.BaseLogger;

/** One queued log call: when, at what level, on which logger and thread, and what was logged. */
public final class LogEvent {
    public long timeStamp;
    public int level;
    public BaseLogger logger;
    public String threadName;
    public String message;
    public Object[] args;
    public Throwable throwable;
}
