/*
 * Dialog button listener that ignores which button was pressed and marks its loader as confirmed
 * through LoaderHelper.onConfirm.
 */
package com.github.ralmelia.spider.merge.callbacks;

import android.content.DialogInterface;

public final class LoaderClickListener implements DialogInterface.OnClickListener {

  public final LoaderHelper loader;

  public LoaderClickListener(LoaderHelper loader) {
    this.loader = loader;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    LoaderHelper.onConfirm(loader);
  }
}
