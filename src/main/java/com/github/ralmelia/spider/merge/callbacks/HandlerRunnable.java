/*
 * Dispatches on kind to flush a ConfigStore, start a LoaderHelper, close a MainActivity drawer, or
 * schedule Config loading on the main thread.
 */
package com.github.ralmelia.spider.merge.callbacks;

import android.os.Handler;
import android.os.Looper;

import com.github.ralmelia.debug.MainActivity;
import com.github.ralmelia.spider.Config;

public final class HandlerRunnable implements Runnable {

  public final int kind;
  public final Object target;

  public HandlerRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> ConfigStore.flush((ConfigStore) target);
      case 1 -> LoaderHelper.start((LoaderHelper) target);
      case 2 -> ((MainActivity) target).closeDrawer();
      default -> {
        Config config = (Config) target;
        // load the config on the main thread
        new Handler(Looper.getMainLooper()).post(new ActionRunnable(config, 4));
      }
    }
  }
}
