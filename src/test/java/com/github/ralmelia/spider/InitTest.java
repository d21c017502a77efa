/*
 * Tests Init's static helpers under Robolectric. The first test checks that Init keeps the
 * application context, runs a task, shows a toast and executes work on a thread other than the
 * test's. The second checks the activation dialog's click handler. That handler keeps the typed
 * code in inputText but stores no password, and it leaves the dialog open.
 */
package com.github.ralmelia.spider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class InitTest {

    @Test
    public void initKeepsTheApplicationAndRunsShowsAndExecutes() throws Exception {
        Init.init(RuntimeEnvironment.getApplication());
        assertSame(RuntimeEnvironment.getApplication(), Init.context());
        boolean[] ran = new boolean[1];
        Init.run(() -> ran[0] = true);
        Init.show("hello");
        AtomicReference<String> thread = new AtomicReference<>();
        Init.execute(() -> thread.set(Thread.currentThread().getName()));
        // run, show and execute only queue their work; Wait.idle lets the background task finish
        // and then drains the main looper, so all three effects can be checked below.
        Wait.idle();
        assertTrue(ran[0]);
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        // The background task recorded its own thread name, which must differ from the test
        // thread's name.
        assertFalse(Thread.currentThread().getName().equals(thread.get()));
        // the reflection names are hidden, so no activity is found
        assertNull(Init.getActivity());
    }

    @Test
    public void theActivationCheckRefusesAnyCode() {
        Init.init(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage("code").show();
        // The handler takes the code from Init.passwordInput, as inputText shows afterwards, so
        // the test puts its own field there before clicking.
        Init.passwordInput = new EditText(activity);
        Init.passwordInput.setText("any-code");
        try {
            new Init$6(dialog).onClick(null);
        } catch (NullPointerException e) {
            // the refusal toast needs the host's activity, which is not found here
        }
        // Runs anything the click posted to the main thread before the stored state and the dialog
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("any-code", Init.inputText);
        assertNull(Init.savedPassword);
        assertTrue(dialog.isShowing());
    }
}
