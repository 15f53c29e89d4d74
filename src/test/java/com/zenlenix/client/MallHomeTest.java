/*
 * Robolectric tests drive the client's home screen, settings, embedded web page, developer screens
 * and session and version handling against the in-process backend reached through TestSupport. The
 * helpers click, opened, session and home are shared by every test. click drains the main looper
 * so handler work has run before assertions. opened consumes started intents in order. Tests that
 * change shared backend state (banner data, minimum version) restore it in finally blocks so later
 * tests see the defaults. Each signing-in test uses its own phone number.
 */
package com.zenlenix.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zenlenix.lib_core.activity.ExitDialogActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.activity.BrandListActivity;
import com.zenlenix.client.activity.FeedBackActivity;
import com.zenlenix.client.activity.LoginActivity;
import com.zenlenix.client.activity.PersonalCenterActivity;
import com.zenlenix.client.activity.SettingActivity;
import com.zenlenix.client.activity.StartActivity;
import com.zenlenix.client.activity.TestDriverActivity;
import com.zenlenix.client.activity.VehicleYestTypeActivity;
import com.zenlenix.client.activity.WebViewActivity;
import com.zenlenix.client.bean.BannerBean;
import com.zenlenix.client.bean.result.AccountResult;
import com.zenlenix.client.fragment.WebViewFragment;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.util.UserUtil;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.BackendServer;

/** The mall's home, settings, embedded page, developer screen and the server codes every mall request acts on. */
public class MallHomeTest extends TestSupport {

    /**
     * Expected by both the activity tile and the carousel test, so both must resolve to this same
     * list page.
     */
    private static final String LIST_URL = "http://www.carmall.example/mall/special-activity/list";

