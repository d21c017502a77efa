/*
 * Cancel listener that clears its updater's showing flag through UpdateHelper.onCancelUpdate,
 * whatever dialog it is given.
 */
package com.github.ralmelia.spider.merge.callbacks;

import android.content.DialogInterface;

public final class UpdateCancelListener implements DialogInterface.OnCancelListener {

  public final UpdateHelper updater;

  public UpdateCancelListener(UpdateHelper updater) {
    this.updater = updater;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    UpdateHelper.onCancelUpdate(updater);
  }
}
