/*
 * Routes a target and payload pair by kind to one of six handlers: config storage, loader and
 * update JSON handling, Bili search, stream piping, and dialog result dispatch.
 */
package com.github.ralmelia.spider.merge.callbacks;

import com.github.ralmelia.spider.Bili;
import com.github.ralmelia.spider.merge.callback.Callback;
import com.github.ralmelia.spider.merge.common.DialogController;
import com.github.ralmelia.spider.merge.tools.StreamWriter;

import java.io.PipedOutputStream;
import java.util.Map;

import org.json.JSONObject;

public final class MixedRunnable implements Runnable {

  public final int kind;
  public final Object target;
  public final Object payload;

  public MixedRunnable(Object target, Object payload, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> ConfigStore.storeString((ConfigStore) target, (String) payload);
      case 1 -> LoaderHelper.handleJsonResult((LoaderHelper) target, (JSONObject) payload);
      case 2 -> UpdateHelper.handleMeta((UpdateHelper) target, (JSONObject) payload);
      case 3 -> Bili.search((Bili) target, (Callback) payload);
      // Kind 4 needs a StreamWriter target and a PipedOutputStream payload; the other kinds cast
      // to different types, so a mismatched kind throws ClassCastException.
      case 4 -> StreamWriter.pipe((StreamWriter) target, (PipedOutputStream) payload);
      default -> ((DialogController) target).dispatchResult((Map) payload);
    }
  }
}
