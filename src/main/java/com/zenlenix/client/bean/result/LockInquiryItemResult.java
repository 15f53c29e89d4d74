/*
 * Groups the order, vehicle type, seller and dispatch beans of one list entry, as the field
 * comment names them. Nothing is derived here. LockedInquiryDetailResult holds the same four parts
 * plus a user bean.
 */
package com.zenlenix.client.bean.result;

import com.zenlenix.client.bean.InqueryDispatchBean;
import com.zenlenix.client.bean.InqueryOrderBean;
import com.zenlenix.client.bean.SellerInfoBean;
import com.zenlenix.client.bean.VehicleTypeBean;

import java.io.Serializable;

public class LockInquiryItemResult implements Serializable{

    /**
     * order : 搜索的车型订单
     * type : 车型
     * seller : 商家信息
     * dispatch : 我的锁定单
     */

    private InqueryOrderBean order;
    private VehicleTypeBean type;
    private SellerInfoBean seller;
    private InqueryDispatchBean dispatch;

    public InqueryDispatchBean getDispatch() {
        return dispatch;
    }

    public InqueryOrderBean getOrder() {
        return order;
    }

    public SellerInfoBean getSeller() {
        return seller;
    }

    public VehicleTypeBean getType() {
        return type;
    }

    public void setDispatch(InqueryDispatchBean dispatch) {
        this.dispatch = dispatch;
    }

    public void setOrder(InqueryOrderBean order) {
        this.order = order;
    }

    public void setSeller(SellerInfoBean seller) {
        this.seller = seller;
    }

    public void setType(VehicleTypeBean type) {
        this.type = type;
    }

    @Override
    public String toString() {
        // Prints type, seller, order and dispatch in that order, which differs from the field
        // order; null parts print as null.
        return "LockInquiryItemResult{" +
                "type=" + type +
                ", seller=" + seller +
                ", order=" + order +
                ", dispatch=" + dispatch +
                '}';
    }
}
