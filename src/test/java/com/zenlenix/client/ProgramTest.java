package com.zenlenix.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.app.Dialog;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.zenlenix.client.activity.CarBrandInfoActivity;
import com.zenlenix.client.activity.CarBrandListActivity;
import com.zenlenix.client.activity.GuideActivity;
import com.zenlenix.client.activity.LoginActivity;
import com.zenlenix.client.activity.MainActivity;
import com.zenlenix.client.activity.PersonalCenterActivity;
import com.zenlenix.client.activity.SplashActivity;
import com.zenlenix.client.activity.AppointmentTestDriverActivity;
import com.zenlenix.client.activity.WebActivity;
import com.zenlenix.client.activity.ReservationDetailActivity;
import com.zenlenix.client.activity.SelectAddressCommonActivity;
import com.zenlenix.client.model.order.OrderListItemModel;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import android.widget.ListView;
import android.widget.PopupWindow;
import com.zenlenix.client.model.CarBrandModel;
import com.zenlenix.client.model.CarTypeModel;
import com.zenlenix.client.utils.UserUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The program from its launcher: start, home, brands, booking, reservation, order, completion, orders, settings, push. */
@RunWith(RobolectricTestRunner.class)
public class ProgramTest {

    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    @BeforeClass
    public static void startBackend() {
        TestSupport.backend();
    }

    /** The app's network singletons keep the first context they get; each test has its own application. */
    @Before
    public void freshNetworkSingletons() throws Exception {
        for (Class<?> c : new Class<?>[]{com.zenlenix.client.online.HttpService.class, com.zenlenix.client.online.HttpManager.class}) {
            for (java.lang.reflect.Field f : c.getDeclaredFields()) {
                if (f.getType() == c) {
                    f.setAccessible(true);
                    f.set(null, null);
                }
            }
        }
    }

