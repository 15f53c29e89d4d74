/*
 * Builds one expandable row for a cost model. The constructor inflates item_expandable_cost into
 * an ExpandableLayout, looks up its child views, installs a listener that toggles the row and
 * reports its index to the CallBack, then fills the texts from the model. getView hands the
 * inflated layout to the caller to add to a parent. Prices arrive as strings, are parsed to int
 * and are formatted by MoneyUtil.
 */
package com.zenlenix.client.activity.cumputecost;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlenix.client.R;
import com.zenlenix.client.model.cost.CostComputerModel;
import com.zenlenix.client.utils.MoneyUtil;
import com.zenlenix.client.view.custom.ExpandableLayout;
import com.squareup.picasso.Picasso;

public class SJComputeCostItem {

    private RelativeLayout containerView;

    private ImageView vehicleIcon;
    private TextView vehicleName;
    private TextView titleView;

    private TextView basePriceView;
    private TextView priceUnitView;
    private TextView discountView;
    private TextView totalPriceView;
    private TextView basePriceLabel;
    private TextView initInfoView;
    private TextView timePriceView;
    private TextView timePriceLabel;
    private TextView milePriceView;
    private TextView milePriceLabel;
    private TextView detailView;
    private TextView arrowView;

    private CostComputerModel costModel;
    ExpandableLayout expandableLayout;
    private Context context;

    /**
     * index is not stored on the item; it is passed only to the listener as the position reported
     * to callBack.
     */
    public SJComputeCostItem(Activity activity, int index, CostComputerModel costComputerModel, CallBack callBack) {
        context = activity;
        costModel = costComputerModel;

        // Inflating with a null root drops the XML root's layout_* attributes; the parent's
        // addView applies default params instead.
        expandableLayout = (ExpandableLayout) LayoutInflater.from(activity).inflate(R.layout.item_expandable_cost, null);
        // bindViews must run before bindData, which writes into the fields it sets.
        bindViews(expandableLayout);
        expandableLayout.setOnActionListener(new ExpandListener(this, callBack, index));
        bindData();
    }

    private void bindViews(View expandableLayout) {
        containerView = (RelativeLayout) expandableLayout.findViewById(R.id.item_cost_estimate_container);
        vehicleIcon = (ImageView) expandableLayout.findViewById(R.id.item_cost_estimate_car_icon_iv);
        vehicleName = (TextView) expandableLayout.findViewById(R.id.item_cost_estimate_car_name_tv);
        titleView = (TextView) expandableLayout.findViewById(R.id.item_cost_estimate_title_tv);

        basePriceView = (TextView) expandableLayout.findViewById(R.id.item_cost_estimate_price_tv);
        priceUnitView = (TextView) expandableLayout.findViewById(R.id.item_cost_estimate_unit_tv);
        discountView = (TextView) expandableLayout.findViewById(R.id.item_cost_estimate_discount_time_tv);
        totalPriceView = (TextView) expandableLayout.findViewById(R.id.item_cost_estimate_total_price_tv);
        basePriceLabel = (TextView) expandableLayout.findViewById(R.id.item_cost_estimate_base_price_label_tv);
        initInfoView = (TextView) expandableLayout.findViewById(R.id.item_cost_estimate_init_info_tv);
        timePriceView = (TextView) expandableLayout.findViewById(R.id.item_cost_estimate_time_price_tv);
        timePriceLabel = (TextView) expandableLayout.findViewById(R.id.item_cost_estimate_time_price_label_tv);
        milePriceLabel = (TextView) expandableLayout.findViewById(R.id.item_cost_estimate_mile_price_label_tv);
        detailView = (TextView) expandableLayout.findViewById(R.id.item_cost_estimate_detail_tv);
        arrowView = (TextView) expandableLayout.findViewById(R.id.item_cost_estimate_arrow_tv);
        milePriceView = (TextView) expandableLayout.findViewById(R.id.item_cost_estimate_mile_price_tv);
    }

    private void bindData() {
        // Concatenating with "" makes a null vehicle name display as the text null.
        vehicleName.setText(costModel.getVehicleName() + "");
        // The icon is loaded only for a non-empty URL; otherwise the image view keeps its layout
        // default.
        if (!TextUtils.isEmpty(costModel.getVehicleIcon())) {
            Picasso.with(context).load(costModel.getVehicleIcon()).into(vehicleIcon);
        }
        // Integer.parseInt throws NumberFormatException for a null, empty or decimal string such
        // as "12.5". The exception leaves the constructor and aborts addCostItems at that row.
        // "1500" parses to 1500 before formatting.
        basePriceView.setText(MoneyUtil.formatMoneyWithoutUnit(Integer.parseInt(costModel.getBasePrice())));

        // The total shows the same parsed base price as basePriceView.
        totalPriceView.setText("" + MoneyUtil.formatMoneyWithoutUnit(Integer.parseInt(costModel.getBasePrice())));

        //Base Price Section
        basePriceLabel.setVisibility(View.VISIBLE);
        initInfoView.setVisibility(View.VISIBLE);

        // The included time and distance are shown only when both are present; otherwise
        // initInfoView stays visible with its layout text.
        if (!TextUtils.isEmpty(costModel.getInitMile()) && !TextUtils.isEmpty(costModel.getInitTime()))
            initInfoView.setText("(含" + costModel.getInitTime() + "分钟" + costModel.getInitMile() + "公里)");

        //    Time Duration Section
        timePriceView.setText("" + MoneyUtil.formatMoneyWithoutUnit(Integer.parseInt(costModel.getTimePrice())));
        timePriceLabel.setVisibility(View.VISIBLE);
        //    Distance Section
        milePriceView.setText("" + MoneyUtil.formatMoneyWithoutUnit(Integer.parseInt(costModel.getMilePrice())));
        milePriceLabel.setVisibility(View.VISIBLE);

    }

    public ExpandableLayout getView() {
        return expandableLayout;
    }

    static class ExpandListener implements ExpandableLayout.OnActionListener {
        final SJComputeCostItem owner;
        final CallBack callBack;
        final int position;

        ExpandListener(SJComputeCostItem owner, CallBack callBack, int position) {
            this.owner = owner;
            this.callBack = callBack;
            this.position = position;
        }

        @Override
        public void onClick(View v) {

            // Example: tapping a collapsed row expands it, then calls onExpand(v, position); a
            // second tap collapses it and calls onCollapse.
            if (!owner.expandableLayout.getIsExpand()) {
                owner.expandableLayout.expand();
                callBack.onExpand(v, position);
            } else {
                owner.expandableLayout.collapse();
                callBack.onCollapse(v, position);
            }
        }
    }

    /**
     * Both methods are called after the layout has already changed state.
     */
    public interface CallBack {
        public void onExpand(View view, int position);
        public void onCollapse(View view, int position);
    }
}
