// Stand-in for the Baidu location SDK (com.baidu.location, not served): positioning options. The
// stand-in delivers one fix per start from the app's settings, so the options have no effect.
package com.baidu.location;

public class LocationClientOption {
    public void setOpenGps(boolean openGps) {
    }

    public void setScanSpan(int scanSpan) {
    }
}
