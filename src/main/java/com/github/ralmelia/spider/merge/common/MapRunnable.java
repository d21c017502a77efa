/*
 * Runs one of two controller steps chosen by kind: kind 0 calls DialogController.poll with the
 * map, and every other kind, 1 included, calls host.dispatchResult with it. ClearClickListener
 * queues it with kind 2, which reaches dispatchResult.
 */
package com.github.ralmelia.spider.merge.common;

import java.util.Map;

public final class MapRunnable implements Runnable {
    public final int kind;
    public final Map params;
    public final DialogController host;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DialogController.poll(this.host, this.params);
                return;
            case 1:
                this.host.dispatchResult(this.params);
                return;
            default:
                this.host.dispatchResult(this.params);
                return;
        }
    }

    public MapRunnable(DialogController controller, Map map, int kind) {
        this.kind = kind;
        this.host = controller;
        this.params = map;
    }
}
