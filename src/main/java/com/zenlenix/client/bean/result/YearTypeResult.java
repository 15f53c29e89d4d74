/*
 * Groups the vehicle types that share one year_style value. year_style is an int that reads 0
 * until set, and the list is returned as the stored instance.
 */
package com.zenlenix.client.bean.result;

import com.zenlenix.client.bean.VehicleTypeBean;

import java.io.Serializable;
import java.util.ArrayList;

public class YearTypeResult implements Serializable{
    private  int year_style ;
    private ArrayList<VehicleTypeBean> type_list ;

    public ArrayList<VehicleTypeBean> getType_list() {
        return type_list;
    }

    public int getYear_style() {
        return year_style;
    }

    public void setType_list(ArrayList<VehicleTypeBean> type_list) {
        this.type_list = type_list;
    }

    public void setYear_style(int year_style) {
        this.year_style = year_style;
    }
}
