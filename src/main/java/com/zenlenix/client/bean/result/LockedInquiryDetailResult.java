/*
 * Holds the same four beans as LockInquiryItemResult plus a UserInfoBean, with plain accessors and
 * no derived values. Unlike that class it has no toString override, so printing it shows only the
 * default object text.
 */
package com.zenlenix.client.bean.result;

import com.zenlenix.client.bean.InqueryDispatchBean;
import com.zenlenix.client.bean.InqueryOrderBean;
import com.zenlenix.client.bean.SellerInfoBean;
import com.zenlenix.client.bean.UserInfoBean;
import com.zenlenix.client.bean.VehicleTypeBean;

import java.io.Serializable;

/**
 * 我的锁定单详情结果
 */
public class LockedInquiryDetailResult implements Serializable {


    /**
     * order : 搜索的车型订单
     * type : 车型
     * user : 多发票信息详情
     * seller : 商家信息
     * dispatch : 我的锁定单
     */

    private InqueryOrderBean order;
    private VehicleTypeBean type;
    /**
     * The user bean is the one part LockInquiryItemResult lacks; it stays null until setUser is
     * called.
     */
    private UserInfoBean user;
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

    public UserInfoBean getUser() {
        return user;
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

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

}
