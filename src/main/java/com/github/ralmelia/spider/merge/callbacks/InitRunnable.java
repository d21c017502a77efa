/*
 * Kind 0 resets the store; any other kind fetches text over HTTP, builds a Request from it and
 * passes the store, the text and the request to Init.run in a LatchRunnable of kind 0, which calls
 * ConfigStore.fetchInto.
 */
package com.github.ralmelia.spider.merge.callbacks;

import com.github.ralmelia.spider.Init;
import com.github.ralmelia.spider.merge.codec.StringDecoder;
import com.github.ralmelia.spider.merge.http.Request;
import com.github.ralmelia.spider.merge.net.HttpClient;

public final class InitRunnable implements Runnable {

  public final int kind;
  public final ConfigStore store;

  public InitRunnable(ConfigStore store, int kind) {
    this.kind = kind;
    this.store = store;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> ConfigStore.reset(store);
      default -> {
        ConfigStore storeRef = store;
        String fetched =
            HttpClient.get(
                StringDecoder.decode(
                    new byte[] {},
                    new byte[] {}),
                null);
        // The fetched text is used twice: as the source of the request, and unchanged as the text
        // argument of the LatchRunnable.
        Request request = Request.of(fetched).withHeaders().build();
        Init.run(new LatchRunnable(storeRef, fetched, request, 0));
      }
    }
  }
}
