// Stand-in for the Baidu location SDK (com.baidu.location, not served): positioning options. The
// stand-in delivers one fix per start, so the scan span (repeat interval) has no effect.
package com.baidu.location;

public class LocationClientOption {
    boolean openGps;

    public void setOpenGps(boolean openGps) {
        this.openGps = openGps;
    }

    public void setScanSpan(int scanSpan) {
    }
}
