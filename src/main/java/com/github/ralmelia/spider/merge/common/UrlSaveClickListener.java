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
        DialogController controller = this.host;
        EditText nameInput = this.nameInput;
        String key = this.key;
        EditText urlInput = this.urlInput;
        controller.getClass();
        if (!TextUtils.isEmpty(nameInput.getText().toString())) {
            Init.execute(() -> DialogController.saveTypedInput(controller, key, nameInput));
        }
        if (TextUtils.isEmpty(urlInput.getText().toString())) {
            return;
        }
        Init.execute(new InputTask(controller, urlInput, 2));
    }
}
