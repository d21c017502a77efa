/*
 * Logger that never writes output itself: each call becomes a LogEvent stamped with the time, the
 * level, the thread name and the delegate logger, and is added to the shared queue. Methods that
 * take a single argument wrap it in an array, while methods that take an array split off a
 * trailing Throwable as the event's throwable.
 */
package com.github.ralmelia.spider.merge.logging;

import com.github.ralmelia.spider.merge.logsupport.BaseLogger;

import java.util.Queue;

public final class QueuingLogger implements com.github.ralmelia.spider.merge.logapi.Logger {

  String name;
  BaseLogger delegate;
  Queue<LogEvent> queue;

  public QueuingLogger(BaseLogger delegate, Queue<LogEvent> queue) {
    this.delegate = delegate;
    this.name = delegate.getName();
    this.queue = queue;
  }

  @Override
  public final String getName() {
    return name;
  }

  @Override
  public final void trace(String msg, Object s) {
    logSingle(1, msg, s);
  }

  @Override
  public final void debug(String msg, Object s) {
    logSingle(2, msg, s);
  }

  @Override
  public final void info(String msg, Object... s) {
    logArray(4, msg, s);
  }

  /**
   * If s1 is a Throwable, it becomes the event's throwable and only s stays as an argument;
   * otherwise both values go to logArray at level 3.
   */
  @Override
  public final void warn(String msg, Object s, Object s1) {
    if (s1 instanceof Throwable) {
      Throwable t = (Throwable) s1;
      enqueue(3, msg, new Object[] {s}, t);
    } else {
      Object[] objs = new Object[] {s, s1};
      logArray(3, msg, objs);
    }
  }

  @Override
  public final void warnArgs(Object... s) {
    // Uses a fixed template with three placeholders, so the caller supplies the three values in
    // order, optionally followed by a Throwable.
    logArray(3, "Obtained uk: {}, shareid: {} from root of surl {}", s);
  }

  @Override
  public final void error(String msg, Object t) {
    logSingle(5, msg, t);
  }

  private void logSingle(int level, String message, Object arg) {
    Object[] args = new Object[] {arg};
    enqueue(level, message, args, null);
  }

  private void logArray(int level, String message, Object[] args) {
    // Example: args {a, b, ex}, where ex is a Throwable, give a trimmed copy {a, b} and throwable
    // ex; args {ex} alone give an empty array and ex.
    Throwable throwable = extractThrowableAnnotatedLastArgument(args);
    if (throwable != null) {
      if (args.length == 0) {
        // this should not happen
        throw new IllegalStateException("non-sensical empty or null argument array");
      }
      final int baseArrLen = args.length - 1;
      Object[] trimmedCopy = new Object[baseArrLen];
      if (baseArrLen > 0) System.arraycopy(args, 0, trimmedCopy, 0, baseArrLen);
      enqueue(level, message, trimmedCopy, throwable);
    } else {
      enqueue(level, message, args, null);
    }
  }

  private void enqueue(int level, String message, Object[] args, Throwable throwable) {
    LogEvent loggingEvent = new LogEvent();
    // The timestamp and thread name are captured at call time, so they describe the caller that
    // logged, not the code that later reads the queue.
    loggingEvent.timeStamp = System.currentTimeMillis();
    loggingEvent.level = level;
    loggingEvent.logger = delegate;
    loggingEvent.threadName = Thread.currentThread().getName();
    loggingEvent.message = message;
    loggingEvent.args = args;
    loggingEvent.throwable = throwable;
    queue.add(loggingEvent);
  }

  /**
   * Returns the last element only when it is a Throwable, and null for an empty array or for any
   * other last element.
   */
  private Throwable extractThrowableAnnotatedLastArgument(Object[] argArray) {
    Throwable lastEntry = null;
    if (argArray.length != 0) {
      Object lastEntryCandidate = argArray[argArray.length - 1];
      if (lastEntryCandidate instanceof Throwable) {
        lastEntry = (Throwable) lastEntryCandidate;
      }
    }
    return lastEntry;
  }
}
