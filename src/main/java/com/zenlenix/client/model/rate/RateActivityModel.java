/*
 * Holds the data behind a rating screen as fastjson reads it: an order detail under
 * "order_detail", a comment under "comment" and a list of recommended vehicles under
 * "recommend_list". The only access is through plain getters and setters. Because the class is
 * Serializable, Java serialization of it also needs the nested model types to be serializable.
 */
package com.zenlenix.client.model.rate;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenlenix.client.model.order.detail.OrderDetailModel;

import java.io.Serializable;
import java.util.ArrayList;

public class RateActivityModel implements Serializable {

    /**
     * A fixed version id, so serialized copies stay readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = -8326976125759378775L;

    @JSONField(name = "order_detail")
    private OrderDetailModel orderDetailModel;

    @JSONField(name = "comment")
    private CommentModel comment;

    @JSONField(name = "recommend_list")
    private ArrayList<RecommendVehicleModel> recommendList;

    public CommentModel getComment() {
        return comment;
    }

    public OrderDetailModel getOrderDetailModel() {
        return orderDetailModel;
    }

    public ArrayList<RecommendVehicleModel> getRecommendList() {
        return recommendList;
    }

    public void setComment(CommentModel comment) {
        this.comment = comment;
    }

    public void setOrderDetailModel(OrderDetailModel orderDetailModel) {
        this.orderDetailModel = orderDetailModel;
    }

    public void setRecommendList(ArrayList<RecommendVehicleModel> recommendList) {
        this.recommendList = recommendList;
    }

    @Override
    public String toString() {
        return "RateActivityModel{" +
                "orderDetailModel=" + orderDetailModel +
                ", comment=" + comment +
                ", recommendList=" + recommendList +
                '}';
    }
}
