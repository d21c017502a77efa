/*
 * On a button press, writes an empty string and a decoded value under two decoded keys into the
 * shared map in place. It then queues a MapTaskRunnable of kind 1 on Init's executor, which hands
 * that map to the controller's dispatchResult.
 */
package com.github.ralmelia.spider.merge.common;

import android.content.DialogInterface;

import com.github.ralmelia.spider.Init;
import com.github.ralmelia.spider.merge.codec.StringDecoder;

import java.util.Map;

public final class ResetClickListener implements DialogInterface.OnClickListener {
    public final Map params;
    public final DialogController host;

    public ResetClickListener(DialogController controller, Map map) {
        this.host = controller;
        this.params = map;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Init.execute(new MapTaskRunnable(host, params, 1));
    }
}
