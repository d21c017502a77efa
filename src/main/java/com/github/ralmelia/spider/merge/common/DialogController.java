/*
 * Runs a multi-step sign-in flow on Android: it shows AlertDialogs that carry a QR image, a status
 * text or input fields, and it stores the values it obtains from the network or the user. Dialog
 * buttons and background tasks call the static helpers. Each helper rewrites entries of a shared
 * params map, then either rebuilds the dialog through showDialog or runs a task on Init's
 * executor. startPolling runs PollTask every second on a one-thread scheduler, and fetchAndSave
 * and dispatchResult make the HTTP calls. Every save goes through close, which stops polling and
 * posts a DismissTask, so the flow ends when a value is stored.
 */
package com.github.ralmelia.spider.merge.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.ralmelia.crawler.SpiderDebug;
import com.github.ralmelia.spider.Init;
import com.github.ralmelia.spider.merge.common.ClearClickListener;
import com.github.ralmelia.spider.merge.callbacks.LoginState;
import com.github.ralmelia.spider.merge.callbacks.StringUtil;
import com.github.ralmelia.spider.merge.callbacks.UiTask;
import com.github.ralmelia.spider.merge.net.HttpClient;
import com.github.ralmelia.spider.merge.parser.ParseResult;
import com.github.ralmelia.spider.merge.parser.ResultParser;
import com.github.ralmelia.spider.merge.session.DismissTask;
import com.github.ralmelia.spider.merge.session.LoginResult;
import com.github.ralmelia.spider.merge.util.StringDecoder;

import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * getInstance hands out the holder's shared instance, so the button listeners and tasks that
 * receive this controller all act on the same dialog and scheduler fields.
 */
public final class DialogController {

    /**
     * Holds the dialog that was shown last. Every show method overwrites it, and dismiss reads it,
     * so only the latest dialog can be closed through this field.
     */
    private AlertDialog dialog;
    /**
     * Stays null until the first startPolling call. After that it keeps its last executor, even
     * once that executor has been shut down.
     */
    private ScheduledExecutorService scheduler;

    /**
     * Builds the stored value as the name text, then a decoded separator, then the value text.
     * StringUtil.appendDecoded then wraps the builder before the value is saved under a decoded
     * type.
     */
    public static void saveInputs(DialogController controller, EditText nameInput, EditText valInput) {
        String type = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder builder = new StringBuilder().append(nameInput.getText().toString())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(valInput.getText().toString());
        controller.save(type, StringUtil.appendDecoded(new byte[]{}, new byte[]{}, builder));
    }

    /**
     * Follows the same steps as saveInputs: the name, the separator and the value are joined,
     * wrapped by StringUtil.appendDecoded and saved under a decoded type.
     */
    public static void saveFields(DialogController controller, EditText nameInput, EditText valInput) {
        String type = StringDecoder.decode(new byte[]{}, new byte[]{});
        StringBuilder builder = new StringBuilder().append(nameInput.getText().toString())
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(valInput.getText().toString());
        controller.save(type, StringUtil.appendDecoded(new byte[]{}, new byte[]{}, builder));
    }

    /**
     * Package-private. Other code is expected to get the instance through getInstance.
     */
    DialogController() {

    }

    /**
     * Copies the field into a local so that the null check and the first shutdown call use the
     * same reference.
     */
    private void stopPolling() {
        ExecutorService executor = scheduler;
        if (executor != null) {
            // shutdownNow interrupts a poll that is running and drops pending runs. The following
            // shutdown call has no further effect on an executor that is already shut down.
            executor.shutdownNow();
            scheduler.shutdown();
        }
    }

