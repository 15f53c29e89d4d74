/*
 * Holds one row of an order list: the order, its vehicle type and the seller. It is a smaller set
 * than BuyOrderDetailResult, which also adds user, shop and parameter details.
 */
package com.zenlenix.client.bean.result;

import com.zenlenix.client.bean.BuyOrderBean;
import com.zenlenix.client.bean.SellerInfoBean;
import com.zenlenix.client.bean.VehicleTypeBean;

import java.io.Serializable;

/**
 * 订购单列表-单个结果
 */
public class BuyOrderListResult implements Serializable {
    private BuyOrderBean order;
    private VehicleTypeBean type;
    private SellerInfoBean seller;

    public BuyOrderBean getOrder() {
        return order;
    }

    public SellerInfoBean getSeller() {
        return seller;
    }

    public VehicleTypeBean getType() {
        return type;
    }

    public void setOrder(BuyOrderBean order) {
        this.order = order;
    }

    public void setSeller(SellerInfoBean seller) {
        this.seller = seller;
    }

    public void setType(VehicleTypeBean type) {
        this.type = type;
    }

}
