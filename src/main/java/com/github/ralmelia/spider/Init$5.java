/*
 * Show listener for the dialog that Init.access$200 builds; onShow prints nothing.
 */
package com.github.ralmelia.spider;

import android.content.DialogInterface;

import com.github.ralmelia.parser.Mixer;
import com.github.ralmelia.spider.merge.Unscrambler;

final class Init$5 implements DialogInterface.OnShowListener {
    Init$5() {
        if (Unscrambler.guardValue() <= 0) {
            Long value = Long.decode(Mixer.transform("GdGSWZx4yCXTf01nB2kli"));
            System.out.println(value);
        }
    }

    @Override
    public void onShow(DialogInterface dialog) {
        // Descrambler.guardValue returns -1, so this test fails and the decode and print are
        // skipped.
        if (Descrambler.guardValue() >= 0) {
            Integer value = Integer.decode(Decipher.transform("rcJEY"));
            System.out.println(value);
        }
    }
}
