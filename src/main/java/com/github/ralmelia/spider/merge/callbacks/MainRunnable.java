/*
 * Runnable that dispatches on kind to one of five calls: reset a ConfigStore, show a pending
 * DialogHelper, reload MainActivity, init Bili, or start a Market for any other kind.
 */
package com.github.ralmelia.spider.merge.callbacks;

import com.github.ralmelia.debug.MainActivity;
import com.github.ralmelia.spider.Bili;
import com.github.ralmelia.spider.Market;

public final class MainRunnable implements Runnable {

  public final int kind;
  public final Object target;

  public MainRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> ConfigStore.reset((ConfigStore) target);
      case 1 -> DialogHelper.showPending((DialogHelper) target);
      case 2 -> ((MainActivity) target).reload();
      case 3 -> Bili.init((Bili) target);
      default -> Market.start((Market) target);
    }
  }
}
