/*
 * Shared loader state: the latest text, the latest JSON, a loading flag and a confirmed flag.
 * start sets loading; handleString posts a ResultRunnable through Init.execute instead of storing
 * the text directly, while applyText stores text and clears loading. handleJsonResult stores the
 * JSON and clears loading, and the cancel and dismiss handlers only clear loading.
 */
package com.github.ralmelia.spider.merge.callbacks;

import com.github.ralmelia.spider.Init;

import org.json.JSONObject;

/** Loads text or JSON and keeps the latest; its progress dialog's listeners end the load. */
public final class LoaderHelper {
    String text = "";
    JSONObject json = new JSONObject();
    boolean loading;
    boolean confirmed;

    public static LoaderHelper get() {
        return LoaderHelperHolder.instance;
    }

    public static void start(LoaderHelper loader) {
        loader.loading = true;
    }

    public static void handleString(LoaderHelper loader, String text) {
        // The text is applied later, when the posted runnable runs, so it is not yet stored when
        // this returns.
        Init.execute(new ResultRunnable(loader, text, 0));
    }

    public final void applyText(String text) {
        this.text = text;
        loading = false;
    }

    public static void handleJson(LoaderHelper loader, JSONObject json) {
        loader.json = json;
    }

    public static void handleJsonResult(LoaderHelper loader, JSONObject json) {
        handleJson(loader, json);
        loader.loading = false;
    }

    /**
     * Resets text and JSON to empty but leaves the loading and confirmed flags untouched.
     */
    public final void refresh() {
        text = "";
        json = new JSONObject();
    }

    public static void onConfirm(LoaderHelper loader) {
        loader.confirmed = true;
    }

    public static void onCancelLoad(LoaderHelper loader) {
        loader.loading = false;
    }

    public static void onDismissLoad(LoaderHelper loader) {
        loader.loading = false;
    }
}
