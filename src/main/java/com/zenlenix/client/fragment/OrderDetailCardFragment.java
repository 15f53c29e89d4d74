/*
 * Card that summarizes one order. newInstance hands over an OrderDetailModel, and onViewCreated
 * finds the views before bindOrder fills them from the model's order info and vehicle line. The
 * fragment is retained across configuration changes, so the model field set by newInstance stays
 * with the same object when the activity is re-created. Missing values mostly leave a view as
 * inflated, but the end-address row is hidden when there is no end address.
 */
package com.zenlenix.client.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlenix.client.R;
import com.zenlenix.client.model.order.detail.OrderDetailModel;
import com.zenlenix.client.model.order.detail.OrderDetailOrderInfoModel;
import com.zenlenix.client.utils.CalendarUtil;
import com.squareup.picasso.Picasso;

public class OrderDetailCardFragment extends Fragment {
    private Context context;

    private TextView subtitleText; // subtitle
    private TextView timeText; // time
    private TextView remarkText; // remark
    private ImageView vehicleImage; // vehicle-image
    private TextView vehicleNameText; // vehicle-name
    private Button actionButton; // action
    private LinearLayout addressLayout; // start-address-layout
    private TextView statusText; // start-address
    private LinearLayout endAddressLayout; // end-address-layout
    private TextView endAddressText; // end-address

    private OrderDetailModel model;

    public static OrderDetailCardFragment newInstance(OrderDetailModel model) {
        OrderDetailCardFragment fragment = new OrderDetailCardFragment();

        fragment.model = model;
        // Retaining keeps this object through activity re-creation, such as a rotation; otherwise
        // the system builds a new fragment whose model field is null.
        fragment.setRetainInstance(true);

        return fragment;
    }

    private void initViews(View view) {
        subtitleText = (TextView) view.findViewById(R.id.subtitle);
        timeText = (TextView) view.findViewById(R.id.time);
        remarkText = (TextView) view.findViewById(R.id.remark);
        vehicleImage = (ImageView) view.findViewById(R.id.vehicle_icon);
        vehicleNameText = (TextView) view.findViewById(R.id.vehicle_name);
        actionButton = (Button) view.findViewById(R.id.action);
        addressLayout = (LinearLayout) view.findViewById(R.id.start_address_layout);
        statusText = (TextView) view.findViewById(R.id.start_address);
        endAddressLayout = (LinearLayout) view.findViewById(R.id.end_address_layout);
        endAddressText = (TextView) view.findViewById(R.id.end_address);
    }

    /**
     * Expects model, its order and its vehicle line to be non-null, because each is dereferenced
     * without a check.
     */
    private void bindOrder(OrderDetailModel model) {
        OrderDetailOrderInfoModel orderInfoModel = model.getOrder();

        int status = orderInfoModel.getStatus();

        String statusContent = "";

        // Maps status codes 1 to 7 to display labels, and codes 1 and 6 share the same label. Any
        // other code gives an empty string; for example, status 4 yields "正在派单".
        switch (status) {
            case 1:
                statusContent = "等待支付";
                break;
            case 2:
                statusContent = "预约过期";
                break;
            case 3:
                statusContent = "预约取消";
                break;
            case 4:
                statusContent = "正在派单";
                break;
            case 5:
                statusContent = "等待服务";
                break;
            case 6:
                statusContent = "等待支付";
                break;
            case 7:
                statusContent = "服务完成";
                break;
            default:
                break;
        }

        statusText.setText(statusContent);

        if (!TextUtils.isEmpty(orderInfoModel.getVehicleLineName())) {
            // Joins the sub-brand and line name with a space, so "A" and "B" become "A B"; only
            // the line name is checked for being empty.
            vehicleNameText.setText(orderInfoModel.getSubBrandName() + " " + orderInfoModel.getVehicleLineName());
        }

        if (!TextUtils.isEmpty(model.getVehicleLine().getVehicleLineIcon())) {
            Picasso.with(context).load(model.getVehicleLine().getVehicleLineIcon()).into(vehicleImage);
        }

        if (!TextUtils.isEmpty(orderInfoModel.getStartAddress())) {
            statusText.setText(orderInfoModel.getStartAddress());
        }

        // The end-address row is shown or hidden on every bind, so it always matches the current
        // model.
        if (!TextUtils.isEmpty(orderInfoModel.getEndAddress())) {
            endAddressText.setText(orderInfoModel.getEndAddress());
            endAddressLayout.setVisibility(View.VISIBLE);
        } else {
            endAddressLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(orderInfoModel.getTime())) {
            // The time string must be a whole number that fits in a long; anything else throws
            // NumberFormatException out of onViewCreated.
            timeText.setText(CalendarUtil.formatRelativeDate(Long.parseLong(orderInfoModel.getTime())));
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        this.context = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_detail_card_view, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initViews(view);
        bindOrder(model);
    }
}
