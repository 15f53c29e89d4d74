/*
 * Binds one InquiryOrderResult to a list row. It takes the order and the vehicle type from the
 * result and fills in the city, the vehicle title, the year/style label, the lowest price, the
 * offer count and the creation time. It also shows or hides a red-point marker. Formatting is left
 * to CarUtil, MoneyUtil and CalendarUtil, and the row is reported as clickable.
 */
package com.zenlenix.client.adapter.inquiry;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.zenlenix.client.R;
import com.zenlenix.client.bean.InqueryOrderBean;
import com.zenlenix.client.bean.VehicleTypeBean;
import com.zenlenix.client.bean.result.InquiryOrderResult;
import com.zenlenix.client.util.CalendarUtil;
import com.zenlenix.client.util.CarUtil;
import com.zenlenix.client.util.MoneyUtil;
import com.zenlenix.client.util.RedPointUtil;
import com.skocken.efficientadapter.lib.viewholder.EfficientViewHolder;

public class InquiryInfoHolder extends EfficientViewHolder<InquiryOrderResult> {

    public InquiryInfoHolder( View itemView ) {
        super( itemView );
    }

    @Override protected void updateView( Context context , InquiryOrderResult result ) {
        TextView vehiclTitleTxt = findViewByIdEfficient( R.id.item_inquiry_vehicle_name );
        View     redPointView   = findViewByIdEfficient( R.id.item_inquiry_red_point );

        TextView yearStyleTypeTxt = findViewByIdEfficient( R.id.item_inquiry_year_style_type );
        TextView minPriceTxt      = findViewByIdEfficient( R.id.item_inquiry_min_price );
        TextView timeTxt          = findViewByIdEfficient( R.id.item_inquiry_time );
        TextView cityTxt          = findViewByIdEfficient( R.id.item_inquiry_city );
        TextView offerTimeTxt     = findViewByIdEfficient( R.id.item_inquiry_offer_count );

        InqueryOrderBean order  = result.getOrder();
        VehicleTypeBean  vehicl = result.getVehicle_type();
        // The order id becomes a String by appending "" before RedPointUtil checks it with the
        // single value 1. VISIBLE or GONE is set on every bind because a recycled row keeps its
        // previous visibility.
        if ( RedPointUtil.hasRedPoint( order.getId() + "" , new int[]{ 1 } ) ) {
            redPointView.setVisibility( View.VISIBLE );
        } else {
            redPointView.setVisibility( View.GONE );
        }
        cityTxt.setText( order.getPlate_city_name() );
        vehiclTitleTxt.setText( CarUtil.getVehicleLineTitle( vehicl ) );
        yearStyleTypeTxt.setText( CarUtil.getYearStyleAndTypeLabel( vehicl ) );
        // A count of 0 shows 暂无报价 ("no quote yet") in place of a price, so getMin_price is only
        // formatted when at least one offer exists.
        if ( order.getCount() == 0 ) {

            minPriceTxt.setText( "暂无报价" );

        } else {
            minPriceTxt.setText( MoneyUtil.formatWanYuan( order.getMin_price() ) );

        }

        // Only the count sits inside the font tag colored #ffa92c. For a count of 3 the row reads
        // 3人报价, with just the 3 highlighted.
        offerTimeTxt.setText( Html.fromHtml( "<font color=\"#ffa92c\">" + order.getCount() + "</font>人报价" ) );

        timeTxt.setText( CalendarUtil.formatTime( order.getCreate_time() ) );

    }

    @Override public boolean isClickable() {
        return true;
    }
}
