/*
 * Drives the price-inquiry page, the special-price activity list, the WebView host with its
 * app-link handling, and the store test-drive booking under Robolectric. Tests sign in through
 * TestSupport, act through the click and opened helpers shared with MallHomeTest, and check
 * outcomes by reading the backend with list, which appends the session query. The city pickers
 * depend on the city list that the @Before method loads. Dialogs are answered through answer once
 * the main looper has run, and popups are read as the application's latest popup window.
 */
package com.zenlenix.client;

import static com.zenlenix.client.MallHomeTest.click;
import static com.zenlenix.client.MallHomeTest.opened;
import static com.zenlenix.client.MallHomeTest.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.zenlenix.client.activity.ActivitiesListActivity;
import com.zenlenix.client.activity.InquiryListActivity;
import com.zenlenix.client.activity.InquiryPageActivity;
import com.zenlenix.client.activity.LoginActivity;
import com.zenlenix.client.activity.PersonalCenterActivity;
import com.zenlenix.client.activity.RechargeActivity;
import com.zenlenix.client.activity.StartActivity;
import com.zenlenix.client.activity.TestDriverActivity;
import com.zenlenix.client.activity.WebViewActivity;
import com.zenlenix.client.application.MallApplication;
import com.zenlenix.client.bean.VehicleTypeBean;
import com.zenlenix.client.dialog.ShopListDialog;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import spinnerwheel.AbstractWheel;

/** Asking for a price, the special-price activities, the H5 host and the store test drive. */
public class MallPagesTest extends TestSupport {

    /**
     * Activity page URL that the screens pass on and the WebView loads; the tests compare against
     * it.
     */
    private static final String ACTIVITY_URL = "http://www.carmall.example/mall/special-activity/detail?id=1";

    /** The bundled city list the pickers show (MallApplication.getCityList). */
    @Before
    public void loadCities() {
        MallApplication.getInstance().getCityList();
        // Loading is asynchronous, so the test waits until the static list has entries.
        TestSupport.idleUntil(() -> !MallApplication.cityList.isEmpty());
    }

