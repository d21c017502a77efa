/*
 * Tests FourK against a MockWebServer: home and player each fetch one page, and a site that cannot
 * be reached gives an empty search list.
 */
package com.github.ralmelia.spider;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FourKTest {

    @Test
    public void homeAndPlayerReadTheSitesPages() throws Exception {
        try (MockWebServer server = new MockWebServer()) {
            // Responses are served in queue order, so the first page answers the home fetch at "/"
            // and the second answers the play fetch at "/play".
            server.enqueue(new MockResponse().setBody("<html><body><div>page</div></body></html>"));
            server.enqueue(new MockResponse().setBody("<html>play</html>"));
            FourK fourK = new FourK();
            fourK.init(RuntimeEnvironment.getApplication(), server.url("/").toString());
            // the hidden selectors are "" and match nothing: no classes, no videos
            assertEquals("{\"class\":[],\"list\":[]}", fourK.homeContent(false));
            assertEquals("/", server.takeRequest().getPath());
            // playerContent fetches the given address itself and returns a direct play answer with
            // parse 0, here with an empty url.
            assertEquals("{\"parse\":0,\"url\":\"\"}", fourK.playerContent("", server.url("/play").toString(), new ArrayList<>()));
            assertEquals("/play", server.takeRequest().getPath());
        }
    }

    @Test
    public void aSiteThatFailsGivesAnEmptyList() {
        FourK fourK = new FourK();
        // Nothing is expected to listen on port 1 of the local host, so the search fetch fails and
        // the answer falls back to an empty list.
        fourK.init(RuntimeEnvironment.getApplication(), "http://127.0.0.1:1/");
        assertEquals("{\"list\":[]}", fourK.searchContent("x", false));
    }
}
