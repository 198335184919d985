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
        this.context = context == null ? null : context.getApplicationContext();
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
        handler.removeCallbacks(deliver);
        handler.post(deliver);
    }

    public void stop() {
        handler.removeCallbacks(deliver);
    }

    private void deliver() {
        BDLocation location = new BDLocation();
        String latitude = setting("location_latitude");
        String longitude = setting("location_longitude");
        try {
            location.setLatitude(Double.parseDouble(latitude));
            location.setLongitude(Double.parseDouble(longitude));
            location.setLocType(locOption != null && locOption.openGps
                    ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation);
        } catch (NullPointerException | NumberFormatException e) {
            // A missing or unreadable setting gives no fix.
            location.setLocType(BDLocation.TypeCriteriaException);
        }
        for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) {
            listener.onReceiveLocation(location);
        }
    }

    private String setting(String name) {
        if (context == null) {
            return null;
        }
        int id = context.getResources().getIdentifier(name, "string", context.getPackageName());
        return id == 0 ? null : context.getString(id);
    }
}
