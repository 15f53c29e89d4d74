/*
 * Groups an SDOrderBean with its vehicle type, shop and seller, each set and read through plain
 * accessors. toString prints all four parts.
 */
package com.zenlenix.client.bean.result;

import com.zenlenix.client.bean.SDOrderBean;
import com.zenlenix.client.bean.SellerInfoBean;
import com.zenlenix.client.bean.ShopBean;
import com.zenlenix.client.bean.VehicleTypeBean;

import java.io.Serializable;

public class TestDriverResult  implements Serializable{
    /**
     * The order here is an SDOrderBean, unlike the InqueryOrderBean or BuyOrderBean held by the
     * other result types.
     */
    private SDOrderBean order;
    private VehicleTypeBean vehicle_type;
    private ShopBean shop;
    private SellerInfoBean seller;

    public SDOrderBean getOrder() {
        return order;
    }

    public SellerInfoBean getSeller() {
        return seller;
    }

    public ShopBean getShop() {
        return shop;
    }

    public VehicleTypeBean getVehicle_type() {
        return vehicle_type;
    }

    public void setOrder(SDOrderBean order) {
        this.order = order;
    }

    public void setSeller(SellerInfoBean seller) {
        this.seller = seller;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public void setVehicle_type(VehicleTypeBean vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    @Override
    public String toString() {
        // Null parts print as null, since string concatenation converts them instead of throwing.
        return "TestDriverResult{" +
                "order=" + order +
                ", vehicle_type=" + vehicle_type +
                ", shop=" + shop +
                ", seller=" + seller +
                '}';
    }
}
