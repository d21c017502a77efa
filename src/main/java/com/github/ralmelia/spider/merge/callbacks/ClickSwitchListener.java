/*
 * Dialog click listener that ignores the dialog and the clicked button index, calling
 * DialogHelper.dismiss for kind 0 or UpdateHelper.confirm for any other kind on the stored target.
 */
package com.github.ralmelia.spider.merge.callbacks;

import android.content.DialogInterface;

public final class ClickSwitchListener implements DialogInterface.OnClickListener {

  public final int kind;
  public final Object target;

  public ClickSwitchListener(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (kind) {
      case 0 -> DialogHelper.dismiss((DialogHelper) target);
      default -> UpdateHelper.confirm((UpdateHelper) target);
    }
  }
}
