/*
 * Holds process-wide state for the spider: a singleton owning a main-thread Handler and a single
 * worker thread, plus static fields shared with the dialog listeners. init must run first, because
 * context() and showToast read the Application it stores. run, show and postDeferred queue work on
 * the UI thread, and execute queues work in the background. access$200 builds the activation
 * dialog, and its listeners read passwordInput and savedPassword. getActivity locates the current
 * Activity through reflection.
 */
package com.github.ralmelia.spider;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Toast;

import com.github.ralmelia.crawler.SpiderDebug;
import com.github.ralmelia.parser.Encoding;
import com.github.ralmelia.parser.TextDecoder;
import com.github.ralmelia.spider.merge.Bootstrap;
import com.github.ralmelia.spider.merge.Transcoder;
import com.github.ralmelia.spider.merge.Translator;
import com.github.ralmelia.spider.merge.Unscrambler;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class Init {

    public static String inputText;

    public static int index;

    /**
     * Bound to the main looper, so work posted from any thread runs on the UI thread.
     */
    private final Handler mainHandler;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private Application application;

    public static String header;
    public static String title;
    public static String token;
    public static int moValue;
    public static String mhValue;
    public static String ujValue;
    public static String savedPassword;
    /**
     * This is a Boolean object rather than a primitive, and it starts as false.
     */
    public static Boolean enabled = false;
    /**
     * Replaced each time access$200 builds a dialog. Init$6 reads it when OK is pressed.
     */
    static EditText passwordInput;

    public Init() {
        mainHandler = new Handler(Looper.getMainLooper());
        if (Codec.guardValue() >= 0) {
            int value = Integer.parseInt(Transcoder.transform("nWWmyJYkprBIbt"));
            System.out.println(value);
        }
    }

    /**
     * Uses the Application stored by init, so init must have run first.
     */
    static void showToast(String text) {
        Toast.makeText(context(), text, Toast.LENGTH_LONG).show();
        if (Decoder.guardValue() >= 0) {
            Double value = Double.valueOf(Unscrambler.transform("cRy2JTPO3IR9oteD4oPwzeHFot5"));
            System.out.println(value);
        }
    }

    /**
     * Builds and shows the activation-code dialog. A wrong code keeps it open.
     */
    static void access$200() {
        try {
            passwordInput = new EditText(getActivity());
            AlertDialog dialog = new AlertDialog.Builder(getActivity())
                    .setView(passwordInput)
                    .setPositiveButton(android.R.string.ok, new Init$1())
                    .setNegativeButton(android.R.string.cancel, new Init$2())
                    .setNeutralButton(android.R.string.no, new Init$3())
                    .setOnCancelListener(new Init$4())
                    .create();
            dialog.setOnShowListener(new Init$5());
            dialog.show();
            // getButton returns the button only after show(), which is why this line comes last.
            // It replaces the default handler, which would otherwise close the dialog on any
            // input.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new Init$6(dialog));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holder idiom: the JVM creates instance the first time get() touches Loader, and class
     * initialization guarantees this happens exactly once, even across threads.
     */
    private static class Loader {
        static volatile Init instance = new Init();

        private Loader() {
            if (Decoder.guardValue() >= 0) {
                double value = Double.parseDouble(Codec.transform("t24zVma"));
                System.out.println(value);
            }
        }
    }

    public static Init get() {
        return Loader.instance;
    }

    public static Application context() {
        return get().application;
    }

    /**
     * The cast throws ClassCastException unless the argument is an Application. The log text comes
     * from entries 214–225, and Bootstrap starts only after the Application is stored.
     */
    public static void init(Context context) {
        get().application = (Application) context;
        SpiderDebug.log(TextDecoder.decode(shortTable, 214, 12, 730));
        Bootstrap.start();
    }

    /**
     * Returns immediately after posting, and the runnable runs later on the UI thread.
     */
    public static void run(Runnable runnable) {
        get().mainHandler.post(runnable);
        if (Translator.guardValue() >= 0) {
            double value = Double.parseDouble(Decipher.transform("V0vsJocGauFcVcALprQdw"));
            System.out.println(value);
        }
    }

    /**
     * Runs the task on the one background thread, in the order tasks are handed in.
     */
    public static void execute(Runnable runnable) {
        get().executor.execute(runnable);
    }

    /**
     * Posts one shared instance, so several calls queue the same object several times.
     */
    public static void postDeferred() {
        get().mainHandler.post(DeferredTask.INSTANCE);
    }

    // Finds the first activity record whose flag field is unset, via reflection
    public static Activity getActivity() {
        try {
            // Three names come from decoded ranges of shortTable: the class (entries 142–167), its
            // accessor method (168–188) and its Map field (189–199). invoke(null) requires that
            // the method be static.
            Class<?> ownerClass = Class.forName(Unscrambler.decode(shortTable, 142, 26, 2292));
            Object owner = ownerClass.getMethod(Encoding.decode(shortTable, 168, 21, 3270)).invoke(null);
            Field recordsField = ownerClass.getDeclaredField(Decoder.decode(shortTable, 189, 11, 985));
            recordsField.setAccessible(true);
            // Map order decides the result: the first record whose flag is false is returned, even
            // if others also qualify.
            for (Object record : ((Map) recordsField.get(owner)).values()) {
                Class<?> recordClass = record.getClass();
                Field flagField = recordClass.getDeclaredField(Decipher.decode(shortTable, 200, 6, 1055));
                flagField.setAccessible(true);
                if (!flagField.getBoolean(record)) {
                    // The field names come from entries 200–205 for the flag and 206–213 for the
                    // activity.
                    Field activityField = recordClass.getDeclaredField(Codec.decode(shortTable, 206, 8, 1060));
                    activityField.setAccessible(true);
                    Activity activity = (Activity) activityField.get(record);
                    SpiderDebug.log(activity.getComponentName().getClassName());
                    return activity;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null is returned when no record qualifies or when any reflective step throws. A thrown
        // exception is only printed.
        return null;
    }

    /**
     * Posts a ToastTask to the main looper, so callers on background threads can request a toast
     * without touching UI objects themselves.
     */
    public static void show(String text) {
        get().mainHandler.post(new ToastTask(text));
    }

    /**
     * The strings decoded above are slices of this table, chosen by offset and length. The last
     * slice ends at index 225, so entries must keep their positions.
     */
    private static final short[] shortTable = {1720, 1763, 1765, 1720, 1721, 1724, 1768, 1768, 1727, 1718, 1724, 1718, 1720, 1718, 1726,
            1767, 1726, 1763, 1724, 1767, 1719, 1724, 1765, 1725, 1767, 1763, 1722, 1721, 1719, 1722, 1766, 1768, 1767, 1766, 1768, 1767,
            1766, 1722, 1722, 1727, 1719, 1724, 1719, 1763, 1724, 1722, 1724, 1718, 1727, 1724, 1726, 1724, 1723, 1767, 1768, 1721, 1767,
            1720, 1726, 1765, 1723, 1719, 1727, 1726, 1726, 1722, 2580, 2601, 2612, 2604, 2597, 708, 741, 766, 739, 745, 751, 284, 308,
            290, 290, 304, 310, 308, 1421, 1455, 1419, 1445, 1465, 2728, 2703, 2714, 2703, 2702, 2696, 2375, 2403, 2409, 2395, 2428, 2402,
            1844, 1816, 1799, 1806, 1795, 1822, 1799, 1632, 1629, 1603, 1612, 1600, 1608, 3097, 3103, 3081, 3102, 3112, 3085, 3096, 3085,
            1726, 1711, 1725, 1725, 1721, 1697, 1724, 1706, -30142, -29146, 20688, 28277, 27790, 31156, 17409, 23425, 27100, 29494, 26811,
            27200, 2197, 2202, 2192, 2182, 2203, 2205, 2192, 2266, 2197, 2180, 2180, 2266, 2229, 2199, 2176, 2205, 2178, 2205, 2176,
            2189, 2208, 2204, 2182, 2193, 2197, 2192, 3237, 3251, 3252, 3252, 3235, 3240, 3250, 3207, 3237, 3250, 3247, 3248, 3247, 3250,
            3263, 3218, 3246, 3252, 3235, 3239, 3234, 948, 920, 954, 941, 944, 943, 944, 941, 944, 956, 938, 1135, 1150, 1130, 1132,
            1146, 1147, 1093, 1095, 1104, 1101, 1106, 1101, 1104, 1117, -31952, 22848, 19603, 28918, -31567, 19513, 31451, 20602, -29273, 24778,
            20549, -549};

}
