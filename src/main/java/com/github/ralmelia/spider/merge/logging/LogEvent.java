package com.github.ralmelia.spider.merge.logging;

import com.github.ralmelia.spider.merge.logsupport.BaseLogger;

/** One queued log call: the logger it was made on and its arguments. */
public final class LogEvent {
    public BaseLogger logger;
    public Object[] args;
}
