/*
 * Shows a paged list of bill records from the server, each with its signed amount, time and
 * optional detail rows. onCreate binds the views, builds the adapter over the shared bills list
 * and starts the first load. loadData requests the page at pageIndex and, on success, increments
 * pageIndex before passing the page to setBills, which uses the new value to decide whether to
 * replace or append. Pull-to-refresh and reload reset pageIndex to 0 while load-more keeps it, so
 * pages are requested in order 0, 1, 2.
 */
package com.zenlenix.client.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.alibaba.fastjson.TypeReference;

import cn.zenlenix.lib_core.utils.ListUtils;
import cn.zenlenix.lib_core.widget.FanrRefreshListView;

import com.zenlenix.client.R;
import com.zenlenix.client.adapter.JDBaseAdapter;
import com.zenlenix.client.bean.BillBean;
import com.zenlenix.client.bean.ParamsBean;
import com.zenlenix.client.event.RefreshDataEvent;
import com.zenlenix.client.fragment.MeFragment;
import com.zenlenix.client.http.HttpRequest;
import com.zenlenix.client.http.JDHttpResponseHandler;
import com.zenlenix.client.http.JDResult;
import com.zenlenix.client.util.CalendarUtil;
import com.zenlenix.client.util.MoneyUtil;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class BillDetailListActivity extends BaseNetworkActivity {

    @InjectView(R.id.listview)
    FanrRefreshListView listview;
    /**
     * Built by initAdapter over the bills list, so changes to bills show after
     * notifyDataSetChanged.
     */
    JDBaseAdapter<BillBean> adapter;

    /**
     * Holds every loaded bill across pages; cleared only when a first page arrives.
     */
    private ArrayList<BillBean> bills = new ArrayList<BillBean>();
    /**
     * Next page to request; after a successful response loadData has already incremented it, so
     * inside setBills a value of 1 means the first page just arrived.
     */
    int pageIndex = 0;

    private void setBills(List<BillBean> pArrayList) {
        // Example: a refresh requests page 0, success raises pageIndex to 1 and this branch
        // replaces the list; the next load-more requests page 1 and reaches the else branch with
        // pageIndex 2.
        if(pageIndex==1){//下拉刷新
            bills.clear();
            if(!ListUtils.isEmpty(pArrayList)) {
                bills.addAll(pArrayList);
                // A page shorter than 20 items is taken as the last one and the footer switches to
                // the no-more state; exactly 20 leaves load-more enabled.
                if(pArrayList.size()<20){
                    listview.showNoMore(FanrRefreshListView.NoMoreHandler.NO_MORE_LOAD_SHOW_FOOTER_VIEW);
                }else {
                    listview.finishLoadMore();
                }
            }else{
                // An empty first page shows the empty view rather than a no-more footer.
                showEmptyView();
            }
        }else {//加载更多
            if(!ListUtils.isEmpty(pArrayList)){
                bills.addAll(pArrayList);
                if(pArrayList.size()<20){
                    listview.showNoMore(FanrRefreshListView.NoMoreHandler.NO_MORE_LOAD_SHOW_FOOTER_VIEW);
                }else {
                    listview.finishLoadMore();
                }
            }else{
                // An empty later page means the previous page was exactly full and the list has
                // ended.
                listview.showNoMore(FanrRefreshListView.NoMoreHandler.NO_MORE_LOAD_SHOW_FOOTER_VIEW);
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initListView() {
        listview.setAdapter(adapter);
        listview.setOnPullRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restart from the first page so setBills clears the old items.
                pageIndex=0;
                loadData();
            }
        });
        listview.setOnLoadMoreListener(new FanrRefreshListView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Keeps pageIndex, so the page after the last loaded one is requested.
                loadData();
            }
        });
    }

    private void initAdapter() {
        adapter = new JDBaseAdapter<BillBean>(context,bills,R.layout.bill_list_item) {
            @Override
            public void bindView(int position, View view) {
                BillBean billBean = adapter.getItems().get(position);
                TextView tvTypeTitle = (TextView) view.findViewById(R.id.tvTypeTitle);
                TextView tvTime = (TextView) view.findViewById(R.id.tvTime);
                TextView tvFreeNum = (TextView) view.findViewById(R.id.tvFreeNum);
                tvTypeTitle.setText(""+billBean.getTittle());
                tvTime.setText(CalendarUtil.formatDateTime(billBean.getCreate_time()));
                // Positive amounts get a plus sign and one colour; zero and negative amounts are
                // shown as formatted with the other colour.
                if(billBean.getTotal_cost()>0){
                    tvFreeNum.setText("+"+ MoneyUtil.formatYuanDecimal(billBean.getTotal_cost()));
                    tvFreeNum.setTextColor(getResources().getColor(R.color.jd_down_price));
                }else {
                    tvFreeNum.setText(""+ MoneyUtil.formatYuanDecimal(billBean.getTotal_cost()));
                    tvFreeNum.setTextColor(getResources().getColor(R.color.jd_user_balance_out));
                }
                LinearLayout ll_details = (LinearLayout) view.findViewById(R.id.ll_details);//详情的ViewName
                bindDetails(billBean.getDetail(),ll_details);
            }

            /**
             * 根据后台返回数据添加消费详情
             * @param paramsBeans
             * @param ll_details
             */
            private void bindDetails(ArrayList<ParamsBean> paramsBeans, LinearLayout ll_details) {
                // Rows are recycled, so detail views from a previous bill are removed before new
                // ones are added.
                ll_details.removeAllViews();
                if(!ListUtils.isEmpty(paramsBeans)){
                    ll_details.setVisibility(View.VISIBLE);
                    for(ParamsBean p:paramsBeans){
                        View view = LayoutInflater.from(context).inflate(R.layout.bill_item_details,null);
                        TextView tvKey = (TextView) view.findViewById(R.id.tvKey);
                        TextView tvValue = (TextView) view.findViewById(R.id.tvValue);
                        try {
                            tvKey.setText(p.getKey()+"");
                            // Values are parsed as integers before formatting; on a parse failure
                            // the key is already set, the value keeps the layout's text, and the
                            // row is still added.
                            tvValue.setText(MoneyUtil.formatYuanDecimal(Integer.parseInt(p.getValue()))+"");
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        ll_details.addView(view);
                    }
                }else {
                    ll_details.setVisibility(View.GONE);
                }
            }
        };
    }

    @Override
    public String getPageTitle() {
        return getString(R.string.bill_detail);
    }

    @Override
    protected void loadData() {
        // The spinner turns on for the request and off in the callback whatever the outcome.
        listview.setPullRefreshing(true);
        HttpRequest.getInstance().getBillList(context, pageIndex, new JDHttpResponseHandler<List<BillBean>>(new TypeReference<JDResult<List<BillBean>>>(){}) {
            @Override
            public void onRequestCallback(JDResult<List<BillBean>> result) {
                super.onRequestCallback(result);
                listview.setPullRefreshing(false);
                if(result.isSuccess()){
                    pageIndex++;
                    setBills(result.getResult());
                }else {
                    // Only a failure before any page has loaded shows the empty view; a failed
                    // later page keeps the loaded items and just shows the message.
                    if(pageIndex==0){
                        showEmptyView();
                    }
                    showToast(result.getMessage());
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_detail_list);
        // Views must be injected before initListView uses listview, and the adapter must exist
        // before it is set on the list.
        ButterKnife.inject(this);
        initAdapter();
        initListView();
        loadData();
    }

    /** A retry from the empty or error view starts at the first page, as pull-to-refresh does. */
    @Override
    protected void reload() {
        pageIndex = 0;
        super.reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Posts a refresh event tagged with the MeFragment class name so its subscribers can
        // reload when this screen closes.
        EventBus.getDefault().post(new RefreshDataEvent(MeFragment.class.getSimpleName(), true));
    }
}
