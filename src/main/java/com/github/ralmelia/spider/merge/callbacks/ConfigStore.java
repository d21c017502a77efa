/*
 * Keeps one shared config record, reached through get(): the text, the request it was fetched
 * from, typed values, a loading flag and the open dialog. loadFrom fetches the request's URL on
 * the calling thread with HttpClient.get and hands the body to fetchInto, so loading is true only
 * while that call runs; flush repeats the fetch from the stored request. show opens an editable
 * dialog on the current text: OK stores the edited text, Cancel closes the dialog, and the dismiss
 * listener clears the dialog reference.
 */
package com.github.ralmelia.spider.merge.callbacks;

import android.app.AlertDialog;
import android.widget.EditText;

import com.github.ralmelia.spider.Init;
import com.github.ralmelia.spider.merge.http.Request;
import com.github.ralmelia.spider.merge.net.HttpClient;

import java.util.HashMap;
import java.util.Map;

/** Holds the fetched site config: its text, the request behind it, and the values typed in. */
public final class ConfigStore {
    String text = "";
    Request request;
    final Map<String, String> values = new HashMap<>();
    /**
     * Set by loadFrom before its fetch and cleared by fetchInto or cancelLoad.
     */
    boolean loading;
    AlertDialog dialog;

    public static ConfigStore get() {
        return ConfigStoreHolder.instance;
    }

    /**
     * Clears text, request, values and loading but leaves any open dialog and its reference in
     * place.
     */
    public static void reset(ConfigStore store) {
        store.text = "";
        store.request = null;
        store.values.clear();
        store.loading = false;
    }

    /** Fetches the request's address into the store. */
    public static void loadFrom(ConfigStore store, Request request) {
        store.loading = true;
        // Runs on the calling thread; whatever HttpClient.get returns, including its failure
        // value, becomes the stored text.
        fetchInto(store, HttpClient.get(request.url, request.headers), request);
    }

    public static void fetchInto(ConfigStore store, String text, Request request) {
        store.text = text;
        store.request = request;
        store.loading = false;
    }

    public static void cancelLoad(ConfigStore store) {
        store.loading = false;
    }

    /** Fetches the config again from the request it came from. */
    public static void flush(ConfigStore store) {
        // After reset, or before any load, there is no request and flush does nothing.
        if (store.request != null) {
            loadFrom(store, store.request);
        }
    }

    public static void storeString(ConfigStore store, String text) {
        store.text = text;
    }

    public static void storeMap(ConfigStore store, Map<String, String> values) {
        // Merges rather than replaces: keys in the argument overwrite stored ones, other stored
        // keys remain.
        store.values.putAll(values);
    }

    /** Asks for the config text in a dialog on the current activity. */
    public static void show(ConfigStore store) {
        try {
            EditText input = new EditText(Init.context());
            input.setText(store.text);
            // OK copies the edited text in, Cancel calls confirm to dismiss, and dismissal with
            // kind 0 sets store.dialog back to null.
            store.dialog = new AlertDialog.Builder(Init.getActivity()).setView(input)
                    .setPositiveButton(android.R.string.ok, new ConfigInputClickListener(store, input))
                    .setNegativeButton(android.R.string.cancel, new ConfigClickListener(store))
                    .setOnDismissListener(new DismissListener(store, 0)).show();
        } catch (Exception e) {
            // A failure building or showing the dialog is only printed, and store.dialog keeps its
            // previous value.
            e.printStackTrace();
        }
    }

    public static void submitInput(ConfigStore store, EditText input) {
        storeString(store, input.getText().toString());
    }

    public static void confirm(ConfigStore store) {
        // The null check covers a click arriving after the dismiss listener has already cleared
        // the reference.
        if (store.dialog != null) {
            store.dialog.dismiss();
        }
    }

    public static void dismiss(ConfigStore store) {
        store.dialog = null;
    }
}
