/*
 * Defers one of six calls behind a Runnable: the target and an integer kind are stored, and run
 * casts the target to the type that the kind selects.
 */
package com.github.ralmelia.spider.merge.callbacks;

import com.github.ralmelia.debug.MainActivity;
import com.github.ralmelia.spider.Config;
import com.github.ralmelia.spider.JSDemo;

public final class ActionRunnable implements Runnable {

  public final int kind;
  public final Object target;

  public ActionRunnable(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> ConfigStore.reset((ConfigStore) target);
      case 1 -> DialogHelper.cancelPending((DialogHelper) target);
      case 2 -> ((UpdateHelper) target).refreshView();
      case 3 -> ((MainActivity) target).showLoading();
      case 4 -> Config.load((Config) target);
      // Every kind other than 0 to 4 lands here, so the target must be a JSDemo or the cast throws
      // ClassCastException.
      default -> JSDemo.start((JSDemo) target);
    }
  }
}
