/*
 * Dismiss listener that dispatches on kind: 0 treats the target as a ConfigStore and clears its
 * dialog reference; any other kind casts it to Bili and calls Bili.release.
 */
package com.github.ralmelia.spider.merge.callbacks;

import android.content.DialogInterface;

import com.github.ralmelia.spider.Bili;

public final class DismissListener implements DialogInterface.OnDismissListener {

  public final int kind;
  public final Object target;

  public DismissListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    switch (kind) {
      // A target whose type does not match its kind fails with a ClassCastException only when the
      // dialog is dismissed.
      case 0 -> ConfigStore.dismiss((ConfigStore) target);
      default -> Bili.release((Bili) target);
    }
  }
}
