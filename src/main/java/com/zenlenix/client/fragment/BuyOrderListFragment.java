/*
 * Shows the signed-in user's buy orders as a pull-to-refresh list and opens an order's detail
 * screen when a row is tapped. getContentView builds the list and an adapter over the orders list;
 * initDataSource fetches every order in one request, and replaceOrders refills that same list in
 * place before redrawing. Loading is triggered on each resume, on pull-down, and on a
 * RefreshDataEvent naming this class. EventBus registration is tied to the view's lifetime, and a
 * RedPointEvent only redraws rows so each one re-checks its red point.
 */
package com.zenlenix.client.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import cn.zenlenix.lib_core.widget.FanrRefreshListView;

import com.alibaba.fastjson.TypeReference;
import com.zenlenix.client.R;
import com.zenlenix.client.activity.BuyOrderDetailActivity;
import com.zenlenix.client.adapter.JDBaseAdapter;
import com.zenlenix.client.bean.BuyOrderBean;
import com.zenlenix.client.bean.VehicleTypeBean;
import com.zenlenix.client.bean.result.BuyOrderListResult;
import com.zenlenix.client.event.BaseEvent;
import com.zenlenix.client.event.RedPointEvent;
import com.zenlenix.client.event.RefreshDataEvent;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.util.CarUtil;
import com.zenlenix.client.util.ListUtil;
import com.zenlenix.client.util.MoneyUtil;
import com.zenlenix.client.util.RedPointUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BuyOrderListFragment extends BaseFragment {

    FanrRefreshListView listView;
    JDBaseAdapter<BuyOrderListResult> adapter;

    /**
     * This same instance is handed to the adapter, so it must be refilled in place and never
     * reassigned, or the adapter would keep showing the old rows.
     */
    private ArrayList<BuyOrderListResult> orders;


    @Override
    public View getContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_order_list, container, false);
        listView = (FanrRefreshListView) view.findViewById(R.id.listView);
        orders = new ArrayList<BuyOrderListResult>();
        // Each row shows the vehicle line, year/style label, price in wan yuan and the order
        // status text, all read from the BuyOrderListResult at that position.
        adapter = new JDBaseAdapter<BuyOrderListResult>(holderAct, orders, R.layout.item_purchase) {
            @Override
            public void bindView(int position, View convertView) {
                BuyOrderListResult buyOrderListResult = (BuyOrderListResult) getItems().get(position);
                VehicleTypeBean type = buyOrderListResult.getType();
                buyOrderListResult.getSeller();
                BuyOrderBean order = buyOrderListResult.getOrder();
                type = buyOrderListResult.getType();
                View redPoint = (View) convertView.findViewById(R.id.red_point);
                ((TextView) convertView.findViewById(R.id.vehicle_tv)).setText(CarUtil.getVehicleLineTitle(type));
                ((TextView) convertView.findViewById(R.id.car_info_tv)).setText(CarUtil.getYearStyleAndTypeLabel(type));
                ((TextView) convertView.findViewById(R.id.price)).setText("价格:" + MoneyUtil.formatWanYuan(order.getPrice()));
                ((TextView) convertView.findViewById(R.id.seller_state)).setText(order.getStatusStr());
                // Both branches set the visibility so a row view bound earlier for another order
                // does not keep its previous red point state.
                if (RedPointUtil.hasRedPoint(order.getOrder_id(), new int[]{2})) {
                    redPoint.setVisibility(View.VISIBLE);
                } else {
                    redPoint.setVisibility(View.GONE);
                }
            }
        };
        listView.setAdapter(adapter);
        // The extra key "order_id" is what links this list to the detail screen, which gets only
        // the id and not the whole order.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(holderAct, BuyOrderDetailActivity.class);
                intent.putExtra("order_id", ((BuyOrderListResult) adapter.getItems().get(position)).getOrder().getOrder_id());

                startActivity(intent);
            }
        });
        // Pull-down runs the same load as onResume, so both go through the isLoading guard.
        listView.setOnPullRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initDataSource();
            }
        });
        // Paging is off because one request returns the whole list.
        listView.setCanLoadMore(false);
        return view;
    }

    @Override
    protected void initDataSource() {
        // Skips the request while the list is already loading, so repeated resumes or pulls do not
        // start overlapping requests.
        if (!listView.isLoading()) {
            if (listView != null) {
                listView.setPullRefreshing(true);
            }
            HttpRequest.getInstance().getBuyOrders(holderAct, new JDHttpResponseHandler<List<BuyOrderListResult>>(new TypeReference<JDResult<List<BuyOrderListResult>>>() {
            }) {
                @Override
                public void onRequestCallback(JDResult<List<BuyOrderListResult>> r) {
                    // Whether the request succeeds or fails, the loading view and the pull spinner
                    // are cleared before the result is handled, so the spinner never stays on
                    // after an error.
                    super.onRequestCallback(r);
                    dismissLoadingView();
                    if (listView != null) {
                        listView.setPullRefreshing(false);
                    }
                    if (r.isSuccess()) {
                        replaceOrders(r.getResult());
                    } else {
                        setLoadingState(2);
                        showToast(r.getMessage());
                    }
                }
            });
        }
    }

    final void replaceOrders(List<BuyOrderListResult> orders) {
        // Clearing first means an empty or failed-to-parse result leaves no stale orders on
        // screen.
        this.orders.clear();
        if (!ListUtil.isEmpty(orders)) {
            this.orders.addAll(orders);
        } else {
            // When ListUtil reports the result empty, the base class loading view is shown with
            // state 0 in place of rows.
            showLoadingView(0);
        }
        adapter.notifyDataSetChanged();
    }

    public BuyOrderListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Registration happens before the superclass builds the view, so events may arrive while
        // adapter is still null; onEvent checks for that.
        EventBus.getDefault().register(this);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here pairs with the register in onCreateView, so each view lifetime
        // registers exactly once.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onEvent(BaseEvent event) {
        super.onEvent(event);
        if (event instanceof RefreshDataEvent) {
            System.out.println("Event " + event.toString());
            RefreshDataEvent refreshDataEvent = (RefreshDataEvent) event;
            // Refresh events are addressed by simple class name, so only an event naming this
            // fragment that also asks for a refresh reloads the list.
            if (refreshDataEvent.getClassName().equals(BuyOrderListFragment.class.getSimpleName())) {
                if (refreshDataEvent.isNeedRefresh()) {
                    initDataSource();
                }
            }
        }
        if (event instanceof RedPointEvent) {
            System.out.println("Event " + event.toString());
            // Redrawing makes bindView call RedPointUtil again for each visible row, updating the
            // red points without a network request.
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }


    @Override
    public void onPause() {
        super.onPause();
        // Ends the analytics page that onResume started under the same TAG.
        MobclickAgent.onPageEnd(TAG);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
        // Reloading on every resume means returning from the detail screen shows updated order
        // statuses.
        initDataSource();
    }

}