    /**
     * Asserting performClick's result also proves a click listener is attached. Idling afterwards
     * lets toasts and startActivity calls posted by the handler land before the caller checks
     * them.
     */
    static void click(View v) {
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls check successive
     * launches. Calling it twice for one click fails on the second call.
     */
    static Intent opened(Activity a, Class<?> screen) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), i);
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }

    /** The signed-in user's id and token as Layer B query params, for setting up server state. */
    static String session(Activity a) {
        // Reads the stored id and token at call time, so it must run after signIn. It must also
        // run before any logout that clears them.
        return "user_id=" + UserUtil.getUserId(a) + "&access_token=" + UserUtil.getToken(a);
    }

    /**
     * The inquiry title only changes to this text once home data has arrived. Waiting for it means
     * banners and tiles are populated before a test inspects them.
     */
    static StartActivity home() {
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        TestSupport.idleUntil(() -> "询底价".equals(text(a, R.id.item_inquiry_title)));
        return a;
    }

    @Test
    public void homeShowsTheTurningBannersAndTilesAndEachTileOpensItsPage() {
        StartActivity a = home();
        View banner = a.findViewById(R.id.banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.item_banner_default_img).getVisibility());
        // The banner's first child is a frame. Its child 0 is the pager and its child 1 is the
        // indicator row. With the two default banners the test expects two pages and two indicator
        // children.
        ViewGroup frame = (ViewGroup) ((ViewGroup) banner).getChildAt(0);
        ViewPager pager = (ViewPager) frame.getChildAt(0);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(2, ((ViewGroup) frame.getChildAt(1)).getChildCount());
        // Advancing the looper clock by 3000 ms lets the automatic turn move the pager from page 0
        // to page 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1, pager.getCurrentItem());
        assertEquals("多家4S店同时报价", text(a, R.id.item_inquiry_desc));
        assertEquals("旧车报废", text(a, R.id.item_baofei_title));
        assertEquals("补贴直达账户", text(a, R.id.item_baofei_desc));
        assertEquals("特价车", text(a, R.id.item_activity_title));
        assertEquals("购车金融", text(a, R.id.item_service_title));
        assertEquals("个人中心", text(a, R.id.item_user_title));

        // Signed out, the inquiry tile only toasts. The activity and service tiles open
        // WebViewActivity directly. The baofei and user tiles send the user to LoginActivity
        // instead.
        click(a.findViewById(R.id.home_action_inquiry));
        assertEquals("新版即将上线,敬请期待", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.home_action_activity));
        Intent i = opened(a, WebViewActivity.class);
        assertEquals(LIST_URL, i.getStringExtra("url"));
        assertEquals("type_activity_detail", i.getStringExtra("type"));
        click(a.findViewById(R.id.home_action_service));
        i = opened(a, WebViewActivity.class);
        assertEquals("http://www.carmall.example/mall/finance", i.getStringExtra("url"));
        assertEquals("TYPE_MONEY_SERVICE", i.getStringExtra("type"));
        click(a.findViewById(R.id.home_action_baofei));
        opened(a, LoginActivity.class);
        click(a.findViewById(R.id.home_action_user));
        opened(a, LoginActivity.class);

        // After sign-in, the same two tiles reach their real targets.
        TestSupport.signIn(a, "13800008001");
        click(a.findViewById(R.id.home_action_baofei));
        i = opened(a, WebViewActivity.class);
        assertEquals("baofei", i.getStringExtra("type"));
        assertEquals("http://www.carmall.example/mall/baofei", i.getStringExtra("url"));
        click(a.findViewById(R.id.home_action_user));
        opened(a, PersonalCenterActivity.class);
    }

    @Test
    public void aSingleBannerOpensByItsType() throws Exception {
        // Reflection reaches the backend's private cat field and then its data object, so the
        // banners array can be replaced in place. The original array is kept and put back in
        // finally.
        Field f = BackendServer.class.getDeclaredField("cat");
        f.setAccessible(true);
        Object cat = f.get(TestSupport.backend());
        Field d = cat.getClass().getDeclaredField("data");
        d.setAccessible(true);
        JSONObject data = (JSONObject) d.get(cat);
        Object banners = data.get("banners");
        String url = "http://www.carmall.example/mall/news";
        try {
            // Expectations by index: t=0 (type 0) starts nothing; t=1 (type 1) fires ACTION_VIEW
            // on the URL; t=3 (type 5, signed out) opens LoginActivity. t=2 (type 2) and t=4 (type
            // 5, signed in) open WebViewActivity with the URL. The type extra is null at t=2 and
            // "baofei" at t=4.
            String[] types = {"0", "1", "2", "5", "5"};
            for (int t = 0; t < types.length; t++) {
                data.put("banners", JSON.parseArray("[{\"img_url\":\"\",\"target_url\":\"" + url + "\",\"type\":\"" + types[t] + "\"}]"));
                if (t == 4) {
                    TestSupport.signIn(RuntimeEnvironment.getApplication(), "13800008002");
                }
                StartActivity a = home();
                // With one banner, home hides the carousel and shows the static image, which then
                // takes the click.
                View image = a.findViewById(R.id.item_banner_default_img);
                assertEquals(View.VISIBLE, image.getVisibility());
                assertEquals(View.GONE, a.findViewById(R.id.banner).getVisibility());
                image.performClick();
                Intent i = shadowOf(a).getNextStartedActivity();
                if (t == 0) {
                    assertNull(i);
                } else if (t == 1) {
                    assertEquals(Intent.ACTION_VIEW, i.getAction());
                    assertEquals(url, i.getDataString());
                } else if (t == 3) {
                    assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
                } else {
                    assertEquals(WebViewActivity.class.getName(), i.getComponent().getClassName());
                    assertEquals(url, i.getStringExtra("url"));
                    assertEquals(t == 4 ? "baofei" : null, i.getStringExtra("type"));
                }
            }
        } finally {
            data.put("banners", banners);
        }
    }

    @Test
    public void userTileShowsABadgeWhenTheServerReportsNews() throws Exception {
        // This activity is never set up; it only serves as a context for signing in and reading
        // the session.
        Activity ctx = Robolectric.buildActivity(Activity.class).get();
        TestSupport.signIn(ctx, "13800008003");
        // The vehicle's default city fields are reused so the order's plate and pickup locations
        // are ones the backend accepts. The colour is URL-encoded because it is non-ASCII. The add
        // call must return code 0.
        JSONObject city = TestSupport.get("/vehicle-type/inquiry-detail?id=10001").getJSONObject("result").getJSONObject("default_city");
        assertEquals(0, TestSupport.get("/inquiry-order/add?type_id=10001&coming_time=7&pay_type=1&color=" + URLEncoder.encode("冰川白", "UTF-8")
                + "&plate_province=" + city.getString("plate_province") + "&plate_city=" + city.getString("plate_city")
                + "&get_car_province=" + city.getString("get_car_province") + "&get_car_city=" + city.getString("get_car_city")
                + "&" + session(ctx)).getIntValue("code"));
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The badge is taken to be the view after the user icon within the icon's parent. The test
        // passes only once that view turns visible after the order exists.
        View badge = ((ViewGroup) a.findViewById(R.id.item_user_img).getParent()).getChildAt(1);
        TestSupport.idleUntil(() -> badge.getVisibility() == View.VISIBLE);
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() throws InterruptedException {
        StartActivity a = Robolectric.buildActivity(StartActivity.class).setup().get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(a.getString(R.string.back_tips), ShadowToast.getTextOfLatestToast());
        Thread.sleep(2100); // the screen reads the wall clock
        // This press comes more than two seconds after the first, so it counts as a new first
        // press: the tip shows again and the screen stays open.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertFalse(a.isFinishing());
        // This press comes right after the previous one, inside the two-second window, so the
        // screen finishes.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsShowsTheVersionFindsNoUpdateAndLogsOut() {
        Activity ctx = Robolectric.buildActivity(Activity.class).get();
        TestSupport.signIn(ctx, "13800008004");
        // Captured before logout, because UserUtil no longer holds the id and token afterwards.
        String session = session(ctx);
        SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", text(a, R.id.center_title));
        assertEquals("当前版本 V1.0", text(a, R.id.tv_version));
        click(a.findViewById(R.id.item_update));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
        click(a.findViewById(R.id.btn_logout));
        // Logout completes asynchronously. The screen then returns to StartActivity with
        // FLAG_ACTIVITY_CLEAR_TOP set, and the old session is answered with 1004, the same code
        // the dead-session test relies on.
        TestSupport.idleUntil(a::isFinishing);
        Intent i = opened(a, StartActivity.class);
        assertTrue((i.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(UserUtil.isLoggedIn(a));
        assertEquals(1004, TestSupport.get("/user-api/account-detail?" + session).getIntValue("code"));
    }

    @Test
    public void embeddedPageLoadsWebUtilsUrlAndOpensEveryLinkInWebViewActivity() {
        // The fragment is added without arguments, so the URL it loads comes from the host
        // activity's intent extra.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), FragmentActivity.class)
                .putExtra("url", "http://www.carmall.example/mall/finance");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class, in).setup().get();
        WebViewFragment fragment = new WebViewFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        WebView web = fragment.getView().findViewById(R.id.wv);
        String loaded = shadowOf(web).getLastLoadedUrl();
        // The loaded URL is the given page plus a query string. Only the prefix and the channel
        // parameter are checked, so other parameters may vary.
        assertTrue(loaded, loaded.startsWith("http://www.carmall.example/mall/finance?"));
        assertTrue(loaded, loaded.contains("channel=c2b"));
        // Returning true means the WebView itself does not navigate; the link instead opens a new
        // WebViewActivity carrying that URL.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.carmall.example/mall/faq"));
        assertEquals("http://www.carmall.example/mall/faq", opened(host, WebViewActivity.class).getStringExtra("url"));
    }

    @Test
    public void developerScreensOpenWhatTheirButtonsName() {
        // Fully qualified names distinguish this TestActivity from the one in the jpush library,
        // which is only checked to stay open after setup.
        com.zenlenix.client.TestActivity a = Robolectric.buildActivity(com.zenlenix.client.TestActivity.class).setup().get();
        LinearLayout buttons = a.findViewById(R.id.id_test_liner);
        // The array order must match the button order in the layout, since button i is expected to
        // open screens[i].
        Class<?>[] screens = {FeedBackActivity.class, TestDriverActivity.class, LoginActivity.class, BrandListActivity.class,
                StartActivity.class, VehicleYestTypeActivity.class, PersonalCenterActivity.class, WebViewActivity.class};
        assertEquals(screens.length, buttons.getChildCount());
        for (int i = 0; i < screens.length; i++) {
            click(buttons.getChildAt(i));
            opened(a, screens[i]);
        }
        assertFalse(Robolectric.buildActivity(cn.zenlenix.lib_jpush.TestActivity.class).setup().get().isFinishing());
    }

    @Test
    public void aDeadSessionSignsOutAndOpensTheLogin() {
        Activity ctx = Robolectric.buildActivity(Activity.class).get();
        TestSupport.signIn(ctx, "13800008005");
        // Logging out on the server invalidates the token while the client still stores it
        // locally, producing a dead session.
        TestSupport.get("/userpassport/logout?" + session(ctx));
        // A one-element array lets the anonymous callback hand its result back to the test thread.
        final JDResult<?>[] got = new JDResult<?>[1];
        HttpRequest.getInstance().getAccountDetail(ctx, new JDHttpResponseHandler<AccountResult>(new TypeReference<JDResult<AccountResult>>() {
        }) {
            @Override
            public void onRequestCallback(JDResult<AccountResult> result) {
                // Calling super keeps the shared handler behaviour; the test then checks that this
                // behaviour signed the user out and launched LoginActivity.
                super.onRequestCallback(result);
                got[0] = result;
            }
        });
        TestSupport.idleUntil(() -> got[0] != null);
        assertEquals(1004, got[0].getCode());
        assertFalse(UserUtil.isLoggedIn(ctx));
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), i.getComponent().getClassName());
    }

    @Test
    public void anAppBelowTheServersMinimumVersionIsAskedToUpdate() throws Exception {
        // The minimum version is raised above the app's own version and reset to 0 in finally, so
        // other tests start normally.
        TestSupport.backend().setMinVersion(243);
        try {
            Robolectric.buildActivity(StartActivity.class).setup();
            // peekNextStartedActivity waits without consuming the intent, so the following
            // getNextStartedActivity still returns it.
            TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(ExitDialogActivity.class.getName(), i.getComponent().getClassName());
            // The dialog is rebuilt from the captured intent to read the URL it shows. That URL
            // must be the backend's download path and answer HTTP 200.
            ExitDialogActivity exit = Robolectric.buildActivity(ExitDialogActivity.class, i).setup().get();
            String url = text(exit, R.id.exit_dialog_url_tv);
            assertEquals(TestSupport.backend().getOrigin() + "/download/client.apk", url);
            assertEquals(200, ((java.net.HttpURLConnection) new java.net.URL(url).openConnection()).getResponseCode());
        } finally {
            TestSupport.backend().setMinVersion(0);
        }
    }

    @Test
    public void carouselPagesOpenByTheirBannersType() {
        StartActivity a = home();
        ViewPager pager = (ViewPager) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.banner)).getChildAt(0)).getChildAt(0);
        assertEquals(2, pager.getChildCount());
        // Every page is clicked, but only the first started intent is read. It must be the list
        // page.
        for (int p = 0; p < pager.getChildCount(); p++) pager.getChildAt(p).performClick();
        assertEquals(LIST_URL, opened(a, WebViewActivity.class).getStringExtra("url"));
        // A bean built with two empty leading values and the list URL starts no screen.
        StartActivity.openBanner(a, new BannerBean("", "", LIST_URL));
        assertNull(shadowOf(a).getNextStartedActivity());
    }
}
