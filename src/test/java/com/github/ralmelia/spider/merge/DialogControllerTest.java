/*
 * Tests DialogController and ProxyUtil under Robolectric. The controller is one shared instance.
 * Its request runs in the background and stores its payload in the given map, and either polling
 * dialog button shuts the poll scheduler down. fetchStream hands back an upstream response as an
 * array. The proxy calls give empty text when no address is set.
 */
package com.github.ralmelia.spider.merge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import com.github.ralmelia.spider.Init;
import com.github.ralmelia.spider.Wait;
import com.github.ralmelia.spider.merge.common.ActionClickListener;
import com.github.ralmelia.spider.merge.common.DialogController;
import com.github.ralmelia.spider.merge.common.MapClickListener;
import com.github.ralmelia.spider.merge.common.ProxyUtil;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DialogControllerTest {

    @Test
    public void aRequestRunsInTheBackgroundAndStoresItsPayload() throws Exception {
        Init.init(RuntimeEnvironment.getApplication());
        DialogController controller = DialogController.getInstance();
        assertSame(controller, DialogController.getInstance());
        Map<String, String> params = new HashMap<>();
        DialogController.prepareAndPoll(controller, params, "qr");
        // Wait.idle lets the background request finish and runs what it posts, so params is filled
        // before it is read.
        Wait.idle();
        // the hidden keys are "": the payload, an empty object after the failed fetch, is last
        assertEquals("{}", params.get(""));
        // A single entry shows that every write used one key, each replacing the one before.
        assertEquals(1, params.size());
    }

    @Test
    public void thePollingDialogsButtonsStopThePollBeforeShowingAgain() throws Exception {
        Init.init(RuntimeEnvironment.getApplication());
        DialogController controller = DialogController.getInstance();
        // The scheduler field is private, so reflection reads it. It is read again after each poll
        // because a fresh executor must replace the one the previous button shut down for
        // assertFalse to hold.
        Field scheduler = DialogController.class.getDeclaredField("scheduler");
        scheduler.setAccessible(true);
        Map<String, String> params = new HashMap<>();
        for (DialogInterface.OnClickListener button : new DialogInterface.OnClickListener[]{
                new MapClickListener(controller, params), new ActionClickListener(controller, params, 0)}) {
            DialogController.poll(controller, params);
            ExecutorService poll = (ExecutorService) scheduler.get(controller);
            assertFalse(poll.isShutdown());
            // Either button stops the poll by shutting down its executor; the test passes no
            // dialog.
            button.onClick(null, 0);
            assertTrue(poll.isShutdown());
        }
    }

    @Test
    public void fetchStreamHandsOnTheUpstreamStatusBodyAndHeaders() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            server.enqueue(new MockResponse().setBody("bytes").addHeader("X-Part", "1"));
            // The result array holds the status at index 0, the body stream at 2 and the header
            // map at 3; index 1 is not checked here.
            Object[] result = ProxyUtil.fetchStream(server.url("/v").toString(), new HashMap<>());
            assertEquals(200, result[0]);
            // The caller owns the body stream and closes it once the bytes are read.
            try (InputStream in = (InputStream) result[2]) {
                assertEquals("bytes", new String(in.readAllBytes(), StandardCharsets.UTF_8));
            }
            assertEquals("1", ((Map<?, ?>) result[3]).get("X-Part"));
        }
    }

    @Test
    public void proxyCallsWithNoAddressFallBackToEmptyText() {
        Init.init(RuntimeEnvironment.getApplication());
        // A bare Init.init leaves no proxy address, so each call falls back to an empty string,
        // and the search address comes back empty.
        assertEquals("", ProxyUtil.postJson("x"));
        assertEquals("", ProxyUtil.fetchProxyUrl());
        assertTrue(ProxyUtil.buildSearchUrl("k").isEmpty());
    }
}
