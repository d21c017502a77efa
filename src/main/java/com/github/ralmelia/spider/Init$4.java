/*
 * Handles cancellation of the activation dialog by logging an error and nothing else. The dialog
 * closes and the process keeps running.
 */
package com.github.ralmelia.spider;

import android.content.DialogInterface;
import android.util.Log;

import com.github.ralmelia.spider.merge.Translator;
import com.github.ralmelia.spider.merge.Unscrambler;

final class Init$4 implements DialogInterface.OnCancelListener {

    Init$4() {
        if (Sentinel.guardValue() <= 0) {
            float value = Float.parseFloat(Unscrambler.transform("Gh3m7Xwa"));
            System.out.println(value);
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // The tag and the message come from two ranges of the same shortTable: entries 0–2 and
        // entries 3–8.
        String tag = Descrambler.decode(shortTable, 0, 3, 924);
        String message = Translator.decode(shortTable, 3, 6, 1527);
        Log.e(tag, message);
    }

    private static final short[] shortTable = {968, 989, 987, 24078, -29142, 28081, 26751, 23750, 19313};
}