    /**
     * Mutates the caller's map in place: it sets four entries, one of them the result of mapType
     * for the given type. It then runs a single PollTask in mode 1 on Init's executor instead of
     * starting the repeating scheduler.
     */
    public static void prepareAndPoll(DialogController controller, Map<String, String> params, String type) {
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), controller.mapType(type));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        Init.execute(new PollTask(controller, params, 1));
    }

    /**
     * Stops polling before it rewrites two entries, so a scheduled PollTask is interrupted before
     * the map changes. It then rebuilds the dialog from the updated params.
     */
    public static void resetAndShow(DialogController controller, Map<String, String> params) {
        controller.stopPolling();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        controller.showDialog(params);
    }

    /**
     * Shows the dialog again from the params as they are. It does not touch polling and does not
     * change the map.
     */
    public static void reopen(DialogController controller, Map<String, String> params) {
        controller.showDialog(params);
    }

    /**
     * Does nothing when no dialog has been shown yet. Any exception thrown while dismissing is
     * printed and not passed to the caller.
     */
    public static void dismiss(DialogController controller) {
        try {
            Dialog dialog = controller.dialog;
            if (dialog != null) {
                dialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Like resetAndShow, this stops polling first. It then sets three entries, one of them mapType
     * of an empty type, and rebuilds the dialog.
     */
    public static void clearAndShow(DialogController controller, Map<String, String> params) {
        controller.stopPolling();
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), controller.mapType(""));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        controller.showDialog(params);
    }

    /**
     * Calls fetchAndSave directly, so the network calls run on whatever thread invokes this
     * helper.
     */
    public static void runFetch(DialogController controller, Map<String, String> params) {
        controller.fetchAndSave(params);
    }

    /**
     * Each call creates a new scheduler through startPolling. pollAgain below does exactly the
     * same.
     */
    public static void poll(DialogController controller, Map<String, String> params) {
        controller.startPolling(params);
    }

    public static void pollAgain(DialogController controller, Map<String, String> params) {
        controller.startPolling(params);
    }

    /**
     * Saves the raw text of one field under a fixed decoded type.
     */
    public static void saveTextInput(DialogController controller, EditText input) {
        controller.save(StringDecoder.decode(new byte[]{}, new byte[]{}), input.getText().toString());
    }

    /**
     * Saves the raw text of the field under the type the caller gives.
     */
    public static void saveTypedInput(DialogController controller, String type, EditText input) {
        controller.save(type, input.getText().toString());
    }

    /**
     * Sets the same first three entries as prepareAndPoll, but leaves out the fourth. It then runs
     * a MapRunnable in mode 1 instead of a PollTask.
     */
    public static void prepareAndRun(DialogController controller, Map<String, String> params, String type) {
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), controller.mapType(type));
        params.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Init.execute(new MapRunnable(controller, params, 1));
    }

    /**
     * Picks one of several request paths from the values in params, extracts a string from the
     * response, and hands it to save. Each path that ends without saving simply returns. An
     * exception on any path, such as a missing JSON object or a null query, is printed and nothing
     * is saved.
     */
    private void fetchAndSave(Map<String, String> params) {
        try {
            String type;
            String content;
            // When this params entry equals the decoded constant, the else branch posts a form
            // instead of taking the request paths below.
            if (!StringDecoder.decode(new byte[]{}, new byte[]{})
                    .equals(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                String str;
                String saveType;
                // First path: a GET whose URL ends with a field read from a JSON string stored in
                // params.
                if (StringDecoder.decode(new byte[]{}, new byte[]{})
                        .equals(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                    String response = HttpClient.fetch(StringDecoder.decode(new byte[]{}, new byte[]{})
                            + new JSONObject(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                            .optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    SpiderDebug.log(response);
                    JSONObject apps = new JSONObject(response);
                    // If the response status field does not equal the expected constant, the
                    // method returns and nothing is saved.
                    if (!StringDecoder.decode(new byte[]{}, new byte[]{})
                            .equals(apps.optString(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                        return;
                    }
                    // optJSONObject returns null for a missing key. The chained call then throws a
                    // NullPointerException, which the outer catch handles.
                    String update = apps.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    Map<String, String> headers = new HashMap<>();
                    headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Sends a second request with three fixed headers and collects every value of
                    // one response header.
                    List<String> headerValues = HttpClient.execute(StringDecoder.decode(new byte[]{}, new byte[]{}) + update
                            + StringDecoder.decode(new byte[]{}, new byte[]{}), headers)
                            .headers(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    str = "";
                    // Keeps only the header values that contain a marker. From each one it takes
                    // the text before the first separator and appends a suffix. With three values,
                    // two of them matching, str ends up holding two segments, each followed by the
                    // suffix.
                    for (String header : headerValues) {
                        if (header.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            str = str + header.split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0]
                                    + StringDecoder.decode(new byte[]{}, new byte[]{});
                        }
                    }
                    // The type for save is read from params, not from a constant, so whatever the
                    // caller stored there decides the handling in save.
                    saveType = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    save(saveType, str);
                    return;
                }
                // Second path: a form POST that is signed by time.
                if (StringDecoder.decode(new byte[]{}, new byte[]{})
                        .equals(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                    Map<String, String> headers = new HashMap<>();
                    headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The same millisecond timestamp goes into both the form fields and the URL,
                    // so the two values always match.
                    String timestamp = "" + System.currentTimeMillis();
                    Map<String, String> paramsMap = new HashMap<>();
                    paramsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    paramsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            StringDecoder.decode(new byte[]{}, new byte[]{}));
                    paramsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                    paramsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            new JSONObject(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                            .optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    // The body is parsed as JSON, and the status check that follows works like the
                    // one in the first path.
                    String s = HttpClient.post(StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp,
                            paramsMap, headers).getBody();
                    JSONObject data = new JSONObject(s);
                    if (!StringDecoder.decode(new byte[]{}, new byte[]{})
                            .equals(data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                        return;
                    }
                    String m3u8url = data.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                            .optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // Unlike the first path, this keeps every header value without filtering. Each
                    // value is cut at its first separator and then followed by the suffix.
                    List<String> headerValues = HttpClient.execute(StringDecoder.decode(new byte[]{}, new byte[]{}) + m3u8url, headers)
                            .headers(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    str = "";
                    Iterator<String> iterator = headerValues.iterator();
                    while (iterator.hasNext()) {
                        str = str + iterator.next()
                                .split(StringDecoder.decode(new byte[]{}, new byte[]{}))[0]
                                + StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    saveType = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    save(saveType, str);
                    return;
                }
                // When this entry differs from the constant, nothing is fetched. The only possible
                // action is to close the dialog.
                if (!StringDecoder.decode(new byte[]{}, new byte[]{})
                        .equals(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                    // Returns without closing if either of the first two equalities holds, if the
                    // third entry differs, or if LoginState is not ready. Only when none of these
                    // holds does close run.
                    if (StringDecoder.decode(new byte[]{}, new byte[]{})
                            .equals(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                            || StringDecoder.decode(new byte[]{}, new byte[]{})
                            .equals(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                            || !StringDecoder.decode(new byte[]{}, new byte[]{})
                            .equals(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                            || !LoginState.isReady()) {
                        return;
                    }
                    // Here close is called directly rather than through save, so no value is
                    // stored on this path.
                    close();
                    return;
                }
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                // GETs a URL built from a JSON field in params plus a suffix, sends it with two
                // headers, and takes the URL from the parsed result.
                String m3u8Url = ResultParser.parse(HttpClient.get(StringDecoder.decode(new byte[]{}, new byte[]{})
                        + new JSONObject(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                        .optString(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        + StringDecoder.decode(new byte[]{}, new byte[]{}), headers))
                        .getResult().getUrl();
                // An empty or null URL ends the method without saving anything.
                if (TextUtils.isEmpty(m3u8Url)) {
                    return;
                }
                StringBuilder strBuilder = new StringBuilder();
                // Uri.getQuery returns null for a URL that has no query part. split then throws,
                // and the outer catch handles it.
                String[] args = Uri.parse(m3u8Url).getQuery()
                        .split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Rejoins the query pieces with a suffix after each one. For a query that splits
                // into two pieces, content is piece one, suffix, piece two, suffix.
                for (String arg : args) {
                    strBuilder.append(arg);
                    strBuilder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                type = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                content = strBuilder.toString();
            } else {
                // Login path: the fields of a nested JSON object in params are flattened by toMap
                // and posted as a form. The reply is unwrapped into a LoginResult.
                LoginResult info = LoginResult.fromJson(HttpClient.postForm(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        toMap(new JSONObject(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                        .optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{})))))
                        .unwrap().toLoginResult();
                // An invalid result ends the method without saving.
                if (!info.isValid()) {
                    return;
                }
                type = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                content = info.getContent();
            }
            // Reached only by the last request path and by the login path. Both set type and
            // content before getting here.
            save(type, content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The holder class creates the instance when getInstance first touches it.
     */
    public static DialogController getInstance() {
        return DialogControllerHolder.INSTANCE;
    }

    /**
     * Maps known type names to other decoded constants by exact equality, testing them in order. A
     * null type never matches, because equals(null) is false, so null falls through to the
     * default.
     */
    private String mapType(String type) {
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        // Any type that is not listed, null included, gets this default value.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Builds the JSON that dispatchResult stores in params. The type decides which request runs
     * and which key and value are added last. Any exception returns a new empty JSONObject, so the
     * caller always receives an object and never null.
     */
    private JSONObject buildPayload(String type) {
        try {
            JSONObject data = new JSONObject();
            String value;
            String key;
            // First kind: fetches a login response and stores its value and its parsed JSON. It
            // also logs the result.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                value = HttpClient.fetch(StringDecoder.decode(new byte[]{}, new byte[]{}));
                LoginResult response = LoginResult.fromJson(value).unwrap().toLoginResult();
                SpiderDebug.log(response.toString());
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), response.getValue());
                // response.getJson is parsed again here. If it is not a valid JSON object, the
                // method falls to the catch and returns an empty object.
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(response.getJson()));
                key = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                // Second kind: a GET with one header, then a string read from a nested object that
                // is wrapped between a prefix and a suffix to form a link.
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                String url = StringDecoder.decode(new byte[]{}, new byte[]{});
                value = new JSONObject(HttpClient.get(url, headers))
                        .optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String link = StringDecoder.decode(new byte[]{}, new byte[]{}) + value
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), link);
                key = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                // Third kind: a POST signed by time, like the one in fetchAndSave. Again the same
                // timestamp goes into both the URL and the form.
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                String timestamp = "" + System.currentTimeMillis();
                String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + timestamp;
                Map<String, String> paramsMap = new HashMap<>();
                paramsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                paramsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                paramsMap.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
                String response = HttpClient.post(url, paramsMap, headers).getBody();
                value = new JSONObject(response)
                        .optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}))
                        .optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String link = StringDecoder.decode(new byte[]{}, new byte[]{}) + value
                        + StringDecoder.decode(new byte[]{}, new byte[]{});
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), link);
                key = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                // Other types: the matching type fetches and parses a result. For the rest, the
                // method returns data before anything is added to it.
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)
                            || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)
                            || !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                        return data;
                    }
                    // Only this combination of type checks refreshes LoginState. The returned
                    // object is still empty.
                    LoginState.refresh();
                    return data;
                }
                // The parsed URL goes in under one key, and the parsed data becomes the value that
                // is stored after the branch.
                Map<String, String> headers = new HashMap<>();
                headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
                ParseResult info = ResultParser.parse(HttpClient.get(StringDecoder.decode(new byte[]{}, new byte[]{}), headers)).getResult();
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), info.getUrl());
                key = StringDecoder.decode(new byte[]{}, new byte[]{});
                value = info.getData();
            }
            // Each branch that does not return early sets both key and value, so this put writes
            // exactly one more entry.
            data.put(key, value);
            return data;
        } catch (Exception e) {
            // The stack trace is printed, and an empty object is returned instead of the partial
            // data.
            e.printStackTrace();
            return new JSONObject();
        }
    }

    /**
     * Copies only top-level keys. optString turns nested objects and arrays into their JSON text
     * and gives an empty string for a null value. A null obj throws at keys().
     */
    private Map<String, String> toMap(JSONObject obj) {
        Map<String, String> map = new HashMap<>();
        Iterator<String> keys = obj.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            String val = obj.optString(key);
            map.put(key, val);
        }
        return map;
    }

    /**
     * Stores or parses val depending on its type. Most results are discarded, and the method
     * returns either an empty string or a decoded constant. Callers in this class ignore the
     * return value.
     */
    private String save(String type, String val) {
        done:
        {
            try {
                // These four types leave the labeled block straight away and return the decoded
                // constant, but the finally block still closes the dialog first.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)
                        || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    break done;
                }
                // For this type, val is split and the method returns an empty string. A null val
                // throws, and that path returns the constant.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    val.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return "";
                }
                // For this type, only a val with the required prefix is parsed as a URL. The query
                // parameter with a given prefix is then located.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    if (val.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        // new URL throws for a malformed string, and getQuery can return null.
                        // Either case ends up in the catch, which returns the constant.
                        for (String e : new URL(val).getQuery()
                                .split(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                            if (e.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                                e.substring(StringDecoder.decode(new byte[]{}, new byte[]{}).length());
                                break;
                            }
                        }
                    }
                    // Whether or not a matching parameter was found, this type returns the
                    // constant.
                    break done;
                }
                // Types not handled above return the constant without touching val.
                if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    break done;
                }
                val.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception e) {
                // Turns any failure into the same constant result that the unmatched types get.
                break done;
            } finally {
                // Runs on every path, the early returns included, so each save call stops polling
                // and dismisses the dialog.
                close();
            }
            // Reached only after the split for the last handled type completes without an
            // exception.
            return "";
        }
        // Returned on every path that breaks out of the labeled block.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Shows the current LoginState QR bitmap under a line of text from params. It starts a
     * background task before the dialog appears.
     */
    private void showQrDialog(Map<String, String> params) {
        LinearLayout view = new LinearLayout(Init.context());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParams.topMargin = DisplayUtil.dpToPx(20);
        textLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        TextView codeText = new TextView(Init.context());
        codeText.setText(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
        codeText.setGravity(Gravity.CENTER);
        codeText.setTextColor(Color.BLACK);
        view.addView(codeText, textLayoutParams);
        //添加二维码图片
        int size = DisplayUtil.dpToPx(200);
        // The image is a fixed 200dp square with 16dp margins. CENTER_CROP fills the square even
        // when the bitmap's aspect differs.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size, size);
        layoutParams.gravity = Gravity.CENTER;
        ImageView imageView = new ImageView(Init.context());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // LoginState.current must already hold a bitmap when this runs. This method does not
        // create one.
        imageView.setImageBitmap(LoginState.current().getQrBitmap());
        layoutParams.setMargins(DisplayUtil.dpToPx(16), DisplayUtil.dpToPx(16), DisplayUtil.dpToPx(16), DisplayUtil.dpToPx(16));
        view.addView(imageView, layoutParams);
        // Runs MapTaskRunnable in mode 0 on Init's executor, so it works alongside the dialog
        // while the dialog is on screen.
        Init.execute(new MapTaskRunnable(this, params, 0));
        // The dialog has no buttons. It goes away only through dismiss, close or the user
        // cancelling it.
        dialog = new AlertDialog.Builder(Init.getActivity())
                .setView(view)
                .show();
    }

    /**
     * Routes three types to their own dialogs. Any other type gets a generic dialog, whose image,
     * inputs and buttons are switched on by params entries. An exception raised while building it
     * is printed, and in that case no dialog is shown.
     */
    private void showDialog(Map<String, String> params) {
        try {
            // All the dispatch checks below compare this type value. A null type matches none of
            // them and leads to the generic dialog.
            String type = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                showEntryDialog(params);
                return;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                showFormDialog(params);
                return;
            }
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                showQrDialog(params);
                return;
            }
            // The title is used only as the caption above the image.
            String title = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            boolean showImg = false;
            // The image is shown unless this entry equals the decoded constant. A missing entry
            // also counts as different, so it shows the image.
            if (!StringDecoder.decode(new byte[]{}, new byte[]{})
                    .equals(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                showImg = true;
            }
            boolean showInput = false;
            if (!TextUtils.isEmpty(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                showInput = true;
            }
            boolean showNum = false;
            if (!TextUtils.isEmpty(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})))) {
                showNum = true;
            }
            TextUtils.isEmpty(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // When showNum is false, the QR content is read from JSON held in params. A missing or
            // malformed entry throws here, before any view is built.
            String qrcode = showNum ? ""
                    : new JSONObject(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            EditText nameInput = null;
            EditText valInput = null;
            LinearLayout view = new LinearLayout(Init.context());
            view.setOrientation(LinearLayout.VERTICAL);
            view.setGravity(Gravity.CENTER);
            //添加二维码图片
            if (showImg) {
                FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                textLayoutParams.topMargin = DisplayUtil.dpToPx(20);
                textLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
                TextView codeText = new TextView(Init.context());
                codeText.setText(title);
                codeText.setGravity(Gravity.CENTER);
                codeText.setTextColor(Color.BLACK);
                view.addView(codeText, textLayoutParams);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.gravity = Gravity.CENTER;
                ImageView imageView = new ImageView(Init.context());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // Draws the QR code for the string read above, at a size argument of 240.
                imageView.setImageBitmap(StringDecoder.createQrCode(qrcode, 240));
                view.addView(imageView, layoutParams);
                // Starts a MapRunnable in mode 0 as soon as the image is added, while the dialog
                // is still being assembled.
                Init.execute(new MapRunnable(this, params, 0));
            }
            //输入文本框
            if (showInput) {
                FrameLayout.LayoutParams inputLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                inputLayoutParams.setMargins(DisplayUtil.dpToPx(16), DisplayUtil.dpToPx(16), DisplayUtil.dpToPx(16), DisplayUtil.dpToPx(16));
                nameInput = new EditText(Init.context());
                String name;
                // Chooses the word placed inside the name field's hint according to the type.
                // Unknown types get the last choice.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    name = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    name = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    name = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    name = StringDecoder.decode(new byte[]{}, new byte[]{});
                }
                nameInput.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}) + name + StringDecoder.decode(new byte[]{}, new byte[]{}));
                view.addView(nameInput, inputLayoutParams);
                // Only this type gets a second input field. For any other type, valInput stays
                // null when it is passed to UrlSaveClickListener.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                    valInput = new EditText(Init.context());
                    valInput.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    view.addView(valInput, inputLayoutParams);
                }
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(Init.getActivity())
                    .setView(view);
            // These two types get a dialog with no buttons at all, whatever showImg and showInput
            // are.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)
                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(type)) {
                dialog = builder.show();
                return;
            }
            // Both the label and the listener of the positive button depend on showNum. The
            // negative button runs ActionClickListener in mode 0.
            if (showImg) {
                String label;
                DialogInterface.OnClickListener listener;
                if (showNum) {
                    label = StringDecoder.decode(new byte[]{}, new byte[]{});
                    listener = new MapKeyClickListener(this, params, type);
                } else {
                    label = StringDecoder.decode(new byte[]{}, new byte[]{});
                    listener = new MapClickListener(this, params);
                }
                // AlertDialog.Builder keeps a single negative button. If showInput is also true,
                // the setNegativeButton call below replaces this one.
                builder = builder.setPositiveButton(label, listener)
                        .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActionClickListener(this, params, 0));
            }
            if (showInput) {
                // Passes both inputs and the type to UrlSaveClickListener, which reads them when
                // the button is clicked, not now.
                builder = builder.setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new ConfirmClickListener(this, params, type, 0))
                        .setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new UrlSaveClickListener(this, nameInput, type, valInput));
            }
            // Storing the shown dialog makes dismiss and close act on it.
            dialog = builder.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the type entry is empty, shows two input fields with action and confirm buttons.
     * Otherwise it shows a QR image with a single clear button. Both EditTexts are always created,
     * but they are added to the layout only in the empty case.
     */
    private void showEntryDialog(Map<String, String> params) {
        EditText nameInput = new EditText(Init.context());
        EditText valInput = new EditText(Init.context());

        // TextUtils.isEmpty treats both a missing entry and an empty string as empty, so both get
        // the input form.
        String type = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LinearLayout view = new LinearLayout(Init.context());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParams.topMargin = DisplayUtil.dpToPx(20);
        textLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        TextView codeText = new TextView(Init.context());
        codeText.setText(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
        codeText.setGravity(Gravity.CENTER);
        codeText.setTextColor(Color.BLACK);
        view.addView(codeText, textLayoutParams);

        //输入文本框
        if (TextUtils.isEmpty(type)) {
            FrameLayout.LayoutParams inputLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            inputLayoutParams.setMargins(DisplayUtil.dpToPx(16), DisplayUtil.dpToPx(16), DisplayUtil.dpToPx(16), DisplayUtil.dpToPx(16));
            nameInput.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
            view.addView(nameInput, inputLayoutParams);
            valInput.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
            view.addView(valInput, inputLayoutParams);

        } else {
            //添加二维码图片
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            ImageView imageView = new ImageView(Init.context());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The QR image is made from an empty string, so it does not depend on any params
            // value.
            imageView.setImageBitmap(StringDecoder.createQrCode("", 240));
            view.addView(imageView, layoutParams);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(Init.getActivity())
                .setView(view);

        // Repeats the branch condition above, so the buttons always match the views that were
        // added.
        if (TextUtils.isEmpty(type)) {

            // ActionClickListener gets mode 1 here, while the generic dialog uses mode 0.
            builder = builder.setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActionClickListener(this, params, 1));
            // ConfirmClickListener receives the two inputs in mode 1, unlike the generic dialog,
            // which passes params and the type in mode 0.
            builder = builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new ConfirmClickListener(this, nameInput, valInput, 1));


        } else {

            // In the QR case the only button is a neutral ClearClickListener, so the dialog has no
            // negative or positive button.
            builder = builder.setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new ClearClickListener(this, params));
        }
        // The new dialog replaces the stored reference, so a dialog shown earlier can no longer be
        // dismissed through this controller.
        dialog = builder.show();
    }


    /**
     * Has the same layout and branching as showEntryDialog. The difference is that the form case
     * saves through SaveClickListener and the QR case resets through ResetClickListener.
     */
    private void showFormDialog(Map<String, String> params) {
        EditText nameInput = new EditText(Init.context());
        EditText valInput = new EditText(Init.context());

        String type = params.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        LinearLayout view = new LinearLayout(Init.context());
        view.setOrientation(LinearLayout.VERTICAL);
        view.setGravity(Gravity.CENTER);
        FrameLayout.LayoutParams textLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textLayoutParams.topMargin = DisplayUtil.dpToPx(20);
        textLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        TextView codeText = new TextView(Init.context());
        codeText.setText(params.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
        codeText.setGravity(Gravity.CENTER);
        codeText.setTextColor(Color.BLACK);
        view.addView(codeText, textLayoutParams);

        //输入文本框
        if (TextUtils.isEmpty(type)) {
            FrameLayout.LayoutParams inputLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            inputLayoutParams.setMargins(DisplayUtil.dpToPx(16), DisplayUtil.dpToPx(16), DisplayUtil.dpToPx(16), DisplayUtil.dpToPx(16));
            nameInput.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
            view.addView(nameInput, inputLayoutParams);
            valInput.setHint(StringDecoder.decode(new byte[]{}, new byte[]{}));
            view.addView(valInput, inputLayoutParams);

        } else {
            //添加二维码图片
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER;
            ImageView imageView = new ImageView(Init.context());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageBitmap(StringDecoder.createQrCode("", 240));
            view.addView(imageView, layoutParams);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(Init.getActivity())
                .setView(view);

        if (TextUtils.isEmpty(type)) {

            builder = builder.setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new ActionClickListener(this, params, 1));
            // SaveClickListener holds references to both inputs and reads their text only when the
            // button is clicked.
            builder = builder.setNegativeButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new SaveClickListener(this, nameInput, valInput));


        } else {

            // The QR case offers only a reset button, which gets params so it can rebuild the
            // flow.
            builder = builder.setNeutralButton(StringDecoder.decode(new byte[]{}, new byte[]{}), new ResetClickListener(this, params));
        }
        // Like the other show methods, this overwrites the stored dialog reference.
        dialog = builder.show();
    }

    /**
     * Creates a new one-thread scheduler on each call and assigns it to the field. stopPolling
     * only reaches the scheduler that was created last.
     */
    private void startPolling(Map<String, String> params) {

        scheduler = Executors.newScheduledThreadPool(1);
        // Polls in mode 0 after a 1 s initial delay, then waits 1 s after each run finishes. The
        // single thread keeps runs from overlapping.
        scheduler.scheduleWithFixedDelay(new PollTask(this, params, 0), 1L, 1L, TimeUnit.SECONDS);
    }

    /**
     * The order matters: polling stops first, so no further poll runs while the DismissTask in
     * mode 2 goes through Init.run.
     */
    private void close() {
        stopPolling();
        Init.run(new DismissTask(this, 2));
    }

    /**
     * Builds the payload for the type stored in params and writes its JSON text back into the map.
     * It then hands the map to a UiTask in mode 1. Because buildPayload returns an empty object on
     * failure, the UiTask still runs and receives "{}".
     */
    public final void dispatchResult(Map<String, String> params) {
        try {
            JSONObject callback = buildPayload(params
                    .get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // Overwrites this entry on each call, so the UiTask sees only the latest payload.
            params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), callback.toString());
            // The UiTask gets the same map instance, including every entry that the earlier
            // helpers added.
            Init.run(new UiTask(this, params, 1));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
