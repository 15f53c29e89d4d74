/*
 * Drives the client app end to end under Robolectric, one JUnit test per user journey, against a
 * backend reached through the TestSupport helpers. Each test opens screens with open(), follows
 * the intents the app starts through nextIntent() and next(), and checks both what the screens
 * show and what the server then reports through detail(). Server state is prepared directly with
 * book(), pay() and bookTo(), which walk a reservation through its statuses, while push() and
 * nextIntentOf() fake push broadcasts. Every opened controller is recorded in opened so
 * closeScreens() can tear it down, and drainStarted() must run before an action whose started
 * screen is checked, since intents queue up across actions.
 */
package com.zenlenix.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.zenlenix.client.activity.AppointmentTestDriverActivity;
import com.zenlenix.client.activity.CarBrandInfoActivity;
import com.zenlenix.client.activity.CarBrandListActivity;
import com.zenlenix.client.activity.CompletionActivity;
import com.zenlenix.client.activity.FeedBackActivity;
import com.zenlenix.client.activity.GuideActivity;
import com.zenlenix.client.activity.LoginActivity;
import com.zenlenix.client.activity.MainActivity;
import com.zenlenix.client.activity.OrderDetailActivity;
import com.zenlenix.client.activity.PersonalCenterActivity;
import com.zenlenix.client.activity.ReservationDetailActivity;
import com.zenlenix.client.activity.SelectAddressCommonActivity;
import com.zenlenix.client.activity.SplashActivity;
import com.zenlenix.client.activity.TestActivity;
import com.zenlenix.client.activity.WebActivity;
import com.zenlenix.client.activity.fee.FeeDetailActivity;
import com.zenlenix.client.activity.set.SetActivity;
import com.zenlenix.client.beta.BetaPersonalCenterActivity;
import com.zenlenix.client.connection.Params;
import com.zenlenix.client.event.LoginEvent;
import com.zenlenix.client.event.NotificationEvent;
import com.zenlenix.client.fragment.HotVehicleCardFragment;
import com.zenlenix.client.fragment.OrderDetailCardFragment;
import com.zenlenix.client.model.CarBrandModel;
import com.zenlenix.client.model.CarCostModel;
import com.zenlenix.client.model.CarTypeModel;
import com.zenlenix.client.model.PushBean;
import com.zenlenix.client.model.UserInfoModel;
import com.zenlenix.client.model.order.OrderListItemModel;
import com.zenlenix.client.model.order.detail.OrderDetailModel;
import com.zenlenix.client.online.HttpManager;
import com.zenlenix.client.online.HttpService;
import com.zenlenix.client.util.PreferenceUtil;
import com.zenlenix.client.utils.UserUtil;
import com.zenlenix.client.view.custom.CustomRatingBar;

import de.greenrobot.event.EventBus;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The program from its launcher: start, home, brands, booking, reservation, order, completion, orders, settings, push. */
public class ProgramTest extends TestSupport {

