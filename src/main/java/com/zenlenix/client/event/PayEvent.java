/*
 * Holds the state of one payment attempt in a single shared object. getInstance creates the object
 * on its first call and returns that same object on every later call, so all holders read and
 * write the same fields. PayFragment keeps a reference and stores the prepay id here as trade
 * info.
 */
package com.zenlenix.client.event;

public class PayEvent extends BaseEvent {
    private static PayEvent instance;
    private int paymentMethod;//支付方式
    private int resultCode;//返回码
    private String prepayId;
    private String errorMsg; //报错信息
    private String tradeInfo;

    /**
     * Created on first use; each later caller gets the same object, and its fields hold whatever
     * the last writer set.
     */
    public static PayEvent getInstance() {
        if (instance == null) {
            instance = new PayEvent();
        }

        return instance;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }


    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setTradeInfo(String tradeInfo) {
        this.tradeInfo = tradeInfo;
    }


    public int getResultCode() {
        return resultCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }


    public String getTradeInfo() {
        return tradeInfo;
    }

    @Override
    public String toString() {
        return "PayEvent [paymentMethod=" + paymentMethod + ", resultCode="
                + resultCode + ", prepayId=" + prepayId
                + ", errorMsg=" + errorMsg + "]";
    }


}
