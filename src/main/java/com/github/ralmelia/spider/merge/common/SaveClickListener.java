/*
 * On a button press, queues DialogController.saveInputs on Init's executor instead of running it
 * in the dialog callback. The EditText views themselves are handed over, not a snapshot of their
 * text.
 */
package com.github.ralmelia.spider.merge.common;

import android.content.DialogInterface;
import android.widget.EditText;

import com.github.ralmelia.spider.Init;

public final class SaveClickListener implements DialogInterface.OnClickListener {
    public final EditText urlInput;
    public final DialogController host;
    public final EditText nameInput;

    public SaveClickListener(DialogController controller, EditText nameInput, EditText urlInput) {
        this.host = controller;
        this.nameInput = nameInput;
        this.urlInput = urlInput;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Init.execute(() -> DialogController.saveInputs(host, nameInput, urlInput));
    }
}
