/*
 * Shared state for an update notice: fetched metadata, the text shown, the last opened field, and
 * confirmed and showing flags. handleMeta stores the JSON and shows its msg field through
 * Init.show, which also sets showing; the cancel and dismiss handlers clear showing. openPage and
 * openDetail copy the url or detail field into opened.
 */
package com.github.ralmelia.spider.merge.callbacks;

import com.github.ralmelia.spider.Init;

import org.json.JSONObject;

/** An update notice: the metadata fetched, the text shown, and whether the user took it. */
public final class UpdateHelper {
    JSONObject meta = new JSONObject();
    String text = "";
    String opened = "";
    boolean confirmed;
    boolean showing;

    public static UpdateHelper get() {
        return UpdateHelperHolder.instance;
    }

    public static void handleUpdateJson(UpdateHelper helper, JSONObject json) {
        helper.meta = json;
    }

    public static void handleMeta(UpdateHelper helper, JSONObject json) {
        handleUpdateJson(helper, json);
        // optString gives an empty string when msg is absent, so an empty notice is still shown
        // and showing is still set.
        showText(helper, json.optString("msg"));
    }

    public static void mapJson(UpdateHelper helper, JSONObject json) {
        // Stores the whole object serialized as text, not a single field.
        helper.text = json.toString();
    }

    public static void showText(UpdateHelper helper, String text) {
        helper.text = text;
        helper.showing = true;
        Init.show(text);
    }

    public final void refreshView() {
        // Shows the current text again and sets showing once more.
        showText(this, text);
    }

    public static void openPage(UpdateHelper helper, JSONObject json) {
        helper.opened = json.optString("url");
    }

    public static void openDetail(UpdateHelper helper, JSONObject json) {
        helper.opened = json.optString("detail");
    }

    public static void confirm(UpdateHelper helper) {
        helper.confirmed = true;
    }

    public static void clear(UpdateHelper helper) {
        // Leaves opened, confirmed and showing as they are.
        helper.meta = new JSONObject();
        helper.text = "";
    }

    public static void onCancelUpdate(UpdateHelper helper) {
        helper.showing = false;
    }

    public static void onDismissUpdate(UpdateHelper helper) {
        helper.showing = false;
    }
}
