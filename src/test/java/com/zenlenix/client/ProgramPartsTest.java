/*
 * Robolectric tests that drive the app's screens through real activities, views and the backend
 * that TestSupport talks to. Each test builds its screen from an Intent, acts on views by clicks
 * or direct calls, and checks the views, results or started activities. Some tests set up state
 * first. cacheAddresses writes the saved-address caches and resets the CacheAddressUtil singleton,
 * which must happen before the address picker is built. PayHost is registered on the default
 * EventBus to catch PayFragment outcomes and is unregistered at the end. Between steps the tests
 * call TestSupport's idle helpers so that queued work and timed guards can run.
 */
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
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.search.core.PoiInfo;
import com.zenlenix.client.activity.FeedBackActivity;
import com.zenlenix.client.activity.SearchAddressActivity;
import com.zenlenix.client.activity.SelectAddressCommonActivity;
import com.zenlenix.client.activity.WebActivity;
import com.zenlenix.client.activity.cumputecost.CostEstimateActivity;
import com.zenlenix.client.activity.fee.FeeDetailActivity;
import com.zenlenix.client.adapter.SelectAddressAdapter;
import com.zenlenix.client.connection.Params;
import com.zenlenix.client.event.PayEvent;
import com.zenlenix.client.fragment.PayFragment;
import com.zenlenix.client.model.AddressEntity;
import com.zenlenix.client.model.AddressFromWebEntity;
import com.zenlenix.client.model.AddressV3Wrapped;
import com.zenlenix.client.model.JDLocationPoint;
import com.zenlenix.client.model.SearchAddressEntity;
import com.zenlenix.client.model.order.detail.OrderDetailCostModel;
import com.zenlenix.client.online.HttpManager;
import com.zenlenix.client.online.HttpService;
import com.zenlenix.client.utils.CacheAddressUtil;
import com.zenlenix.client.view.custom.ExpandableLayout;
import com.zenlenix.client.view.custom.InnerListView;
import com.zenlenix.client.view.wheel.WheelView;
import com.zenlenix.client.view.wheel.dialog.TimePopuWindow;

import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import cn.zenlenix.lib_core.widget.v4.FragmentPagerItem;
import cn.zenlenix.lib_core.widget.v4.FragmentPagerItemAdapter;
import cn.zenlenix.lib_core.widget.v4.FragmentPagerItems;
import cn.zenlenix.lib_core.widget.v4.FragmentStatePagerItemAdapter;
import cn.zenlenix.lib_core.widget.v4.ViewPagerItem;
import cn.zenlenix.lib_core.widget.v4.ViewPagerItemAdapter;
import cn.zenlenix.lib_core.widget.v4.ViewPagerItems;
import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The program's parts its home flow opens: web page, address picking and search, payment, time, feedback, fees. */
public class ProgramPartsTest extends TestSupport {

