/*
 * Models the home page payload that fastjson fills from snake_case keys: banners, a read flag, an
 * order detail, a hot brand block and hot vehicle lines. Each Java field is bound through its
 * JSONField name, so Java names and keys can differ. For example, bannerList is read from
 * activity_url and hotTypeList from hot_vehicle_lines.
 */
package com.zenlenix.client.online.result.main;

import com.alibaba.fastjson.annotation.JSONField;
import com.zenlenix.client.model.BannerModel;
import com.zenlenix.client.model.CarTypeModel;
import com.zenlenix.client.model.order.detail.OrderDetailModel;

import java.util.List;

public class HomePageDataResult {
    /**
     * The key activity_url carries a list of BannerModel objects, not a single URL string.
     */
    @JSONField(name = "activity_url")
    private List<BannerModel> bannerList;
    @JSONField(name = "need_read")
    private boolean needRead;
    @JSONField(name = "order_detail")
    private OrderDetailModel orderDetail;
    /**
     * Hot brands arrive as a nested object with its own brand list and has_more flag, and are
     * parsed into HotCarBrandResult.
     */
    @JSONField(name = "hot_brands")
    private HotCarBrandResult hotCarBrandResult;
    @JSONField(name = "hot_vehicle_lines")
    private List<CarTypeModel> hotTypeList;

    public List<BannerModel> getBannerList() {
        return bannerList;
    }

    public HotCarBrandResult getHotCarBrandResult() {
        return hotCarBrandResult;
    }

    public List<CarTypeModel> getHotTypeList() {
        return hotTypeList;
    }

    public OrderDetailModel getOrderDetail() {
        return orderDetail;
    }

    public boolean isNeedRead() {
        return needRead;
    }

    public void setBannerList(List<BannerModel> bannerList) {
        this.bannerList = bannerList;
    }

    public void setHotCarBrandResult(HotCarBrandResult hotCarBrandResult) {
        this.hotCarBrandResult = hotCarBrandResult;
    }

    public void setHotTypeList(List<CarTypeModel> hotTypeList) {
        this.hotTypeList = hotTypeList;
    }

    public void setNeedRead(boolean needRead) {
        this.needRead = needRead;
    }

    public void setOrderDetail(OrderDetailModel orderDetail) {
        this.orderDetail = orderDetail;
    }
}
