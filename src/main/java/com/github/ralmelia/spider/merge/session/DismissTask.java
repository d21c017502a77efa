/*
 * A Runnable that, when run, passes its stored controller to DialogController.dismiss; the kind
 * number is stored alongside.
 */
package com.github.ralmelia.spider.merge.session;

import com.github.ralmelia.spider.merge.common.DialogController;

/** Closes the controller's dialog on the main thread. */
public final class DismissTask implements Runnable {
    private final DialogController host;
    private final int kind;

    public DismissTask(DialogController host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        DialogController.dismiss(host);
    }
}
