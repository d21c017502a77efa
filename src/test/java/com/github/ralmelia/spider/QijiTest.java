/*
 * Tests Qiji and the HTTP and crypto helpers it uses, under Robolectric. The spider's ext is the
 * base64 form of a config that the tests write as address|key|iv. The request tests post a form to
 * a MockWebServer through HttpHelper.request and check what the callback receives. The spider
 * tests reach each empty default in turn: a config that is too short, a page that is no number, a
 * play id with too few parts and an unreachable host. A last test checks that encrypt and decrypt
 * round-trip and that a wrong key is refused.
 */
package com.github.ralmelia.spider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Base64;

import com.github.ralmelia.spider.merge.CryptoHelper;
import com.github.ralmelia.spider.merge.HttpCallbacks;
import com.github.ralmelia.spider.merge.HttpHelper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class QijiTest {
    /**
     * Sixteen characters each; the same pair encrypts the mock server's answer and decrypts the
     * body the callback receives.
     */
    private static final String KEY = "0123456789abcdef";
    private static final String IV = "fedcba9876543210";

    /**
     * Qiji.init takes the config as base64 text without line breaks, so each test passes its plain
     * config through here.
     */
    private static String ext(String config) {
        return Base64.encodeToString(config.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    private static Qiji spider(String config) {
        // Init is set up with the application before the spider is built, since the detail test
        // relies on Init posting work to the main thread.
        Init.init(RuntimeEnvironment.getApplication());
        Qiji qiji = new Qiji();
        qiji.init(RuntimeEnvironment.getApplication(), ext(config));
        return qiji;
    }

    @Test
    public void requestPostsTheFormAndHandsTheBodyToTheCallbackBeforeReturning() throws Exception {
        String payload = new JSONObject().put("list", new JSONArray().put("v1")).toString();
        try (MockWebServer server = new MockWebServer()) {
            // The mock answer is the encrypted payload, so decrypting in the callback must give
            // back the original JSON text.
            server.enqueue(new MockResponse().setBody(CryptoHelper.encrypt(payload, KEY, IV)));
            HashMap<String, String> form = new HashMap<>();
            form.put("pg", "2");
            HashMap<String, String> headers = new HashMap<>();
            headers.put("sign", "s");
            // An entry with an empty header name goes along with the real one; the request still
            // reaches the server and the sign header arrives intact.
            headers.put("", "dropped");
            String[] seen = new String[1];
            // The assertions read seen right after this call, which holds only if request runs the
            // callback before it returns.
            HttpHelper.request(HttpHelper.defaultClient(), server.url("/api").toString(), form, headers,
                    new HttpCallbacks.StringCallback() {
                        @Override
                        public void onFailure(Call call, Exception e) {
                            seen[0] = "failed";
                        }

                        @Override
                        public String onResponse(String body) {
                            seen[0] = CryptoHelper.decrypt(body, KEY, IV);
                            return body;
                        }
                    });
            assertEquals(payload, seen[0]);
            RecordedRequest request = server.takeRequest();
            assertEquals("POST", request.getMethod());
            // The single form field is sent form-encoded in the body as pg=2.
            assertEquals("pg=2", request.getBody().readUtf8());
            assertEquals("s", request.getHeader("sign"));
        }
    }

    @Test
    public void aFailedRequestReachesOnFailure() {
        String[] seen = new String[1];
        // Nothing answers on port 1, so the connection fails and onFailure, not onResponse, sets
        // seen.
        HttpHelper.request(HttpHelper.defaultClient(), "http://127.0.0.1:1/", new HashMap<>(), new HashMap<>(),
                new HttpCallbacks.StringCallback() {
                    @Override
                    public void onFailure(Call call, Exception e) {
                        seen[0] = "failed";
                    }

                    @Override
                    public String onResponse(String body) {
                        seen[0] = body;
                        return body;
                    }
                });
        assertEquals("failed", seen[0]);
    }

    @Test
    public void aConfigOfFewerThanThreePartsGivesTheEmptyDefault() throws Exception {
        // Once decoded, the config "ab" has no | separators and so fewer than three parts, and
        // home, category and search all fall back to the empty string.
        Qiji qiji = spider("ab");
        assertEquals("", qiji.homeContent(false));
        assertEquals("", qiji.categoryContent("1", "1", false, new HashMap<>()));
        assertEquals("", qiji.searchContent("x", false));
    }

    @Test
    public void aPageThatIsNoNumberGivesTheEmptyDefault() throws Exception {
        // A three-part config with an unreachable host; category page "x" is not a number, and the
        // call returns the empty default.
        Qiji qiji = spider("http://127.0.0.1:1/|" + KEY + "|" + IV);
        assertEquals("", qiji.categoryContent("1", "x", false, new HashMap<>()));
    }

    @Test
    public void playerContentOfTooFewPartsIsNull() throws Exception {
        Qiji qiji = spider("http://127.0.0.1:1/|" + KEY + "|" + IV);
        // The play id "ab" splits into too few parts, and playerContent returns null.
        assertNull(qiji.playerContent("", "ab", new ArrayList<>()));
    }

    @Test
    public void detailPostsTheActivationDialogWhichCannotOpenWithoutTheHostsActivity() throws Exception {
        Qiji qiji = spider("http://127.0.0.1:1/|" + KEY + "|" + IV);
        // The call returns before any dialog exists; only the main looper idle below runs the
        // posted step.
        qiji.detailContent(Collections.singletonList("1"));
        // the deferred step runs here; its failure to build the dialog is caught
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void cryptoRoundTripsAndRejectsAWrongKey() {
        String cipher = CryptoHelper.encrypt("{\"a\":1}", KEY, IV);
        // Encrypting and decrypting with the same key and IV gives back the exact plain text.
        assertEquals("{\"a\":1}", CryptoHelper.decrypt(cipher, KEY, IV));
        try {
            // Passing IV as the key and KEY as the IV must make decrypt throw
            // IllegalArgumentException; the AssertionError is raised only if it returns.
            CryptoHelper.decrypt(cipher, IV, KEY);
            throw new AssertionError("a wrong key must not decrypt");
        } catch (IllegalArgumentException expected) {
            // padding does not check out
        }
    }
}
