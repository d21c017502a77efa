/*
 * Kind 0 gives a LoaderHelper its text, first fetching it over HTTP when it starts with a decoded
 * prefix; any other kind passes a JSONObject to UpdateHelper.handleUpdateJson.
 */
package com.github.ralmelia.spider.merge.callbacks;

import com.github.ralmelia.spider.merge.codec.StringDecoder;
import com.github.ralmelia.spider.merge.net.HttpClient;

import org.json.JSONObject;

public final class ResultRunnable implements Runnable {

  public final int kind;
  public final Object target;
  public final Object payload;

  public ResultRunnable(Object target, Object payload, int kind) {
    this.kind = kind;
    this.target = target;
    this.payload = payload;
  }

  @Override
  public final void run() {
    switch (kind) {
      case 0 -> {
        LoaderHelper loader = (LoaderHelper) target;
        String text = (String) payload;
        // When the prefix matches, the text is treated as an address and replaced by the fetched
        // body before applyText runs.
        if (text.startsWith(
            StringDecoder.decode(new byte[] {}, new byte[] {}))) {
          text = HttpClient.get(text, null);
        }
        loader.applyText(text);
      }
      default -> UpdateHelper.handleUpdateJson((UpdateHelper) target, (JSONObject) payload);
    }
  }
}
