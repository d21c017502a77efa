package com.github.ralmelia.spider.merge.callbacks;

import android.content.DialogInterface;

public final class XClickListener implements DialogInterface.OnClickListener {

  public final ConfigStore store;

  public XClickListener(ConfigStore store) {
    this.store = store;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    ConfigStore.confirm(store);
  }
}
