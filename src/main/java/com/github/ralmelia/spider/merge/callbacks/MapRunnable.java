/*
 * Stores a target and a payload; run either stores a Map payload into a ConfigStore for kind 0, or
 * runs Bili.query with a Callback payload for any other kind.
 */
package com.github.ralmelia.spider.merge.callbacks;

import com.github.ralmelia.spider.Bili;
import com.github.ralmelia.spider.merge.callback.Callback;

import java.util.Map;

public final class MapRunnable implements Runnable {

  public final int kind;
  public final Object target;
  public final Object payload;

  public MapRunnable(Object target, Object payload, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> ConfigStore.storeMap((ConfigStore) target, (Map) payload);
      default -> Bili.query((Bili) target, (Callback) payload);
    }
  }
}
