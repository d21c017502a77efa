/*
 * Keeps a shared record of result lines, a pending flag, typed key-value pairs and the open
 * dialog. handleResults stores the lines and marks them pending; showPending shows them once in a
 * list dialog and clears the flag first, so a second call does nothing until new results arrive.
 * submitForm adds a typed pair, and dismiss closes and forgets the dialog.
 */
package com.github.ralmelia.spider.merge.callbacks;

import android.app.AlertDialog;
import android.widget.EditText;

import com.github.ralmelia.spider.Init;

import java.util.LinkedHashMap;
import java.util.Map;

/** A list dialog of results, with a form that adds key-value pairs. */
public final class DialogHelper {
    String[] results = new String[0];
    /**
     * Keeps insertion order; putting an existing key again replaces its value but keeps its first
     * position.
     */
    final Map<String, String> pairs = new LinkedHashMap<>();
    boolean pending;
    AlertDialog dialog;

    public static DialogHelper get() {
        return DialogHelperHolder.instance;
    }

    public static void handleResults(DialogHelper helper, String[] results) {
        helper.results = results;
        helper.pending = true;
    }

    /** Shows the pending results on the current activity. */
    public static void showPending(DialogHelper helper) {
        if (!helper.pending) {
            return;
        }
        // Cleared before the dialog is built, so even if building fails the same results are not
        // shown again.
        helper.pending = false;
        try {
            // The list items get a null click listener; only the OK button has a listener
            // attached.
            helper.dialog = new AlertDialog.Builder(Init.getActivity()).setItems(helper.results, null)
                    .setPositiveButton(android.R.string.ok, new ClickSwitchListener(helper, 0)).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void cancelPending(DialogHelper helper) {
        helper.pending = false;
    }

    public static void submitForm(DialogHelper helper, EditText keyInput, EditText valueInput) {
        helper.pairs.put(keyInput.getText().toString(), valueInput.getText().toString());
    }

    public static void dismiss(DialogHelper helper) {
        // The null check lets dismiss run twice or before any dialog was shown without failing.
        if (helper.dialog != null) {
            helper.dialog.dismiss();
            helper.dialog = null;
        }
    }
}
