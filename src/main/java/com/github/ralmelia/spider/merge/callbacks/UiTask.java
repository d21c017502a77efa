package com.github.ralmelia.spider.merge.callbacks;

import com.github.ralmelia.spider.merge.common.DialogController;

import java.util.Map;

/** Shows the dialog again on the main thread once a result is in the params. */
public final class UiTask implements Runnable {
    private final DialogController host;
    private final Map params;
    private final int kind;

    public UiTask(DialogController host, Map params, int kind) {
        this.host = host;
        this.params = params;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1 -> DialogController.reopen(host, params);
            default -> DialogController.resetAndShow(host, params);
        }
    }
}
