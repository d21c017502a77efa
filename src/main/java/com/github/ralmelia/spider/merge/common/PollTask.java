package com.github.ralmelia.spider.merge.common;

import java.util.Map;

/** Kind 0 is the polling step, run every second while a dialog waits; any other kind runs once. */
final class PollTask implements Runnable {
    private final DialogController host;
    private final Map params;
    private final int kind;

    PollTask(DialogController host, Map params, int kind) {
        this.host = host;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                DialogController.runFetch(host, params);
                return;
            default:
                host.dispatchResult(params);
        }
    }
}
