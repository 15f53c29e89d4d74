/*
 * Exercises the catalogue screens (brand index, brand detail with its lines, model-year tabs) and
 * the wallet screens (recharge through the payment SDK, paged bills, withdrawals to an online
 * payment account or a bank card). It also covers several library dialogs and the base screen's
 * empty and error views. Helpers read what the user would see by walking the visible TextViews,
 * sign in and fund an account at the backend, and read balances back through the account API.
 * Screens are built with Robolectric, and each asynchronous step is awaited on the main looper
 * with TestSupport.idleUntil or idleFor.
 */
package com.zenlenix.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.zenlenix.client.activity.AccountActivity;
import com.zenlenix.client.activity.BillDetailListActivity;
import com.zenlenix.client.activity.BrandDetailActivity;
import com.zenlenix.client.activity.BrandListActivity;
import com.zenlenix.client.activity.ExtAlipayActivity;
import com.zenlenix.client.activity.ExtBankActivity;
import com.zenlenix.client.activity.ExtractOptionActivity;
import com.zenlenix.client.activity.RechargeActivity;
import com.zenlenix.client.activity.VehicleYestTypeActivity;
import com.zenlenix.client.bean.VehicleBrandBean;
import com.zenlenix.client.bean.VehicleLineBean;
import com.zenlenix.client.event.RefreshDataEvent;
import com.zenlenix.client.fragment.VehicleYearTypeFragment;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.util.UserUtil;

import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import cn.zenlenix.lib_core.listener.OnContinuousClickListener;
import cn.zenlenix.lib_core.widget.FanrRefreshListView;
import cn.zenlenix.lib_core.widget.dialog.FanrAlertDialog;
import cn.zenlenix.lib_core.widget.dialog.FanrTipsDialog;
import cn.zenlenix.lib_core.widget.dialog.ListDialogFragment;
import cn.zenlenix.lib_core.widget.dialog.SimpleSelectDialog;
import cn.zenlenix.lib_core.widget.timeselector.TimePickerDialogFrame;
import de.greenrobot.event.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The other version's catalogue (brands, lines, model years), wallet (recharge, bills, withdrawals), base and dialogs. */
public class MallCatalogueWalletTest extends TestSupport {

    // ---------------------------------------------------------------- helpers

    /** texts of the visible TextViews under v, in layout order */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // A view that is not VISIBLE is skipped together with all its children, so hidden sections
        // add nothing.
        if (v.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so blank labels do not shift the positions that asserts such
        // as get(2) read.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    /**
     * Builds each row afresh from the adapter instead of reading on-screen children, so rows not
     * laid out or scrolled away are included. Headers and footers count as rows when the adapter
     * wraps them.
     */
    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<>();
        ListAdapter a = list.getAdapter();
        for (int i = 0; i < a.getCount(); i++) {
            View row = a.getView(i, null, list);
            // Rows the adapter returns as null are skipped rather than failing the walk.
            if (row != null) out.addAll(texts(row));
        }
        return out;
    }

    /** signs in at the backend and stores the session where this version's requests read it; returns the query that authenticates a test's own call */
    static String signIn(String mobile) {
        Context ctx = RuntimeEnvironment.getApplication();
        // TestSupport.signIn leaves the session in utils.UserUtil; the two saves copy the token
        // and user id into util.UserUtil as well.
        String id = TestSupport.signIn(ctx, mobile);
        UserUtil.saveToken(ctx, com.zenlenix.client.utils.UserUtil.getAccessToken(ctx));
        UserUtil.saveUserId(ctx, id);
        // For example, for id 42 the result is user_id=42&access_token= followed by the stored
        // token.
        return "user_id=" + id + "&access_token=" + UserUtil.getToken(ctx);
    }

    /** a confirmed recharge of fee fen, as the payment provider's notice would apply it */
    static void recharge(String auth, int fee) {
        // Opens a payment order for the fee, then confirms the backend's latest payment, which is
        // that order, so the amount is credited.
        TestSupport.get("/alipay/order?type=4&fee=" + fee + "&" + auth);
        assertTrue(TestSupport.backend().confirmPayment(TestSupport.backend().lastPayment()));
    }

