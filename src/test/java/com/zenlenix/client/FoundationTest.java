/*
 * Checks application start-up with its city-list loading, the cache, the sign on request URLs, and
 * the HttpManager path from a queued request to the message a handler receives. Asynchronous steps
 * are awaited on the main looper through TestSupport.idleUntil. The JSON-body test runs its own
 * local HTTP server to read what the client actually sent.
 */
package com.zenlenix.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.volley.Request;
import com.sun.net.httpserver.HttpServer;
import com.android.volley.toolbox.request.StringRequest;
import com.zenlenix.client.application.MallApplication;
import com.zenlenix.client.online.HttpManager;
import com.zenlenix.client.online.HttpService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import cn.zenlenix.lib_core.utils.AppCacheManager;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** The app process starts, its cache works, and a Layer A request is built and signed as the server expects. */
public class FoundationTest extends TestSupport {

    /**
     * The cast relies on Robolectric having built MallApplication as the application object, which
     * the first test also asserts.
     */
    private static MallApplication app() {
        return (MallApplication) RuntimeEnvironment.getApplication();
    }

    @Test
    public void applicationStartsAndReadsTheBundledCities() {
        assertSame(app(), MallApplication.getInstance());
        // Waits for the load begun at start-up before clearing the list, so that load cannot
        // refill the list after the reset.
        TestSupport.idleUntil(() -> !MallApplication.cityList.isEmpty());
        // cityList is static, so this reset is seen by every test in the same process.
        MallApplication.cityList = new ArrayList<>();
        app().getCityList();
        TestSupport.idleUntil(() -> !MallApplication.cityList.isEmpty());
        assertEquals("北京市", MallApplication.cityList.get(0).getName());
    }

    @Test
    public void cachedCityListTakesPrecedence() {
        TestSupport.idleUntil(() -> !MallApplication.cityList.isEmpty());
        // Writes a cached list under the key getCityList is expected to read first; the test then
        // expects that single city instead of the bundled list.
        app().cacheManager.writeCache("JD_CITY_LIST", "{\"version\":\"9\",\"list\":[{\"id\":1,\"name\":\"测试市\"}]}");
        MallApplication.cityList = new ArrayList<>();
        app().getCityList();
        TestSupport.idleUntil(() -> !MallApplication.cityList.isEmpty());
        assertEquals(1, MallApplication.cityList.size());
        assertEquals("测试市", MallApplication.cityList.get(0).getName());
        // Empties the static list again, since it now holds the cached test city.
        MallApplication.cityList = new ArrayList<>();
    }

    @Test
    public void cacheRoundTripsThroughANewManagerAndMissesAnAbsentEntry() {
        assertTrue(app().cacheManager.writeCache("KEY", "内容 content"));
        // A second manager with the same directory name and version reads what the app's manager
        // wrote, so the entry outlives one manager instance.
        AppCacheManager again = new AppCacheManager("ZenlenixMall/Cache", "1", app());
        assertEquals("内容 content", again.readCache("KEY"));
        assertNull(again.readCache("ABSENT"));
    }

    @Test
    public void signIsMd5OverSortedParamsAndSalt() throws Exception {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("b", "2");
        params.put("a", "x y");
        // The URL keeps the parameters in insertion order, b then a, with the space encoded as
        // plus, followed by a sign parameter.
        String url = new StringRequest(Request.Method.GET, "http://host/p", params, null, null).getUrl();
        // The expected sign sorts the same parameters by key and joins them unencoded with no
        // separators, giving a=x y then b=2, then appends the salt and hashes that UTF-8 text with
        // MD5.
        byte[] md5 = MessageDigest.getInstance("MD5").digest("a=x yb=2<SIGN_SALT>".getBytes("UTF-8"));
        // BigInteger with signum 1 reads the digest as positive, and %032x pads it to 32 hex
        // digits so leading zeros are kept.
        String hex = String.format("%032x", new BigInteger(1, md5));
        assertTrue(url, url.startsWith("http://host/p?b=2&a=x+y&sign="));
        // The URL is lower-cased before comparing, so the hex digits may be in either case.
        assertTrue(url, url.toLowerCase().endsWith("sign=" + hex));
    }

    /** A main-looper handler that keeps the last message it gets in answer[0]. */
    private static Handler keeper(final Message[] answer) {
        return new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain(msg) makes a copy because the looper recycles the original once
                // handleMessage returns.
                answer[0] = Message.obtain(msg);
            }
        };
    }

    @Test
    public void layerARequestCarriesBaseInfoAndReachesTheServer() {
        final Message[] answer = new Message[1];
        Handler handler = keeper(answer);
        HttpService.getInstance(app()).getVerificationCode("13900000001", handler);
        TestSupport.idleUntil(() -> answer[0] != null);
        assertEquals(HttpManager.MSGCODE_HTTP_RESPONSE, answer[0].what);
        // The response message carries the QueuedRequest, whose url shows the path the request was
        // sent to.
        HttpManager.QueuedRequest request = (HttpManager.QueuedRequest) answer[0].obj;
        assertEquals(TestSupport.backend().getOrigin() + "/userpassport/send-mobile-captcha", request.url);
        // A stored captcha shows that the request reached the backend, not only that a reply came
        // back.
        assertNotNull(TestSupport.backend().captchaFor("13900000001"));
    }

    @Test
    public void aJsonRequestSendsItsObjectAsTheBody() throws Exception {
        final String[] received = new String[2];
        // Port 0 lets the system pick a free port, which getAddress later reports for the request
        // URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/json", ex -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = ex.getRequestBody()) {
                // Reads the request body one byte at a time until end of stream.
                for (int b; (b = in.read()) >= 0; ) body.write(b);
            }
            received[0] = ex.getRequestHeaders().getFirst("Content-Type");
            received[1] = body.toString("UTF-8");
            byte[] answer = "{\"code\":0}".getBytes("UTF-8");
            ex.sendResponseHeaders(200, answer.length);
            ex.getResponseBody().write(answer);
            ex.close();
        });
        server.start();
        final Message[] answer = new Message[1];
        Handler handler = keeper(answer);
        try {
            // POSTs the JSON object to the local server; the reply comes to the handler on the
            // main looper.
            HttpManager.getInstance(app()).addApiRequest("http://localhost:" + server.getAddress().getPort() + "/json",
                    new JSONObject().put("city", "北京"), 7, handler, Request.Method.POST);
            TestSupport.idleUntil(() -> answer[0] != null);
        } finally {
            // Stopping in finally frees the port even when the wait fails.
            server.stop(0);
        }
        assertEquals(HttpManager.MSGCODE_HTTP_RESPONSE, answer[0].what);
        // startsWith allows a charset parameter after the media type.
        assertTrue(received[0], received[0].startsWith("application/json"));
        assertEquals("北京", new JSONObject(received[1]).getString("city"));
    }
}
