/*
 * Shows cost estimates for the vehicle line id passed in the intent. onCreate inflates and injects
 * the layout, sets the titles and requests the estimate through httpService with the inherited
 * messageHandler. The response returns through BaseNetworkActivity to onResult. A non-empty list
 * replaces the rows in inLL with one SJComputeCostItem per model plus a spacer, and half a second
 * later the row at expandIndex is expanded. Errors and empty lists both show the same toast. The
 * forward button opens the pricing description in WebActivity.
 */
package com.zenlenix.client.activity.cumputecost;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.zenlenix.client.R;
import com.zenlenix.client.activity.WebActivity;
import com.zenlenix.client.activity.base.BaseNetworkActivity;
import com.zenlenix.client.connection.Params;
import com.zenlenix.client.model.cost.CostComputerModel;
import com.zenlenix.client.online.cost.CostEstimateResult;
import com.zenlenix.client.online.result.BaseResult;
import com.zenlenix.client.utils.ListUtil;
import com.zenlenix.client.utils.LogUtil;
import com.zenlenix.client.utils.ToastUtil;

import java.util.ArrayList;
import android.view.View;
import com.zenlenix.client.view.custom.ExpandableLayout;

public class CostEstimateActivity extends BaseNetworkActivity {

    @InjectView(R.id.cost_estimate_title_tv)
    TextView titleTV;
    @InjectView(R.id.cost_estimate_forward_tv)
    TextView forwardTV;

    @InjectView(R.id.cost_estimate_sv)
    ScrollView scrollView;
    @InjectView(R.id.cost_estimate_in_ll)
    LinearLayout inLL;

    private String estimateParam = "";
    /**
     * Stays 0 in this class, so the first row is the one auto-expanded.
     */
    int expandIndex = 0;

    private void initTitles() {
        titleTV.setText("费用预估");
        forwardTV.setText("计价说明");
    }

    private void addCostItems(ArrayList<CostComputerModel> costList) {
        for (int i = 0; i < costList.size(); i++) {
            // Each row gets its list index as the position its callbacks report.
            SJComputeCostItem computeCostItem = new SJComputeCostItem(this, i, costList.get(i), new RowCallBack(this));
            inLL.addView(computeCostItem.getView());
        }
        // An empty TextView with height cc4 goes after the rows as bottom padding.
        TextView textView = new TextView(this);
        textView.setHeight((int) getResources().getDimensionPixelSize(R.dimen.cc4));
        inLL.addView(textView);
        // Example: with three models, children 0–2 are rows and child 3 is the spacer, so
        // expandIndex 0 expands the first row.
        scrollView.postDelayed(new ExpandRowTask(this), 500);
    }

    private void loadCostEstimate() {
        // The bar is scheduled before the request, so a response within one second dismisses it
        // before it can appear.
        scheduleProgressBar();
        httpService.getCostEstimate(estimateParam, messageHandler);
    }

    @Override
    public void onResult(String action, BaseResult result) {
        // action is non-empty here, because handleResponse only produces a result when the request
        // has an action.
        if (action.equals("GET_COST_ESTIMATE")) {
            CostEstimateResult costEstimateResult = (CostEstimateResult) result;
            if (!ListUtil.isEmpty(costEstimateResult.getResult())) {
                LogUtil.logError("Cost", costEstimateResult.toString());
                // Old rows are removed first, so a reload replaces the list instead of appending
                // to it.
                inLL.removeAllViews();
                addCostItems(costEstimateResult.getResult());
            } else {
                ToastUtil.showShort(context, "暂时无法查看费用预估");
            }
        }
    }

    @Override
    public void onError(String action, BaseResult result) {
        if (action.equals("GET_COST_ESTIMATE")) {
            ToastUtil.showShort(context, "暂时无法查看费用预估");
        }
    }

    @OnClick(R.id.cost_estimate_backward)
    public void backward() {
        this.finish();
    }

    @OnClick(R.id.cost_estimate_forward)
    public void forward() {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra("url", "http://www.carservice.example/h5/price-desc");
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cost_estimate);
        ButterKnife.inject(this);

        try {
            // getStringExtra returns null when the extra is absent, which replaces the "" default.
            estimateParam = getIntent().getStringExtra(Params.vehicleLineIdKey);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        initTitles();
        loadCostEstimate();
    }

    /**
     * Rows toggle themselves in SJComputeCostItem; these callbacks only receive the notice and do
     * nothing with it.
     */
    static class RowCallBack implements SJComputeCostItem.CallBack {
        final CostEstimateActivity activity;

        RowCallBack(CostEstimateActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onExpand(View view, int position) {
        }

        @Override
        public void onCollapse(View view, int position) {
        }
    }

    static class ExpandRowTask implements Runnable {
        final CostEstimateActivity activity;

        ExpandRowTask(CostEstimateActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // getChildAt returns null for an index outside the children, so the instanceof test
            // also covers an empty container.
            if (activity.inLL.getChildAt(activity.expandIndex) instanceof ExpandableLayout) {
                ExpandableLayout expandableLayout = ((ExpandableLayout) activity.inLL.getChildAt(activity.expandIndex));
                expandableLayout.expand();
            }
        }
    }
}
