package com.zenlenix.client.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * One vehicle line, with its sub-brand and its cost. The ids are kept as strings, as in the JSON.
 */
public class CarTypeModel implements Serializable {

    @JSONField(name = "vehicle_line_id")
    private String  typeId;
    @JSONField(name = "vehicle_line_name")
    private String  typeName;
    @JSONField(name = "vehicle_line_icon")
    private String  typeIconURL;
    @JSONField(name = "subbrand_id")
    private String  typeSubbrand_id;
    @JSONField(name = "subbrand_name")
    private String  typeSubbrandName;
    /**
     * Has no JSONField name, so it binds only to a "recommendNum" key. It starts at 0 until
     * setRecommendNum() is called.
     */
    private  int recommendNum;
    @JSONField(name = "cost")
    private CarCostModel carCost;

    public CarCostModel getCarCost() {
        return carCost;
    }

    public void setCarCost( CarCostModel carCost ) {
        this.carCost = carCost;
    }

    public int getRecommendNum() {
        return recommendNum;
    }

    public void setRecommendNum( int recommendNum ) {
        this.recommendNum = recommendNum;
    }

    public String getTypeIconURL() {
        return typeIconURL;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeSubbrandName() {
        return typeSubbrandName;
    }

    public String getTypeSubbrand_id() {
        return typeSubbrand_id;
    }

    public void setTypeIconURL( String typeIconURL ) {
        this.typeIconURL = typeIconURL;
    }

    public void setTypeId( String typeId ) {
        this.typeId = typeId;
    }

    public void setTypeName( String typeName ) {
        this.typeName = typeName;
    }

    public void setTypeSubbrandName( String typeSubbrandName ) {
        this.typeSubbrandName = typeSubbrandName;
    }

    public void setTypeSubbrand_id( String typeSubbrand_id ) {
        this.typeSubbrand_id = typeSubbrand_id;
    }

    @Override
    public String toString() {
        return "CarTypeModel{" + "typeId='" + typeId + '\'' + ", typeName='" + typeName + '\'' + ", typeSubbrandName='" + typeSubbrandName + '\'' + ", typeIconURL='" + typeIconURL + '\'' + ", typeSubbrand_id='" + typeSubbrand_id + '\'' + ", carCost=" + carCost + '}';
    }
}
