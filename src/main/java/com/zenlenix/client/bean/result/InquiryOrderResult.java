/*
 * Pairs an inquiry order with its vehicle type, can travel through an Android Parcel, and is an
 * Item. getSavePrice compares the type's price with the order's minimum price and builds a
 * labelled amount from the difference. The Parcel constructor and writeToParcel must handle the
 * two fields in the same order.
 */
package com.zenlenix.client.bean.result;

import android.os.Parcel;
import android.os.Parcelable;

import com.zenlenix.client.bean.InqueryOrderBean;
import com.zenlenix.client.bean.VehicleTypeBean;
import com.zenlenix.client.bean.inquiry.Item;
import com.zenlenix.client.util.MoneyUtil;

public class InquiryOrderResult implements Parcelable , Item{
    private InqueryOrderBean order;
    private VehicleTypeBean vehicle_type;


    public InquiryOrderResult() {
    }

    /**
     * Reads order first and then vehicle_type, mirroring writeToParcel; if either side changed its
     * order, each field would receive the other's data.
     */
    protected InquiryOrderResult(Parcel in) {
        order = in.readParcelable(InqueryOrderBean.class.getClassLoader());
        vehicle_type = in.readParcelable(VehicleTypeBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to rebuild instances from a Parcel; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Creator<InquiryOrderResult> CREATOR = new Creator<InquiryOrderResult>() {
        @Override
        public InquiryOrderResult createFromParcel(Parcel in) {
            return new InquiryOrderResult(in);
        }

        @Override
        public InquiryOrderResult[] newArray(int size) {
            return new InquiryOrderResult[size];
        }
    };

    public InqueryOrderBean getOrder() {
        return order;
    }

    public String getSavePrice() {
        // If price minus min_price is 0 or more, the first prefix goes with that difference;
        // otherwise the second prefix goes with min_price minus price. For example, price 24 and
        // min_price 23 give the first prefix with 1, and price 23 with min_price 24 gives the
        // second prefix with 1. A null vehicle_type or order throws NullPointerException.
        return vehicle_type.getPrice() - order.getMin_price() >= 0 ? "\u8282\u7701" + MoneyUtil.formatWanYuan(vehicle_type.getPrice() - order.getMin_price()) : "\u8d85\u51fa" + MoneyUtil.formatWanYuan(order.getMin_price() - vehicle_type.getPrice());
    }

    public VehicleTypeBean getVehicle_type() {
        return vehicle_type;
    }

    public void setOrder(InqueryOrderBean order) {
        this.order = order;
    }

    public void setVehicle_type(VehicleTypeBean vehicle_type) {
        this.vehicle_type = vehicle_type;
    }


    @Override
    public String toString() {
        return "HomeOrderResult{" +
                "order=" + order +
                ", vehicle_type=" + vehicle_type +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written in the same order the Parcel constructor reads them back.
        dest.writeParcelable(order, 0);
        dest.writeParcelable(vehicle_type, 0);
    }
}
