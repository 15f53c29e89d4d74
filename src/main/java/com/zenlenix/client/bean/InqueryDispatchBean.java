/*
 * Holds one dispatch record of an inquiry as plain fields with getters and setters, and turns the
 * numeric status into Chinese display text through getLockedItemStatusStr. The five STATUS_
 * constants name codes 1 to 5, which all map to the same text, while codes 6 to 11 are matched as
 * bare literals. The text depends only on status and, for code 9, on user_invoice; no other field
 * is read. The class is Serializable without a declared serialVersionUID, so the default one is
 * computed from the class shape and changes if fields are added or removed.
 */
package com.zenlenix.client.bean;

import android.text.TextUtils;

import java.io.Serializable;

public class InqueryDispatchBean implements Serializable {
    /**
     * Named codes 1 to 5; getLockedItemStatusStr treats them as one group, so giving any of them
     * its own text means separating these case labels.
     */
    public static final int STATUS_SEND = 1;
    public static final int STATUS_WAIT_LOCK = 2;
    public static final int STATUS_TIMEOUT = 3;
    public static final int STATUS_LOCKED = 4;
    public static final int STATUS_LOCKED_OTHER = 5;

    private int id;
    private int inquiry_id;
    private int seller_id;
    private String tip;
    private int price;
    private long valid_time;
    private int status;
    private long create_time;
    private long update_time;
    private String buy_order_id;
    private String invoice_url;
    private String user_invoice;

    public String getBuy_order_id() {
        return buy_order_id;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getId() {
        return id;
    }

    public int getInquiry_id() {
        return inquiry_id;
    }

    public String getInvoice_url() {
        return invoice_url;
    }

    /**
     * Returns the display text for the current status; an unmatched code such as 0 or 12 falls
     * through to default and yields the empty string, not null.
     */
    public String getLockedItemStatusStr() {
        String ret = "";
        switch (status) {
            case STATUS_SEND:
            case STATUS_WAIT_LOCK:
            case STATUS_TIMEOUT:
            case STATUS_LOCKED:
            case STATUS_LOCKED_OTHER:
                ret = "正在确认订单";
                break;
            case 6:
                ret = "确认订单成功";
                break;
            case 7:
                ret = "确认订单失败";
                break;
            case 8:
                ret = "等待上传发票";
                break;
            case 9:
                // Code 9 is the only case that reads another field: a null or empty user_invoice
                // gives the same text as code 8, while any non-empty value gives a different text.
                ret = TextUtils.isEmpty(user_invoice) ? "等待上传发票" : "等待审核发票";
                break;
            case 10:
                ret = "保证金已退还";
                break;
            case 11:
                ret = "发票审核失败";
                break;
            default:
                break;
        }
        return ret;
    }

    public String getUser_invoice() {
        return user_invoice;
    }

    public int getPrice() {
        return price;
    }

    public int getSeller_id() {
        return seller_id;
    }

    public int getStatus() {
        return status;
    }

    public String getTip() {
        return tip;
    }

    public long getUpdate_time() {
        return update_time;
    }

    public long getValid_time() {
        return valid_time;
    }

    public void setBuy_order_id(String buy_order_id) {
        this.buy_order_id = buy_order_id;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInquiry_id(int inquiry_id) {
        this.inquiry_id = inquiry_id;
    }

    public void setInvoice_url(String invoice_url) {
        this.invoice_url = invoice_url;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setSeller_id(int seller_id) {
        this.seller_id = seller_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTip(String tip) {
        this.tip = tip;
    }

    public void setUpdate_time(long update_time) {
        this.update_time = update_time;
    }

    public void setUser_invoice(String user_invoice) {
        this.user_invoice = user_invoice;
    }

    public void setValid_time(long valid_time) {
        this.valid_time = valid_time;
    }

    /**
     * Prints the first nine fields only; buy_order_id, invoice_url and user_invoice are not part
     * of the output.
     */
    @Override
    public String toString() {
        return "InqueryDispatchBean{" +
                "id=" + id +
                ", inquiry_id=" + inquiry_id +
                ", seller_id=" + seller_id +
                ", tip='" + tip + '\'' +
                ", price=" + price +
                ", valid_time=" + valid_time +
                ", status=" + status +
                ", create_time=" + create_time +
                ", update_time=" + update_time +
                '}';
    }
}
