// Stand-in for the Baidu location SDK (com.baidu.location, not served): start() delivers one fix per
// start, read from the app's R.string.location_latitude / location_longitude, to the registered
// listeners on the main looper; stop() cancels a fix not yet delivered.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private LocationClientOption locOption = new LocationClientOption();
    private final Runnable deliver = this::deliver;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public LocationClientOption getLocOption() {
        return locOption;
    }

    public void setLocOption(LocationClientOption option) {
        locOption = option;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        handler.post(deliver);
    }

    public void stop() {
        handler.removeCallbacks(deliver);
    }

    private void deliver() {
        BDLocation location = new BDLocation();
        try {
            location.setLatitude(Double.parseDouble(setting("location_latitude")));
            location.setLongitude(Double.parseDouble(setting("location_longitude")));
            location.setLocType(BDLocation.TypeGpsLocation);
        } catch (NumberFormatException e) {
            // An unreadable setting gives no fix.
            location.setLocType(BDLocation.TypeCriteriaException);
        }
        for (BDAbstractLocationListener listener : listeners) {
            listener.onReceiveLocation(location);
        }
    }

    private String setting(String name) {
        return context.getString(context.getResources().getIdentifier(name, "string", context.getPackageName()));
    }
}
