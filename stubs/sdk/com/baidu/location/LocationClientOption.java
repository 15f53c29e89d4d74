// Stand-in for the Baidu location SDK (not served by any registry): the options JDLocationManager
// sets. They are kept but change nothing, since the stand-in client has no positioning of its own.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    boolean openGps;
    String coorType;
    int scanSpan;
    boolean needDeviceDirect;
    boolean isNeedAddress;
    LocationMode locationMode = LocationMode.Hight_Accuracy;

    public void setOpenGps(boolean openGps) { this.openGps = openGps; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public void setNeedDeviceDirect(boolean needDeviceDirect) { this.needDeviceDirect = needDeviceDirect; }
    public void setIsNeedAddress(boolean isNeedAddress) { this.isNeedAddress = isNeedAddress; }
    public void setLocationMode(LocationMode locationMode) { this.locationMode = locationMode; }
}
