/*
 * Saves two text fields on a button press, each only when it is non-empty, each through its own
 * task on Init's executor.
 */
package com.github.ralmelia.spider.merge.common;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.widget.EditText;

import com.github.ralmelia.spider.Init;
import com.github.ralmelia.spider.merge.callbacks.InputTask;

public final class UrlSaveClickListener implements DialogInterface.OnClickListener {
    public final EditText urlInput;
    public final String key;
    public final EditText nameInput;
    public final DialogController host;

    public UrlSaveClickListener(DialogController controller, EditText nameInput, String key, EditText urlInput) {
        this.host = controller;
        this.nameInput = nameInput;
        this.key = key;
        this.urlInput = urlInput;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // The two checks are independent, so an empty name does not stop a non-empty URL from
        // being handled, and the reverse.
        if (!TextUtils.isEmpty(nameInput.getText().toString())) {
            Init.execute(() -> DialogController.saveTypedInput(host, key, nameInput));
        }
        if (TextUtils.isEmpty(urlInput.getText().toString())) {
            return;
        }
        // The URL field goes to an InputTask of kind 2, which is submitted after the name task.
        Init.execute(new InputTask(host, urlInput, 2));
    }
}