    /**
     * Gives the Robolectric application used as the Context for intents, the cache directory and
     * sign-in; each call fetches it afresh.
     */
    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }


    @Test
    public void webPageLoadsWithIdsBridgesOwnSiteOpensOthersInBrowserAndStepsBack() {
        // signIn returns the user id, which the page URL must carry as user_id in the assertion
        // below.
        String userId = TestSupport.signIn(app(), "13700000401");
        // With the detail flag and both id extras set, the loaded URL gets order_id,
        // vehicle_line_id and user_id appended as query parameters in that order.
        Intent intent = new Intent(app(), WebActivity.class).putExtra("url", "https://www.autoshop.example/h5/order")
                .putExtra("detail", true).putExtra(Params.orderIdKey, "12").putExtra(Params.vehicleLineIdKey, "1001");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView view = (WebView) web.findViewById(R.id.activity_web_webview);
        ShadowWebView shadow = shadowOf(view);
        assertEquals("https://www.autoshop.example/h5/order?order_id=12&vehicle_line_id=1001&user_id=" + userId,
                shadow.getLastLoadedUrl());
        // The script bridge named Android is registered because the page is on the app's own host;
        // otherSitesGetNoScriptBridge shows the opposite case.
        assertNotNull(shadow.getJavascriptInterface("Android"));

        WebViewClient client = shadow.getWebViewClient();
        // false means the WebView keeps a same-host link in place, while true for a foreign host
        // means the activity handles it itself by starting an ACTION_VIEW intent, checked next.
        assertFalse(client.shouldOverrideUrlLoading(view, "https://www.autoshop.example/h5/next"));
        assertTrue(client.shouldOverrideUrlLoading(view, "https://pay.other.example/x"));
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://pay.other.example/x", browser.getDataString());

        // The close button stays hidden while there is no page to go back to.
        assertEquals(View.GONE, web.findViewById(R.id.activity_web_right_close_button).getVisibility());
        // The shadow keeps history only through pushEntryToHistory, so both the first page and the
        // next page are pushed by hand to give one back step.
        shadow.pushEntryToHistory(shadow.getLastLoadedUrl());
        view.loadUrl("https://www.autoshop.example/h5/next");
        shadow.pushEntryToHistory("https://www.autoshop.example/h5/next");
        // onPageFinished is called directly so the activity refreshes its title and close button
        // as it would after a real load.
        client.onPageFinished(view, "https://www.autoshop.example/h5/next");
        assertEquals(view.getTitle(), text(web, R.id.activity_web_title));
        assertEquals(View.VISIBLE, web.findViewById(R.id.activity_web_right_close_button).getVisibility());
        // With back history present, the first back press goes back in the WebView instead of
        // closing; the shadow counts exactly one goBack.
        web.findViewById(R.id.activity_web_left_back_button).performClick();
        assertFalse(web.isFinishing());
        assertEquals(1, shadow.getGoBackInvocations());
        // This pause comes before the second press so that the shared click debounce does not
        // swallow it.
        idle(10);
        // Once the single goBack has been used, the next press finishes the activity.
        web.findViewById(R.id.activity_web_left_back_button).performClick();
        assertTrue(web.isFinishing());
        idle(10); // lets ButterKnife's shared click debounce open again
    }

    @Test
    public void otherSitesGetNoScriptBridge() {
        // This intent has only a URL and no id extras, so the address loads unchanged, and a
        // foreign host gets no bridge.
        Intent intent = new Intent(app(), WebActivity.class).putExtra("url", "https://news.other.example/a");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        ShadowWebView shadow = shadowOf((WebView) web.findViewById(R.id.activity_web_webview));
        assertEquals("https://news.other.example/a", shadow.getLastLoadedUrl());
        assertNull(shadow.getJavascriptInterface("Android"));
    }

    /**
     * Builds a wrapper holding one AddressEntity in city bj, with the given coordinates as its
     * point; callers may swap addressArray or clear the point afterwards.
     */
    private static AddressV3Wrapped savedAddress(String name, String address, double lat, double lng) {
        AddressEntity entity = new AddressEntity();
        entity.setAddressName(name);
        entity.setAddress(address);
        entity.setCity("bj");
        entity.setAddressPoint(new JDLocationPoint(lat, lng));
        AddressV3Wrapped wrapped = new AddressV3Wrapped();
        wrapped.addressArray = new AddressEntity[]{entity};
        return wrapped;
    }

    /** Writes the cache files as the app keeps them and lets CacheAddressUtil read the caches afresh. */
    private static void cacheAddresses(AddressV3Wrapped common, AddressV3Wrapped history) throws Exception {
        // Pairs each cache file name with the wrapper that goes into it: common addresses first,
        // then history.
        Object[][] files = {{AddressV3Wrapped.getCacheFileAddressName(), common},
                {AddressV3Wrapped.getCacheFileHistoryAddressName(), history}};
        for (Object[] f : files) {
            // Java serialization writes the object graph, so the wrapper and its entries must be
            // Serializable; an existing file of that name is overwritten.
            try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(app().getCacheDir(), (String) f[0])))) {
                out.writeObject(f[1]);
            }
        }
        // Reflection reaches the static field named instance in the nested holder class and the
        // private constructor; renaming either makes these lookups throw.
        Field holder = Class.forName(CacheAddressUtil.class.getName() + "$CacheAddressUtilHolder").getDeclaredField("instance");
        holder.setAccessible(true);
        Constructor<CacheAddressUtil> constructor = CacheAddressUtil.class.getDeclaredConstructor();
        constructor.setAccessible(true);
        // Replacing the held instance drops any singleton built by an earlier test, which would
        // otherwise keep serving its old lists.
        holder.set(null, constructor.newInstance());
    }

    @Test
    public void pickStartAddressOnTheMapFromLocationGeocodeAndSavedAddresses() throws Exception {
        // The common entry has a name and the history entry has an empty one, while both share the
        // same point.
        cacheAddresses(savedAddress("家", "东城区东四十条", 39.9335, 116.4340),
                savedAddress("", "东城区北京站街", 39.9335, 116.4340));
        BDLocation fix = new BDLocation();
        fix.setLatitude(39.915119);
        fix.setLongitude(116.403963);
        fix.setCity("北京市");
        // The location client hands this fix to the picker once it starts locating.
        LocationClient.setTestLocation(fix);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent intent = SelectAddressCommonActivity.newIntent(host, true, "上车地点", "bj", "beijing", "北京",
                true, true, 1, null);
        SelectAddressCommonActivity picker = Robolectric.buildActivity(SelectAddressCommonActivity.class, intent).setup().get();
        // The long idle gives the location and reverse-geocode answers time to reach the list.
        idle(4000);

        ListView list = (ListView) picker.findViewById(R.id.address_list);
        // Row 0 is type 0, the located point with its reverse-geocoded address and the fix's exact
        // latitude; the next row is a nearby place.
        SearchAddressEntity center = (SearchAddressEntity) list.getAdapter().getItem(0);
        assertEquals(0, center.getAddressType());
        assertEquals("北京市东城区东长安街", center.getAddress());
        assertEquals(fix.getLatitude(), center.getAddressPosition().latitude, 1e-9);
        assertEquals("天安门", ((SearchAddressEntity) list.getAdapter().getItem(1)).getAddress());
        // Saved addresses sit at the end of the list: the common one (type 2) second to last and
        // the history one (type 3) last.
        int count = list.getAdapter().getCount();
        SearchAddressEntity history = (SearchAddressEntity) list.getAdapter().getItem(count - 1);
        SearchAddressEntity common = (SearchAddressEntity) list.getAdapter().getItem(count - 2);
        assertEquals(3, history.getAddressType());
        assertEquals("东城区北京站街", history.getAddress());
        assertEquals(2, common.getAddressType());
        assertEquals("家", common.getAddressName());

        // Tapping the common row finishes the picker with RESULT_OK and an AddressFromWebEntity.
        // Coordinates come back as text in the double's short form, so 116.4340 reads 116.434
        // while 39.9335 is unchanged.
        shadowOf(list).performItemClick(count - 2);
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        AddressFromWebEntity chosen = (AddressFromWebEntity) shadowOf(picker).getResultIntent().getSerializableExtra("address");
        assertEquals("家", chosen.name);
        assertEquals("东城区东四十条", chosen.address);
        assertEquals("bj", chosen.cityShort);
        assertEquals("39.9335", chosen.lat);
        assertEquals("116.434", chosen.lng);

        // Saved addresses that arrive later sort in before the selected history row; the mark follows that row.
        SelectAddressAdapter rows = (SelectAddressAdapter) list.getAdapter();
        // Selecting the last row marks the history entry before more rows arrive.
        rows.setSelectedIndex(count - 1);
        List<SearchAddressEntity> more = new ArrayList<>();
        // The first of these two type-2 addresses repeats the saved common address already listed.
        for (String address : new String[]{"东城区东四十条", "朝阳区建国路"}) {
            SearchAddressEntity entity = new SearchAddressEntity();
            entity.setAddress(address);
            entity.setAddressType(2);
            more.add(entity);
        }
        rows.updateAddresses(more, 5);
        // After the update the mark ends exactly one row later, at count instead of count - 1, and
        // it is still on the same history entity.
        assertEquals(count, rows.getSelectedIndex());
        assertEquals(history, rows.getItem(rows.getSelectedIndex()));

        // Two copies of a saved address without a point are one address.
        AddressV3Wrapped twice = savedAddress("公司", "朝阳区建国路", 0, 0);
        // Both copies are separate entities with the same name and address; after their points are
        // cleared, getAddresses yields one entry.
        twice.addressArray = new AddressEntity[]{twice.addressArray[0], savedAddress("公司", "朝阳区建国路", 0, 0).addressArray[0]};
        for (AddressEntity entity : twice.addressArray) {
            entity.setAddressPoint(null);
        }
        // Rewriting both caches also resets the singleton, so getInstance reads these files and
        // not the earlier ones.
        cacheAddresses(twice, twice);
        assertEquals(1, CacheAddressUtil.getInstance().getAddresses().size());

        // A fresh picker built from the same intent closes on the back key with RESULT_CANCELED
        // and no result data is checked.
        SelectAddressCommonActivity again = Robolectric.buildActivity(SelectAddressCommonActivity.class, intent).setup().get();
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(again.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    @Test
    public void searchAddressListsTheCitysPlacesAndReturnsTheTappedOne() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchAddressActivity search = Robolectric.buildActivity(SearchAddressActivity.class,
                SearchAddressActivity.createStartIntent(host, true, 1, "北京")).setup().get();
        EditText input = (EditText) search.findViewById(R.id.search_text);
        ListView list = (ListView) search.findViewById(R.id.listView);

        // Typing alone yields a single row; pressing the search button then lists three places,
        // each in the city passed to createStartIntent.
        input.setText("站");
        idle(100);
        assertEquals(1, list.getAdapter().getCount());
        search.findViewById(R.id.search_button).performClick();
        idle(100);
        assertEquals(3, list.getAdapter().getCount());
        for (int i = 0; i < 3; i++) {
            assertTrue(((PoiInfo) list.getAdapter().getItem(i)).city.startsWith("北京"));
        }

        // Tapping a place returns result code 2, not RESULT_OK, with the place name, its detail
        // line and its latitude as text.
        shadowOf(list).performItemClick(1);
        assertEquals(2, shadowOf(search).getResultCode());
        AddressFromWebEntity address = (AddressFromWebEntity) shadowOf(search).getResultIntent().getSerializableExtra("address");
        assertEquals("北京西站", address.address);
        assertEquals("丰台区莲花池东路118号", address.address_desc);
        assertEquals("39.901533", address.lat);
    }

    @Test
    public void emptyKeywordListsNothingAndSendsNoSearch() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SearchAddressActivity search = Robolectric.buildActivity(SearchAddressActivity.class,
                SearchAddressActivity.createStartIntent(host, true, 1, "北京")).setup().get();
        ((EditText) search.findViewById(R.id.search_text)).setText("  ");
        idle(100);
        search.findViewById(R.id.search_button).performClick();
        idle(100);
        assertEquals("请输入有效字符", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((ListView) search.findViewById(R.id.listView)).getAdapter().getCount());
    }

    /** Stands in for ReservationDetailActivity, which hears the PayFragment's outcome on the EventBus. */
    public static class PayHost {
        /**
         * Written by onEvent and read by the test's idleUntil checks; the test clears it to null
         * before each payment attempt.
         */
        PayEvent event;

        /**
         * EventBus 2 delivers each posted PayEvent to public methods named onEvent that take it as
         * their parameter.
         */
        public void onEvent(PayEvent event) {
            this.event = event;
        }
    }

    @Test
    public void payDepositWithAlipayCancelledThenSucceededAndWeChatNotInstalled() {
        String userId = TestSupport.signIn(app(), "13700000404");
        // Desired start time is one hour ahead, in epoch seconds.
        long time = System.currentTimeMillis() / 1000 + 3600;
        // Creates a real reservation on the backend for this user and reads its reservation_id
        // from the result object.
        String reservationId = TestSupport.get("/reservation/add-reservation?user_id=" + userId
                + "&vehicle_line_id=1001&city_id=1&desired_start_time=" + time
                + "&start_loc_name=%E5%A4%A9%E5%AE%89%E9%97%A8&start_loc_lat=39.915119&start_loc_lng=116.403963")
                .getJSONObject("result").getString("reservation_id");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PayFragment pay = new PayFragment();
        // commitNow attaches the fragment at once, so its views exist before setPayInfo and the
        // clicks below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, pay).commitNow();
        // The amount is in cents: 6900 / 100 gives the 69.0 shown on the confirm button.
        pay.setPayInfo("reservation", reservationId, "", "6900");
        PayHost host = new PayHost();
        // The host is registered before any click so no outcome is missed, and the finally block
        // unregisters it so that later tests' events do not reach it.
        EventBus.getDefault().register(host);
        try {
            View confirm = activity.findViewById(R.id.confirm);
            assertEquals("确认支付(69.0元)", ((TextView) confirm).getText().toString());
            // The first attempt with the Alipay option comes back as a cancel with code -2, and
            // the reservation stays at status 1.
            activity.findViewById(R.id.option_alipay).performClick();
            confirm.performClick();
            TestSupport.idleUntil(() -> host.event != null);
            assertEquals(-2, host.event.getResultCode());
            assertEquals("用户中途取消", host.event.getErrorMsg());
            assertEquals("reservation", host.event.getTradeInfo());
            assertEquals(1, orderStatus(userId, reservationId));

            // The backend's last payment record is kept so that a new one can be recognized once
            // the second confirm reaches the backend.
            String before = TestSupport.backend().lastPayment();
            host.event = null;
            // A short idle lets the click debounce reopen before confirm is pressed again.
            idle(10);
            confirm.performClick();
            // the order string is made by the backend; its answer waits on the main looper until the stand-in is set
            long end = System.currentTimeMillis() + 10000;
            // This waits with Thread.yield and not idle, because running the looper would deliver
            // the answer before the next PayTask result is set.
            while (before.equals(TestSupport.backend().lastPayment()) && System.currentTimeMillis() < end) {
                Thread.yield();
            }
            String tradeNo = TestSupport.backend().lastPayment();
            // The queued result carries the new trade number as out_trade_no; the event then
            // reports success with code 0, that trade number as prepay id and payment method 0 for
            // this option.
            PayTask.setNextResult("resultStatus={9000};memo={};result={partner=\"2088000000000000\"&seller_id=\"pay@carmall.example\""
                    + "&out_trade_no=\"" + tradeNo + "\"&success=\"true\"}");
            TestSupport.idleUntil(() -> host.event != null);
            assertEquals(0, host.event.getResultCode());
            assertEquals(tradeNo, host.event.getPrepayId());
            assertEquals(0, host.event.getPaymentMethod());

            // The last payment is kept to show that the WeChat attempt never reaches the backend.
            String last = TestSupport.backend().lastPayment();
            idle(10);
            host.event = null;
            activity.findViewById(R.id.option_wechat).performClick();
            confirm.performClick();
            // A fixed idle is used here, and the outcome reports code -1 with the not-installed
            // message while the last payment stays unchanged.
            TestSupport.idleFor(300);
            assertEquals(-1, host.event.getResultCode());
            assertEquals("您还没有安装微信", host.event.getErrorMsg());
            assertEquals(last, TestSupport.backend().lastPayment());
        } finally {
            EventBus.getDefault().unregister(host);
        }
    }

    /**
     * Reads the status field of the order from the backend's order detail, queried with type 1 and
     * the reservation id.
     */
    private static int orderStatus(String userId, String reservationId) {
        JSONObject detail = TestSupport.get("/util/get-order-detail?user_id=" + userId + "&type=1&order_id=" + reservationId);
        return detail.getJSONObject("result").getJSONObject("order").getIntValue("status");
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void timePickerOffersDaysAndHalfHoursAndHandsOverTheChosenDate() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Date[] chosen = new Date[1];
        // The callback stores the picked date in a one-slot array, because a lambda cannot assign
        // a local variable.
        TimePopuWindow popup = new TimePopuWindow(600, 400, host, date -> chosen[0] = date);
        popup.showAtLocation(host.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        View content = popup.getContentView();
        WheelView day = (WheelView) content.findViewById(R.id.day_wheel);
        WheelView hour = (WheelView) content.findViewById(R.id.hour_wheel);
        WheelView minute = (WheelView) content.findViewById(R.id.minute_wheel);
        // The wheels offer 30 days starting today, hours 09 to 17 (nine items) and half-hour
        // minutes, with index 1 being 30.
        assertEquals(30, day.getAdapter().getItemsCount());
        assertTrue(day.getAdapter().getItem(0).endsWith("今天"));
        assertEquals(9, hour.getAdapter().getItemsCount());
        assertEquals("09", hour.getAdapter().getItem(0));
        assertEquals("17", hour.getAdapter().getItem(8));
        assertEquals("30", minute.getAdapter().getItem(1));

        // Each animated move is followed by an idle so the wheel settles before the next one. Day
        // index 2 is two days ahead, hour index 3 is 09 + 3 = 12, and minute index 1 is 30.
        day.setCurrentItem(2, true);
        idle(2000);
        hour.setCurrentItem(3, true);
        idle(2000);
        minute.setCurrentItem(1, true);
        idle(2000);
        content.findViewById(R.id.confirm_button).performClick();

        // The expected date is built the same way and compared to the second, which leaves
        // milliseconds out; confirming also closes the popup.
        Calendar expected = Calendar.getInstance();
        expected.add(Calendar.DAY_OF_MONTH, 2);
        expected.set(Calendar.HOUR_OF_DAY, 12);
        expected.set(Calendar.MINUTE, 30);
        expected.set(Calendar.SECOND, 0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        assertEquals(format.format(expected.getTime()), format.format(chosen[0]));
        assertFalse(popup.isShowing());
    }

    @Test
    public void feedbackIsAddedAndSyncedButEmptyTextIsNot() {
        FeedBackActivity feedback = Robolectric.buildActivity(FeedBackActivity.class).setup().get();
        EditText input = (EditText) feedback.findViewById(R.id.feedback_input_et);
        // Submitting with empty text shows no toast at all.
        feedback.findViewById(R.id.feedback_input_submit_btn).performClick();
        idle(100);
        assertNull(ShadowToast.getLatestToast());

        // Non-empty text is sent; the input is then cleared and a success toast appears.
        input.setText("希望增加夜间试驾");
        feedback.findViewById(R.id.feedback_input_submit_btn).performClick();
        idle(100);
        assertEquals("", input.getText().toString());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feeDetailShowsEachLineAndOpensThePriceRules() {
        // Amounts are in cents. 3900 shows as 39, 2400 as 24, 1550 as 15.5 and 7850 as 78.5, while
        // the distance and duration are shown inside the line labels. 3900 + 2400 + 1550 = 7850,
        // so the other-fees line shows 0.
        OrderDetailCostModel cost = new OrderDetailCostModel();
        cost.setStartPrice(3900);
        cost.setExtMile(12);
        cost.setMileCost(2400);
        cost.setExtTime(30);
        cost.setTimeCost(1550);
        cost.setTotalCost(7850);
        cost.setPrepayment(3900);
        cost.setNeedPay(3950);
        FeeDetailActivity fee = Robolectric.buildActivity(FeeDetailActivity.class,
                new Intent(app(), FeeDetailActivity.class).putExtra("cost_model", cost)).setup().get();
        assertEquals("费用详情", text(fee, R.id.title));
        assertEquals("39元", text(fee, R.id.fee_prepay));
        assertEquals("里程费（12公里）", text(fee, R.id.fee_mile_ext));
        assertEquals("24元", text(fee, R.id.fee_mile));
        assertEquals("时长费（30分钟）", text(fee, R.id.fee_time_ext));
        assertEquals("15.5元", text(fee, R.id.fee_time));
        assertEquals("0元", text(fee, R.id.fee_other));
        assertEquals("78.5元", text(fee, R.id.fee_total));
        assertEquals("39元", text(fee, R.id.fee_prepay_real));

        // The price-rules link opens WebActivity with the price description page passed in the url
        // extra.
        fee.findViewById(R.id.fee_intro).performClick();
        idle(10);
        Intent web = shadowOf(fee).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://www.chauffeur.example/h5/price-desc", web.getStringExtra("url"));
    }

    @Test
    public void costEstimateListsTheRulesAndRowsExpandAndCollapse() {
        CostEstimateActivity estimate = Robolectric.buildActivity(CostEstimateActivity.class,
                new Intent(app(), CostEstimateActivity.class).putExtra(Params.vehicleLineIdKey, "1001")).setup().get();
        LinearLayout rows = (LinearLayout) estimate.findViewById(R.id.cost_estimate_in_ll);
        TestSupport.idleUntil(() -> rows.getChildCount() > 0);
        ExpandableLayout row = (ExpandableLayout) rows.getChildAt(0);
        // The first row shows the starting price, what it includes, and the time and mileage
        // rates.
        assertEquals("69", ((TextView) row.findViewById(R.id.item_cost_estimate_price_tv)).getText().toString());
        assertEquals("(含60分钟10公里)", ((TextView) row.findViewById(R.id.item_cost_estimate_init_info_tv)).getText().toString());
        assertEquals("0.8", ((TextView) row.findViewById(R.id.item_cost_estimate_time_price_tv)).getText().toString());
        assertEquals("3.5", ((TextView) row.findViewById(R.id.item_cost_estimate_mile_price_tv)).getText().toString());

        // Child 1 of the ExpandableLayout is the detail part. The first row starts expanded, and
        // each tap on its container toggles it once the animation has run.
        View details = row.getChildAt(1);
        idle(1000);
        assertTrue(row.getIsExpand());
        assertEquals(View.VISIBLE, details.getVisibility());
        row.findViewById(R.id.item_cost_estimate_container).performClick();
        idle(1000);
        assertFalse(row.getIsExpand());
        assertEquals(View.GONE, details.getVisibility());
        row.findViewById(R.id.item_cost_estimate_container).performClick();
        idle(1000);
        assertTrue(row.getIsExpand());
        assertEquals(View.VISIBLE, details.getVisibility());
    }

    @Test
    public void pagerItemAdaptersAndAnUncappedInnerListShowTheirContent() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ViewPagerItems views = new ViewPagerItems(activity);
        FragmentPagerItems fragments = new FragmentPagerItems(activity);
        for (String title : new String[]{"一", "二"}) {
            views.add(new ViewPagerItem(title, 1f, R.layout.layout_brand_item));
            fragments.add(new FragmentPagerItem(title, 1f, Fragment.class.getName(), new Bundle()));
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        PagerAdapter[] adapters = {new ViewPagerItemAdapter(views), new FragmentPagerItemAdapter(manager, fragments),
                new FragmentStatePagerItemAdapter(manager, fragments)};
        for (PagerAdapter adapter : adapters) {
            // A new pager with a generated id is used for each adapter, because the fragment
            // adapters place their fragments into the pager's id.
            ViewPager pager = new ViewPager(activity);
            pager.setId(View.generateViewId());
            activity.setContentView(pager);
            pager.setAdapter(adapter);
            idle(100);
            assertEquals("二", adapter.getPageTitle(1));
            // Both pages are up: as views in the pager, or as fragments placed in it.
            int pages = pager.getChildCount();
            for (Fragment fragment : manager.getFragments()) {
                pages += fragment.getId() == pager.getId() ? 1 : 0;
            }
            assertEquals(2, pages);
        }

        InnerListView list = new InnerListView(activity, null);
        list.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new String[]{"一", "二"}));
        // The list is measured with an exact width and at most 800 high; a positive measured
        // height shows that its rows are counted.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        assertTrue(list.getMeasuredHeight() > 0);
    }
}
