/*
 * Runnable that, when run, hands its host and input field to DialogController.saveTextInput, so
 * the field's text is read at run time rather than when the task is built.
 */
package com.github.ralmelia.spider.merge.callbacks;

import android.widget.EditText;

import com.github.ralmelia.spider.merge.common.DialogController;

/** Saves an input's text through the controller, off the main thread. */
public final class InputTask implements Runnable {
    private final DialogController host;
    private final EditText input;
    private final int kind;

    public InputTask(DialogController host, EditText input, int kind) {
        this.host = host;
        this.input = input;
        this.kind = kind;
    }

    @Override
    public void run() {
        DialogController.saveTextInput(host, input);
    }
}
