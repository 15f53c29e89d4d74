/*
 * Carries the fare breakdown of one order detail as delivered in JSON. fastjson binds amounts and
 * counts into int fields, and the message, rule and start-cost texts into Strings. Nothing here is
 * computed: the total, the amount still to pay and the prepaid part each come straight from the
 * payload. A key missing from the JSON leaves its int at 0, which cannot be told apart from a real
 * zero.
 */
package com.zenlenix.client.model.order.detail;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * *************************************************************
 * 描述： 订单详情中的费用信息
 */
public class OrderDetailCostModel implements Serializable {
    /**
     * Changing this number makes instances serialized under the old value fail to deserialize.
     */
    private static final long serialVersionUID = 5772177361369752377L;
    @JSONField(name = "cost_msg")
    private String costMsg;                 //提示语
    @JSONField(name = "cost_rule")
    private String costRule;                //计费规则
    @JSONField(name = "ext_mile")
    private int extMile;                    //超过基础里程数
    @JSONField(name = "ext_time")
    private int extTime;                    //超过基础时间数
    @JSONField(name = "mile_cost")
    private int mileCost;                   //里程费用
    @JSONField(name = "need_pay")
    private int needPay;                    //共需支付
    /**
     * The add_cost key lands in otherCost, so the JSON key and the Java name differ.
     */
    @JSONField(name = "add_cost")
    private int otherCost;                  //其它费用
    /**
     * Stored exactly as delivered. No method here subtracts it from needPay or totalCost or any
     * other field.
     */
    @JSONField(name = "prepayment")
    private int prepayment;                 //已支付(提前支付的钱，支付订单时候需减去提前支付的)
    @JSONField(name = "start_cost_detail")
    private String startCostDetail;         //起步费用明细
    @JSONField(name = "start_price")
    private int startPrice;                 //起步费用
    @JSONField(name = "time_cost")
    private int timeCost;                   //时间费用
    /**
     * The price_total key binds to totalCost. As an int, this field cannot hold a fractional
     * amount.
     */
    @JSONField(name = "price_total")
    private int totalCost;                  //总计费用

    public String getCostMsg() {
        return costMsg;
    }

    public String getCostRule() {
        return costRule;
    }

    public int getExtMile() {
        return extMile;
    }

    public int getExtTime() {
        return extTime;
    }

    public int getMileCost() {
        return mileCost;
    }

    public int getNeedPay() {
        return needPay;
    }

    public int getOtherCost() {
        return otherCost;
    }

    public int getPrepayment() {
        return prepayment;
    }

    public String getStartCostDetail() {
        return startCostDetail;
    }

    public int getStartPrice() {
        return startPrice;
    }

    public int getTimeCost() {
        return timeCost;
    }

    public int getTotalCost() {
        return totalCost;
    }

    public void setCostMsg(String costMsg) {
        this.costMsg = costMsg;
    }

    public void setCostRule(String costRule) {
        this.costRule = costRule;
    }

    public void setExtMile(int extMile) {
        this.extMile = extMile;
    }

    public void setExtTime(int extTime) {
        this.extTime = extTime;
    }

    public void setMileCost(int mileCost) {
        this.mileCost = mileCost;
    }

    public void setNeedPay(int needPay) {
        this.needPay = needPay;
    }

    public void setOtherCost(int otherCost) {
        this.otherCost = otherCost;
    }

    public void setPrepayment(int prepayment) {
        this.prepayment = prepayment;
    }

    public void setStartCostDetail(String startCostDetail) {
        this.startCostDetail = startCostDetail;
    }

    public void setStartPrice(int startPrice) {
        this.startPrice = startPrice;
    }

    public void setTimeCost(int timeCost) {
        this.timeCost = timeCost;
    }

    public void setTotalCost(int totalCost) {
        this.totalCost = totalCost;
    }

    @Override
    public String toString() {
        // Lists all twelve fields, with numbers unquoted and texts quoted. A missing number shows
        // as 0, and a missing text shows as 'null'.
        return "OrderDetailCostModel{" +
                "startPrice=" + startPrice +
                ", extTime=" + extTime +
                ", timeCost=" + timeCost +
                ", extMile=" + extMile +
                ", mileCost=" + mileCost +
                ", totalCost=" + totalCost +
                ", prepayment=" + prepayment +
                ", needPay=" + needPay +
                ", costMsg='" + costMsg + '\'' +
                ", costRule='" + costRule + '\'' +
                ", startCostDetail='" + startCostDetail + '\'' +
                ", otherCost=" + otherCost +
                '}';
    }
}
