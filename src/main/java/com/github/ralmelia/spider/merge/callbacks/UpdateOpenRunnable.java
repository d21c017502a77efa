/*
 * Runnable that copies one field of its JSON into the updater's opened text: kind 0 takes url
 * through openPage, any other kind takes detail through openDetail.
 */
package com.github.ralmelia.spider.merge.callbacks;

import org.json.JSONObject;

public final class UpdateOpenRunnable implements Runnable {

  public final int kind;
  public final UpdateHelper updater;
  public final JSONObject json;

  public UpdateOpenRunnable(UpdateHelper updater, JSONObject json, int kind) {
    this.kind = kind;
    this.updater = updater;
    this.json = json;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> UpdateHelper.openPage(updater, json);
      default -> UpdateHelper.openDetail(updater, json);
    }
  }
}
