/*
 * Holds the seller, the dispatch bean and the shop for one inquiry's detail, and prints all three
 * in toString. Nothing is derived; any part left unset stays null and prints as null.
 */
package com.zenlenix.client.bean.result;

import com.zenlenix.client.bean.InqueryDispatchBean;
import com.zenlenix.client.bean.SellerInfoBean;
import com.zenlenix.client.bean.ShopBean;

import java.io.Serializable;

/**
 * 询价单详情
 *
 */

public class InquiryDetailResult implements Serializable {
    private SellerInfoBean seller;
    /**
     * Same dispatch bean type that LockInquiryItemResult and LockedInquiryDetailResult hold.
     */
    private InqueryDispatchBean dispatch;
    private ShopBean shop;

    public InqueryDispatchBean getDispatch() {
        return dispatch;
    }

    public SellerInfoBean getSeller() {
        return seller;
    }

    public ShopBean getShop() {
        return shop;
    }

    public void setDispatch(InqueryDispatchBean dispatch) {
        this.dispatch = dispatch;
    }

    public void setSeller(SellerInfoBean seller) {
        this.seller = seller;
    }

    public void setShop(ShopBean shop) {
        this.shop = shop;
    }

    @Override
    public String toString() {
        return "InquiryDetailResult{" +
                "seller=" + seller +
                ", dispatch=" + dispatch +
                ", shop=" + shop +
                '}';
    }
}
