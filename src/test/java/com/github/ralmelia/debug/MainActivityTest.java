/*
 * Robolectric tests that start MainActivity with a spider name and ext in the intent, let its
 * background work finish and then read the text it shows and its views. The first test runs the
 * spider named by system properties when one is given. Without one, it points FourK at a
 * MockWebServer of empty pages and checks the home and player answers and the search path. The
 * second test drives the activity's loading and drawer views with the callback runnables and
 * checks their visibility after each.
 */
package com.github.ralmelia.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.github.ralmelia.spider.Wait;
import com.github.ralmelia.spider.merge.callbacks.ActionRunnable;
import com.github.ralmelia.spider.merge.callbacks.CleanupRunnable;
import com.github.ralmelia.spider.merge.callbacks.ContinueRunnable;
import com.github.ralmelia.spider.merge.callbacks.HandlerRunnable;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The debug start. With -Dspider=Qiji|FourK and -Dext=... (and optionally -Dtid, -Did, -Dkey and
 * -Dplay) it runs that spider and prints what it shows; without them it runs FourK against a local server.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static MainActivity start(String spider, String ext) throws InterruptedException {
        Intent intent = new Intent().putExtra("spider", spider).putExtra("ext", ext);
        // Copies the tid, id, key and play system properties into the intent as extras; a property
        // that is not set adds its name with a null value.
        for (String name : new String[]{"tid", "id", "key", "play"}) {
            intent.putExtra(name, System.getProperty(name));
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Wait.idle lets the background tasks finish and runs what they posted to the main thread,
        // so the printed text includes every result.
        Wait.idle();
        System.out.println(activity.shownText());
        return activity;
    }

    @Test
    public void startRunsTheSpiderAndShowsEachResult() throws Exception {
        String spider = System.getProperty("spider");
        if (spider != null) {
            start(spider, System.getProperty("ext", ""));
            return;
        }
        // The key property is set before start so the search goes out with "word", and it is
        // cleared in the finally block so later tests do not see it.
        System.setProperty("key", "word");
        try (MockWebServer server = new MockWebServer()) {
            // Six empty pages are queued to answer the run's requests; an empty page matches
            // nothing, which is why the home answer holds empty lists.
            for (int i = 0; i < 6; i++) {
                server.enqueue(new MockResponse().setBody("<html></html>"));
            }
            MainActivity activity = start("FourK", server.url("/").toString());
            String shown = activity.shownText();
            assertTrue(shown, shown.contains("home: {\"class\":[],\"list\":[]}"));
            assertTrue(shown, shown.contains("player: {\"parse\":0,\"url\":\"\"}"));
            StringBuilder paths = new StringBuilder();
            // Takes each recorded request, counting down from getRequestCount so takeRequest never
            // waits for one that was not made. The trailing space after each path lets "/word "
            // match only a whole path.
            for (int i = server.getRequestCount(); i > 0; i--) {
                paths.append(server.takeRequest().getPath()).append(' ');
            }
            // the search went out with -Dkey
            assertTrue(paths.toString(), paths.toString().contains("/word "));
        } finally {
            System.clearProperty("key");
        }
    }

    @Test
    public void theCallbacksDriveTheActivitysViews() throws Exception {
        MainActivity activity = start("Qiji", "");
        // Walks from the content view to the activity's root and its first child group, whose
        // first two children the test treats as the loading view and the drawer.
        ViewGroup root = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        ViewGroup views = (ViewGroup) root.getChildAt(0);
        View loading = views.getChildAt(0);
        View drawer = views.getChildAt(1);
        // Loading starts hidden. ActionRunnable kind 3 shows it and CleanupRunnable kind 3 hides
        // it again, then ContinueRunnable kind 1 shows the drawer and HandlerRunnable kind 2 hides
        // it, so the order of these calls matters.
        assertEquals(View.GONE, loading.getVisibility());
        new ActionRunnable(activity, 3).run();
        assertEquals(View.VISIBLE, loading.getVisibility());
        new CleanupRunnable(activity, 3).run();
        assertEquals(View.GONE, loading.getVisibility());
        new ContinueRunnable(activity, 1).run();
        assertEquals(View.VISIBLE, drawer.getVisibility());
        new HandlerRunnable(activity, 2).run();
        assertEquals(View.GONE, drawer.getVisibility());
    }
}
