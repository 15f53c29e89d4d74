/*
 * Drives the inquiry, quote, locked-quote and buy-order screens under Robolectric against the
 * backend reached through TestSupport. Most tests sign in with their own mobile number and create
 * state over HTTP with call. call asserts a zero result code and needs the token that
 * signInAndInquire stores. Screens opened through start, or added to started by hand, are torn
 * down by the @After method. View checks rely on layout, which gives list views row children, and
 * on texts, which flattens the visible text into one string. Several tests read the backend again
 * afterwards to confirm that a screen action changed the account or the order.
 */
package com.zenlenix.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.zenlenix.client.activity.BuyListActivity;
import com.zenlenix.client.activity.BuyOrderDetailActivity;
import com.zenlenix.client.activity.InquiryListActivity;
import com.zenlenix.client.activity.InquiryResultDetailActivity;
import com.zenlenix.client.activity.InquiryResultListActivity;
import com.zenlenix.client.activity.LockedInquiryDetailActivity;
import com.zenlenix.client.activity.LoginActivity;
import com.zenlenix.client.activity.RechargeActivity;
import com.zenlenix.client.activity.SelectCarImageActivity;
import com.zenlenix.client.bean.result.InquiryDetailResult;
import com.zenlenix.client.bean.result.InquiryOrderResult;
import com.zenlenix.client.dialog.CancelConfirmDialogFragment;
import com.zenlenix.client.fragment.InquiryOrderListFragment;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.util.PreferenceUtil;
import com.zenlenix.client.util.RedPointUtil;
import com.zenlenix.client.util.UserUtil;


import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The mall's inquiries, quotes, locked quotes, buy orders, invoice upload and red points, against the backend stand-in. */
public class MallInquiryOrderTest extends TestSupport {

    /**
     * Controllers of the screens a test opened; start adds to it and the red-point test adds its
     * hand-built controller, so destroyScreens can take each one down after the test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();
    /**
     * Access token of the signed-in user, set by signInAndInquire; inquire, recharge, inquiry and
     * quotes all send it, so a test must sign in before using them.
     */
    private String token;

