/*
 * Runs UpdateHelper.mapJson with a JSONObject payload for kind 0, or hands a Map payload to a
 * DialogController's dispatchResult for any other kind.
 */
package com.github.ralmelia.spider.merge.callbacks;

import com.github.ralmelia.spider.merge.common.DialogController;

import java.util.Map;

import org.json.JSONObject;

public final class JsonMapRunnable implements Runnable {

  public final int kind;
  public final Object target;
  public final Object payload;

  public JsonMapRunnable(Object target, Object payload, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> UpdateHelper.mapJson((UpdateHelper) target, (JSONObject) payload);
      // The raw Map cast leaves the key and value types unchecked at this point.
      default -> ((DialogController) target).dispatchResult((Map) payload);
    }
  }
}
