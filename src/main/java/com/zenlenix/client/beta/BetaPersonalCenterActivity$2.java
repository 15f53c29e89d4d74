package com.zenlenix.client.beta;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.zenlenix.client.activity.AppointmentTestDriverActivity;
import com.zenlenix.client.activity.CompletionActivity;
import com.zenlenix.client.activity.OrderDetailActivity;
import com.zenlenix.client.activity.ReservationDetailActivity;
import com.zenlenix.client.model.order.OrderListItemModel;
import com.zenlenix.client.utils.UmengUtil;

/**
 * Opens a detail screen for a tapped order, passing the order itself under the "model" extra.
 */
class BetaPersonalCenterActivity$2 implements AdapterView.OnItemClickListener {
    final BetaPersonalCenterActivity activity;

    BetaPersonalCenterActivity$2(final BetaPersonalCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
        UmengUtil.recordEvent(this.activity.context, "personal_order_item");
        // Logged-out users are sent to login before any item is read.
        if (!this.activity.isLoggedIn()) {
            this.activity.goToLogin();
            return;
        }
        // position indexes the adapter's current items, the list last set by showOrders.
        final OrderListItemModel order = this.activity.adapter.getItems().get(position);
        Integer.parseInt(order.getType());
        // Status must be a decimal integer string, or parseInt throws.
        final int status = Integer.parseInt(order.getStatus());
        final Intent intent = new Intent();
        intent.putExtra("model", order);
        // 1 opens ReservationDetailActivity, 2 and 3 open AppointmentTestDriverActivity, and 7
        // opens CompletionActivity. Every other value falls to OrderDetailActivity.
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
