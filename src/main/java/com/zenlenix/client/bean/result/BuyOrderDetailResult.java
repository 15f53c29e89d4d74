/*
 * Carries the full detail of one order: the order bean, its vehicle type, the user, the seller,
 * the shop and a list of parameter entries. Every field is set and read through plain accessors;
 * nothing is computed or validated here. Any part the setter never receives stays null, so callers
 * must check before reading nested values.
 */
package com.zenlenix.client.bean.result;

import com.zenlenix.client.bean.BuyOrderBean;
import com.zenlenix.client.bean.ParamsBean;
import com.zenlenix.client.bean.SellerInfoBean;
import com.zenlenix.client.bean.ShopBean;
import com.zenlenix.client.bean.UserInfoBean;
import com.zenlenix.client.bean.VehicleTypeBean;

import java.io.Serializable;
import java.util.List;

/**
 * 订购单详情
 */

public class BuyOrderDetailResult implements Serializable {
    private BuyOrderBean order;
    private VehicleTypeBean type;
    private UserInfoBean user;
    private SellerInfoBean seller;
    private ShopBean shop;
    //每个品牌车型的参数信息
    private List<ParamsBean> detail;

    /**
     * Returns the stored list itself rather than a copy, so changes made through it show up in
     * this object.
     */
    public List<ParamsBean> getDetail() {
        return detail;
    }

    public BuyOrderBean getOrder() {
        return order;
    }

    public SellerInfoBean getSeller() {
        return seller;
    }

    public ShopBean getShop() {
        return shop;
    }

    public VehicleTypeBean getType() {
        return type;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setDetail(List<ParamsBean> detail) {
        this.detail = detail;
    }

    public void setOrder(BuyOrderBean order) {
        this.order = order;
    }

    public void setSeller(SellerInfoBean seller) {
        this.seller = seller;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    public void setType(VehicleTypeBean type) {
        this.type = type;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

}