    @After
    public void destroyScreens() { // they listen on the process-wide EventBus
        // Each controller is paused, stopped and destroyed in turn; a RuntimeException from one is
        // swallowed so the remaining screens still get torn down.
        for (ActivityController<?> c : started) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException ignored) {
            }
        }
    }

    // ---------------- setup through the backend ----------------

    private static JSONObject call(String path, String token, String query) {
        // Builds path?access_token=T&query; with an empty query, as inquiry() sends it, the URL
        // ends in a bare '&'.
        JSONObject env = TestSupport.get(path + "?access_token=" + token + "&" + query);
        // Any non-zero code fails the test at once, with the whole response JSON as the message,
        // so callers can read result without checking it.
        assertEquals(env.toJSONString(), 0, env.getIntValue("code"));
        return env;
    }

    /** signs in and sends one inquiry for an Audi A4L picked up in Beijing (two sellers quote); returns its id */
    private String signInAndInquire(String mobile) throws Exception {
        // Signing in must come first: the token read next is what every later call sends.
        TestSupport.signIn(RuntimeEnvironment.getApplication(), mobile);
        token = UserUtil.getToken(RuntimeEnvironment.getApplication());
        return inquire();
    }

    private String inquire() throws Exception {
        // Only the color is URL-encoded because it is the one non-ASCII value; the returned result
        // field is the new inquiry's id, which quotes() and the red-point checks use.
        return call("/inquiry-order/add", token, "type_id=10001&color=" + URLEncoder.encode("冰川白", "UTF-8")
                + "&coming_time=7&pay_type=1&plate_province=110000&plate_city=110100&get_car_province=110000&get_car_city=110100").getString("result");
    }

    private void recharge() {
        // Opens a payment of type 4 with fee 100000, then has the backend confirm the most recent
        // payment; the assert fails if confirmation is refused, so the balance is topped up before
        // any lock is tried.
        call("/alipay/order", token, "type=4&fee=100000");
        assertTrue(TestSupport.backend().confirmPayment(TestSupport.backend().lastPayment()));
    }

    private InquiryOrderResult inquiry() {
        // The response is turned back into a string so fastjson can rebind it through the
        // TypeReference into typed beans; get(0) throws on an empty list, and every test calling
        // this has sent exactly one inquiry.
        return JSON.parseObject(call("/inquiry-order/list", token, "").toJSONString(),
                new TypeReference<JDResult<List<InquiryOrderResult>>>() {
                }).getResult().get(0);
    }

    private List<InquiryDetailResult> quotes(String inquiryId) {
        // Same rebinding as inquiry(), giving the inquiry's quotes in the order the backend lists
        // them.
        return JSON.parseObject(call("/inquiry-order/detail", token, "id=" + inquiryId).toJSONString(),
                new TypeReference<JDResult<List<InquiryDetailResult>>>() {
                }).getResult();
    }

    // ---------------- screen helpers ----------------

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() takes the activity through create, start, resume and visible, so the screen has
        // issued its first requests when this returns; the controller is kept for teardown.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        started.add(c);
        return c.get();
    }

    private static Intent intent(Class<?> cls) {
        // Explicit intent from the application context, with no extras yet.
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    private static void layout(View root) {
        // An exact 720 by 2400 measure and layout gives list views a size, so they create the row
        // children that getChildAt and texts read.
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 2400);
    }

    /** the shown texts of a view tree, joined by "|" */
    private static String texts(View v) {
        // Invisible and gone views, with everything under them, add nothing.
        if (v.getVisibility() != View.VISIBLE) {
            return "";
        }
        // A TextView, Button included, ends the descent and adds its text followed by '|'.
        // Example: a visible group holding text views A and B and a gone view C gives "A|B|".
        if (v instanceof TextView) {
            return ((TextView) v).getText() + "|";
        }
        StringBuilder sb = new StringBuilder();
        // Children are visited in index order, so the joined string follows layout order and can
        // be matched with startsWith and endsWith.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V find(View v, Class<V> cls) {
        // Pre-order depth-first: the root itself is tested first, then each child's subtree in
        // turn, and the first match wins; null when the tree holds none.
        if (cls.isInstance(v)) {
            return (V) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), cls);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void pull(ListView list) {
        // MotionEvent.obtain takes down time, event time, action, x, y and meta state; the touch
        // goes down at y 10, drags to y 600 and lifts there, a 590-pixel downward drag that the
        // fragment test uses to make the list reload.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 600, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 600, 0));
    }

    private static void confirmLatestDialog() {
        // The screens create this dialog after a posted callback, so the wait also requires it to
        // be a showing AlertDialog before the positive button is pressed.
        TestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through its handler
    }

    private static void toast(String text) {
        // Polls until the newest toast carries exactly this text; toasts raised by responses
        // appear only after the response is handled.
        TestSupport.idleUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static File image() throws Exception {
        // The same cache file is rewritten on every call, so each use reads a freshly written 40
        // by 30 PNG.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "invoice.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    /** the screen's upload button, the picker choice given, and the picker intent it started */
    private static Intent pick(Activity a, int buttonId, int choiceId) {
        // Opens the screen's picker dialog.
        a.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // lets ButterKnife take clicks again
        // The choice is looked up in whatever dialog was shown last, so choiceId must belong to
        // the picker this button opened.
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(choiceId).performClick();
        // Null if the choice started nothing; reading the intent consumes it.
        return shadowOf(a).getNextStartedActivity();
    }

    // ---------------- my inquiries ----------------

    @Test
    public void inquiryListGroupsUnderDateDividersAndOpensTheQuotes() throws Exception {
        // Both inquiries are sent the same day, so they share one date header.
        signInAndInquire("13800070001");
        inquire();
        InquiryListActivity a = start(InquiryListActivity.class, intent(InquiryListActivity.class));
        RecyclerView list = find(a.getWindow().getDecorView(), RecyclerView.class);
        // The adapter is only set when the list response arrives, so its presence is part of the
        // wait.
        TestSupport.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 5);
        layout(a.getWindow().getDecorView());
        // date header, order, divider, order, divider: both sent today
        assertEquals(0, list.getAdapter().getItemViewType(0));
        assertEquals(1, list.getAdapter().getItemViewType(1));
        assertEquals(2, list.getAdapter().getItemViewType(2));
        assertEquals(1, list.getAdapter().getItemViewType(3));
        // Read after layout so the bound rows exist as children.
        String shown = texts(list);
        assertTrue(shown, shown.startsWith("今天|奥迪A4L|"));
        assertTrue(shown, shown.contains("2016款 35 TFSI 时尚型|") && shown.contains("26.88万元|") && shown.contains("2人报价|"));
        // Child 1 is the first order row, just below the date header.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(InquiryResultListActivity.class.getName(), next.getComponent().getClassName());
        // The bean handed on carries the order with its quote count of two.
        assertEquals(2, ((InquiryOrderResult) next.getParcelableExtra("bean")).getOrder().getCount());
    }

    @Test
    public void inquiryOrderFragmentRefreshesOnPullAndOpensTheQuotes() throws Exception {
        signInAndInquire("13800070002");
        // A bare FragmentActivity hosts the fragment so it is tested on its own; commitNow
        // attaches it before the list is looked up.
        FragmentActivity host = start(FragmentActivity.class, new Intent());
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new InquiryOrderListFragment()).commitNow();
        ListView list = find(host.getWindow().getDecorView(), ListView.class);
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 2); // one row and the load-more footer
        // The second inquiry exists only on the backend until the list refreshes.
        inquire();
        layout(host.getWindow().getDecorView());
        // Laid out first so the list has a size that the pull can act on.
        pull(list);
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 3);
        // getView with no convert view binds row 0 afresh, so its text does not depend on the
        // list's children.
        View row = list.getAdapter().getView(0, null, list);
        assertTrue(texts(row), texts(row).startsWith("奥迪A4L|26.88万元|2016款 35 TFSI 时尚型|2人报价|") && texts(row).endsWith("|北京市|"));
        list.performItemClick(row, 0, 0);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(InquiryResultListActivity.class.getName(), next.getComponent().getClassName());
    }

    // ---------------- quotes of an inquiry ----------------

    private InquiryResultListActivity quotesScreen() {
        // The screen takes the inquiry bean from the "bean" extra, the same key the list screens
        // pass.
        Intent i = intent(InquiryResultListActivity.class).putExtra("bean", inquiry());
        InquiryResultListActivity a = start(InquiryResultListActivity.class, i);
        ListView list = (ListView) a.findViewById(R.id.resultListLV);
        // Waits for three list entries, then lays out so rows can be reached with getChildAt.
        TestSupport.idleUntil(() -> list.getAdapter().getCount() == 3);
        layout(a.getWindow().getDecorView());
        return a;
    }

    @Test
    public void lockingAQuoteTakesTheDepositAndShowsItLocked() throws Exception {
        signInAndInquire("13800070003");
        recharge();
        InquiryResultListActivity a = quotesScreen();
        ListView list = (ListView) a.findViewById(R.id.resultListLV);
        // Header text for a round still running with two quotes received.
        assertEquals("本轮询价正在进行中,已收到2人报价", ((TextView) a.findViewById(R.id.dispatchStatusTV)).getText().toString());
        View row = list.getChildAt(0);
        // The first row shows its price and saving, with the lock action as its last text.
        assertTrue(texts(row), texts(row).contains("|26.88万元|节省3.1万元|") && texts(row).endsWith("|锁定报价|"));
        row.findViewById(R.id.actionTV).performClick();
        // Locking asks for confirmation first.
        confirmLatestDialog();
        // Layout runs inside the wait because the rows change after the lock response and must be
        // bound again before texts can see them.
        TestSupport.idleUntil(() -> {
            layout(a.getWindow().getDecorView());
            return texts(list).contains("已锁定");
        });
        // Once locked, the seller's name shows and the other quote is marked as expired.
        assertTrue(texts(list).contains("钱顾问|") && texts(list).contains("已失效|"));
        JSONObject account = call("/user-api/account-detail", token, "").getJSONObject("result").getJSONObject("account");
        // The lock holds 50000 of the 100000 recharged.
        assertEquals(50000, account.getIntValue("locked"));
    }

    @Test
    public void lockingWithTooLittleBalanceOffersTheRecharge() throws Exception {
        signInAndInquire("13800070004");
        InquiryResultListActivity a = quotesScreen();
        ((ListView) a.findViewById(R.id.resultListLV)).getChildAt(0).findViewById(R.id.actionTV).performClick();
        confirmLatestDialog();
        toast("余额不足,请先充值");
        // A second AlertDialog follows the toast; waiting for its positive button text tells it
        // apart from the confirmation already answered.
        TestSupport.idleUntil(() -> ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).getText().equals("去充值"));
        confirmLatestDialog();
        assertEquals(RechargeActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Nothing was locked by the failed attempt.
        assertEquals(0, call("/user-api/account-detail", token, "").getJSONObject("result").getJSONObject("account").getIntValue("locked"));
    }

    @Test
    public void inquiringAgainStartsANewRound() throws Exception {
        String id = signInAndInquire("13800070005");
        InquiryResultListActivity a = quotesScreen();
        // The private field holds a dialog the screen built itself; setAccessible lets the test
        // show it directly.
        Field f = InquiryResultListActivity.class.getDeclaredField("cancelOrderDialog"); // the code offers it no button
        f.setAccessible(true);
        ((CancelConfirmDialogFragment) f.get(a)).show(a.getSupportFragmentManager(), "again");
        confirmLatestDialog();
        toast("已重新发起询价");
        // Four quotes in all once the second round has been dispatched.
        assertEquals(4, quotes(id).size());
        assertEquals(3, quotes(id).get(3).getDispatch().getStatus()); // the first round's quotes timed out
    }

    // ---------------- locked quote, invoice upload, choosing the image ----------------

    @Test
    public void lockedQuoteShowsTheSellerAndUploadsTheChosenInvoice() throws Exception {
        String id = signInAndInquire("13800070006");
        recharge();
        // The first quote is locked straight through the backend, so the screen opens on an
        // already locked state.
        InquiryDetailResult q = quotes(id).get(0);
        call("/inquiry-order/dispatch-lock", token, "dispatch_id=" + q.getDispatch().getId());
        InquiryOrderResult inq = inquiry();
        // buy_order_id is held as a string in the bean and parsed to an int for sellerConfirm,
        // which leaves the order waiting for its invoice.
        TestSupport.backend().sellerConfirm(Integer.parseInt(inq.getOrder().getBuy_order_id()));
        // Order, dispatch and vehicle type go in as three separate parcelable extras.
        LockedInquiryDetailActivity a = start(LockedInquiryDetailActivity.class, intent(LockedInquiryDetailActivity.class)
                .putExtra("order", inq.getOrder()).putExtra("dispatch", q.getDispatch()).putExtra("vehicle_type", inq.getVehicle_type()));
        TextView phone = (TextView) a.findViewById(R.id.locked_seller_phone);
        // The seller's phone is filled from a request, so its text marks the screen as loaded.
        TestSupport.idleUntil(() -> "13900000002".equals(phone.getText().toString()));
        assertEquals("26.88万元", ((TextView) a.findViewById(R.id.locked_price)).getText().toString());
        assertEquals("等待上传发票", ((TextView) a.findViewById(R.id.locked_status)).getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(R.id.locked_qrcode_lay).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.upload_lay).getVisibility());
        // Tapping the number starts a tel: intent.
        phone.performClick();
        assertEquals("tel:13900000002", shadowOf(a).getNextStartedActivity().getDataString());

        // no picture from the camera: the code's message
        Intent camera = pick(a, R.id.locked_upload_btn, R.id.pick_from_camera);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // A camera result with null data gives the no-image toast.
        shadowOf(a).receiveResult(camera, Activity.RESULT_OK, null);
        assertEquals("无法找到图片", ShadowToast.getTextOfLatestToast());

        // from the album, through SelectCarImageActivity, to the backend
        Intent album = pick(a, R.id.locked_upload_btn, R.id.select_from_album);
        assertEquals(Intent.ACTION_GET_CONTENT, album.getAction());
        // The album result carries a file URI to a real PNG, which the screen passes on to
        // SelectCarImageActivity.
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));
        Intent select = shadowOf(a).getNextStartedActivity();
        assertEquals(SelectCarImageActivity.class.getName(), select.getComponent().getClassName());
        // Set before the selector starts, so it sees mounted external storage while it runs.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        SelectCarImageActivity s = start(SelectCarImageActivity.class, select);
        assertEquals(View.VISIBLE, s.findViewById(R.id.cut_lay).getVisibility());
        // btn_use returns the chosen image's file path in BITMATSRC; a non-empty file shows the
        // image was written.
        s.findViewById(R.id.btn_use).performClick();
        Intent chosen = shadowOf(s).getResultIntent();
        assertTrue(new File(chosen.getStringExtra("BITMATSRC")).length() > 0);
        // Handing that result back to the locked screen starts the upload.
        shadowOf(a).receiveResult(select, Activity.RESULT_OK, chosen);
        toast("上传发票成功！");
        TestSupport.idleUntil(() -> "等待审核发票".equals(((TextView) a.findViewById(R.id.locked_status)).getText().toString()));
        assertEquals(View.VISIBLE, a.findViewById(R.id.tv_upload).getVisibility());
        // The backend's lock detail keeps the uploaded invoice's URL, which must lie under its
        // /files/ path.
        String url = call("/inquiry-order/lock-detail", token, "order_id=" + id + "&dispatch_id=" + q.getDispatch().getId())
                .getJSONObject("result").getJSONObject("dispatch").getString("user_invoice");
        assertTrue(url, url.startsWith(TestSupport.backend().getOrigin() + "/files/"));
    }

    @Test
    public void selectCarImageShowsThePictureScalableAndCanBeChosenAgain() throws Exception {
        // Started straight from a file path; in this case the crop layout stays gone, unlike the
        // album flow above.
        SelectCarImageActivity s = start(SelectCarImageActivity.class,
                intent(SelectCarImageActivity.class).putExtra("KEY_IMAGE_SOURCE_URI", image().getPath()));
        cn.zenlenix.lib_core.widget.TouchImageView page = find(s.findViewById(R.id.jviewpager), cn.zenlenix.lib_core.widget.TouchImageView.class);
        assertNotNull(page.getDrawable());
        assertEquals(View.GONE, s.findViewById(R.id.cut_lay).getVisibility());
        s.findViewById(R.id.btn_rechoose).performClick();
        // Rechoosing finishes with result code 100.
        assertEquals(100, shadowOf(s).getResultCode());
        assertTrue(s.isFinishing());
    }

    // ---------------- quote on a map ----------------

    @Test
    public void quoteOnTheMapMarksTheShopAndDialsTheSeller() throws Exception {
        String id = signInAndInquire("13800070007");
        // The second quote, whose seller and shop differ from the first.
        InquiryDetailResult q = quotes(id).get(1);
        // Both beans go in keyed by their class simple names.
        InquiryResultDetailActivity a = start(InquiryResultDetailActivity.class, intent(InquiryResultDetailActivity.class)
                .putExtra(InquiryOrderResult.class.getSimpleName(), inquiry()).putExtra(InquiryDetailResult.class.getSimpleName(), q));
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("奥迪A4L 2016款 35 TFSI 时尚型|") && shown.contains("赵经理|") && shown.contains("27.18万元|")
                && shown.contains("节省2.8万元|") && shown.contains("北京奥宝汽车城|"));
        List<Marker> markers = ((MapView) a.findViewById(R.id.map)).getMap().getMapScreenMarkers();
        // Exactly one marker, at the shop's coordinates within 1e-4 degrees.
        assertEquals(1, markers.size());
        assertEquals(39.9612, markers.get(0).getPosition().latitude, 1e-4);
        assertEquals(116.4891, markers.get(0).getPosition().longitude, 1e-4);
        // The call button opens the dialer instead of calling.
        a.findViewById(R.id.call).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13900000001", dial.getDataString());
    }

    // ---------------- purchase orders, red points ----------------

    @Test
    public void buyOrdersListTheirStatusAndTheDetailUploadsTheInvoice() throws Exception {
        String id = signInAndInquire("13800070008");
        recharge();
        // Locks the second quote, whose 27.18 price appears in the row and as 271800 yuan in the
        // detail.
        call("/inquiry-order/dispatch-lock", token, "dispatch_id=" + quotes(id).get(1).getDispatch().getId());
        TestSupport.backend().sellerConfirm(Integer.parseInt(inquiry().getOrder().getBuy_order_id()));
        BuyListActivity list = start(BuyListActivity.class, intent(BuyListActivity.class));
        ListView lv = (ListView) list.findViewById(R.id.listView);
        // Two adapter entries once the order list has arrived.
        TestSupport.idleUntil(() -> lv.getAdapter().getCount() == 2);
        View row = lv.getAdapter().getView(0, null, lv);
        // Exact row text: vehicle line, status, trim and price, in layout order.
        assertEquals("奥迪A4L|等待上传发票|2016款 35 TFSI 时尚型|价格:27.18万元|", texts(row));
        lv.performItemClick(row, 0, 0);
        Intent detail = shadowOf(list).getNextStartedActivity();
        String orderId = detail.getStringExtra("order_id");
        // The row opens the detail with the buy order's id as a string extra.
        assertEquals(inquiry().getOrder().getBuy_order_id(), orderId);

        BuyOrderDetailActivity a = start(BuyOrderDetailActivity.class, detail);
        TextView lockedId = (TextView) a.findViewById(R.id.locked_id);
        // locked_id is filled from the detail request, so matching it waits for loading.
        TestSupport.idleUntil(() -> orderId.equals(lockedId.getText().toString()));
        String shown = texts(a.getWindow().getDecorView());
        assertTrue(shown, shown.contains("赵经理|") && shown.contains("|13900000001|") && shown.contains("|北京奥宝汽车城|")
                && shown.contains("|车型|奥迪A4L 2016款 35 TFSI 时尚型|颜色|冰川白|成交价|271800元|"));
        // This screen's album choice has its own view id.
        Intent album = pick(a, R.id.locked_upload_btn, R.id.photo_picker_from_picture);
        shadowOf(a).receiveResult(album, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image())));
        Intent select = shadowOf(a).getNextStartedActivity();
        // The selector is skipped: its result is built by hand with BITMATSRC pointing at a fresh
        // PNG.
        shadowOf(a).receiveResult(select, Activity.RESULT_OK, new Intent().putExtra("BITMATSRC", image().getPath()));
        toast("上传发票成功！");
        TestSupport.idleUntil(() -> a.findViewById(R.id.tv_upload).getVisibility() == View.VISIBLE);
        // Status 6 is what the backend holds for the order after the invoice upload.
        assertEquals(6, call("/buy-order/detail", token, "order_id=" + orderId).getJSONObject("result")
                .getJSONObject("order").getIntValue("status"));
    }

    @Test
    public void buyOrderDetailSignedOutOpensTheLogin() {
        // No sign-in in this test, so the screen sends the user to login and finishes.
        BuyOrderDetailActivity a = start(BuyOrderDetailActivity.class, intent(BuyOrderDetailActivity.class).putExtra("order_id", "1"));
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void redPointsAreSyncedShownAndClearedOnOpening() throws Exception {
        String id = signInAndInquire("13800070009");
        // Built by hand rather than through start so the test can pause and resume it; adding it
        // to started keeps it covered by teardown.
        ActivityController<InquiryListActivity> c = Robolectric.buildActivity(InquiryListActivity.class, intent(InquiryListActivity.class)).setup();
        started.add(c);
        // The red-point sync marks the new inquiry with type 1 once the backend reports it.
        TestSupport.idleUntil(() -> RedPointUtil.hasRedPoint(id, 1));
        RecyclerView list = find(c.get().getWindow().getDecorView(), RecyclerView.class);
        // The list installs a new adapter on each reload, so a change of adapter identity shows
        // that a reload happened.
        RecyclerView.Adapter<?> before = list.getAdapter();
        c.pause().resume(); // back on the list: it reloads
        TestSupport.idleUntil(() -> list.getAdapter() != before);
        layout(c.get().getWindow().getDecorView());
        // Row 1 is the inquiry under the date header; its dot is showing.
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.item_inquiry_red_point).getVisibility());
        list.getChildAt(1).performClick();
        // Paused as it would be with the quotes screen in front.
        c.pause();
        ActivityController<InquiryResultListActivity> quotes = Robolectric.buildActivity(InquiryResultListActivity.class,
                shadowOf(c.get()).getNextStartedActivity()).setup();
        // Running the quotes screen through its whole lifecycle clears the inquiry's red point.
        quotes.pause().stop().destroy();
        assertFalse(RedPointUtil.hasRedPoint(id, 1));
        RecyclerView.Adapter<?> shownBefore = list.getAdapter();
        c.resume();
        TestSupport.idleUntil(() -> list.getAdapter() != shownBefore);
        layout(c.get().getWindow().getDecorView());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.item_inquiry_red_point).getVisibility());

        // the buy order of a locked quote: the list redraws on the sync's RedPointEvent
        recharge();
        // Locks the first quote so a buy order exists; the seller does not confirm here.
        call("/inquiry-order/dispatch-lock", token, "dispatch_id=" + quotes(id).get(0).getDispatch().getId());
        String orderId = inquiry().getOrder().getBuy_order_id();
        // Zeroing the stored check time lets the buy list's sync run, which sets the red point
        // awaited below.
        PreferenceUtil.putLong2(RuntimeEnvironment.getApplication(), "last_check_time", 0); // five minutes on
        BuyListActivity buy = start(BuyListActivity.class, intent(BuyListActivity.class));
        ListView lv = (ListView) buy.findViewById(R.id.listView);
        // Type 2 marks a buy order; both the sync and the list load have to finish.
        TestSupport.idleUntil(() -> RedPointUtil.hasRedPoint(orderId, 2) && lv.getAdapter().getCount() == 2);
        layout(buy.getWindow().getDecorView());
        assertEquals(View.VISIBLE, lv.getChildAt(0).findViewById(R.id.red_point).getVisibility());
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        // Taking the detail through its full lifecycle clears the buy order's red point.
        Robolectric.buildActivity(BuyOrderDetailActivity.class, shadowOf(buy).getNextStartedActivity()).setup().pause().stop().destroy();
        assertFalse(RedPointUtil.hasRedPoint(orderId, 2));
    }
}
