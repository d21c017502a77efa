package com.github.ralmelia.spider;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** Lets the tasks handed to Init.execute finish, then runs what they posted to the main thread. */
public final class Wait {

    public static void idle() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Init.execute(done::countDown);
        done.await(20, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
