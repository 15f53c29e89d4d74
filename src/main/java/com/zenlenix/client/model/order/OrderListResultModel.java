/*
 * Wraps the order list from the server's result object. With no JSONField annotation, the list
 * binds to the JSON key list and stays null if that key is absent. Its toString prints each item
 * through the item's own toString.
 */
package com.zenlenix.client.model.order;

import java.util.ArrayList;

/**
 * *************************************************************
 * 描述： 服务器返回的数据中的result字段，目前来看只有list字段
 */
public class OrderListResultModel {
    private ArrayList<OrderListItemModel> list;

    public ArrayList<OrderListItemModel> getList() {
        return list;
    }

    public void setList(ArrayList<OrderListItemModel> list) {
        this.list = list;
    }

    @Override
    public String toString() {
        return "OrderListResultModel{" +
                "list=" + list +
                '}';
    }
}
