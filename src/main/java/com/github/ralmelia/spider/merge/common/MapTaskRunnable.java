/*
 * Runs one of two controller steps picked by kind: kind 0 calls DialogController.pollAgain with
 * the map, and any other kind calls host.dispatchResult. ResetClickListener queues it with kind 1,
 * so it reaches dispatchResult.
 */
package com.github.ralmelia.spider.merge.common;

import java.util.Map;

public final class MapTaskRunnable implements Runnable {
    public final int kind;
    public final Map params;
    public final DialogController host;

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                DialogController.pollAgain(this.host, this.params);
                return;
            default:
                this.host.dispatchResult(this.params);
                return;
        }
    }

    public MapTaskRunnable(DialogController controller, Map map, int kind) {
        this.kind = kind;
        this.host = controller;
        this.params = map;
    }
}
