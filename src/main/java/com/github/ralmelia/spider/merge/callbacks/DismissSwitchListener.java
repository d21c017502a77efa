/*
 * Dialog dismiss listener that ignores the dialog and calls LoaderHelper.onDismissLoad for kind 0,
 * or UpdateHelper.onDismissUpdate for any other kind, casting the stored target to match.
 */
package com.github.ralmelia.spider.merge.callbacks;

import android.content.DialogInterface;

public final class DismissSwitchListener implements DialogInterface.OnDismissListener {

  public final int kind;
  public final Object target;

  public DismissSwitchListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    switch (kind) {
      case 0 -> LoaderHelper.onDismissLoad((LoaderHelper) target);
      default -> UpdateHelper.onDismissUpdate((UpdateHelper) target);
    }
  }
}
