package com.zenlenix.client.beta;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zenlenix.client.adapter.JDBaseAdapter;
import com.zenlenix.client.model.order.OrderListItemModel;
import com.zenlenix.client.utils.CalendarUtil;

import java.util.List;
import com.zenlenix.client.R;

/**
 * Row adapter for the order list. It fills name, route, status and relative time from each
 * OrderListItemModel.
 */
class BetaPersonalCenterActivity$3 extends JDBaseAdapter<OrderListItemModel> {
    final BetaPersonalCenterActivity activity;

    BetaPersonalCenterActivity$3(final BetaPersonalCenterActivity activity, final Context context, final List list, final int layoutId) {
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
        // The end-address block and its arrow are shown or hidden together, depending on whether
        // an end address exists.
        if (!TextUtils.isEmpty(order.getEndAddress())) {
            endStationLL.setVisibility(View.VISIBLE);
            arrowIMG.setVisibility(View.VISIBLE);
            endStationTV.setText(order.getEndAddress());
        }
        else {
            endStationLL.setVisibility(View.GONE);
            arrowIMG.setVisibility(View.GONE);
        }
        Integer.parseInt(order.getType());
        // Status and time are both parsed from strings and throw on non-numeric values.
        final int status = Integer.parseInt(order.getStatus());
        String statusStr = "";
        // All three colors start from the same resource. Only statuses 1 and 6 switch each of them
        // to a distinct color.
        int statusColor = this.activity.getResources().getColor(R.color.item_order_list_address);
        int modelNameColor = this.activity.getResources().getColor(R.color.item_order_list_address);
        int orderTimeColor = this.activity.getResources().getColor(R.color.item_order_list_address);
        // An unknown status leaves the status text empty and keeps the default colors.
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
        // The colors are set on every bind, so a row always carries the colors of its current
        // status.
        modelName.setTextColor(modelNameColor);
        orderTime.setTextColor(orderTimeColor);
        orderStatus.setTextColor(statusColor);
        orderStatus.setText(statusStr);
        // The time string is read as a long and passed to CalendarUtil.formatRelativeDate.
        orderTime.setText(CalendarUtil.formatRelativeDate(Long.parseLong(order.getTime())));
    }
}