    /**
     * Controllers built by open(), and the one built directly in the brand-info test, in creation
     * order; JUnit makes a fresh test instance for each test method, so the list only ever holds
     * the current test's screens.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    /** Destroys what a test opened, so no screen stays registered for the next test's events. */
    @After
    public void closeScreens() {
        // Each controller is taken through pause, stop and destroy so whatever it registered on
        // start is released before the next test runs.
        for (ActivityController<? extends Activity> c : opened) {
            // A RuntimeException from one controller is swallowed so the remaining controllers are
            // still torn down.
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed
            }
        }
    }

    /**
     * The Robolectric application, used as the Context for preferences, intents, broadcasts and
     * the UserUtil session calls.
     */
    static Context app() {
        return RuntimeEnvironment.getApplication();
    }


    <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, post-create, resume and visible, so
        // its views are laid out and its first requests are issued before the caller gets it.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        // Recording the controller is what lets closeScreens() destroy it after the test.
        opened.add(c);
        return c.get();
    }

    /** The next screen started since the last call, checked to be of the type and opened from its intent. */
    <T extends Activity> T next(Class<T> type) {
        // nextIntent() removes the intent from the queue, so each started screen is consumed once;
        // null means nothing was started since the queue was last read.
        Intent intent = nextIntent();
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Robolectric only records a startActivity call, so a fresh instance is built from the
        // captured intent, and any extras the app put in reach it as they would in a real launch.
        return open(type, intent);
    }

    static Intent nextIntent() {
        // Starts from activities and from push broadcast receivers are all read through this one
        // application-wide queue.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void drainStarted() {
        // Empties the queue so a following assertNull(nextIntent()) or next() sees only what the
        // next action starts.
        while (nextIntent() != null) {
            // skip
        }
    }

    /** every TextView text under a view, in order */
    static List<String> texts(View v) {
        // Depth-first with the parent before its children; Buttons and EditTexts are TextViews
        // too, so their labels and typed text are included. A group holding a TextView "A" then a
        // Button "B" yields [A, B].
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** the texts of every row an adapter view would show, drawn or not */
    static List<String> rowTexts(AdapterView<?> list) {
        List<String> out = new ArrayList<>();
        // getView is asked for every position up to getCount() with no view to reuse, so rows
        // outside the visible area are built and read as well.
        for (int i = 0; i < list.getAdapter().getCount(); i++) out.addAll(texts(((Adapter) list.getAdapter()).getView(i, null, list)));
        return out;
    }

    /** views with this id under a view */
    static List<View> all(View v, int id) {
        List<View> out = new ArrayList<>();
        // The root itself counts when it carries the id, and matches come back in depth-first
        // order, which the tests rely on when they pick the first or second booking button.
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i), id));
        }
        return out;
    }

    // ---------------------------------------------------------------- start

    @Test
    public void splashOpensTheGuideOnceThenHome() {
        // Idling 1900 ms starts nothing, while 200 ms more finishes the splash and starts the
        // guide, so the splash delay lies between 1900 and 2100 ms.
        SplashActivity splash = open(SplashActivity.class, null);
        idle(1900);
        assertNull(nextIntent());
        idle(200);
        assertTrue(splash.isFinishing());
        GuideActivity guide = next(GuideActivity.class);

        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_pager);
        // The guide has three pages.
        assertEquals(3, pager.getAdapter().getCount());
        // Only the pages the pager currently holds are searched; clicking their images while the
        // first page shows must leave the guide open.
        for (View image : all(pager, R.id.ic_guide_image)) image.performClick();
        assertFalse(guide.isFinishing());
        // Index 2 is the last of the three pages; after 100 ms of idle a click on its image
        // finishes the guide and opens home.
        pager.setCurrentItem(2);
        idle(100);
        for (View image : all(pager, R.id.ic_guide_image)) image.performClick();
        assertTrue(guide.isFinishing());
        next(MainActivity.class);

        // On a second launch the guide flag stored by the first run sends the splash straight to
        // home after 2000 ms.
        SplashActivity again = open(SplashActivity.class, null);
        idle(2000);
        assertTrue(again.isFinishing());
        next(MainActivity.class);
    }

    @Test
    public void guideShowsAgainForANewVersion() {
        // The guide counts as seen, but under a stored version code of 0, and the splash is
        // expected to show the guide again for it.
        PreferenceUtil.putBoolean(app(), "guide_page", true);
        PreferenceUtil.putInt(app(), "app_version_code", 0);
        open(SplashActivity.class, null);
        idle(2000);
        next(GuideActivity.class);
    }

    // ---------------------------------------------------------------- home

    @Test
    public void homeShowsBannersBrandsAndLinesAndOpensTheirScreens() {
        MainActivity main = open(MainActivity.class, null);
        GridView grid = (GridView) main.findViewById(R.id.brand_grid);
        // The brand grid fills from the backend after setup, so the test waits for a non-empty
        // adapter before counting.
        TestSupport.idleUntil(() -> grid.getAdapter().getCount() > 0);
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals("奥迪", ((CarBrandModel) grid.getAdapter().getItem(0)).getBrandName());
        // The eighth cell is a placeholder brand; clicking it further down starts nothing.
        assertEquals("敬请期待", ((CarBrandModel) grid.getAdapter().getItem(7)).getBrandName());
        // One booking button per vehicle line on the home page; the first one must carry the first
        // line's CarTypeModel.
        List<View> book = all(main.getWindow().getDecorView(), R.id.call_now);
        assertEquals(5, book.size());
        assertTrue(texts(main.getWindow().getDecorView()).contains("奥迪A4L"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.more_brand).getVisibility());
        // Intents started while the home page loaded are discarded so the banner check sees only
        // what the clicks start.
        drainStarted();

        ViewPager banners = (ViewPager) main.findViewById(R.id.banner_pager);
        // The banner adapter reports 20 items, yet clicking every attached child must start
        // exactly one web screen and nothing after it.
        assertEquals(20, banners.getAdapter().getCount());
        for (int i = 0; i < banners.getChildCount(); i++) banners.getChildAt(i).performClick();
        Intent web = nextIntent();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.carmall.example/mall/special-activity/list", web.getStringExtra("url"));
        assertNull(nextIntent());

        // performItemClick takes the grid itself as the clicked view, with position and id both
        // set to the cell index.
        grid.performItemClick(grid, 7, 7);
        assertNull(nextIntent());
        grid.performItemClick(grid, 1, 1);
        assertEquals("宝马", ((CarBrandModel) next(CarBrandInfoActivity.class).getIntent()
                .getSerializableExtra("carBrandModel")).getBrandName());
        main.findViewById(R.id.more_brand).performClick();
        next(CarBrandListActivity.class);
        book.get(0).performClick();
        assertEquals("奥迪A4L", ((CarTypeModel) next(AppointmentTestDriverActivity.class).getIntent()
                .getSerializableExtra("carTypeModel")).getTypeName());

        // Without a signed-in user the message icon leads to sign-in.
        main.findViewById(R.id.message_icon).performClick();
        next(LoginActivity.class);
    }

    @Test
    public void unreadDotFollowsNeedReadAndTheMessageIconOpensTheOrdersAfterSignIn() {
        // The signed-in user gets one cancelled reservation, which the home screen must flag with
        // the unread dot before any screen has shown it.
        String uid = TestSupport.signIn(app(), "13600000502");
        TestSupport.get("/reservation/cancel?session_id=" + uid + "&reservation_id=" + book(uid, 1005));
        MainActivity main = open(MainActivity.class, null);
        TestSupport.idleUntil(() -> main.findViewById(R.id.unread_dot).getVisibility() == View.VISIBLE);
        drainStarted();
        main.findViewById(R.id.message_icon).performClick();
        // Opening the orders screen from the icon must hide the dot on the home screen at once.
        next(PersonalCenterActivity.class);
        assertEquals(View.GONE, main.findViewById(R.id.unread_dot).getVisibility());

        // Clearing the stored user makes the same icon go to sign-in.
        UserUtil.clearUser(app());
        main.findViewById(R.id.message_icon).performClick();
        LoginActivity login = next(LoginActivity.class);
        ((TextView) login.findViewById(R.id.login_mobile_et)).setText("13600000502");
        login.findViewById(R.id.login_get_captcha_tv).performClick();
        // The captcha is requested through the screen, read back from the backend once it exists,
        // then typed in as a user would.
        TestSupport.idleUntil(() -> TestSupport.backend().captchaFor("13600000502") != null);
        ((TextView) login.findViewById(R.id.login_captcha_et)).setText(TestSupport.backend().captchaFor("13600000502"));
        login.findViewById(R.id.login_button).performClick();
        // After a successful sign-in the login screen finishes and continues to the orders screen
        // the icon was aiming at.
        TestSupport.idleUntil(login::isFinishing);
        next(PersonalCenterActivity.class);
        LoginEvent later = new LoginEvent(); // a later sign-in reloads the home page instead
        later.setLoginSuccess(true);
        EventBus.getDefault().post(later);
        // A LoginEvent posted after that sign-in must start no screen.
        assertNull(nextIntent());
    }

    // ---------------------------------------------------------------- backend set-up helpers

    static String enc(String s) {
        // UTF-8 is a charset every Java platform must support, so the catch is not reached in
        // practice; it only turns the checked exception into an unchecked one.
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** a reservation (status 1) of the user for a vehicle line, made at the server; returns its reservation id */
    static String book(String uid, int line) {
        // The desired start is two hours ahead in seconds: at 1,000,000,000,000 ms it sends
        // 1,000,000,000 + 7200 = 1,000,007,200. Place names are URL-encoded, coordinates are
        // fixed, and the id is read from result.reservation_id.
        return TestSupport.get("/reservation/add-reservation?session_id=" + uid + "&vehicle_line_id=" + line
                + "&city_id=1&desired_start_time=" + (System.currentTimeMillis() / 1000 + 7200) + "&start_loc_name="
                + enc("天安门") + "&start_loc_lat=39.915&start_loc_lng=116.404&end_loc_name=" + enc("北京西站")
                + "&end_loc_lat=39.9&end_loc_lng=116.32").getJSONObject("result").getString("reservation_id");
    }

    static JSONObject detail(String uid, String id) {
        // Uses the same type "1" the tests put on the list-item models; the result holds the
        // order, vehicle_line, cost and driver sections the tests read.
        return TestSupport.get("/util/get-order-detail?session_id=" + uid + "&type=1&order_id=" + id).getJSONObject("result");
    }

    static int orderId(String uid, String id) {
        // The numeric order id differs from the reservation id used to book; the backend's driver
        // and service steps and the completion screen take this one.
        return detail(uid, id).getJSONObject("order").getIntValue("id");
    }

    /** what the payment provider does for the amount due now: pays it (1 -> 4, 6 -> 7) */
    static void pay(String uid, String id) {
        JSONObject d = detail(uid, id);
        // At status 1 the fee is the line's start_price, at any other status it is cost.need_pay.
        // For bookTo this means the first call pays start_price (1 to 4) and the second, after
        // finishService, pays need_pay (6 to 7).
        int fee = d.getJSONObject("order").getIntValue("status") == 1
                ? d.getJSONObject("vehicle_line").getJSONObject("cost").getIntValue("start_price")
                : d.getJSONObject("cost").getIntValue("need_pay");
        // The payment order is created through the same endpoint the app uses, then confirmPayment
        // on the backend's latest payment plays the provider's confirmation and must report
        // success.
        TestSupport.get("/alipay/order?page=x&user_id=" + uid + "&reservation_id=" + id + "&fee=" + fee);
        assertTrue(TestSupport.backend().confirmPayment(TestSupport.backend().lastPayment()));
    }

    /** a reservation moved on to the status (1 and 4 to 7) at the server */
    static String bookTo(String uid, int line, int status) {
        // Trace for status 5: book (1), pay (to 4), assignDriver (to 5); 6 adds finishService and
        // 7 adds the second pay. Statuses 2 and 3 run no step and leave the reservation at 1.
        String id = book(uid, line);
        if (status >= 4) pay(uid, id);
        // orderId() is fetched again for each step from the current order detail.
        if (status >= 5) TestSupport.backend().assignDriver(orderId(uid, id));
        if (status >= 6) TestSupport.backend().finishService(orderId(uid, id), 25, 90);
        if (status >= 7) pay(uid, id);
        return id;
    }

    /** the Alipay answer of a payment the user completed (its third field is the out_trade_no) */
    static void alipayWillSucceed() {
        // resultStatus 9000 with out_trade_no set to the backend's last payment; the string is
        // built at call time, and each test calls this only after a first confirm attempt has
        // ended in the user-cancel toast.
        PayTask.setNextResult("resultStatus={9000};memo={};result={partner=\"p\"&seller_id=\"s\"&out_trade_no=\""
                + TestSupport.backend().lastPayment() + "\"&success=\"true\"}");
    }

    // ---------------------------------------------------------------- brands

    @Test
    public void brandListShowsEveryBrandAndOpensOne() {
        CarBrandListActivity list = open(CarBrandListActivity.class, null);
        GridView grid = (GridView) list.findViewById(R.id.carbrand_gridview);
        TestSupport.idleUntil(() -> grid.getAdapter().getCount() > 0);
        // Five brands, the one checked below at index 4.
        assertEquals(5, grid.getAdapter().getCount());
        assertEquals("丰田", ((CarBrandModel) grid.getAdapter().getItem(4)).getBrandName());
        drainStarted();
        grid.performItemClick(grid, 4, 4);
        assertEquals("丰田", ((CarBrandModel) next(CarBrandInfoActivity.class).getIntent()
                .getSerializableExtra("carBrandModel")).getBrandName());
    }

    @Test
    public void brandInfoListsItsLinesCachesThemAndBooksOne() {
        CarBrandModel brand = new CarBrandModel();
        // Brand id "4" is also the preferences key the loaded lines are cached under.
        brand.setBrandId("4");
        brand.setBrandName("大众");
        Intent intent = new Intent(app(), CarBrandInfoActivity.class).putExtra("carBrandModel", brand);
        CarBrandInfoActivity info = open(CarBrandInfoActivity.class, intent);
        assertEquals("大众", text(info, R.id.car_brand_name));
        // The two booking buttons appear once the brand's lines have loaded.
        TestSupport.idleUntil(() -> all(info.getWindow().getDecorView(), R.id.appoint_sale).size() == 2);
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(Arrays.asList("帕萨特", "上汽大众", "速腾")));
        // The loaded lines are stored in preferences under the brand id as key.
        assertTrue(PreferenceUtil.getString(app(), "4", "").contains("帕萨特"));

        // A second instance taken only through create(), with no idle for a request, already shows
        // both lines, so they come from the cache written above.
        ActivityController<CarBrandInfoActivity> again = Robolectric.buildActivity(CarBrandInfoActivity.class, intent).create();
        opened.add(again);
        assertEquals(2, all(again.get().getWindow().getDecorView(), R.id.appoint_sale).size());

        drainStarted();
        // The second booking button must carry the second line.
        all(info.getWindow().getDecorView(), R.id.appoint_sale).get(1).performClick();
        assertEquals("速腾", ((CarTypeModel) next(AppointmentTestDriverActivity.class).getIntent()
                .getSerializableExtra("carTypeModel")).getTypeName());
    }

    // ---------------------------------------------------------------- booking

    static CarTypeModel line(String id, String name, int startPrice) {
        // Builds a line as the screens expect it in extras; the start price is in hundredths, so
        // 4900 shows as "49" on the booking screen and on the hot-vehicle card.
        CarTypeModel type = new CarTypeModel();
        type.setTypeId(id);
        type.setTypeName(name);
        type.setTypeSubbrandName("广汽本田");
        CarCostModel cost = new CarCostModel();
        cost.setStartPrice(startPrice);
        type.setCarCost(cost);
        return type;
    }

    @Test
    public void bookingNeedsATimeAndAStartThenSignInAndCreatesTheReservation() {
        // A fixed location is fed to LocationClient so the address picker has a position and city
        // to search around.
        BDLocation fix = new BDLocation();
        fix.setLatitude(39.915119);
        fix.setLongitude(116.403963);
        fix.setCity("北京市");
        LocationClient.setTestLocation(fix);
        Intent intent = new Intent(app(), AppointmentTestDriverActivity.class).putExtra("carTypeModel", line("1004", "雅阁", 4900));
        AppointmentTestDriverActivity booking = open(AppointmentTestDriverActivity.class, intent);
        assertEquals("49", text(booking, R.id.car_price));
        // Submit checks the time first and the start point second, each with its own toast.
        booking.findViewById(R.id.submit_btn).performClick();
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());

        booking.findViewById(R.id.time_text).performClick();
        // The time picker is a PopupWindow; confirming its default selection fills the time field.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.confirm_button).performClick();
        assertFalse(text(booking, R.id.time_text).isEmpty());
        booking.findViewById(R.id.submit_btn).performClick();
        assertEquals("请选择出发地", ShadowToast.getTextOfLatestToast());

        drainStarted();
        booking.findViewById(R.id.start_position_edt).performClick();
        // The picker is built from the captured intent and given 4000 ms to load its list; its
        // result intent is handed back with the same request intent, as onActivityResult would get
        // it.
        Intent pick = nextIntent();
        SelectAddressCommonActivity picker = open(SelectAddressCommonActivity.class, pick);
        idle(4000);
        shadowOf((ListView) picker.findViewById(R.id.address_list)).performItemClick(1);
        shadowOf(booking).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("天安门", text(booking, R.id.start_position_edt));
        booking.findViewById(R.id.destination_btn).performClick();
        pick = nextIntent();
        picker = open(SelectAddressCommonActivity.class, pick);
        idle(4000);
        // The destination's text is kept, whatever the third row holds, to compare with what the
        // server stores.
        shadowOf((ListView) picker.findViewById(R.id.address_list)).performItemClick(2);
        shadowOf(booking).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        String end = text(booking, R.id.destination_btn);
        assertFalse(end.isEmpty());

        // With time and both places set but no user, submit goes to sign-in; the booking screen
        // stays open and is submitted again after signIn.
        booking.findViewById(R.id.submit_btn).performClick();
        next(LoginActivity.class);

        String uid = TestSupport.signIn(app(), "13600000503");
        booking.findViewById(R.id.submit_btn).performClick();
        // peek leaves the intent queued so next() can still consume it.
        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ReservationDetailActivity reservation = next(ReservationDetailActivity.class);
        // The reservation id comes from the model extra, and the server must hold status 1 with
        // the shown addresses.
        String id = ((OrderListItemModel) reservation.getIntent().getSerializableExtra("model")).getId();
        JSONObject order = detail(uid, id).getJSONObject("order");
        assertEquals(1, order.getIntValue("status"));
        assertEquals("天安门", order.getString("start_address"));
        assertEquals(end, order.getString("end_address"));
    }

    // ---------------------------------------------------------------- reservation

    static Intent reservationIntent(String id) {
        // The screen gets a list-item model carrying only the id and type "1".
        OrderListItemModel model = new OrderListItemModel();
        model.setId(id);
        model.setType("1");
        return new Intent(app(), ReservationDetailActivity.class).putExtra("model", model);
    }

    @Test
    public void reservationCountsDownAndPaysTheDepositThroughAlipay() {
        String uid = TestSupport.signIn(app(), "13600000504");
        String id = book(uid, 1001);
        ReservationDetailActivity reservation = open(ReservationDetailActivity.class, reservationIntent(id));
        // detail_info_LL turns visible once the reservation has loaded.
        TestSupport.idleUntil(() -> reservation.findViewById(R.id.detail_info_LL).getVisibility() == View.VISIBLE);
        assertEquals("一汽-大众奥迪 奥迪A4L", text(reservation, R.id.vehicle_line_name_TV));
        assertEquals("北京西站", text(reservation, R.id.location_end_TV));
        idle(1000);
        // One second in, the countdown must read 10 to 14 minutes; with the 900 s window the
        // timeout test uses, it reads 14:59 right after booking, and the range allows for slower
        // runs.
        assertTrue(text(reservation, R.id.timer_tip_TV), text(reservation, R.id.timer_tip_TV).matches("剩余时间 1[0-4]:\\d\\d"));
        Button confirm = (Button) reservation.findViewById(R.id.confirm);
        assertEquals("确认支付(69.0元)", confirm.getText().toString());

        // With no success answer set, PayTask's result gives the user-cancel toast and the server
        // keeps status 1.
        confirm.performClick();
        TestSupport.idleUntil(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, detail(uid, id).getJSONObject("order").getIntValue("status"));

        alipayWillSucceed();
        drainStarted();
        confirm.performClick();
        // On success the confirming toast shows, and after 2000 ms of idle the screen finishes and
        // opens the order detail with the same model id.
        TestSupport.idleUntil(() -> "正在确认支付结果".equals(ShadowToast.getTextOfLatestToast()));
        idle(2000);
        TestSupport.idleUntil(reservation::isFinishing);
        assertEquals(id, ((OrderListItemModel) next(com.zenlenix.client.activity.OrderDetailActivity.class).getIntent()
                .getSerializableExtra("model")).getId());
        // Status 4 marks the deposit as paid.
        assertEquals(4, detail(uid, id).getJSONObject("order").getIntValue("status"));
    }

    @Test
    public void cancellingAReservationAsksFirstThenReturnsHome() {
        String uid = TestSupport.signIn(app(), "13600000505");
        String id = book(uid, 1003);
        ReservationDetailActivity reservation = open(ReservationDetailActivity.class, reservationIntent(id));
        TestSupport.idleUntil(() -> reservation.findViewById(R.id.detail_info_LL).getVisibility() == View.VISIBLE);
        // forward_LL asks through a dialog first; its cancel button leaves the server unchanged.
        reservation.findViewById(R.id.forward_LL).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        ask.findViewById(R.id.dialog_cancel_tv).performClick();
        assertEquals(1, detail(uid, id).getJSONObject("order").getIntValue("status"));

        drainStarted();
        reservation.findViewById(R.id.forward_LL).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm_tv).performClick();
        TestSupport.idleUntil(reservation::isFinishing);
        assertEquals("取消预约成功", ShadowToast.getTextOfLatestToast());
        // Home is reached through an intent carrying FLAG_ACTIVITY_CLEAR_TOP.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, nextIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Status 3 is what cancellation leaves on the server.
        assertEquals(3, detail(uid, id).getJSONObject("order").getIntValue("status"));
    }

    @Test
    public void aReservationWhoseTimeRunsOutShowsTheTimeoutDialog() {
        String uid = TestSupport.signIn(app(), "13600000506");
        String id = book(uid, 1006);
        ReservationDetailActivity reservation = open(ReservationDetailActivity.class, reservationIntent(id));
        TestSupport.idleUntil(() -> reservation.findViewById(R.id.detail_info_LL).getVisibility() == View.VISIBLE);
        // 901 s is one second past a 15-minute window of 900 s, enough for the countdown to run
        // out.
        idle(901 * 1000);
        assertEquals("支付超时", text(reservation, R.id.timer_tip_TV));
        Dialog timeout = ShadowDialog.getLatestDialog();
        assertTrue(timeout.isShowing());
        // After the timeout the confirm button no longer takes clicks.
        assertFalse(((Button) reservation.findViewById(R.id.confirm)).isClickable());
        timeout.findViewById(R.id.dialog_cancel_tv).performClick();
        assertTrue(reservation.isFinishing());
    }

    @Test
    public void aReservationOpenedFromAPushIsPaidAndOpensItsOrder() {
        String uid = TestSupport.signIn(app(), "13600000514");
        String id = book(uid, 1001);
        drainStarted();
        // The screen is built from the intent the push receiver starts when the notification
        // opens; it carries the id as Params.orderIdKey rather than a model.
        ReservationDetailActivity reservation = open(ReservationDetailActivity.class, nextIntentOf(orderPush(id, 1)));
        TestSupport.idleUntil(() -> reservation.findViewById(R.id.detail_info_LL).getVisibility() == View.VISIBLE);
        idle(1000);
        assertTrue(text(reservation, R.id.timer_tip_TV).startsWith("剩余时间"));
        Button confirm = (Button) reservation.findViewById(R.id.confirm);
        assertEquals("确认支付(69.0元)", confirm.getText().toString());
        confirm.performClick();
        TestSupport.idleUntil(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        alipayWillSucceed();
        confirm.performClick();
        TestSupport.idleUntil(() -> "正在确认支付结果".equals(ShadowToast.getTextOfLatestToast()));
        idle(2000);
        TestSupport.idleUntil(reservation::isFinishing);
        // Opened this way, the paid screen passes the id to OrderDetailActivity as a string extra.
        assertEquals(id, next(OrderDetailActivity.class).getIntent().getStringExtra(Params.orderIdKey));
        assertEquals(4, detail(uid, id).getJSONObject("order").getIntValue("status"));
    }

    @Test
    public void aWeChatAttemptWithoutWeChatLeavesTheTimeoutDialogOn() {
        String uid = TestSupport.signIn(app(), "13600000515");
        ReservationDetailActivity reservation = open(ReservationDetailActivity.class, reservationIntent(book(uid, 1002)));
        TestSupport.idleUntil(() -> reservation.findViewById(R.id.detail_info_LL).getVisibility() == View.VISIBLE);
        // Exactly one payment option shows this label.
        assertEquals(1, java.util.Collections.frequency(texts(reservation.getWindow().getDecorView()), "微信支付"));
        // Choosing option_wechat and confirming only shows the not-installed toast, so no payment
        // starts and the countdown goes on to time out as usual.
        reservation.findViewById(R.id.option_wechat).performClick();
        reservation.findViewById(R.id.confirm).performClick();
        assertEquals("您还没有安装微信", ShadowToast.getTextOfLatestToast());
        idle(901 * 1000);
        assertEquals("支付超时", text(reservation, R.id.timer_tip_TV));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    // ---------------------------------------------------------------- order and completion

    static void push(String action, String extra) {
        // JPush carries its JSON payload in EXTRA_EXTRA; the 10 ms idle lets the receivers and
        // whatever they post run before the caller checks.
        Intent intent = new Intent(action).putExtra(JPushInterface.EXTRA_EXTRA, extra);
        app().sendBroadcast(intent);
        idle(10);
    }

    static String orderPush(String id, int status) {
        // orderPush("70100", 5) gives message_type order_detail, order_id "70100" as a string,
        // order_type "1" and order_status 5 as a number.
        return "{\"message_type\":\"order_detail\",\"order_id\":\"" + id + "\",\"order_type\":\"1\",\"order_status\":" + status + "}";
    }

    @Test
    public void orderShowsDispatchThenDriverThenCostAndPaysTheBalance() {
        String uid = TestSupport.signIn(app(), "13600000507");
        // The order starts at status 4: deposit paid, no driver yet.
        String id = bookTo(uid, 1004, 4);
        OrderListItemModel model = new OrderListItemModel();
        model.setId(id);
        model.setType("1");
        OrderDetailActivity order = open(OrderDetailActivity.class,
                new Intent(app(), OrderDetailActivity.class).putExtra("model", model));
        TestSupport.idleUntil(() -> order.findViewById(R.id.tv_order_status_message).getVisibility() == View.VISIBLE);
        assertEquals("支付成功，系统正在派单...", text(order, R.id.tv_order_status_message));
        assertEquals(View.GONE, order.findViewById(R.id.order_lay_step_driver).getVisibility());
        assertEquals("广汽本田 雅阁", text(order, R.id.tv_spe_vehicleline_order));

        // The server changes first, then the status-5 push makes the open screen reload and show
        // the driver step with the server's driver name.
        TestSupport.backend().assignDriver(orderId(uid, id));
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, orderPush(id, 5));
        TestSupport.idleUntil(() -> order.findViewById(R.id.order_lay_step_driver).getVisibility() == View.VISIBLE);
        assertEquals("派单成功，祝您试驾愉快", text(order, R.id.tv_order_status_message));
        assertEquals(detail(uid, id).getJSONObject("driver").getString("driver_name"), text(order, R.id.tv_driver_name));

        // After finishService and a status-6 push the fee step shows 104.5 in total and 55.5 still
        // due, the amount the confirm button asks for.
        TestSupport.backend().finishService(orderId(uid, id), 25, 90);
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, orderPush(id, 6));
        TestSupport.idleUntil(() -> order.findViewById(R.id.order_lay_step_fee).getVisibility() == View.VISIBLE);
        assertEquals("104.5元", text(order, R.id.tv_order_costbreak_fee));
        assertEquals("55.5元", text(order, R.id.tv_order_costbreak_fee_amount));
        Button confirm = (Button) order.findViewById(R.id.confirm);
        assertEquals("确认支付(55.5元)", confirm.getText().toString());
        confirm.performClick();
        TestSupport.idleUntil(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        alipayWillSucceed();
        drainStarted();
        confirm.performClick();
        // Paying the balance finishes the screen and opens completion with the reservation id in
        // orderIdKey; the server moves to 7.
        TestSupport.idleUntil(order::isFinishing);
        assertEquals(id, next(CompletionActivity.class).getIntent().getStringExtra(Params.orderIdKey));
        assertEquals(7, detail(uid, id).getJSONObject("order").getIntValue("status"));

        // An order screen opened with id extras for a finished order forwards itself to
        // completion, this time passing the numeric order id.
        OrderDetailActivity done = open(OrderDetailActivity.class, new Intent(app(), OrderDetailActivity.class)
                .putExtra(Params.orderIdKey, id).putExtra(Params.typeKey, "1"));
        TestSupport.idleUntil(done::isFinishing);
        assertEquals(String.valueOf(orderId(uid, id)), next(CompletionActivity.class).getIntent().getStringExtra(Params.orderIdKey));
    }

    @Test
    public void completionShowsTheCostAndRecommendationsAndStoresTheRating() {
        String uid = TestSupport.signIn(app(), "13600000508");
        String id = bookTo(uid, 1001, 7);
        // Completion is opened with the numeric order id as a string.
        CompletionActivity done = open(CompletionActivity.class, new Intent(app(), CompletionActivity.class)
                .putExtra(Params.orderIdKey, String.valueOf(orderId(uid, id))));
        TestSupport.idleUntil(() -> !text(done, R.id.tv_Complete_Order_Total).isEmpty());
        assertEquals("145.5元", text(done, R.id.tv_Complete_Order_Total));
        assertEquals("您已完成一汽-大众奥迪 奥迪A4L试驾", text(done, R.id.tv_Complete_Vehicle_Name));
        assertEquals("奥迪Q5", text(done, R.id.tv_Complete_Car_Left_Name));
        assertEquals("宝马3系", text(done, R.id.tv_Complete_Car_Right_Name));

        drainStarted();
        // The total row opens the fee breakdown with a cost_model extra, and the left
        // recommendation opens booking for that line.
        done.findViewById(R.id.ll_Complete_Order_Total).performClick();
        assertNotNull(next(FeeDetailActivity.class).getIntent().getSerializableExtra("cost_model"));
        done.findViewById(R.id.ll_Complete_Car_Left).performClick();
        assertEquals("奥迪Q5", ((CarTypeModel) next(AppointmentTestDriverActivity.class).getIntent()
                .getSerializableExtra("carTypeModel")).getTypeName());

        CustomRatingBar stars = (CustomRatingBar) done.findViewById(R.id.rb_Score);
        // The bar was laid out by setup(), so its width is real; on a 500 px bar the down and up
        // events land at x 350, y 5, and that touch must give a score of 4.
        float x = stars.getWidth() * 0.7f;
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, 5, 0));
        stars.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals(4f, stars.getScore(), 0f);
        ((TextView) done.findViewById(R.id.et_Message)).setText("专员很专业");
        done.findViewById(R.id.btn_Complete).performClick();
        TestSupport.idleUntil(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        // The rating and message are read back from the server's comment page for the reservation
        // id.
        JSONObject comment = TestSupport.get("/util/get-comment-page?session_id=" + uid + "&order_id=" + id)
                .getJSONObject("result").getJSONObject("comment");
        assertEquals(4f, comment.getFloatValue("score"), 0f);
        assertEquals("专员很专业", comment.getString("comment"));

        // Back home starts MainActivity and finishes completion.
        done.findViewById(R.id.ll_Complete_Back_Home).performClick();
        Intent home = nextIntent();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    // ---------------------------------------------------------------- my orders, settings

    @Test
    public void myOrdersListByStatusAndOpenTheScreenTheStatusNeeds() {
        String uid = TestSupport.signIn(app(), "13600000509");
        // Four orders in four states: 7, 5, cancelled (3) and 1, booked in that order.
        bookTo(uid, 1001, 7);
        bookTo(uid, 1003, 5);
        TestSupport.get("/reservation/cancel?session_id=" + uid + "&reservation_id=" + book(uid, 1004));
        book(uid, 1005);
        drainStarted();
        PersonalCenterActivity mine = open(PersonalCenterActivity.class, null);
        ListView list = (ListView) mine.findViewById(R.id.listView);
        // The adapter reaches five entries for these four orders, and the clicks below start at
        // position 1.
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 5);
        assertEquals("我的", text(mine, R.id.personal_center_title_text));
        assertEquals("13600000509", text(mine, R.id.tv_nick_name));
        List<String> shown = rowTexts(list);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("等待支付", "预约取消", "派单成功", "服务完成",
                "东风本田 思域", "天安门", "北京西站")));
        Class<?>[] screens = {ReservationDetailActivity.class, AppointmentTestDriverActivity.class,
                OrderDetailActivity.class, CompletionActivity.class};
        // Positions 1 to 4 open, in turn, the reservation screen, the booking screen, the order
        // screen and completion, so the rows show statuses 1, 3, 5 and 7, the reverse of the
        // booking order; each intent carries a model.
        for (int i = 0; i < 4; i++) {
            shadowOf(list).performItemClick(i + 1);
            Intent intent = nextIntent();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            assertNotNull(intent.getSerializableExtra("model"));
        }
        mine.findViewById(R.id.personal_center_title_forward_layout).performClick();
        next(SetActivity.class);

        // The beta orders screen lists exactly the four orders from position 0 and maps them to
        // the same screens in the same order.
        BetaPersonalCenterActivity beta = open(BetaPersonalCenterActivity.class, null);
        ListView older = (ListView) beta.findViewById(R.id.listView);
        TestSupport.idleUntil(() -> older.getAdapter() != null && older.getAdapter().getCount() == 4);
        assertTrue(rowTexts(older).containsAll(Arrays.asList("等待支付", "预约取消", "派单成功", "服务完成")));
        drainStarted();
        for (int i = 0; i < 4; i++) {
            shadowOf(older).performItemClick(i);
            assertEquals(screens[i].getName(), nextIntent().getComponent().getClassName());
        }
    }

    @Test
    public void settingsOpenAgreementHotlineFeedbackAndLogOut() {
        String uid = TestSupport.signIn(app(), "13600000510");
        // The refresh token is kept so the test can check after logout that the server no longer
        // accepts it.
        String refresh = UserUtil.getRefreshToken(app());
        // The orders screen is opened first so the logout can be seen finishing it as well.
        PersonalCenterActivity mine = open(PersonalCenterActivity.class, null);
        SetActivity set = open(SetActivity.class, null);
        assertEquals("当前版本 V1.0", text(set, R.id.version_tv));
        drainStarted();
        set.findViewById(R.id.service_protocol).performClick();
        assertEquals("http://www.chauffeur.example/h5/agreement", next(WebActivity.class).getIntent().getStringExtra("url"));
        // The hotline is opened with ACTION_DIAL, which only fills the dialer and needs no call
        // permission.
        set.findViewById(R.id.service_phone).performClick();
        Intent dial = nextIntent();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
        idle(10); // ButterKnife drops a click that follows another before the looper runs
        set.findViewById(R.id.feedback_rl).performClick();
        assertNotNull(next(FeedBackActivity.class).getIntent().getStringExtra("conversation_id"));

        // Logout finishes both screens, opens sign-in and leaves an empty access token.
        set.findViewById(R.id.logout_button).performClick();
        assertTrue(set.isFinishing());
        assertTrue(mine.isFinishing());
        next(LoginActivity.class);
        assertEquals("", UserUtil.getAccessToken(app()));
        // The server is polled until refreshing with the old token answers code 1004, the same
        // code the developer-screen test waits for after its logout.
        TestSupport.idleUntil(() -> TestSupport.get("/userpassport/update-token?session_id=" + uid + "&token=" + refresh)
                .getIntValue("code") == 1004);
    }

    // ---------------------------------------------------------------- push, session expiry

    public static class Catcher {
        /**
         * Holds the last PushBean posted; greenrobot EventBus 2 finds handlers by the public
         * onEvent method name, so register() needs no annotation here.
         */
        public PushBean bean;

        public void onEvent(NotificationEvent event) {
            bean = event.getPushBean();
        }
    }

    /** runs the action and waits until the backend's console shows the line */
    static void expectBackend(Runnable action, String line) {
        // The real console is kept so it can be restored and still receive every captured line.
        PrintStream console = System.out;
        ByteArrayOutputStream seen = new ByteArrayOutputStream();
        // Backend log lines reach the capture through println(String), which records each one and
        // echoes it to the real console; the stream flushes on each line.
        System.setOut(new PrintStream(seen, true) {
            @Override
            public void println(String x) {
                super.println(x);
                console.println(x);
            }
        });
        try {
            action.run();
            TestSupport.idleUntil(() -> seen.toString().contains(line));
        } finally {
            // The original stream is restored in finally, even when the wait fails.
            System.setOut(console);
        }
    }

    @Test
    public void pushBindsTheRegistrationPostsMessagesAndRoutesOpenedNotifications() {
        // With a signed-in user, the registration broadcast makes the app send its id, seen as the
        // backend's add-token log line with code 0.
        TestSupport.signIn(app(), "13600000511");
        expectBackend(() -> app().sendBroadcast(new Intent(JPushInterface.ACTION_REGISTRATION_ID)
                .putExtra(JPushInterface.EXTRA_REGISTRATION_ID, "reg-0511")), "GET /push/add-token -> 0");

        // The catcher is on the default bus only around this one push; unregistering in finally
        // keeps it from receiving later tests' events.
        Catcher catcher = new Catcher();
        EventBus.getDefault().register(catcher);
        try {
            push(JPushInterface.ACTION_MESSAGE_RECEIVED, orderPush("70100", 5));
        } finally {
            EventBus.getDefault().unregister(catcher);
        }
        // The received message is parsed into a PushBean with its type, id and numeric status.
        assertEquals("order_detail", catcher.bean.getMessageType());
        assertEquals("70100", catcher.bean.getOrderId());
        assertEquals(5, catcher.bean.getOrderStatus());

        // Each payload paired with the screen its opened notification must start: status 1 the
        // reservation, 3 the orders list, 6 the order, 7 completion, then order_list, activity and
        // any other type.
        String[][] routes = {{orderPush("70100", 1), ReservationDetailActivity.class.getName()},
                {orderPush("70100", 3), PersonalCenterActivity.class.getName()},
                {orderPush("70100", 6), OrderDetailActivity.class.getName()},
                {orderPush("70100", 7), CompletionActivity.class.getName()},
                {"{\"message_type\":\"order_list\"}", PersonalCenterActivity.class.getName()},
                {"{\"message_type\":\"activity\",\"target_url\":\"http://www.carmall.example/a\"}", WebActivity.class.getName()},
                {"{\"message_type\":\"news\"}", MainActivity.class.getName()}};
        drainStarted();
        // Each payload arrives as a received notification, then an opened one with an empty extra,
        // so routing uses the payload received last; started from a receiver, every intent must
        // carry FLAG_ACTIVITY_NEW_TASK. The assertion message is the payload.
        for (String[] route : routes) {
            push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, route[0]);
            push(JPushInterface.ACTION_NOTIFICATION_OPENED, "");
            Intent opened = nextIntent();
            assertEquals(route[0], route[1], opened.getComponent().getClassName());
            assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        }
        // The order id travels as Params.orderIdKey.
        assertEquals("70100", nextIntentOf(orderPush("70100", 1)).getStringExtra(Params.orderIdKey));
        // When the opened broadcast has its own payload, that one wins: 70101 at status 7 would go
        // to completion, yet the opened payload at status 1 starts the reservation screen.
        push(JPushInterface.ACTION_NOTIFICATION_RECEIVED, orderPush("70101", 7));
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, orderPush("70100", 1));
        assertEquals(ReservationDetailActivity.class.getName(), nextIntent().getComponent().getClassName());
        // An activity message's target_url becomes the web screen's url extra.
        assertEquals("http://www.carmall.example/a", nextIntentOf("{\"message_type\":\"activity\",\"target_url\":\"http://www.carmall.example/a\"}").getStringExtra("url"));
    }

    static Intent nextIntentOf(String extra) {
        // The payload arrives as a message, then an opened notification with an empty extra routes
        // it; the intent that starts is returned.
        push(JPushInterface.ACTION_MESSAGE_RECEIVED, extra);
        push(JPushInterface.ACTION_NOTIFICATION_OPENED, "");
        return nextIntent();
    }

    @Test
    public void aRequestAnsweredWithAnInvalidSessionSignsOutAndOpensLogin() {
        // A stored user the backend does not know, with stale tokens.
        UserInfoModel gone = new UserInfoModel();
        gone.setUserId("99999");
        gone.setAccessToken("stale");
        gone.setRefreshToken("stale");
        UserUtil.saveUser(app(), gone);
        drainStarted();
        // The orders screen's first request is answered as an invalid session, which must start
        // sign-in with from set to the screen's simple name and clear the session.
        open(PersonalCenterActivity.class, null);
        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent login = nextIntent();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("PersonalCenterActivity", login.getStringExtra("from"));
        assertFalse(UserUtil.isLoggedIn(app()));
    }

    // ---------------------------------------------------------------- developer screen and cards

    @Test
    public void developerScreenRefreshesTheTokenLoadsABrandShowsThePaymentAndLogsOut() {
        String uid = TestSupport.signIn(app(), "13600000512");
        String refresh = UserUtil.getRefreshToken(app());
        TestActivity dev = open(TestActivity.class, null);
        // The developer screen preloads a payment of 0.01.
        assertEquals("确认支付(0.01元)", ((Button) dev.findViewById(R.id.confirm)).getText().toString());
        // Updating the token replaces the refresh token while the user id stays the same.
        dev.findViewById(R.id.button_update_token).performClick();
        TestSupport.idleUntil(() -> !refresh.equals(UserUtil.getRefreshToken(app())));
        assertEquals(uid, UserUtil.getUserId(app()));
        // Same click spacing as in the settings test.
        idle(10);
        // The brand button counts as working once the backend logs the brand-detail request with
        // code 0.
        expectBackend(() -> dev.findViewById(R.id.button_car_brand_detail).performClick(), "GET /vehicle-brand/get-brand-detail -> 0");
        idle(10);
        // The token after the update is the one whose rejection is awaited after logout.
        String fresh = UserUtil.getRefreshToken(app());
        dev.findViewById(R.id.button_logout).performClick();
        assertFalse(UserUtil.isLoggedIn(app()));
        TestSupport.idleUntil(() -> TestSupport.get("/userpassport/update-token?session_id=" + uid + "&token=" + fresh)
                .getIntValue("code") == 1004);
        idle(10);
        drainStarted();
        // Once signed out, the update-token button leads to sign-in.
        dev.findViewById(R.id.button_update_token).performClick();
        next(LoginActivity.class);
    }

    @Test
    public void cardsShowTheModelTheyAreGiven() {
        String uid = TestSupport.signIn(app(), "13600000513");
        // A real reservation gives the order card server data to show.
        String id = book(uid, 1004);
        FragmentActivity host = open(FragmentActivity.class, null);
        // fastjson's toJavaObject maps the detail's result JSON onto OrderDetailModel.
        OrderDetailModel model =
                detail(uid, id).toJavaObject(OrderDetailModel.class);
        // Both fragments go into the host's content view; commitNow runs the transaction at once,
        // so their views can be read on the next line.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, HotVehicleCardFragment.newInstance(line("1004", "雅阁", 4900)))
                .add(android.R.id.content, OrderDetailCardFragment.newInstance(model))
                .commitNow();
        // 4900 hundredths show as "49".
        assertEquals("49", text(host, R.id.ic_hot_vehicle_card_price));
        assertEquals("广汽本田 雅阁", text(host, R.id.vehicle_name));
        // The addresses come from book() and the time field must not be empty.
        assertEquals("天安门", text(host, R.id.start_address));
        assertEquals("北京西站", text(host, R.id.end_address));
        assertFalse(text(host, R.id.time).isEmpty());
        drainStarted();
        // The card's book button must start booking for the line it was given.
        host.findViewById(R.id.ic_hot_vehicle_card_button_book).performClick();
        assertEquals("雅阁", ((CarTypeModel) next(AppointmentTestDriverActivity.class).getIntent()
                .getSerializableExtra("carTypeModel")).getTypeName());
    }
}
