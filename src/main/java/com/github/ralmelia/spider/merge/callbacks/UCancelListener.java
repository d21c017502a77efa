package com.github.ralmelia.spider.merge.callbacks;

import android.content.DialogInterface;

public final class UCancelListener implements DialogInterface.OnCancelListener {

  public final UpdateHelper updater;

  public UCancelListener(UpdateHelper updater) {
    this.updater = updater;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    UpdateHelper.onCancelUpdate(updater);
  }
}