    private static PopupWindow popup() {
        // The last popup window shown anywhere in the app, such as the city, time or shop picker.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Answers the newest dialog: a list item by its text, or else its positive button. */
    private static void answer(String item) {
        // Idling first lets a dialog posted by the last action appear.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog d = ShadowDialog.getLatestDialog();
        // A null item means confirm through the platform AlertDialog's positive button; otherwise
        // the dialog must be a support AlertDialog, and any other type throws ClassCastException.
        if (item == null) {
            ((android.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ListView list = ((android.support.v7.app.AlertDialog) d).getListView();
            // Every row whose text matches is clicked, not only the first.
            for (int i = 0; i < list.getAdapter().getCount(); i++) {
                if (item.equals(list.getAdapter().getItem(i).toString())) {
                    list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                }
            }
        }
        // Runs the click's handlers before returning.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves a picker's wheels to a province and its first city and confirms. */
    private static void pickCity(int provinceIndex) {
        View content = popup().getContentView();
        ((AbstractWheel) content.findViewById(R.id.wheelvew_province)).setCurrentItem(provinceIndex);
        click(content.findViewById(R.id.btn_datepick_ok));
    }

    private static JSONArray list(Activity a, String path) {
        // session(a) supplies the signed-in query; the result array holds the user's records.
        return TestSupport.get(path + "?" + session(a)).getJSONArray("result");
    }

    private static InquiryPageActivity inquiryPage() {
        InquiryPageActivity a = Robolectric.buildActivity(InquiryPageActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), InquiryPageActivity.class).putExtra("data", "10001")).setup().get();
        // The title fills in once the vehicle type has loaded.
        TestSupport.idleUntil(() -> text(a, R.id.inquiry_car_title).length() > 0);
        return a;
    }

    @Test
    public void askingForAPriceNeedsEachChoiceThenCreatesTheInquiry() {
        InquiryPageActivity a = inquiryPage();
        assertEquals("询价", text(a, R.id.center_title));
        assertTrue(text(a, R.id.inquiry_car_title).contains("奥迪A4L"));
        assertEquals("2016款 35 TFSI 时尚型 7挡双离合", text(a, R.id.inquiry_car_desc));
        assertEquals("北京市—北京市", text(a, R.id.inquiry_choose_num_city));
        // Submitting while signed out opens login.
        click(a.findViewById(R.id.inquiry_inquiry_btn));
        opened(a, LoginActivity.class);

        TestSupport.signIn(a, "13800009001");
        // Each row pairs the toast naming a missing choice with the answer that fills it, in the
        // order the page checks them.
        String[][] steps = {{"请选择车身颜色", "星夜黑"}, {"请选择询价方式", "两周内到店"}, {"请选择购买方式", "新车贷款"}};
        int[] rows = {R.id.inquiry_color_item, R.id.inquiry_inquiry_type_item, R.id.inquiry_buy_type_item};
        for (int i = 0; i < rows.length; i++) {
            click(a.findViewById(R.id.inquiry_inquiry_btn));
            // Each submit stops at the first choice still empty.
            assertEquals(steps[i][0], ShadowToast.getTextOfLatestToast());
            click(a.findViewById(rows[i]));
            answer(steps[i][1]);
        }
        assertEquals("新车贷款", text(a, R.id.inquiry_choose_buy_type));
        // No inquiry exists before the final submit.
        assertEquals(0, list(a, "/inquiry-order/list").size());
        click(a.findViewById(R.id.inquiry_inquiry_btn));
        TestSupport.idleUntil(a::isFinishing);
        assertEquals("询价提交成功", ShadowToast.getTextOfLatestToast());
        opened(a, InquiryListActivity.class);
        JSONObject order = list(a, "/inquiry-order/list").getJSONObject(0).getJSONObject("order");
        assertEquals("星夜黑", order.getString("color"));
        // The two-week choice maps to coming_time 14 and the new-car loan to pay_type 2.
        assertEquals(14, order.getIntValue("coming_time"));
        assertEquals(2, order.getIntValue("pay_type"));

        InquiryPageActivity b = inquiryPage();
        click(b.findViewById(R.id.inquiry_num_city_item));
        pickCity(2);
        // A picked city shows with a plain hyphen, unlike the default dash.
        assertEquals("上海市-上海市", text(b, R.id.inquiry_choose_num_city));
        click(b.findViewById(R.id.inquiry_receive_city_item));
        pickCity(4);
        assertEquals("广东省-广州市", text(b, R.id.inquiry_choose_receive_city));

        assertEquals(View.VISIBLE, b.findViewById(R.id.has_activity_lay).getVisibility());
        click(b.findViewById(R.id.has_activity_lay));
        // The page opens asynchronously, so the test waits for the intent before opened consumes
        // it.
        TestSupport.idleUntil(() -> shadowOf(b).peekNextStartedActivity() != null);
        Intent i = opened(b, WebViewActivity.class);
        assertEquals("1", i.getStringExtra("data"));
        assertEquals(ACTIVITY_URL, i.getStringExtra("url"));
    }

    @Test
    public void activitiesListShowsEachStateAndBookingTakesTheDepositOrAsksForARecharge() {
        // A bare Activity serves only as the context for signing in and for session().
        Activity ctx = Robolectric.buildActivity(Activity.class).get();
        TestSupport.signIn(ctx, "13800009002");
        ActivitiesListActivity a = Robolectric.buildActivity(ActivitiesListActivity.class).setup().get();
        ListView listView = a.findViewById(R.id.listView);
        // Four data rows, counted through rows() without headers or footers.
        TestSupport.idleUntil(() -> listView.getAdapter() != null && rows(listView).getCount() == 4);
        assertEquals("特价车", text(a, R.id.center_title));
        ListAdapter rows = rows(listView);
        View first = rows.getView(0, null, listView);
        assertTrue(label(first, R.id.tvVehicle).contains("奥迪A4L"));
        // Row 0 carries the deal price, market price, saving and stock.
        assertEquals("259800元", label(first, R.id.tvPrice));
        assertEquals("市场价：299800元", label(first, R.id.tvMsrp));
        assertEquals("40000元", label(first, R.id.tvDiff));
        assertEquals("5辆", label(first, R.id.tvStock));
        assertTrue(label(first, R.id.tvTimeLable).startsWith("时间："));
        assertEquals("去看看", label(first, R.id.btFollow));
        // Rows 2 and 3 show the upcoming and ended states.
        assertEquals("敬请期待", label(rows.getView(2, null, listView), R.id.btFollow));
        assertEquals("已结束", label(rows.getView(3, null, listView), R.id.btFollow));

        // The follow button opens the activity page with its id, page URL, share URL and the
        // detail type.
        click(first.findViewById(R.id.btFollow));
        Intent page = opened(a, WebViewActivity.class);
        assertEquals("type_activity_detail", page.getStringExtra("type"));
        assertEquals("1", page.getStringExtra("data"));
        assertEquals(ACTIVITY_URL, page.getStringExtra("url"));
        assertEquals("http://www.carmall.example/mall/special-activity/share?id=1", page.getStringExtra("share"));
        // A row click opens the page too; row 2's id is 3.
        listView.performItemClick(rows.getView(2, null, listView), 2, 2);
        assertEquals("3", opened(a, WebViewActivity.class).getStringExtra("data"));

        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        WebView web = w.findViewById(R.id.webView);
        // The app links go straight to the WebView's client, as a tap inside the page would send
        // them.
        WebViewClient client = shadowOf(web).getWebViewClient();
        client.shouldOverrideUrlLoading(web, "zenlenix://shijia/activity-in?price=100000");
        // Confirms the booking; with no balance a toast follows, then a recharge prompt whose
        // confirmation opens RechargeActivity.
        answer(null);
        TestSupport.idleUntil(() -> "余额不足,请先充值".equals(ShadowToast.getTextOfLatestToast()));
        answer(null);
        opened(w, RechargeActivity.class);

        // A 200000 recharge covers the 100000 deposit.
        TestSupport.get("/alipay/order?type=4&fee=200000&" + session(ctx));
        assertTrue(TestSupport.backend().confirmPayment(TestSupport.backend().lastPayment()));
        client.shouldOverrideUrlLoading(web, "zenlenix://shijia/activity-in?price=100000");
        answer(null);
        TestSupport.idleUntil(() -> "预定特惠车型成功".equals(ShadowToast.getTextOfLatestToast()));
        // After booking, the page reloads the activity URL.
        assertEquals(ACTIVITY_URL, shadowOf(web).getLastLoadedUrl());
        JSONObject account = TestSupport.get("/user-api/account-detail?" + session(ctx)).getJSONObject("result").getJSONObject("account");
        assertEquals(100000, account.getIntValue("locked"));

        ActivitiesListActivity again = Robolectric.buildActivity(ActivitiesListActivity.class).setup().get();
        ListView againList = again.findViewById(R.id.listView);
        TestSupport.idleUntil(() -> againList.getAdapter() != null && rows(againList).getCount() == 4);
        View booked = rows(againList).getView(0, null, againList);
        assertEquals("已预订", label(booked, R.id.btFollow));
        // The booked row shows its state and the stock drops from 5 to 4.
        assertEquals("4辆", label(booked, R.id.tvStock));
    }

    private static ListAdapter rows(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        // Unwraps the header and footer wrapper that ListView adds, so counts and positions refer
        // to data rows only.
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    private static String label(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void h5HostSharesItsActivityPageAndHandlesTheAppLinks() {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("type", "type_activity_detail")
                .putExtra("url", ACTIVITY_URL).putExtra("data", "1").putExtra("share", "http://s.example/1");
        WebViewActivity w = Robolectric.buildActivity(WebViewActivity.class, in).setup().get();
        WebView web = w.findViewById(R.id.webView);
        WebViewClient client = shadowOf(web).getWebViewClient();
        assertEquals(ACTIVITY_URL, shadowOf(web).getLastLoadedUrl());
        assertEquals("分享", text(w, R.id.right_title));
        click(w.findViewById(R.id.right_title));
        Intent share = shadowOf(w).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // Sharing goes through a chooser whose wrapped intent's text holds the share link.
        assertTrue(((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT).contains("http://s.example/1"));

        // A link to another host returns true and is opened as a separate intent with that URL;
        // the second host returns false, so the WebView loads it itself.
        assertTrue(client.shouldOverrideUrlLoading(web, "http://www.other.example/page"));
        assertEquals("http://www.other.example/page", shadowOf(w).getNextStartedActivity().getDataString());
        assertFalse(client.shouldOverrideUrlLoading(web, "http://m.carshop.example/page"));
        // While signed out, the booking, login and recharge links each lead to LoginActivity;
        // recharge asks first.
        client.shouldOverrideUrlLoading(web, "zenlenix://shijia/activity-in?price=100000");
        opened(w, LoginActivity.class);
        client.shouldOverrideUrlLoading(web, "shijia://page/login");
        opened(w, LoginActivity.class);
        client.shouldOverrideUrlLoading(web, "shijia://page/recharge");
        answer(null);
        opened(w, LoginActivity.class);
        client.shouldOverrideUrlLoading(web, "shijia://page/selectcity?type=2&cityid=310100&shengid=310000&areaid=0");
        // The select-city link opens a picker, and its answer goes back to the page as a
        // javascript call carrying the ids, the type and the names.
        pickCity(2);
        assertEquals("javascript:adressType('310000','310100','310100','2','上海市','上海市','上海市')", shadowOf(web).getLastLoadedUrl());
        client.shouldOverrideUrlLoading(web, "zenlenix://pay/wxpay?order_id=9&type=1&success=paid&failed=unpaid");
        // WeChat pay is refused with that string resource as the toast.
        assertEquals(w.getString(R.string.can_not_use_weixin), ShadowToast.getTextOfLatestToast());

        TestSupport.signIn(w, "13800009003");
        client.shouldOverrideUrlLoading(web, "zenlenix://pay/alipay?order_id=9&type=1&success=paid&failed=unpaid");
        // With no queued result, the pay call reports cancellation.
        TestSupport.idleUntil(() -> "用户中途取消".equals(ShadowToast.getTextOfLatestToast()));
        // A queued result with status 9000 makes the next pay call succeed, and the page then runs
        // the success callback named in the link, paid.
        PayTask.setNextResult("resultStatus={9000};memo={};result={partner=\"p\"&seller_id=\"s\"&out_trade_no=\"t9\"&total_fee=\"1\"}");
        client.shouldOverrideUrlLoading(web, "zenlenix://pay/alipay?order_id=9&type=1&success=paid&failed=unpaid");
        TestSupport.idleUntil(() -> "javascript:paid()".equals(shadowOf(web).getLastLoadedUrl()));
        // The query link submits an inquiry from its parameters, finishes the host and opens
        // PersonalCenterActivity.
        client.shouldOverrideUrlLoading(web, "shijia://page/query?type_id=10001&color=季风灰&coming_time=30&pay_type=3"
                + "&plate_province=310000&plate_city=310100&get_car_province=310000&get_car_city=310100");
        TestSupport.idleUntil(w::isFinishing);
        opened(w, PersonalCenterActivity.class);
        assertEquals("季风灰", list(w, "/inquiry-order/list").getJSONObject(0).getJSONObject("order").getString("color"));

        VehicleTypeBean type = new VehicleTypeBean();
        type.setId(10001);
        // A copy of the intent with type baofei and a vehicle type attached.
        WebViewActivity detail = Robolectric.buildActivity(WebViewActivity.class, new Intent(in).putExtra("type", "baofei")
                .putExtra(VehicleTypeBean.class.getSimpleName(), type)).setup().get();
        WebView detailWeb = detail.findViewById(R.id.webView);
        // For this type the page URL gets a query appended.
        assertTrue(shadowOf(detailWeb).getLastLoadedUrl().startsWith(ACTIVITY_URL + "?"));
        shadowOf(detailWeb).getWebViewClient().onPageFinished(detailWeb, shadowOf(detailWeb).getLastLoadedUrl());
        // Once the page finishes, the screen's title mirrors the WebView's title.
        assertEquals(detailWeb.getTitle(), detail.getTitle().toString());
        shadowOf(detailWeb).getWebViewClient().shouldOverrideUrlLoading(detailWeb, "shijia://page/driver");
        // The driver link opens the test drive with the same vehicle type.
        assertEquals(10001, ((VehicleTypeBean) opened(detail, TestDriverActivity.class)
                .getParcelableExtra(VehicleTypeBean.class.getSimpleName())).getId());
        shadowOf(detailWeb).getWebViewClient().shouldOverrideUrlLoading(detailWeb, "zenlenix://page/finish");
        assertTrue(detail.isFinishing());
    }

    @Test
    public void storeTestDriveNeedsATimeAndAShopThenBooks() {
        Activity ctx = Robolectric.buildActivity(Activity.class).get();
        TestSupport.signIn(ctx, "13800009004");
        JSONObject json = TestSupport.get("/vehicle-type/get-by-line?line_id=1001").getJSONArray("result")
                .getJSONObject(0).getJSONArray("type_list").getJSONObject(0);
        VehicleTypeBean type = json.toJavaObject(VehicleTypeBean.class);
        TestDriverActivity a = Robolectric.buildActivity(TestDriverActivity.class, new Intent(ctx, TestDriverActivity.class)
                .putExtra(VehicleTypeBean.class.getSimpleName(), type)).setup().get();
        assertEquals(type.getVehicle_type_name(), text(a, R.id.carNameTV));
        assertEquals(type.getVehicle_line_name(), text(a, R.id.carTypeTV));
        click(a.findViewById(R.id.submit_btn));
        assertEquals("请选择预约时间", ShadowToast.getTextOfLatestToast());

        click(a.findViewById(R.id.select_time));
        // Confirming the time popup keeps its default selection.
        click(popup().getContentView().findViewById(R.id.confirm_button));
        String time = text(a, R.id.select_time);
        // The chosen time ends with the morning or afternoon marker, which decides noon below.
        assertTrue(time, time.endsWith("上午") || time.endsWith("下午"));
        click(a.findViewById(R.id.submit_btn));
        assertEquals("请选择4S店", ShadowToast.getTextOfLatestToast());
        // No booking exists yet.
        assertEquals(0, list(a, "/sd-order/list").size());

        // The shop list loads asynchronously, so the click repeats until the ShopListDialog is
        // showing.
        TestSupport.idleUntil(() -> {
            click(a.findViewById(R.id.select_4S));
            return popup() instanceof ShopListDialog && popup().isShowing();
        });
        ListView shops = (ListView) popup().getContentView();
        // The first shop, which the order records as id 1.
        shops.performItemClick(shops.getAdapter().getView(0, null, shops), 0, 0);
        assertEquals("北京奥宝汽车城", text(a, R.id.select_4S));
        click(a.findViewById(R.id.submit_btn));
        TestSupport.idleUntil(a::isFinishing);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        // Booking returns to StartActivity with FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue((opened(a, StartActivity.class).getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        JSONObject order = list(a, "/sd-order/list").getJSONObject(0).getJSONObject("order");
        assertEquals(10001, order.getIntValue("vehicle_type_id"));
        assertEquals(1, order.getIntValue("shop_id"));
        // noon is 1 for morning and 2 for afternoon.
        assertEquals(time.endsWith("上午") ? 1 : 2, order.getIntValue("noon"));
    }
}
