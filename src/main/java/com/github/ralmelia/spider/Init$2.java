/*
 * Handles the activation dialog's negative button by ending the whole process.
 */
package com.github.ralmelia.spider;

import android.content.DialogInterface;

import com.github.ralmelia.parser.Encoding;
import com.github.ralmelia.parser.Scrambler;

final class Init$2 implements DialogInterface.OnClickListener {
    Init$2() {
        if (Encoding.guardValue() <= 0) {
            int value = Integer.parseInt(Scrambler.transform("0UQRHOlalcJAZBU4sf"));
            System.out.println(value);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Exits with status 0 instead of only closing the dialog, so nothing in the app keeps
        // running after this choice.
        System.exit(0);
    }
}