    static JSONObject account(String auth) {
        return TestSupport.get("/user-api/account-detail?" + auth).getJSONObject("result").getJSONObject("account");
    }

    static String toast() {
        // A null result means no toast has been shown yet.
        return ShadowToast.getTextOfLatestToast() == null ? null : ShadowToast.getTextOfLatestToast().toString();
    }

    /** a tap, then the main looper runs (ButterKnife's click guard is released by a posted message) */
    static void tap(View v) {
        v.performClick();
        // Letting posted messages run after the tap keeps the next tap in the same test from being
        // swallowed by the click guard.
        TestSupport.idleFor(20);
    }

    /** receives the refresh requests the screens post */
    public static class RefreshListener {
        /**
         * Events are kept in posting order, so entry 0 is the first refresh request after
         * registration.
         */
        final List<RefreshDataEvent> posted = new ArrayList<>();

        public void onEvent(RefreshDataEvent e) {
            posted.add(e);
        }
    }

    static AlertDialog positiveDialog() {
        // Idles briefly so a dialog requested by the last tap is showing before the latest one is
        // read; the result is null if none was shown.
        TestSupport.idleFor(50);
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    // ---------------------------------------------------------------- jobs

    @Test
    public void brandsAreListedUnderTheirLettersReloadOnPullAndOpenTheirDetail() {
        BrandListActivity act = Robolectric.buildActivity(BrandListActivity.class).setup().get();
        FanrRefreshListView list = (FanrRefreshListView) act.findViewById(R.id.listview);
        // More than one row means the brand data has arrived.
        TestSupport.idleUntil(() -> list.getAdapter().getCount() > 1);
        List<String> shown = rows(list);
        // Each letter row comes before its brands, so the first two texts are the letter A and the
        // first A brand.
        assertEquals(Arrays.asList("A", "奥迪"), shown.subList(0, 2));
        assertTrue(shown.toString(), shown.indexOf("宝马") > shown.indexOf("B") && shown.contains("丰田"));
        // The list wraps the brand adapter in a header-and-footer adapter, and the wrapped adapter
        // is the SectionIndexer that maps letters to positions.
        SectionIndexer indexer = (SectionIndexer) ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        assertEquals("A", indexer.getSections()[0]);
        assertEquals(0, indexer.getPositionForSection(0));

        boolean[] reloaded = {false};
        // An onChanged call on the adapter is how the test detects that the pull reloaded the
        // list.
        list.getAdapter().registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                reloaded[0] = true;
            }
        });
        long t = SystemClock.uptimeMillis();
        // A down near the top, a move 295 pixels lower and an up form the pull gesture, in the
        // list's own coordinates.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 5, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 300, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 300, 0));
        TestSupport.idleUntil(() -> reloaded[0]);

        // Row 1 is the first brand under A; clicking its view is expected to open the detail
        // screen with that brand as a serializable extra.
        list.getAdapter().getView(1, null, list).performClick();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(BrandDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("奥迪", ((VehicleBrandBean) next.getSerializableExtra("carBrandModel")).getName());
    }

    @Test
    public void brandDetailShowsTheHeaderAndLinesWithPriceRanges() {
        // The brand passed in the intent; its name and description are expected in the list header
        // and its name in the title.
        VehicleBrandBean audi = new VehicleBrandBean();
        audi.setId(1);
        audi.setName("奥迪");
        audi.setDesc("德国豪华品牌");
        BrandDetailActivity act = Robolectric.buildActivity(BrandDetailActivity.class,
                new Intent().putExtra("carBrandModel", audi)).setup().get();
        ListView list = (ListView) act.findViewById(R.id.brandListLV);
        TestSupport.idleUntil(() -> list.getAdapter().getCount() > 1);
        assertEquals("奥迪", ((TextView) act.findViewById(R.id.center_title)).getText().toString());
        List<String> shown = rows(list);
        // Each line row shows its name, its maker and a guide price range; a line whose range is
        // one price still shows both ends.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("奥迪", "德国豪华品牌", "奥迪A4L", "一汽-大众奥迪",
                "指导价：29.98万元--40.98万元", "奥迪Q5", "指导价：39.98万元--39.98万元")));

        // With the header at position 0, position 2 is the second line, so the opened screen gets
        // that line.
        list.performItemClick(null, 2, 0);
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(VehicleYestTypeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("奥迪Q5", ((VehicleLineBean) next.getSerializableExtra("vehicleLineBean")).getName());
    }

    /**
     * Opens the model-year screen for a line given only by its id.
     */
    static VehicleYestTypeActivity openYears(int lineId) {
        VehicleLineBean line = new VehicleLineBean();
        line.setId(lineId);
        return Robolectric.buildActivity(VehicleYestTypeActivity.class, new Intent().putExtra("vehicleLineBean", line)).setup().get();
    }

    @Test
    public void modelYearsGetOneTabEachListingTheirTypesAndPrices() {
        // The line with id 1003 is expected to have two model years, each becoming one pager tab
        // titled with its year.
        VehicleYestTypeActivity act = openYears(1003);
        ViewPager pager = (ViewPager) act.findViewById(R.id.viewpager);
        TestSupport.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("2016款", pager.getAdapter().getPageTitle(0).toString());
        assertEquals("2015款", pager.getAdapter().getPageTitle(1).toString());
        // Gives the pager time to create its fragments; texts are then gathered from every
        // VehicleYearTypeFragment the manager holds, so both tabs are checked.
        TestSupport.idleFor(100);
        List<String> shown = new ArrayList<>();
        for (Fragment f : act.getSupportFragmentManager().getFragments())
            if (f instanceof VehicleYearTypeFragment) shown.addAll(texts(f.getView()));
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("2016款", "2016款 320Li 时尚型", "指导价：31.9万元",
                "2015款", "2015款 328Li M运动型", "指导价：40.96万元")));
    }

    @Test
    public void rechargeAsksForAnOrderInFenAndReportsCancelledPaidAndNoWechat() {
        String auth = signIn("13900006001");
        RechargeActivity act = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        ViewGroup tags = (ViewGroup) act.findViewById(R.id.tagGroup);
        // The amount grid holds ten choices; tapping the third is expected to put 300 yuan on the
        // pay button.
        assertEquals(10, tags.getChildCount());
        tags.getChildAt(2).findViewById(R.id.amountTV).performClick();
        TextView payBut = (TextView) act.findViewById(R.id.payBut);
        assertEquals("确认充值(300.0元)", payBut.getText().toString());

        // The latest payment before paying, so the new order can be told apart from it.
        String before = TestSupport.backend().lastPayment();
        payBut.performClick();
        // The first payment is expected to end cancelled: the backend records a new order, but the
        // recharge balance stays 0.
        TestSupport.idleUntil(() -> "用户中途取消".equals(toast()));
        String cancelled = TestSupport.backend().lastPayment();
        assertFalse(cancelled.equals(before));
        assertEquals(0, account(auth).getIntValue("recharge"));

        RefreshListener listener = new RefreshListener();
        EventBus.getDefault().register(listener);
        try {
            // The next payment reports this result string, which the screen is expected to treat
            // as paid.
            PayTask.setNextResult("resultStatus={9000};memo={};result={partner=\"p\"&seller_id=\"s\"&out_trade_no=\"n\"&success=\"true\"}");
            payBut.performClick();
            TestSupport.idleUntil(() -> "充值成功".equals(toast()));
            assertTrue(act.isFinishing());
            // Success is expected to post a refresh request naming MeFragment as the screen
            // finishes.
            assertEquals("MeFragment", listener.posted.get(0).getClassName());
        } finally {
            EventBus.getDefault().unregister(listener);
        }
        // the provider's notice credits the amount asked for: 300 yuan as 30000 fen
        assertTrue(TestSupport.backend().confirmPayment(TestSupport.backend().lastPayment()));
        assertEquals(30000, account(auth).getIntValue("recharge"));

        // A fresh screen switches to the other payment method; with that app missing, paying is
        // expected to show only a toast.
        RechargeActivity second = Robolectric.buildActivity(RechargeActivity.class).setup().get();
        second.findViewById(R.id.wxpayFragment).performClick();
        ((ViewGroup) second.findViewById(R.id.tagGroup)).getChildAt(0).findViewById(R.id.amountTV).performClick();
        second.findViewById(R.id.payBut).performClick();
        assertEquals("您还没有安装微信", toast());
    }

    @Test
    public void billsArePagedTwentyAtATimeWithAmountsAndDetails() {
        String auth = signIn("13900006002");
        // Makes 23 recharges of 110, 210, up to 2310 fen, so the newest bill is 23.10 yuan and the
        // oldest 1.10 yuan.
        for (int i = 1; i <= 23; i++) recharge(auth, 100 * i + 10);
        BillDetailListActivity act = Robolectric.buildActivity(BillDetailListActivity.class).setup().get();
        FanrRefreshListView list = (FanrRefreshListView) act.findViewById(R.id.listview);
        ListAdapter bills = ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
        // The first page holds 20 bills, newest first.
        TestSupport.idleUntil(() -> bills.getCount() == 20);
        List<String> first = texts(bills.getView(0, null, list));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("账户充值", "+23.10", "充值余额", "23.10")));
        // A scroll report reaching the end of the list asks for the next page, which holds the
        // remaining 3 bills and is followed by the no-more footer.
        list.onScroll(list, 0, list.getCount(), list.getCount());
        TestSupport.idleUntil(() -> bills.getCount() == 23);
        assertTrue(rows(list).contains("没有更多了"));
        // The oldest bill comes last, and its third visible text is the signed amount.
        assertEquals("+1.10", texts(bills.getView(22, null, list)).get(2));
    }

    /** from the account page's entry through the option screen to the form its tap opens */
    static Intent extractFrom(AccountActivity account, int entry, int option) {
        tap(account.findViewById(entry));
        // The option screen is built from the intent the account page started, so extras such as
        // the withdrawal type reach it.
        Intent toOption = shadowOf(account).getNextStartedActivity();
        ExtractOptionActivity chooser = Robolectric.buildActivity(ExtractOptionActivity.class, toOption).setup().get();
        tap(chooser.findViewById(option));
        return shadowOf(chooser).getNextStartedActivity();
    }

    @Test
    public void withdrawalsFromTheAccountPageConfirmCreateTheCashOrderAndReloadTheBalances() {
        String auth = signIn("13900006003");
        // 50000 fen is 500 yuan, which the account page is expected to show as its recharge
        // balance.
        recharge(auth, 50000);
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        TestSupport.idleUntil(() -> "500元".equals(text(account, R.id.recharge_tv)));
        assertEquals("0元", text(account, R.id.locked_tv));

        // Withdraws the recharge balance through the first option; the form's intent is expected
        // to carry the type recharge.
        Intent toAlipay = extractFrom(account, R.id.ext_recharge, R.id.alipay_ext);
        assertEquals("recharge", toAlipay.getStringExtra("type"));
        ExtAlipayActivity alipay = Robolectric.buildActivity(ExtAlipayActivity.class, toAlipay).setup().get();
        assertEquals("500元", text(alipay, R.id.ext_money_tv));
        ((EditText) alipay.findViewById(R.id.edit_ext_alipay_num)).setText("not-an-account");
        ((EditText) alipay.findViewById(R.id.edit_ext_alipay_name)).setText("张三");
        // The malformed account is rejected with a toast, and no confirmation dialog appears.
        tap(alipay.findViewById(R.id.ext_btn));
        assertEquals("请正确输入输入支付宝帐号", toast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        ((EditText) alipay.findViewById(R.id.edit_ext_alipay_num)).setText("pay@example.com");
        tap(alipay.findViewById(R.id.ext_btn));
        AlertDialog confirm = positiveDialog();
        assertEquals("充值金额提现", shadowOf(confirm).getTitle().toString());
        // Confirming creates the cash order; the form then finishes and opens the bill list.
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(alipay::isFinishing);
        assertEquals(BillDetailListActivity.class.getName(), shadowOf(alipay).getNextStartedActivity().getComponent().getClassName());
        // The account page still open behind the form reloads, and the 500 yuan moves from the
        // recharge balance to the locked balance.
        TestSupport.idleUntil(() -> "500元".equals(text(account, R.id.locked_tv)));
        assertEquals("0元", text(account, R.id.recharge_tv));

        // A second recharge of 200 yuan and a new account page set up the bank card withdrawal.
        recharge(auth, 20000);
        AccountActivity again = Robolectric.buildActivity(AccountActivity.class).setup().get();
        TestSupport.idleUntil(() -> "200元".equals(text(again, R.id.recharge_tv)));
        ExtBankActivity bank = Robolectric.buildActivity(ExtBankActivity.class,
                extractFrom(again, R.id.ext_recharge, R.id.card_ext)).setup().get();
        assertEquals("200元", text(bank, R.id.ext_money_tv));
        tap(bank.findViewById(R.id.bank_choice));
        // After idling, the bank-choice list is the latest dialog, and its first bank is picked.
        TestSupport.idleFor(50);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ((EditText) bank.findViewById(R.id.ext_card_num_edit)).setText("62220202001122334");
        ((EditText) bank.findViewById(R.id.ext_card_name_edit)).setText("张三");
        // A 17-digit card number is rejected with a toast; the 19-digit number entered next
        // passes.
        tap(bank.findViewById(R.id.ext_btn));
        assertEquals("请正确输入输入银行卡卡号", toast());
        ((EditText) bank.findViewById(R.id.ext_card_num_edit)).setText("6222020200112233445");
        tap(bank.findViewById(R.id.ext_btn));
        positiveDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestSupport.idleUntil(bank::isFinishing);
        // back from the bills that the withdrawal opened
        Robolectric.buildActivity(BillDetailListActivity.class, shadowOf(bank).getNextStartedActivity()).setup().pause().stop().destroy();
        // Locked now holds both withdrawals, 500 plus 200 yuan, which the backend reports in fen
        // as 70000.
        TestSupport.idleUntil(() -> "700元".equals(text(again, R.id.locked_tv)));
        JSONObject a = account(auth);
        assertEquals(0, a.getIntValue("recharge"));
        assertEquals(70000, a.getIntValue("locked"));
        // Opened without an intent, the bank form has no withdrawal type and keeps its submit
        // button unclickable.
        ExtBankActivity untyped = Robolectric.buildActivity(ExtBankActivity.class).setup().get();
        assertFalse(untyped.findViewById(R.id.ext_btn).isClickable());
    }

    @Test
    public void accountScreenAndTheLibraryDialogsShowTheirTextsAndReportChoices() {
        AccountActivity account = Robolectric.buildActivity(AccountActivity.class).setup().get();
        assertEquals("我的账户", ((TextView) account.findViewById(R.id.center_title)).getText().toString());

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<String> chosen = new ArrayList<>();

        // Each dialog's callback appends a tag to chosen; the final assert checks that all of them
        // fired, in this order, with the values picked.
        FanrAlertDialog alert = new FanrAlertDialog();
        alert.setContent("确定删除吗");
        alert.setConfirmText("删除");
        alert.setConfirmListener(v -> chosen.add("confirm"));
        alert.show(host.getSupportFragmentManager(), "alert");
        TestSupport.idleFor(50);
        // Besides the two texts set here, the alert is expected to show its default cancel label.
        assertTrue(texts(alert.getView()).containsAll(Arrays.asList("确定删除吗", "返回", "删除")));
        alert.getView().findViewById(R.id.dialog_confirm_tv).performClick();

        FanrTipsDialog tips = FanrTipsDialog.newInstance();
        tips.showWithListener(host.getSupportFragmentManager(), "已提交", new OnContinuousClickListener() {
            @Override
            public void onContinuousClick(View v) {
                chosen.add("tips");
            }
        });
        TestSupport.idleFor(50);
        assertEquals("已提交", ((TextView) tips.getView().findViewById(R.id.tips_content_tv)).getText().toString());
        tips.getView().findViewById(R.id.dialog_cancel_tv).performClick();

        SimpleSelectDialog select = new SimpleSelectDialog();
        select.setTitle("颜色");
        select.setItems(Arrays.asList("红", "白"));
        // The listener reads the item back through the AdapterView, so the recorded text is the
        // item itself.
        select.setOnItemClickListener((AdapterView<?> p, View v, int pos, long id) -> chosen.add("item " + p.getItemAtPosition(pos)));
        select.show(host.getSupportFragmentManager(), "select");
        TestSupport.idleFor(50);
        ListView items = (ListView) select.getView().findViewById(R.id.listview);
        assertEquals("颜色", ((TextView) select.getView().findViewById(R.id.tv_title)).getText().toString());
        // Position 1 selects the second item, so item 白 is recorded.
        items.performItemClick(null, 1, 1);

        ListDialogFragment.newInstance(host, "购买方式", new String[]{"全款", "贷款"}, "取消",
                new ListDialogFragment.ListDialogFragmentChoiceListener() {
                    @Override
                    public void onItemSelected(Object item, int position) {
                        chosen.add("list " + item + position);
                    }

                    @Override
                    public void onNegativeClick() {
                    }
                }).show(host.getSupportFragmentManager(), "list");
        // ListDialogFragment shows an AppCompat AlertDialog; clicking its list at position 1
        // reports the second choice and its position, recorded as list 贷款1.
        TestSupport.idleFor(50);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);

        TimePickerDialogFrame picker = new TimePickerDialogFrame();
        picker.setResultListener(time -> chosen.add("time " + time));
        picker.show(host.getSupportFragmentManager(), "time");
        TestSupport.idleFor(50);
        // Pressing OK without touching the wheels reports the picker's starting time, which the
        // assert expects to be tomorrow at 00:00 in yyyy-MM-dd HH:mm form.
        picker.getView().findViewById(R.id.btn_ok).performClick();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);

        assertEquals(Arrays.asList("confirm", "tips", "item 白", "list 贷款1",
                "time " + new SimpleDateFormat("yyyy-MM-dd").format(tomorrow.getTime()) + " 00:00"), chosen);
    }

    @Test
    public void baseShowsTitleAndBackAndItsEmptyAndErrorViewsWithRetry() throws Exception {
        String auth = signIn("13900006004");
        BillDetailListActivity bills = Robolectric.buildActivity(BillDetailListActivity.class).setup().get();
        // A new account has no bills, so the empty view shows; tapping it after a recharge reloads
        // the list, and one bill appears.
        TestSupport.idleUntil(() -> bills.findViewById(R.id.text_empty).getVisibility() == View.VISIBLE);
        recharge(auth, 660);
        bills.findViewById(R.id.text_empty).performClick();
        FanrRefreshListView list = (FanrRefreshListView) bills.findViewById(R.id.listview);
        TestSupport.idleUntil(() -> ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount() == 1);

        String origin = HttpRequest.getInstance().getBaseUrl();
        // Binding port 0 and then closing the socket gives a local port with nothing listening, so
        // requests to it fail to connect.
        try (ServerSocket closed = new ServerSocket(0)) {
            // baseUrl is static, so every HttpRequest call goes to the closed port until the
            // finally block restores it.
            HttpRequest.baseUrl = "http://127.0.0.1:" + closed.getLocalPort();
        }
        VehicleYestTypeActivity act;
        try {
            act = openYears(1003);
            assertEquals("选择车款", ((TextView) act.findViewById(R.id.center_title)).getText().toString());
            // The wait ends once the base screen's error view, with its reload button, is present.
            TestSupport.idleUntil(() -> act.findViewById(R.id.btn_common_error_reload) != null);
            assertEquals(View.VISIBLE, act.findViewById(R.id.tv_common_error_info).getVisibility());
        } finally {
            HttpRequest.baseUrl = origin;
        }
        // Reload runs after the URL is restored, so it succeeds: the pager gets its adapter and
        // the error view's parent is hidden.
        act.findViewById(R.id.btn_common_error_reload).performClick();
        ViewPager pager = (ViewPager) act.findViewById(R.id.viewpager);
        TestSupport.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(View.GONE, ((View) act.findViewById(R.id.tv_common_error_info).getParent()).getVisibility());
        // The back arrow in the title bar is expected to finish the screen.
        act.findViewById(R.id.left_back).performClick();
        assertTrue(act.isFinishing());
    }
}
