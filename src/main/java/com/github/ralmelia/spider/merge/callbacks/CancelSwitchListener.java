/*
 * Dialog cancel listener that ignores which dialog fired and forwards to LoaderHelper.onCancelLoad
 * for kind 0, or to UpdateHelper.onCancelUpdate for any other kind, casting the stored target to
 * match.
 */
package com.github.ralmelia.spider.merge.callbacks;

import android.content.DialogInterface;

public final class CancelSwitchListener implements DialogInterface.OnCancelListener {

  public final int kind;
  public final Object target;

  public CancelSwitchListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    switch (kind) {
      case 0 -> LoaderHelper.onCancelLoad((LoaderHelper) target);
      default -> UpdateHelper.onCancelUpdate((UpdateHelper) target);
    }
  }
}
