package com.zenlenix.client.event;

/**
 * The balance is too low (server code 20005): the open page offers to recharge.
 */
public class RequestRechargeEvent extends BaseEvent {
    private boolean needRecharge;

    public RequestRechargeEvent(boolean needRecharge) {
        this.needRecharge = needRecharge;
    }

    public boolean isNeedRecharge() {
        return needRecharge;
    }

    @Override
    public String toString() {
        return "RequestRechargeEvent{" +
                "needRecharge=" + needRecharge +
                '}';
    }
}
