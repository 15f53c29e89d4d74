package com.zenlenix.client.beta;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlenix.client.R;
import com.zenlenix.client.activity.PersonalCenterActivity;
import com.zenlenix.client.activity.base.BaseNetworkActivity;
import com.zenlenix.client.activity.set.SetActivity;
import com.zenlenix.client.adapter.JDBaseAdapter;
import com.zenlenix.client.event.BaseEvent;
import com.zenlenix.client.event.CloseActivityEvent;
import com.zenlenix.client.event.LoginEvent;
import com.zenlenix.client.model.order.OrderListItemModel;
import com.zenlenix.client.online.result.BaseResult;
import com.zenlenix.client.online.result.order.OrderListResult;
import com.zenlenix.client.utils.GlobalUtil;
import com.zenlenix.client.utils.ListUtil;
import com.zenlenix.client.utils.UmengUtil;
import com.zenlenix.client.utils.UserUtil;
import com.zenlenix.client.utils.Util;
import com.zenlenix.client.view.custom.InnerListView;

import java.util.ArrayList;

public class BetaPersonalCenterActivity extends BaseNetworkActivity {
    @InjectView(R.id.backwardLL)
    LinearLayout backwardLL;
    @InjectView(R.id.titleTV)
    TextView titleTV;

    @InjectView(R.id.forwardLL)
    LinearLayout forwardLL;
    @InjectView(R.id.forwardTV)
    TextView forwardTV;
    @InjectView(R.id.forwardIMG)
    ImageView forwardIMG;

    @InjectView(R.id.userIconIMG)
    ImageView userIconIMG;
    @InjectView(R.id.userPhoneTV)
    TextView userPhoneTV;

    @InjectView(R.id.errorMsgTV)
    TextView errorMsgTV;
    @InjectView(R.id.errorLL)
    LinearLayout errorLL;

    @InjectView(R.id.scrollView)
    ScrollView scrollView;

    private SwipeRefreshLayout refreshLayout;
    private InnerListView listView;

    private ArrayList<OrderListItemModel> orders = new ArrayList<OrderListItemModel>();
    JDBaseAdapter<OrderListItemModel> adapter;

    /**
     * Replaces the held list with the result. An empty or null list shows a toast and clears the
     * rows the adapter shows. Otherwise the adapter gets the new list, or is
     * built if it does not exist yet.
     */
    private void showOrders(ArrayList<OrderListItemModel> orders) {
        this.orders = orders;

        if (ListUtil.isEmpty(orders)) {
            GlobalUtil.showToast(context, "暂无订单信息");
            if (adapter != null) {
                adapter.setItems(new ArrayList<OrderListItemModel>());
                adapter.notifyDataSetChanged();
            }
        } else {
            if (adapter != null) {
                adapter.setItems(this.orders);
                adapter.notifyDataSetChanged();
            } else {
                initAdapter();
            }
        }
    }

    private void initRefreshAndList() {
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setColorSchemeResources(
                R.color.swipe_1,
                R.color.swipe_2,
                R.color.swipe_3,
                R.color.swipe_4
        );
        // Pull-to-refresh reloads the orders through loadOrders, the same path onResume uses.
        refreshLayout.setOnRefreshListener(new BetaPersonalCenterActivity$1(this));

        listView = (InnerListView) findViewById(R.id.listView);
        // The list sits inside scrollView and is given that parent. Its height is capped below.
        listView.setParentScrollView(scrollView);
        // The cap is the screen height minus 65+21+42+24+2 = 154 dp, converted by Util.dpToPx.
        int maxHeight = Util.getScreenHeight(context) - Util.dpToPx(context, 65 + 21 + 42 + 24 + 2);
        listView.setMaxHeight(maxHeight);
        listView.setOnItemClickListener(new BetaPersonalCenterActivity$2(this));
    }

    @OnClick(R.id.backwardLL)
    public void backwardClick() {
        this.finish();
    }

    private void initTitle() {
        forwardTV.setVisibility(View.GONE);
        forwardIMG.setVisibility(View.VISIBLE);
        titleTV.setText("我的");
    }

    /**
     * The adapter starts out bound to the orders field. Later results reach it through setItems in
     * showOrders, not by rebuilding it.
     */
    private void initAdapter() {
        adapter = new BetaPersonalCenterActivity$3(this, context, orders, R.layout.item_order_list_fragment_old_dev);
        listView.setAdapter(adapter);
    }

    /**
     * Logged-in users get a list request and a progress bar. Everyone else is sent to login
     * instead.
     */
    public void loadOrders() {
        if (isLoggedIn()) {
            httpService.getOrderList(messageHandler);
            scheduleProgressBar();
        } else {
            goToLogin();
        }
    }

    @Override
    public void onResult(String action, BaseResult baseResult) {
        // Stops the refresh spinner for every result action, before it is dispatched.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        // Only this action is cast to OrderListResult. Other actions fall through without a cast.
        if (action.equals("GET_ORDER_LIST")) {
            OrderListResult resultData = (OrderListResult) baseResult;
            showOrders(resultData.getResult().getList());
        }
    }

    @Override
    public void onError(String action, BaseResult baseResult) {

    }

    @Override
    protected void onNetworkError(String errorMsg) {
        super.onNetworkError(errorMsg);
    }

    @OnClick(R.id.forwardLL)
    public void forwardClick() {
        UmengUtil.recordEvent(context, "personal_more");
        Intent intent = new Intent(context, SetActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center_dev);

        // Must run before initTitle and initRefreshAndList, which use the injected views such as
        // titleTV and scrollView.
        ButterKnife.inject(this);

        initTitle();
        initRefreshAndList();
        // Called here so the adapter already exists before the first result arrives in showOrders.
        initAdapter();
    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);

        // close
        if (event instanceof CloseActivityEvent) {
            // Closes only when the target equals PersonalCenterActivity's simple name, not this
            // class's name. A null or empty target is ignored.
            String targetActivity = ((CloseActivityEvent) event).getTargetActivity();
            if (!TextUtils.isEmpty(targetActivity)) {
                if (targetActivity.equals(PersonalCenterActivity.class.getSimpleName())) {
                    this.finish();
                }
            }
        }

        // login
        if (event instanceof LoginEvent) {
            LoginEvent loginEvent = (LoginEvent) event;
            loginEvent.toString();
            String from = loginEvent.getLoginFrom();

            // Finishes only after a successful login that started from this page's pageName.
            if (from.equals(pageName)) {
                boolean isSuccess = loginEvent.isLoginSuccess();
                if (isSuccess) {
                    this.finish();
                }
            }

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so a return from login or settings refreshes both the list and
        // the phone number.
        loadOrders();
        userPhoneTV.setText(UserUtil.getPhone(context));
    }

}
