/*
 * Shows the signed-in user's name in a list header with their orders listed below it. The orders
 * reload each time the screen resumes or is pulled down. refreshOrders asks httpService for the
 * list. The reply comes back through onResult, which stops the refresh spinner and hands the list
 * to setOrders for the shared adapter. Tapping a row opens a screen chosen by the order's numeric
 * status, or sends a signed-out user to login. Other screens can close this one with a close
 * request naming this class, or with a successful login started from this page.
 */
package com.zenlenix.client.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlenix.client.R;
import com.zenlenix.client.activity.base.BaseNetworkActivity;
import com.zenlenix.client.activity.set.SetActivity;
import com.zenlenix.client.adapter.JDBaseAdapter;
import com.zenlenix.client.event.BaseEvent;
import com.zenlenix.client.event.CloseActivityEvent;
import com.zenlenix.client.event.LoginEvent;
import com.zenlenix.client.model.order.OrderListItemModel;
import com.zenlenix.client.online.result.BaseResult;
import com.zenlenix.client.online.result.order.OrderListResult;
import com.zenlenix.client.util.CalendarUtil;
import com.zenlenix.client.utils.GlobalUtil;
import com.zenlenix.client.utils.ListUtil;
import com.zenlenix.client.utils.UmengUtil;
import com.zenlenix.client.utils.UserUtil;
import com.zenlenix.client.view.custom.RefreshLayout;

import java.util.ArrayList;

public class PersonalCenterActivity extends BaseNetworkActivity{


    @InjectView(R.id.personal_center_title_backward_layout)
    LinearLayout backwardLL;

    @InjectView(R.id.personal_center_title_forward_text)
    TextView forwardTV;
    @InjectView(R.id.personal_center_title_forward_img)
    ImageView forwardIMG;
    @InjectView(R.id.personal_center_title_forward_layout)
    LinearLayout forwardLL;
    @InjectView(R.id.personal_center_title_text)
    TextView titleTV;

    /**
     * These three are not injected: nameTV and headerLL live in the inflated header, and listView
     * is looked up in initViews.
     */
    TextView nameTV;
    LinearLayout headerLL;
    ListView listView;

