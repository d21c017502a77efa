/*
 * Dialog button listener that ignores the dialog and button it is given and asks its store to
 * close the store's open dialog through ConfigStore.confirm.
 */
package com.github.ralmelia.spider.merge.callbacks;

import android.content.DialogInterface;

public final class ConfigClickListener implements DialogInterface.OnClickListener {

  public final ConfigStore store;

  public ConfigClickListener(ConfigStore store) {
    this.store = store;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ConfigStore.confirm(store);
  }
}
