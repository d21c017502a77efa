/*
 * Dispatches on kind to reset a ConfigStore, open a MainActivity drawer, or hand a Market over to
 * Init.run.
 */
package com.github.ralmelia.spider.merge.callbacks;

import com.github.ralmelia.debug.MainActivity;
import com.github.ralmelia.spider.Init;
import com.github.ralmelia.spider.Market;

public final class ContinueRunnable implements Runnable {

  public final int kind;
  public final Object target;

  public ContinueRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> ConfigStore.reset((ConfigStore) target);
      case 1 -> ((MainActivity) target).openDrawer();
      default -> {
        Market market = (Market) target;
        // Wraps the Market in a CleanupRunnable of kind 4, which calls Market.stop when Init.run
        // executes it.
        Init.run(new CleanupRunnable(market, 4));
      }
    }
  }
}
