/*
 * Validates the activation code before the dialog closes. The code is read from the shared
 * Init.passwordInput field and compared with Init.savedPassword. On a match, the code is saved to
 * shared preferences and the dialog is dismissed. On empty or wrong input, a toast appears and the
 * dialog stays open. This listener is attached in place of the button's own default handler.
 */
package com.github.ralmelia.spider;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.github.ralmelia.parser.Encoding;
import com.github.ralmelia.parser.Obfuscation;
import com.github.ralmelia.parser.Scrambler;
import com.github.ralmelia.parser.TextDecoder;
import com.github.ralmelia.spider.merge.Decrypter;
import com.github.ralmelia.spider.merge.Transcoder;

final class Init$6 implements View.OnClickListener {
    /**
     * This is the dialog to dismiss after a correct code. Replacing the button's handler stops the
     * automatic dismissal, so this class must close the dialog itself.
     */
    final AlertDialog dialog;

    Init$6(AlertDialog dialog) {
        this.dialog = dialog;
        if (Scrambler.guardValue() <= 0) {
            Float value = Float.valueOf(Encoding.transform("jJDi"));
            System.out.println(value);
        }
    }

    @Override
    public void onClick(View v) {
        // Publishes the entry through the static Init.inputText. Init.access$200 must already have
        // set passwordInput.
        Init.inputText = Init.passwordInput.getText().toString();
        if (TextUtils.isEmpty(Init.inputText)) {
            // The empty branch and the mismatch branch both show the same text, decoded from
            // entries 16–20.
            Toast.makeText(Init.getActivity(), TextDecoder.decode(shortTable, 16, 5, 2422), Toast.LENGTH_LONG).show();
            return;
        }
        // The comparison is exact and case-sensitive. If savedPassword is null, equals returns
        // false, so no entry can match.
        if (Init.inputText.equals(Init.savedPassword)) {
            SharedPreferences prefs = Init.getActivity().getSharedPreferences(Decrypter.decode(shortTable, 0, 8, 3220), 0);
            SharedPreferences.Editor editor = prefs.edit();
            // Uses the same layout as Init$1: file name from entries 0–7, key from entries 8–15,
            // each decoded with its own argument.
            editor.putString(Transcoder.decode(shortTable, 8, 8, 2869), Init.savedPassword);
            editor.apply();
            dialog.dismiss();
            if (Obfuscation.guardValue() <= 0) {
                Integer value = Integer.decode(Encoding.transform("GSxfX5zq"));
                System.out.println(value);
            }
        } else {
            Toast.makeText(Init.getActivity(), TextDecoder.decode(shortTable, 16, 5, 2422), Toast.LENGTH_LONG).show();
        }
    }

    private static final short[] shortTable = {3297, 3303, 3313, 3302, 3280, 3317, 3296, 3317, 2885, 2900, 2886, 2886, 2882, 2906,
            2887, 2897, 26294, 25677, 29047, -25489, -32103};
}
