// Stand-in for the Baidu location SDK's options (com.baidu.location.LocationClientOption), which no
// public registry serves. Only kept.
package com.baidu.location;

public class LocationClientOption {
    public enum LocationMode { Hight_Accuracy, Battery_Saving, Device_Sensors }

    public LocationMode locationMode = LocationMode.Hight_Accuracy;
    public String coorType = "bd09ll";
    public int scanSpan;
    public boolean isNeedAddress;

    public void setLocationMode(LocationMode mode) { locationMode = mode; }
    public void setCoorType(String coorType) { this.coorType = coorType; }
    public void setScanSpan(int scanSpan) { this.scanSpan = scanSpan; }
    public void setIsNeedAddress(boolean isNeedAddress) { this.isNeedAddress = isNeedAddress; }
    /**
     * Ignored here; in the SDK it switches GPS on.
     */
    public void setOpenGps(boolean openGps) { }
}
