/*
 * Dispatches a dialog button press by kind. Kind 0 calls DialogController.prepareAndPoll directly
 * inside onClick, with first as a Map and second as a String. Any other kind wraps host, first and
 * second in a LatchRunnable of kind 2 and runs it through Init.execute.
 */
package com.github.ralmelia.spider.merge.common;

import android.content.DialogInterface;

import com.github.ralmelia.spider.Init;
import com.github.ralmelia.spider.merge.callbacks.LatchRunnable;

import java.util.Map;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final Object second;
    public final Object first;
    public final DialogController host;
    public final int kind;

    public ConfirmClickListener(DialogController host, Object first, Object second, int kind) {
        this.kind = kind;
        this.host = host;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (kind) {
            case 0:
                DialogController.prepareAndPoll(this.host, (Map) this.first, (String) this.second);
                return;
            default:
                Init.execute(new LatchRunnable(host, first, second, 2));
                return;
        }
    }
}
