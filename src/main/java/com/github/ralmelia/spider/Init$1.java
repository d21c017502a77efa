/*
 * Handles the activation dialog's OK button by writing Init.savedPassword into shared preferences,
 * so the stored code matches the saved one.
 */
package com.github.ralmelia.spider;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.github.ralmelia.parser.Obfuscation;
import com.github.ralmelia.spider.merge.Translator;

final class Init$1 implements DialogInterface.OnClickListener {
    Init$1() {
        if (Descrambler.guardValue() >= 0) {
            Integer value = Integer.decode(Obfuscation.transform("rwMUHw"));
            System.out.println(value);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Activity activity = Init.getActivity();
        // The preferences file name and the key are decoded from separate slices of shortTable,
        // entries 0–7 and 8–15, each with its own numeric argument. Mode 0 is
        // Context.MODE_PRIVATE.
        SharedPreferences prefs = activity.getSharedPreferences(StateHash.decode(shortTable, 0, 8, 1812), 0);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(Translator.decode(shortTable, 8, 8, 2027), Init.savedPassword);
        // apply() writes to disk in the background, while readers of the same preferences see the
        // new value at once.
        editor.apply();
        if (Obfuscation.guardValue() <= 0) {
            Float value = Float.valueOf(Translator.transform("GaX0UvGQS5waQ"));
            System.out.println(value);
        }
    }

    private static final short[] shortTable = {1889, 1895, 1905, 1894, 1872, 1909, 1888, 1909, 1947, 1930, 1944, 1944, 1948, 1924,
            1945, 1935};
}