    /**
     * Built once in onCreate over the orders list; setOrders later swaps in each fetched list.
     */
    JDBaseAdapter<OrderListItemModel> adapter;
    /**
     * Pulling down calls refreshOrders; the spinner it shows is cleared in onResult, onError and
     * onNetworkError.
     */
    private RefreshLayout<ListView> refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
        // Injection must come before initTitle, which uses the injected title views.
        ButterKnife.inject(this);
        initTitle();
        // initViews must run before initAdapter, because it assigns listView and adds the header
        // before setAdapter is called on that list.
        initViews();
        initAdapter();
    }

    private void initTitle(){
        // The forward slot shows only its icon; tapping it runs forwardClick, which opens
        // SetActivity.
        forwardTV.setVisibility(View.GONE);
        forwardIMG.setVisibility(View.VISIBLE);
        titleTV.setText("我的");
    }

    private void initViews(){
        refreshLayout = (RefreshLayout<ListView>) findViewById(R.id.srl);
        // Only pull-to-refresh is used, since getOrderList is called with no paging argument.
        refreshLayout.setLoadMore(false);
        listView = (ListView) findViewById(R.id.listView);
        // Inflated with no parent, then attached as the list's first row by addHeaderView below.
        headerLL = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.layout_personal_center_header, null);
        ((ImageView) headerLL.findViewById(R.id.iv_avatar)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UmengUtil.recordEvent(context, "personal_avatar");
            }
        });
        nameTV = (TextView) headerLL.findViewById(R.id.tv_nick_name);
        // Filled here at creation and again in onResume.
        nameTV.setText(UserUtil.getUserName(context));

        listView.addHeaderView(headerLL);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Every tap on an order row is tracked; header taps (position 0) are not.
                if (position>=1){
                    UmengUtil.recordEvent(context, "personal_order_item");
                }
                if (isLoggedIn()){
                    // position 0 is the header view
                    if (position>=1){
                        // Subtract one because the header takes row 0: tapping position 3 reads
                        // the third order, at index 2.
                        OrderListItemModel item = adapter.getItems().get(position-1);
                        int type = Integer.parseInt(item.getType());
                        // Status must be a numeric string or parseInt throws. The switch picks the
                        // target: 7 opens CompletionActivity, 1 opens ReservationDetailActivity,
                        // and 2 and 3 open AppointmentTestDriverActivity. Any other value, such as
                        // 5, opens OrderDetailActivity.
                        int status = Integer.parseInt(item.getStatus());
                        Intent intent=new Intent();
                        // Every target screen receives the tapped order under the extra key
                        // "model".
                        intent.putExtra("model", item);
                        switch (status) {
                            case 7://订单已完成
                                intent.setClass(context, CompletionActivity.class);
                                startActivity(intent);
                                break;
                            case 1://等待买家付款
                                intent.setClass(context, ReservationDetailActivity.class);
                                startActivity(intent);
                                break;
                            case 2://预约过期
                                intent.setClass(context, AppointmentTestDriverActivity.class);
                                startActivity(intent);
                                break;
                            case 3://预约已取消
                                intent.setClass(context, AppointmentTestDriverActivity.class);
                                startActivity(intent);
                                break;

                            default:
                                intent.setClass(context, OrderDetailActivity.class);
                                startActivity(intent);
                                break;

                        }
                    }
                }else{
                    // A signed-out user is sent to login on any tap, header included.
                    goToLogin();
                }

            }
        });

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshOrders();
            }
        });

    }

    private void initAdapter(){
        // At this point orders is still the empty list created at construction, since field
        // initializers run before onCreate; rows appear once setOrders supplies data.
        adapter = new JDBaseAdapter<OrderListItemModel>(context, orders, R.layout.layout_order_item) {
            @Override
            public void bindView(int position, View view) {
                TextView nameTV = (TextView) view.findViewById(R.id.order_list_item_name_text);
                TextView statusTV = (TextView) view.findViewById(R.id.order_list_item_status_text);
                TextView timeTV = (TextView) view.findViewById(R.id.order_list_item_time_text);
                TextView startNodeTV = (TextView) view.findViewById(R.id.order_list_item_start_node_text);
                TextView endNodeTV = (TextView) view.findViewById(R.id.order_list_item_end_node_text);
                LinearLayout endNode = (LinearLayout) view.findViewById(R.id.order_list_item_end_node_layout);
                ImageView imageView = (ImageView) view.findViewById(R.id.order_list_item_line_img);
                OrderListItemModel model = getItems().get(position);


                // Name and start texts are cleared, and the end node hidden, when the model has no value.
                if(!TextUtils.isEmpty(model.getVehicleLineName())){
                    String lineContent=model.getSubBrandName()+" "+model.getVehicleLineName();
                    nameTV.setText(lineContent);
                }else{
                    nameTV.setText("");
                }
                if(!TextUtils.isEmpty(model.getStartAddress())){
                    startNodeTV.setText(model.getStartAddress());
                }else{
                    startNodeTV.setText("");
                }

                if(!TextUtils.isEmpty(model.getEndAddress())){
                    endNode.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.VISIBLE);
                    endNodeTV.setText(model.getEndAddress());
                }else{
                    endNode.setVisibility(View.GONE);
                    imageView.setVisibility(View.GONE);
                }
                // Status picks a label and three colors. Statuses 1 and 6 both show the
                // awaiting-payment label, with an orange status, a dark gray name and a blue time.
                // Other statuses keep all three black, and a status outside 1 to 7 leaves the
                // label empty.
                int type = Integer.parseInt(model.getType());
                int status = Integer.parseInt(model.getStatus());
                String statusStr = "";
                int statusResId = getResources().getColor(R.color.black);
                int nameTVResId = getResources().getColor(R.color.black);
                int timeTVResId = getResources().getColor(R.color.black);
                switch (status){
                    case 1:
                        statusStr = "等待支付";
                        statusResId = getResources().getColor(R.color.orange);
                        nameTVResId = getResources().getColor(R.color.gray_dark);
                        timeTVResId = getResources().getColor(R.color.blue);
                        break;
                    case 2:
                        statusStr = "预约过期";
                        break;
                    case 3:
                        statusStr = "预约取消";
                        break;
                    case 4:
                        statusStr = "正在派单";
                        break;
                    case 5:
                        statusStr = "派单成功";
                        break;
                    case 6:
                        statusStr = "等待支付";
                        statusResId = getResources().getColor(R.color.orange);
                        nameTVResId = getResources().getColor(R.color.gray_dark);
                        timeTVResId = getResources().getColor(R.color.blue);
                        break;
                    case 7:
                        statusStr = "服务完成";
                        break;
                }
                nameTV.setTextColor(nameTVResId);
                timeTV.setTextColor(timeTVResId);
                statusTV.setTextColor(statusResId);
                statusTV.setText(statusStr);
                // getTime() must hold a numeric string of epoch seconds; parseLong throws on null or
                // other text.
                timeTV.setText(CalendarUtil.formatTime(Long.parseLong(model.getTime())));
            }

        };
        
        listView.setAdapter(adapter);
    }


    /**
     * Runs on every onResume and on each pull-down. When signed in, it starts the order request
     * and shows progress; otherwise it goes to login.
     */
    public void refreshOrders(){
        if (isLoggedIn()){
            httpService.getOrderList(messageHandler);
            scheduleProgressBar();
        }else{
            goToLogin();
        }
    }

    private ArrayList<OrderListItemModel> orders = new ArrayList<OrderListItemModel>();
    /**
     * Replaces the stored list and pushes it into the adapter; an empty result still replaces the
     * shown rows, after the toast.
     */
    private void setOrders(ArrayList<OrderListItemModel> orders){
        this.orders = orders;
        if(ListUtil.isEmpty(orders)){
            GlobalUtil.showToast(context, "暂无订单信息");
        }
        if(adapter!=null){
            adapter.setItems(this.orders);
            adapter.notifyDataSetChanged();
        }else{
            initAdapter();
        }
    }

    @Override
    public void onResult(String action, BaseResult result) {
        // The spinner is cleared before the action check, so any result ends a pull-down.
        if (refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
        if(action.equals("GET_ORDER_LIST")) {
            // The cast holds for this action's result; results for other actions only stop the
            // spinner.
            setOrders(((OrderListResult)result).getResult().getList());
        }
    }

    @Override
    protected void onNetworkError(String action) {
        super.onNetworkError(action);
        // A failure leaves the current rows untouched and only stops the spinner, so after a
        // failed pull-down the old list stays on screen; onError below does the same.
        if (refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onError(String action, BaseResult result) {
        if (refreshLayout.isRefreshing()){
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Because orders reload here, returning from a detail or login screen shows fresh data.
        // The name is re-read in case it changed while away.
        refreshOrders();
        nameTV.setText(UserUtil.getUserName(context));

    }

    @OnClick(R.id.personal_center_title_backward_layout)
    public void backwardClick(){
        finish();
    }

    @OnClick(R.id.personal_center_title_forward_layout)
    public void forwardClick(){
        UmengUtil.recordEvent(context, "personal_more");
        startActivity(new Intent(context, SetActivity.class));
    }


    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        if(event instanceof CloseActivityEvent){
            CloseActivityEvent closeActivityEvent = (CloseActivityEvent)event;
            // The target is compared with this class's simple name; a null or empty target is
            // ignored.
            String target = closeActivityEvent.getTargetActivity();
            if (!TextUtils.isEmpty(target)){
                if(target.equals(PersonalCenterActivity.class.getSimpleName())){
                    finish();
                }
            }
        }

        if(event instanceof LoginEvent){
            LoginEvent loginEvent = (LoginEvent)event;
            loginEvent.toString();
            // Only a successful login started from this page closes it; pageName is inherited, not
            // set in this class.
            if(loginEvent.getLoginFrom().equals(pageName)){
                if (loginEvent.isLoginSuccess()){
                    finish();
                }
            }
        }

    }
}
