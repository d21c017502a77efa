/*
 * Dismiss listener that clears its updater's showing flag through UpdateHelper.onDismissUpdate,
 * whatever dialog it is given.
 */
package com.github.ralmelia.spider.merge.callbacks;

import android.content.DialogInterface;

public final class UpdateDismissListener implements DialogInterface.OnDismissListener {

  public final UpdateHelper updater;

  public UpdateDismissListener(UpdateHelper updater) {
    this.updater = updater;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    UpdateHelper.onDismissUpdate(updater);
  }
}