    /** Destroys what a test opened, so no screen stays registered for the next test's events. */
    @After
    public void closeScreens() {
        for (ActivityController<? extends Activity> c : opened) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
                // already finished and destroyed
            }
        }
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** The next screen started since the last call, checked to be of the type and opened from its intent. */
    <T extends Activity> T next(Class<T> type) {
        Intent intent = nextIntent();
        assertNotNull("nothing started, expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(type, intent);
    }

    static Intent nextIntent() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void drainStarted() {
        while (nextIntent() != null) {
            // skip
        }
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** every TextView text under a view, in order */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    /** views with this id under a view */
    static List<View> all(View v, int id) {
        List<View> out = new ArrayList<>();
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(all(((ViewGroup) v).getChildAt(i), id));
        }
        return out;
    }

    // ---------------------------------------------------------------- 1. start

    @Test
    public void splashOpensTheGuideOnceThenHome() {
        SplashActivity splash = open(SplashActivity.class, null);
        idle(1900);
        assertNull(nextIntent());
        idle(200);
        assertTrue(splash.isFinishing());
        GuideActivity guide = next(GuideActivity.class);

        ViewPager pager = (ViewPager) guide.findViewById(R.id.guide_pager);
        assertEquals(3, pager.getAdapter().getCount());
        for (View image : all(pager, R.id.ic_guide_image)) image.performClick();
        assertFalse(guide.isFinishing());
        pager.setCurrentItem(2);
        idle(100);
        for (View image : all(pager, R.id.ic_guide_image)) image.performClick();
        assertTrue(guide.isFinishing());
        next(MainActivity.class);

        SplashActivity again = open(SplashActivity.class, null);
        idle(2000);
        assertTrue(again.isFinishing());
        next(MainActivity.class);
    }

    @Test
    public void guideShowsAgainForANewVersion() {
        com.zenlenix.client.util.PreferenceUtil.putBoolean(app(), "guide_page", true);
        com.zenlenix.client.util.PreferenceUtil.putInt(app(), "app_version_code", 0);
        open(SplashActivity.class, null);
        idle(2000);
        next(GuideActivity.class);
    }

    // ---------------------------------------------------------------- 2. home

    @Test
    public void homeShowsBannersBrandsAndLinesAndOpensTheirScreens() {
        MainActivity main = open(MainActivity.class, null);
        GridView grid = (GridView) main.findViewById(R.id.brand_grid);
        TestSupport.idleUntil(() -> grid.getAdapter().getCount() > 0);
        assertEquals(8, grid.getAdapter().getCount());
        assertEquals("奥迪", ((CarBrandModel) grid.getAdapter().getItem(0)).getBrandName());
        assertEquals("敬请期待", ((CarBrandModel) grid.getAdapter().getItem(7)).getBrandName());
        List<View> book = all(main.getWindow().getDecorView(), R.id.call_now);
        assertEquals(5, book.size());
        assertTrue(texts(main.getWindow().getDecorView()).contains("奥迪A4L"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.more_brand).getVisibility());
        drainStarted();

        ViewPager banners = (ViewPager) main.findViewById(R.id.banner_pager);
        assertEquals(20, banners.getAdapter().getCount());
        for (int i = 0; i < banners.getChildCount(); i++) banners.getChildAt(i).performClick();
        Intent web = nextIntent();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.carmall.example/mall/special-activity/list", web.getStringExtra("url"));
        assertNull(nextIntent());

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

        main.findViewById(R.id.message_icon).performClick();
        next(LoginActivity.class);
    }

    @Test
    public void unreadDotFollowsNeedReadAndTheMessageIconOpensTheOrdersAfterSignIn() {
        String uid = TestSupport.signIn(app(), "13600000502");
        TestSupport.get("/reservation/cancel?session_id=" + uid + "&reservation_id=" + book(uid, 1005));
        MainActivity main = open(MainActivity.class, null);
        TestSupport.idleUntil(() -> main.findViewById(R.id.unread_dot).getVisibility() == View.VISIBLE);
        drainStarted();
        main.findViewById(R.id.message_icon).performClick();
        next(PersonalCenterActivity.class);
        assertEquals(View.GONE, main.findViewById(R.id.unread_dot).getVisibility());

        UserUtil.clearUser(app());
        main.findViewById(R.id.message_icon).performClick();
        LoginActivity login = next(LoginActivity.class);
        ((TextView) login.findViewById(R.id.login_mobile_et)).setText("13600000502");
        login.findViewById(R.id.login_get_captcha_tv).performClick();
        TestSupport.idleUntil(() -> TestSupport.backend().captchaFor("13600000502") != null);
        ((TextView) login.findViewById(R.id.login_captcha_et)).setText(TestSupport.backend().captchaFor("13600000502"));
        login.findViewById(R.id.login_button).performClick();
        TestSupport.idleUntil(login::isFinishing);
        next(PersonalCenterActivity.class);
    }

    // ---------------------------------------------------------------- backend set-up helpers

    static String enc(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** a reservation (status 1) of the user for a vehicle line, made at the server; returns its reservation id */
    static String book(String uid, int line) {
        return TestSupport.get("/reservation/add-reservation?session_id=" + uid + "&vehicle_line_id=" + line
                + "&city_id=1&desired_start_time=" + (System.currentTimeMillis() / 1000 + 7200) + "&start_loc_name="
                + enc("天安门") + "&start_loc_lat=39.915&start_loc_lng=116.404&end_loc_name=" + enc("北京西站")
                + "&end_loc_lat=39.9&end_loc_lng=116.32").getJSONObject("result").getString("reservation_id");
    }

    static JSONObject detail(String uid, String id) {
        return TestSupport.get("/util/get-order-detail?session_id=" + uid + "&type=1&order_id=" + id).getJSONObject("result");
    }

    static int orderId(String uid, String id) {
        return detail(uid, id).getJSONObject("order").getIntValue("id");
    }

    /** what the payment provider does for the amount due now: pays it (1 -> 4, 6 -> 7) */
    static void pay(String uid, String id) {
        JSONObject d = detail(uid, id);
        int fee = d.getJSONObject("order").getIntValue("status") == 1
                ? d.getJSONObject("vehicle_line").getJSONObject("cost").getIntValue("start_price")
                : d.getJSONObject("cost").getIntValue("need_pay");
        TestSupport.get("/alipay/order?page=x&user_id=" + uid + "&reservation_id=" + id + "&fee=" + fee);
        assertTrue(TestSupport.backend().confirmPayment(TestSupport.backend().lastPayment()));
    }

    /** a reservation moved on to the status (1 and 4 to 7) at the server */
    static String bookTo(String uid, int line, int status) {
        String id = book(uid, line);
        if (status >= 4) pay(uid, id);
        if (status >= 5) TestSupport.backend().assignDriver(orderId(uid, id));
        if (status >= 6) TestSupport.backend().finishService(orderId(uid, id), 25, 90);
        if (status >= 7) pay(uid, id);
        return id;
    }

    /** the Alipay answer of a payment the user completed (its third field is the out_trade_no) */
    static void alipayWillSucceed() {
        PayTask.setNextResult("resultStatus={9000};memo={};result={partner=\"p\"&seller_id=\"s\"&out_trade_no=\""
                + TestSupport.backend().lastPayment() + "\"&success=\"true\"}");
    }

    // ---------------------------------------------------------------- 3. / 4. brands

    @Test
    public void brandListShowsEveryBrandAndOpensOne() {
        CarBrandListActivity list = open(CarBrandListActivity.class, null);
        GridView grid = (GridView) list.findViewById(R.id.carbrand_gridview);
        TestSupport.idleUntil(() -> grid.getAdapter().getCount() > 0);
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
        brand.setBrandId("4");
        brand.setBrandName("大众");
        Intent intent = new Intent(app(), CarBrandInfoActivity.class).putExtra("carBrandModel", brand);
        CarBrandInfoActivity info = open(CarBrandInfoActivity.class, intent);
        assertEquals("大众", text(info, R.id.car_brand_name));
        TestSupport.idleUntil(() -> all(info.getWindow().getDecorView(), R.id.appoint_sale).size() == 2);
        assertTrue(texts(info.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("帕萨特", "上汽大众", "速腾")));
        assertTrue(com.zenlenix.client.util.PreferenceUtil.getString(app(), "4", "").contains("帕萨特"));

        ActivityController<CarBrandInfoActivity> again = Robolectric.buildActivity(CarBrandInfoActivity.class, intent).create();
        opened.add(again);
        assertEquals(2, all(again.get().getWindow().getDecorView(), R.id.appoint_sale).size());

        drainStarted();
        all(info.getWindow().getDecorView(), R.id.appoint_sale).get(1).performClick();
        assertEquals("速腾", ((CarTypeModel) next(AppointmentTestDriverActivity.class).getIntent()
                .getSerializableExtra("carTypeModel")).getTypeName());
    }

    // ---------------------------------------------------------------- 5. booking

    static CarTypeModel line(String id, String name, int startPrice) {
        CarTypeModel type = new CarTypeModel();
        type.setTypeId(id);
        type.setTypeName(name);
        type.setTypeSubbrandName("广汽本田");
        com.zenlenix.client.model.CarCostModel cost = new com.zenlenix.client.model.CarCostModel();
        cost.setStartPrice(startPrice);
        type.setCarCost(cost);
        return type;
    }

    @Test
    public void bookingNeedsATimeAndAStartThenSignInAndCreatesTheReservation() {
        BDLocation fix = new BDLocation();
        fix.setLatitude(39.915119);
        fix.setLongitude(116.403963);
        fix.setCity("北京市");
        LocationClient.setTestLocation(fix);
        Intent intent = new Intent(app(), AppointmentTestDriverActivity.class).putExtra("carTypeModel", line("1004", "雅阁", 4900));
        AppointmentTestDriverActivity booking = open(AppointmentTestDriverActivity.class, intent);
        assertEquals("49", text(booking, R.id.car_price));
        booking.findViewById(R.id.submit_btn).performClick();
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());

        booking.findViewById(R.id.time_text).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.confirm_button).performClick();
        assertFalse(text(booking, R.id.time_text).isEmpty());
        booking.findViewById(R.id.submit_btn).performClick();
        assertEquals("请选择出发地", ShadowToast.getTextOfLatestToast());

        drainStarted();
        booking.findViewById(R.id.start_position_edt).performClick();
        Intent pick = nextIntent();
        SelectAddressCommonActivity picker = open(SelectAddressCommonActivity.class, pick);
        idle(4000);
        shadowOf((ListView) picker.findViewById(R.id.address_list)).performItemClick(1);
        shadowOf(booking).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("天安门", text(booking, R.id.start_position_edt));

        booking.findViewById(R.id.submit_btn).performClick();
        next(LoginActivity.class);

        String uid = TestSupport.signIn(app(), "13600000503");
        booking.findViewById(R.id.submit_btn).performClick();
        TestSupport.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ReservationDetailActivity reservation = next(ReservationDetailActivity.class);
        String id = ((OrderListItemModel) reservation.getIntent().getSerializableExtra("model")).getId();
        JSONObject order = detail(uid, id).getJSONObject("order");
        assertEquals(1, order.getIntValue("status"));
        assertEquals("天安门", order.getString("start_address"));
        assertEquals("", order.getString("end_address"));
    }

    // ---------------------------------------------------------------- 6. reservation

    static Intent reservationIntent(String id) {
        OrderListItemModel model = new OrderListItemModel();
        model.setId(id);
        model.setType("1");
        return new Intent(app(), ReservationDetailActivity.class).putExtra("model", model);
    }

    @Test
    public void reservationCountsDownAndPaysTheDepositThroughAlipay() {
        String uid = TestSupport.signIn(app(), "13600000504");
        System.err.println("T1 " + System.currentTimeMillis());
        String id = book(uid, 1001);
        System.err.println("T2 " + System.currentTimeMillis());
        ReservationDetailActivity reservation = open(ReservationDetailActivity.class, reservationIntent(id));
        System.err.println("T3 " + System.currentTimeMillis());
        TestSupport.idleUntil(() -> reservation.findViewById(R.id.detail_info_LL).getVisibility() == View.VISIBLE);
        System.err.println("T4 " + System.currentTimeMillis());
        assertEquals("一汽-大众奥迪 奥迪A4L", text(reservation, R.id.vehicle_line_name_TV));
        System.err.println("T5 " + System.currentTimeMillis());
        assertEquals("北京西站", text(reservation, R.id.location_end_TV));
        System.err.println("T6 " + System.currentTimeMillis());
        idle(1000);
        System.err.println("T7 " + System.currentTimeMillis());
        assertTrue(text(reservation, R.id.timer_tip_TV), text(reservation, R.id.timer_tip_TV).matches("剩余时间 1[0-4]:\\d\\d"));
        System.err.println("T8 " + System.currentTimeMillis());
        Button confirm = (Button) reservation.findViewById(R.id.confirm);
        System.err.println("T9 " + System.currentTimeMillis());
        assertEquals("确认支付(69.0元)", confirm.getText().toString());
        System.err.println("T10 " + System.currentTimeMillis());

        confirm.performClick();
        System.err.println("T12 " + System.currentTimeMillis());
        TestSupport.idleUntil(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        System.err.println("T13 " + System.currentTimeMillis());
        assertEquals(1, detail(uid, id).getJSONObject("order").getIntValue("status"));
        System.err.println("T14 " + System.currentTimeMillis());

        alipayWillSucceed();
        System.err.println("T16 " + System.currentTimeMillis());
        drainStarted();
        System.err.println("T17 " + System.currentTimeMillis());
        confirm.performClick();
        System.err.println("T18 " + System.currentTimeMillis());
        TestSupport.idleUntil(() -> "正在确认支付结果".equals(ShadowToast.getTextOfLatestToast()));
        System.err.println("T19 " + System.currentTimeMillis());
        idle(2000);
        System.err.println("T20 " + System.currentTimeMillis());
        TestSupport.idleUntil(reservation::isFinishing);
        System.err.println("T21 " + System.currentTimeMillis());
        assertEquals(id, ((OrderListItemModel) next(com.zenlenix.client.activity.OrderDetailActivity.class).getIntent()
                .getSerializableExtra("model")).getId());
        System.err.println("T23 " + System.currentTimeMillis());
        assertEquals(4, detail(uid, id).getJSONObject("order").getIntValue("status"));
        System.err.println("T24 " + System.currentTimeMillis());
    }

    @Test
    public void cancellingAReservationAsksFirstThenReturnsHome() {
        String uid = TestSupport.signIn(app(), "13600000505");
        String id = book(uid, 1003);
        ReservationDetailActivity reservation = open(ReservationDetailActivity.class, reservationIntent(id));
        TestSupport.idleUntil(() -> reservation.findViewById(R.id.detail_info_LL).getVisibility() == View.VISIBLE);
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
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, nextIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
        assertEquals(3, detail(uid, id).getJSONObject("order").getIntValue("status"));
    }

    @Test
    public void aReservationWhoseTimeRunsOutShowsTheTimeoutDialog() {
        String uid = TestSupport.signIn(app(), "13600000506");
        String id = book(uid, 1006);
        ReservationDetailActivity reservation = open(ReservationDetailActivity.class, reservationIntent(id));
        TestSupport.idleUntil(() -> reservation.findViewById(R.id.detail_info_LL).getVisibility() == View.VISIBLE);
        idle(901 * 1000);
        assertEquals("支付超时", text(reservation, R.id.timer_tip_TV));
        Dialog timeout = ShadowDialog.getLatestDialog();
        assertTrue(timeout.isShowing());
        assertFalse(((Button) reservation.findViewById(R.id.confirm)).isClickable());
        timeout.findViewById(R.id.dialog_cancel_tv).performClick();
        assertTrue(reservation.isFinishing());
    }
}
