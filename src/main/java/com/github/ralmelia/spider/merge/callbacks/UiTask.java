package com.github.ralmelia.spider.merge.callbacks;

import com.github.ralmelia.spider.merge.common.DialogController;

import java.util.Map;

/** Shows the dialog again on the main thread once a result is in the params. */
public final class UiTask implements Runnable {
    private final DialogController host;
    private final Map params;

    public UiTask(DialogController host, Map params, int kind) {
        this.host = host;
        this.params = params;
    }

    @Override
    public void run() {
        DialogController.reopen(host, params);
    }
}
