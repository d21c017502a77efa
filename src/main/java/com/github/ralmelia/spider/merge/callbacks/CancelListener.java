/*
 * Dialog cancel listener that ignores the dialog argument and calls ConfigStore.cancelLoad for
 * kind 0, or Bili.cancel for any other kind, on the stored target.
 */
package com.github.ralmelia.spider.merge.callbacks;

import android.content.DialogInterface;

import com.github.ralmelia.spider.Bili;

public final class CancelListener implements DialogInterface.OnCancelListener {

  public final int kind;
  public final Object target;

  public CancelListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    switch (kind) {
      case 0 -> ConfigStore.cancelLoad((ConfigStore) target);
      default -> Bili.cancel((Bili) target);
    }
  }
}
