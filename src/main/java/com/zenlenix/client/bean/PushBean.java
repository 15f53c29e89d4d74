/*
 * Describes one push message by a numeric type, a text message and an optional data string, and
 * works out from the type what to open. getIntentClass picks the activity, getWhichTab picks a tab
 * index, and getDataContent pulls an order id out of data, for the order-detail type only. Each
 * method switches on type on its own, so a new type needs a case in every method that should react
 * to it.
 */
package com.zenlenix.client.bean;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.zenlenix.client.activity.BuyOrderDetailActivity;
import com.zenlenix.client.activity.StartActivity;
import com.zenlenix.client.activity.PersonalCenterActivity;

import java.io.Serializable;

public class PushBean implements Serializable {
    public static final int PUSH_TYPE_USER_HOME = 1;
    public static final int PUSH_TYPE_USER_ACCOUNT = 2;
    public static final int PUSH_TYPE_USER_BUY_ORDER_DETAIL = 3;
    public static final int PUSH_TYPE_USER_INQUIRY_LIST = 4;
    private int type;
    private String message;
    private String data;

    public String getData() {
        return data;
    }

    /**
     * Only type 3 reads data: it parses the string with fastjson into BuyOrderListPushBean and
     * returns its order id; any other type, empty data, a null parse result or a parse exception
     * leaves the empty string.
     */
    public String getDataContent() {
        String ret = "";
        switch (type) {
            case PUSH_TYPE_USER_BUY_ORDER_DETAIL:
                try {
                    if (!TextUtils.isEmpty(data)) {
                        BuyOrderListPushBean bean = JSON.parseObject(data, BuyOrderListPushBean.class);
                        if (bean != null) {
                            ret = bean.getOrder_id();
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
                break;
        }
        return ret;
    }

    /**
     * Returns null for any type outside 1 to 4, so callers must check the result before building
     * an intent. Types 2 and 4 both lead to PersonalCenterActivity and differ only through
     * getWhichTab.
     */
    public Class getIntentClass() {
        Class ret = null;
        switch (type) {
            case PUSH_TYPE_USER_HOME:
                ret = StartActivity.class;
                break;
            case PUSH_TYPE_USER_ACCOUNT:
                ret = PersonalCenterActivity.class;
                break;
            case PUSH_TYPE_USER_BUY_ORDER_DETAIL:
                ret = BuyOrderDetailActivity.class;
                break;
            case PUSH_TYPE_USER_INQUIRY_LIST:
                ret = PersonalCenterActivity.class;
                break;
        }
        return ret;
    }

    public String getMessage() {
        return message;
    }

    public int getType() {
        return type;
    }

    // Tab index to show in PersonalCenterActivity
    public int getWhichTab() {
        // Type 4 gives 1 and type 2 gives 3; types 1 and 3 and unknown codes give 0.
        int ret = 0;
        switch (type) {
            case PUSH_TYPE_USER_INQUIRY_LIST:
                ret = 1;
                break;
            case PUSH_TYPE_USER_ACCOUNT:
                ret = 3;
                break;
        }
        return ret;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setType(int type) {
        this.type = type;
    }
}
