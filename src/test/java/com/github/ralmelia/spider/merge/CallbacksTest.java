/*
 * Checks that each callback runnable acts on the target it is given, with the kind number choosing
 * the action. The actions covered are setting a config value, answering a callback, showing a
 * toast, writing into a pipe, and fetching a page that fills a reference and counts down a latch.
 * Init is set up first so the toast and config steps have the application.
 */
package com.github.ralmelia.spider.merge;

import static org.junit.Assert.assertEquals;

import com.github.ralmelia.spider.Bili;
import com.github.ralmelia.spider.Config;
import com.github.ralmelia.spider.Init;
import com.github.ralmelia.spider.merge.callbacks.ActionRunnable;
import com.github.ralmelia.spider.merge.callbacks.CleanupRunnable;
import com.github.ralmelia.spider.merge.callbacks.ConfigRunnable;
import com.github.ralmelia.spider.merge.callbacks.LatchRunnable;
import com.github.ralmelia.spider.merge.callbacks.MixedRunnable;
import com.github.ralmelia.spider.merge.tools.StreamWriter;

import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CallbacksTest {

    @Test
    public void eachKindReachesItsOwnTarget() throws Exception {
        Init.init(RuntimeEnvironment.getApplication());
        Config config = new Config();
        // The order matters to the assertions: after ConfigRunnable kind 5 the aes value still
        // reads empty, and only after ActionRunnable kind 4 on the same Config does it read k1.
        new ConfigRunnable(config, new JSONObject().put("aes", "k1"), 5).run();
        assertEquals("", Config.get("aes"));
        new ActionRunnable(config, 4).run();
        assertEquals("k1", Config.get("aes"));

        String[] got = new String[1];
        // With kind 4 on a Bili, the callback is called with an empty string, which is why got[0]
        // is "" and not null.
        new ConfigRunnable(new Bili(), (com.github.ralmelia.spider.merge.callback.Callback) text -> got[0] = text, 4).run();
        assertEquals("", got[0]);

        new CleanupRunnable("notice", 5).run();
        // The toast is read only after idling the main looper, where it is shown.
        ShadowLooper.idleMainLooper();
        assertEquals("notice", ShadowToast.getTextOfLatestToast());

        PipedInputStream in = new PipedInputStream();
        // Kind 4 writes the StreamWriter's bytes into the pipe and closes it. The five bytes fit
        // the pipe's buffer, so the write does not block this single thread, and readAllBytes ends
        // at the closed writing end.
        new MixedRunnable(new StreamWriter("piped"), new PipedOutputStream(in), 4).run();
        assertEquals("piped", new String(in.readAllBytes(), StandardCharsets.UTF_8));

        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("page"));
            AtomicReference<String> result = new AtomicReference<>();
            CountDownLatch latch = new CountDownLatch(1);
            new LatchRunnable(server.url("/").toString(), result, latch).run();
            // A latch count of 0 right after run shows that the fetch finished and its body was
            // stored before run returned.
            assertEquals(0, latch.getCount());
            assertEquals("page", result.get());
        }
    }
}
