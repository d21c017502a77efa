package com.github.ralmelia.spider.merge.callbacks;

import android.widget.EditText;

/** Keeps the text last applied from its input. */
public final class InputDialog {
    String value = "";

    public static void applyInput(InputDialog dialog, EditText input) {
        dialog.value = input.getText().toString();
    }
}
