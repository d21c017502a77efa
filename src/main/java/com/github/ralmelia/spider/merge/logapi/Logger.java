/*
 * A named logger interface whose levels take a message with one, two or any number of arguments.
 */
package com.github.ralmelia.spider.merge.logapi;

public interface Logger {

    String getName();

    void trace(String msg, Object arg);

    void debug(String msg, Object arg);

    void info(String msg, Object... args);

    void warn(String msg, Object arg1, Object arg2);

    void warnArgs(Object... args);

    void error(String msg, Object arg);
}
