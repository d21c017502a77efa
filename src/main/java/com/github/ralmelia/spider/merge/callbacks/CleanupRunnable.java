/*
 * Runnable that dispatches on kind to one of six calls on the stored target; ContinueRunnable
 * builds it with kind 4 so that it stops a Market.
 */
package com.github.ralmelia.spider.merge.callbacks;

import com.github.ralmelia.debug.MainActivity;
import com.github.ralmelia.spider.Market;
import com.github.ralmelia.spider.merge.tools.Announcer;

public final class CleanupRunnable implements Runnable {

  public final int kind;
  public final Object target;

  public CleanupRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> ConfigStore.reset((ConfigStore) target);
      case 1 -> ((LoaderHelper) target).refresh();
      case 2 -> UpdateHelper.clear((UpdateHelper) target);
      case 3 -> ((MainActivity) target).hideLoading();
      case 4 -> Market.stop((Market) target);
      // The default case treats the target as a String and passes it to Announcer.announce.
      default -> Announcer.announce((String) target);
    }
  }
}
