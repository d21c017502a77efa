/*
 * Holds a target, a payload and a kind, and on run routes the pair to one of six static handlers,
 * casting the payload to the Request, String array, String, Callback or JSONObject that the chosen
 * handler takes.
 */
package com.github.ralmelia.spider.merge.callbacks;

import com.github.ralmelia.spider.Bili;
import com.github.ralmelia.spider.Config;
import com.github.ralmelia.spider.merge.callback.Callback;
import com.github.ralmelia.spider.merge.http.Request;

import org.json.JSONObject;

public final class ConfigRunnable implements Runnable {

  public final int kind;
  public final Object target;
  public final Object payload;

  public ConfigRunnable(Object target, Object payload, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> ConfigStore.loadFrom((ConfigStore) target, (Request) payload);
      case 1 -> DialogHelper.handleResults((DialogHelper) target, (String[]) payload);
      case 2 -> LoaderHelper.handleString((LoaderHelper) target, (String) payload);
      case 3 -> UpdateHelper.showText((UpdateHelper) target, (String) payload);
      case 4 -> Bili.query((Bili) target, (Callback) payload);
      // Every kind above 4, and any negative kind, lands here, which needs a Config target and a
      // JSONObject payload.
      default -> Config.apply((Config) target, (JSONObject) payload);
    }
  }
}
