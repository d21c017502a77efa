/*
 * Runs ConfigStore.reset for kind 0, ConfigStore.show for kind 1, or MainActivity.showPlayer for
 * any other kind, casting the stored target to match.
 */
package com.github.ralmelia.spider.merge.callbacks;

import com.github.ralmelia.debug.MainActivity;

public final class MainStopRunnable implements Runnable {

  public final int kind;
  public final Object target;

  public MainStopRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> ConfigStore.reset((ConfigStore) target);
      case 1 -> ConfigStore.show((ConfigStore) target);
      default -> ((MainActivity) target).showPlayer();
    }
  }
}
