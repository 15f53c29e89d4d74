/*
 * Shows the user's phone number and order list, and reloads the orders each time the screen
 * resumes or is pulled to refresh. onCreate inflates the layout, injects the views, then sets up
 * the title, the refresh layout and list, and an adapter over an initially empty list. loadOrders
 * requests the list from httpService, or opens login when the user is signed out. onResult stops
 * the refresh spinner and passes the GET_ORDER_LIST payload to showOrders, which swaps the
 * adapter's rows. Tapping a row opens a screen chosen by the order's numeric status, and onEvent
 * can finish the activity.
 */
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
import android.widget.AdapterView;
import com.zenlenix.client.activity.AppointmentTestDriverActivity;
import com.zenlenix.client.activity.CompletionActivity;
import com.zenlenix.client.activity.OrderDetailActivity;
import com.zenlenix.client.activity.ReservationDetailActivity;
import android.content.Context;
import com.zenlenix.client.utils.CalendarUtil;
import java.util.List;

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

    /**
     * These two are looked up by hand in initRefreshAndList rather than injected, so they stay
     * null until onCreate has run that method.
     */
    private SwipeRefreshLayout refreshLayout;
    private InnerListView listView;

    /**
     * Starts empty so that the adapter built in onCreate has a list to wrap. showOrders later
     * replaces this reference, possibly with null.
     */
    private ArrayList<OrderListItemModel> orders = new ArrayList<OrderListItemModel>();
    /**
     * Package-visible so that OrderClickListener can read the rows currently shown and index them
     * by the tapped position.
     */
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
                // A fresh empty list is passed here because this.orders may be null at this point.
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
        // A pull gesture reruns loadOrders. The spinner it shows is turned off in onResult.
        refreshLayout.setOnRefreshListener(new OrderRefreshListener(this));

        listView = (InnerListView) findViewById(R.id.listView);
        // scrollView comes from injection, so this method must run after ButterKnife.inject.
        listView.setParentScrollView(scrollView);
        // The offsets add up to 154 dp, which Util.dpToPx converts to pixels. For example, if 154
        // dp converts to 462 px, a 1920 px screen caps the list at 1458 px.
        int maxHeight = Util.getScreenHeight(context) - Util.dpToPx(context, 65 + 21 + 42 + 24 + 2);
        listView.setMaxHeight(maxHeight);
        listView.setOnItemClickListener(new OrderClickListener(this));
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

    private void initAdapter() {
        // Wraps whatever the orders field refers to at this moment. When called from onCreate,
        // that is the empty starting list.
        adapter = new OrderAdapter(this, context, orders, R.layout.item_order_list_fragment_old_dev);
        listView.setAdapter(adapter);
    }

    public void loadOrders() {
        // A signed-out user is sent to login and no request is made.
        if (isLoggedIn()) {
            httpService.getOrderList(messageHandler);
            scheduleProgressBar();
        } else {
            goToLogin();
        }
    }

    @Override
    public void onResult(String action, BaseResult baseResult) {
        // The spinner is stopped for every action, before the action is checked.
        if (refreshLayout.isRefreshing()) {
            refreshLayout.setRefreshing(false);
        }

        // Other actions are ignored. The cast relies on this action always delivering an
        // OrderListResult.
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

        // Injection needs the content view to exist, so it must follow setContentView.
        ButterKnife.inject(this);

        // initTitle uses injected views. initRefreshAndList must come before initAdapter, because
        // initAdapter calls setAdapter on listView, which is null until then.
        initTitle();
        initRefreshAndList();
        initAdapter();
    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);

        // close
        if (event instanceof CloseActivityEvent) {
            String targetActivity = ((CloseActivityEvent) event).getTargetActivity();
            if (!TextUtils.isEmpty(targetActivity)) {
                // Compares against PersonalCenterActivity's simple name, so a close event aimed at
                // that name finishes this screen.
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

            // Only logins that started from this page's pageName are handled, and only a
            // successful one finishes the activity.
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
        // Runs on every resume, including the first one after onCreate, so the list and phone
        // number are refreshed after returning from login or from a detail screen.
        loadOrders();
        userPhoneTV.setText(UserUtil.getPhone(context));
    }

    /**
     * A static nested listener holding an explicit activity reference, delegating pull-to-refresh
     * to loadOrders.
     */
    static class OrderRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        final BetaPersonalCenterActivity activity;

        OrderRefreshListener(final BetaPersonalCenterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh() {
            this.activity.loadOrders();
        }
    }

    static class OrderClickListener implements AdapterView.OnItemClickListener {
        final BetaPersonalCenterActivity activity;

        OrderClickListener(final BetaPersonalCenterActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
            UmengUtil.recordEvent(this.activity.context, "personal_order_item");
            // A signed-out user goes to login and no detail screen opens.
            if (!this.activity.isLoggedIn()) {
                this.activity.goToLogin();
                return;
            }
            // The position indexes the adapter's current items, which are the list last passed to
            // setItems or the constructor.
            final OrderListItemModel order = this.activity.adapter.getItems().get(position);
            Integer.parseInt(order.getType());
            // The status string must parse as an int, or parseInt throws NumberFormatException.
            // Status 1 opens ReservationDetailActivity, 2 or 3 opens
            // AppointmentTestDriverActivity, 7 opens CompletionActivity, and any other value, e.g.
            // 4, falls to OrderDetailActivity.
            final int status = Integer.parseInt(order.getStatus());
            final Intent intent = new Intent();
            // Every destination receives the same order under the "model" extra.
            intent.putExtra("model", order);
            switch (status) {
                default: {
                    intent.setClass(this.activity.context, OrderDetailActivity.class);
                    this.activity.startActivity(intent);
                    break;
                }
                case 1: {
                    intent.setClass(this.activity.context, ReservationDetailActivity.class);
                    this.activity.startActivity(intent);
                    break;
                }
                case 2:
                case 3: {
                    intent.setClass(this.activity.context, AppointmentTestDriverActivity.class);
                    this.activity.startActivity(intent);
                    break;
                }
                case 7: {
                    intent.setClass(this.activity.context, CompletionActivity.class);
                    this.activity.startActivity(intent);
                    break;
                }
            }
        }
    }

    /**
     * Renders each order row. It reads rows through getItems, so it always shows the list last
     * given to the adapter.
     */
    static class OrderAdapter extends JDBaseAdapter<OrderListItemModel> {
        final BetaPersonalCenterActivity activity;

        OrderAdapter(final BetaPersonalCenterActivity activity, final Context context, final List list, final int layoutId) {
            super(context, list, layoutId);
            this.activity = activity;
        }

        @Override
        public void bindView(final int position, final View view) {
            final TextView modelName = (TextView)view.findViewById(R.id.order_list_item_name_text);
            final TextView orderStatus = (TextView)view.findViewById(R.id.order_list_item_status_text);
            final TextView orderTime = (TextView)view.findViewById(R.id.order_list_item_time_text);
            final TextView startStationTV = (TextView)view.findViewById(R.id.order_list_item_start_node_text);
            final TextView endStationTV = (TextView)view.findViewById(R.id.order_list_item_end_node_text);
            final LinearLayout endStationLL = (LinearLayout)view.findViewById(R.id.order_list_item_end_node_layout);
            final ImageView arrowIMG = (ImageView)view.findViewById(R.id.order_list_item_line_img);
            // Each field lookup and the item fetch happen again on every bind, with no cached
            // holder.
            final OrderListItemModel order = this.getItems().get(position);
            // Only the vehicle line name is checked. An empty line name clears the TextView's
            // text, while the sub-brand part may still print as "null" through
            // concatenation.
            if (!TextUtils.isEmpty(order.getVehicleLineName())) {
                modelName.setText(order.getSubBrandName() + " " + order.getVehicleLineName());
            }
            else {
                modelName.setText("");
            }
            if (!TextUtils.isEmpty(order.getStartAddress())) {
                startStationTV.setText(order.getStartAddress());
            }
            else {
                startStationTV.setText("");
            }
            if (!TextUtils.isEmpty(order.getEndAddress())) {
                endStationLL.setVisibility(View.VISIBLE);
                arrowIMG.setVisibility(View.VISIBLE);
                endStationTV.setText(order.getEndAddress());
            }
            else {
                // When there is no end address, the end-node layout and arrow are hidden together,
                // so the row shows only the start address.
                endStationLL.setVisibility(View.GONE);
                arrowIMG.setVisibility(View.GONE);
            }
            Integer.parseInt(order.getType());
            final int status = Integer.parseInt(order.getStatus());
            String statusStr = "";
            // All three colors default to the address color. Only statuses 1 and 6 switch to the
            // wait-pay, name and time colors, and statuses outside the cases keep an empty label.
            int statusColor = this.activity.getResources().getColor(R.color.item_order_list_address);
            int modelNameColor = this.activity.getResources().getColor(R.color.item_order_list_address);
            int orderTimeColor = this.activity.getResources().getColor(R.color.item_order_list_address);
            switch (status) {
                default: {
                    break;
                }
                case 1:
                case 6: {
                    statusStr = "等待支付";
                    statusColor = this.activity.getResources().getColor(R.color.item_order_list_status_wait_pay);
                    modelNameColor = this.activity.getResources().getColor(R.color.item_order_list_name);
                    orderTimeColor = this.activity.getResources().getColor(R.color.item_order_list_time);
                    break;
                }
                case 4: {
                    statusStr = "正在派单";
                    break;
                }
                case 5: {
                    statusStr = "派单成功";
                    break;
                }
                case 2: {
                    statusStr = "预约过期";
                    break;
                }
                case 3: {
                    statusStr = "预约取消";
                    break;
                }
                case 7: {
                    statusStr = "服务完成";
                    break;
                }
            }
            // Colors and label are set on every bind, so each row shows the colors that match its
            // own status.
            modelName.setTextColor(modelNameColor);
            orderTime.setTextColor(orderTimeColor);
            orderStatus.setTextColor(statusColor);
            orderStatus.setText(statusStr);
            // getTime must be a numeric string, or Long.parseLong throws. The parsed value is
            // formatted by CalendarUtil.formatRelativeDate.
            orderTime.setText(CalendarUtil.formatRelativeDate(Long.parseLong(order.getTime())));
        }
    }
}
