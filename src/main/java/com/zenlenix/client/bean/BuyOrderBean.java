/*
 * Holds one order as parsed data: ids for brand, sub-brand, line, type, seller and user, plus
 * color, price, source, two invoice values and a status code. It also turns the status into a
 * display label. Apart from getStatusStr, every member is a plain getter or setter.
 */
package com.zenlenix.client.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class BuyOrderBean implements Serializable {

    private int brand_id;
    private String color;
    private long create_time;
    private int line_id;
    private String order_id;
    /**
     * price is a bare int; this class applies no unit and does no conversion.
     */
    private int price;
    private int seller_id;
    private String seller_invoice;
    private String source;
    private int status;
    private int sub_brand_id;
    private int type_id;
    private int user_id;
    /**
     * getStatusStr reads user_invoice, so how this field is set changes the label shown for status
     * 5.
     */
    private String user_invoice;

    public int getBrand_id() {
        return brand_id;
    }

    public String getColor() {
        return color;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getLine_id() {
        return line_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getPrice() {
        return price;
    }

    public int getSeller_id() {
        return seller_id;
    }

    public String getSeller_invoice() {
        return seller_invoice;
    }

    public String getSource() {
        return source;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Maps status codes 1 to 9 to fixed Chinese labels. Any other code, such as 0 or 10, matches
     * no case and returns the empty string str started with. Codes 1 and 9 give the same label,
     * 正在确认订单.
     */
    public String getStatusStr() {
        String str = "";

        switch (status) {
            case 1:
                str = "正在确认订单";
                break;
            case 2:
                str = "确认订单成功";
                break;
            case 3:
                str = "确认订单失败";
                break;
            case 4:
                str = "等待上传发票";
                break;
            case 5:
                // Code 5 is the only case that reads another field. With user_invoice null or ""
                // it shows 等待上传发票, the same as code 4; with any non-empty text it shows 等待审核发票,
                // the same as code 6.
                str = !TextUtils.isEmpty(user_invoice) ? "等待审核发票" : "等待上传发票";
                break;
            case 6:
                str = "等待审核发票";
                break;
            case 7:
                str = "保证金已退还";
                break;
            case 8:
                str = "发票审核失败";
                break;
            case 9:
                str = "正在确认订单";
                break;

        }

        return str;
    }

    public int getSub_brand_id() {
        return sub_brand_id;
    }

    public int getType_id() {
        return type_id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getUser_invoice() {
        return user_invoice;
    }

    public void setBrand_id(int brand_id) {
        this.brand_id = brand_id;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setLine_id(int line_id) {
        this.line_id = line_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSeller_id(int seller_id) {
        this.seller_id = seller_id;
    }

    public void setSeller_invoice(String seller_invoice) {
        this.seller_invoice = seller_invoice;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSub_brand_id(int sub_brand_id) {
        this.sub_brand_id = sub_brand_id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setUser_invoice(String user_invoice) {
        this.user_invoice = user_invoice;
    }
}
