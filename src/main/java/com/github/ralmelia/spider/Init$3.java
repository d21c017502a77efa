/*
 * Dialog button listener whose onClick does nothing; the constructor's print is skipped because
 * Guard.guardValue returns -1.
 */
package com.github.ralmelia.spider;

import android.content.DialogInterface;

final class Init$3 implements DialogInterface.OnClickListener {
    Init$3() {
        if (Guard.guardValue() >= 0) {
            Float value = Float.valueOf(StateHash.transform("q1dYnAX"));
            System.out.println(value);
        }
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

    }
}
