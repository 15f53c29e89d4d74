package com.zenlenix.client.util;

import com.zenlenix.client.bean.InquiryPageInfoBean;
import com.zenlenix.client.bean.VehicleTypeBean;

/**
 * Car Name Util
 *
 */
public class CarUtil {

    /**
     * 本田 思铂睿
     */
    public static String getCarName(InquiryPageInfoBean inquiryPageInfoBean) {
        // A null field is concatenated as the text "null".
        return inquiryPageInfoBean.getSubbrand_name() + " " + inquiryPageInfoBean.getVehicle_line_name();
    }

    /**
     * 本田 思铂睿 2016款 1.3L 自动 CVT
     */
    public static String getFullCarName(VehicleTypeBean typeBean) {
        // The order is subbrand, line, year, type, transmission, engine. Each part is separated by
        // a space.
        return typeBean.getSubbrand_name() + " " + typeBean.getVehicle_line_name() + " " + typeBean.getYear_style() + "款 " + typeBean.getVehicle_type_name() + " " + typeBean.getTransmission() + " " + typeBean.getEngine();
    }

    /**
     * 2016款 1.3L 自动
     */
    public static String getYearStyleAndType(InquiryPageInfoBean inquiryPageInfoBean) {
        // Ends with the transmission and leaves out the engine, unlike getVehicleSpecs.
        return inquiryPageInfoBean.getYear_style() + "款 " + inquiryPageInfoBean.getVehicle_type_name() + " " + inquiryPageInfoBean.getTransmission();
    }

    /**
     * 2016款 1.3L
     * 自动 CVT
     */
    public static String getVehicleSpecs(VehicleTypeBean typeBean) {
        // The newline splits the year and type from the transmission and engine for two-line
        // display.
        return typeBean.getYear_style() + "款 " + typeBean.getVehicle_type_name() + "\n" + typeBean.getTransmission() + " " + typeBean.getEngine();
    }

    /**
     * 本田 思铂睿
     */
    public static String getBrandAndLine(VehicleTypeBean typeBean) {
        return typeBean.getSubbrand_name() + " " + typeBean.getVehicle_line_name();
    }

    /**
     * 思铂睿
     */
    public static String getVehicleLine(VehicleTypeBean typeBean) {
        // Returns the same value as getVehicleLineTitle.
        return typeBean.getVehicle_line_name();
    }

    /**
     * 2016款 1.3L
     */
    public static String getYearStyleAndTypeName(VehicleTypeBean typeBean) {
        return typeBean.getYear_style() + "款 " + typeBean.getVehicle_type_name();
    }

    /**
     * 1.3L
     */
    public static String getVehicleTypeName(VehicleTypeBean typeBean) {
        return typeBean.getVehicle_type_name();
    }

    /**
     * 思铂睿
     */
    public static String getVehicleLineTitle(VehicleTypeBean typeBean) {
        return typeBean.getVehicle_line_name();
    }

    /**
     * 2016款 1.3L
     */
    public static String getYearStyleAndTypeLabel(VehicleTypeBean typeBean) {
        // Gives the same text as getYearStyleAndTypeName.
        return typeBean.getYear_style() + "款" + " " + typeBean.getVehicle_type_name();
    }


}
