/*
 * Holds a target and a payload, and on run calls ConfigStore.loadFrom for kind 0 or Bili.fetch for
 * any other kind, casting both to match the chosen call.
 */
package com.github.ralmelia.spider.merge.callbacks;

import com.github.ralmelia.spider.Bili;
import com.github.ralmelia.spider.merge.callback.Callback;
import com.github.ralmelia.spider.merge.http.Request;

public final class BiRunnable implements Runnable {

  public final int kind;
  public final Object target;
  public final Object payload;

  public BiRunnable(Object target, Object payload, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> ConfigStore.loadFrom((ConfigStore) target, (Request) payload);
      // The payload must be a Callback here, or the cast throws.
      default -> Bili.fetch((Bili) target, (Callback) payload);
    }
  }
}
