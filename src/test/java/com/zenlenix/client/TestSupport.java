package com.zenlenix.client;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.model.UserInfoModel;
import com.zenlenix.client.online.HttpManager;
import com.zenlenix.client.online.HttpService;
import com.zenlenix.client.utils.UserUtil;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.BackendServer;
import butterknife.internal.DebouncingOnClickListener;
import de.greenrobot.event.EventBus;

/**
 * Base of the app's tests and their plumbing: the backend stand-in on a free loopback port, the app pointed at it
 * and process state made fresh before each test, looper waits.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {

    private static BackendServer server;

    @Before
    public void freshProcessState() {
        fresh();
    }

    /** Starts the backend once per class loader and sets zenlenix.api to it; call before the app's network classes load. */
    public static synchronized BackendServer backend() {
        if (server == null) {
            try {
                server = new BackendServer().start(0);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
            System.setProperty("zenlenix.api", server.getOrigin());
        }
        return server;
    }

    /**
     * Resets what one test may leave for the next in this process: the network singletons keep the first test's
     * application, screens a test left open still listen on the default EventBus, and ButterKnife's click guard is a
     * static flag. The server setting is a JVM property, which a
     * test class run in another Robolectric sandbox (with its own backend) may have changed: point it, and the
     * origins read from it, back at this sandbox's backend.
     */
    public static void fresh() {
        String origin = backend().getOrigin();
        System.setProperty("zenlenix.api", origin);
        HttpService.API = origin;
        HttpRequest.baseUrl = origin;
        try {
            for (Field f : new Field[]{HttpService.class.getDeclaredField("httpService"),
                    HttpManager.class.getDeclaredField("httpManager"),
                    EventBus.class.getDeclaredField("defaultInstance"),
                    DebouncingOnClickListener.class.getDeclaredField("enabled")}) {
                f.setAccessible(true);
                f.set(null, f.getType() == boolean.class ? Boolean.TRUE : null);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** Runs the main looper until the condition holds; answers come from network threads. */
    public static void idleUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    fail("condition not met in time");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Moves the main looper's clock on by that much, running what falls due (timers, delayed posts). */
    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper for a while, letting answers arrive. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** the text of a screen's TextView */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** GET on the backend stand-in, as setup for a test; returns the answer's JSON. */
    public static JSONObject get(String pathAndQuery) {
        try (InputStream in = new URL(backend().getOrigin() + pathAndQuery).openStream();
             Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return JSON.parseObject(s.next());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /** Signs a mobile in at the backend and stores the user as the app's sign-in does; returns the user id. */
    public static String signIn(Context context, String mobile) {
        get("/userpassport/send-mobile-captcha?mobile=" + mobile);
        JSONObject result = get("/userpassport/login?mobile=" + mobile + "&captcha=" + backend().captchaFor(mobile))
                .getJSONObject("result");
        UserUtil.saveUser(context, result.toJavaObject(UserInfoModel.class));
        UserUtil.savePhone(context, mobile);
        return result.getString("user_id");
    }
}
