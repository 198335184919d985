// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search, not served): reverse geocoding
// answers the nearest city of a small table (RESULT_NOT_FOUND farther than 1000 km from all of
// them), delivered to the listener on the main looper.
package com.baidu.mapapi.search.geocode;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;

public class GeoCoder {
    private static final double MAX_DISTANCE_KM = 1000;
    private static final String[] CITIES = {
            "北京市", "上海市", "天津市", "重庆市", "广州市", "深圳市", "杭州市", "南京市", "武汉市", "长沙市",
            "成都市", "西安市", "昆明市", "沈阳市", "哈尔滨市", "青岛市", "厦门市", "三亚市", "拉萨市", "乌鲁木齐市"
    };
    private static final double[][] COORDINATES = {
            {39.9042, 116.4074}, {31.2304, 121.4737}, {39.3434, 117.3616}, {29.5630, 106.5516},
            {23.1291, 113.2644}, {22.5431, 114.0579}, {30.2741, 120.1551}, {32.0603, 118.7969},
            {30.5928, 114.3055}, {28.2282, 112.9388}, {30.5728, 104.0668}, {34.3416, 108.9398},
            {25.0389, 102.7183}, {41.8057, 123.4315}, {45.8038, 126.5350}, {36.0671, 120.3826},
            {24.4798, 118.0894}, {18.2528, 109.5119}, {29.6525, 91.1721}, {43.8256, 87.6168}
    };

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetGeoCoderResultListener listener;
    private boolean destroyed;

    public static GeoCoder newInstance() {
        return new GeoCoder();
    }

    public void setOnGetGeoCodeResultListener(OnGetGeoCoderResultListener listener) {
        this.listener = listener;
    }

    /** A destroyed coder answers nothing. */
    public void reverseGeoCode(ReverseGeoCodeOption option) {
        // The city is worked out from a fixed table at call time, unlike the Baidu SDK, which
        // resolves the coordinate through its online service and returns a full address rather
        // than a city alone.
        ReverseGeoCodeResult result = nearestCity(option.location);
        handler.post(() -> {
            if (!destroyed) {
                listener.onGetReverseGeoCodeResult(result);
            }
        });
    }

    public void destroy() {
        destroyed = true;
    }

    private static ReverseGeoCodeResult nearestCity(LatLng at) {
        int nearest = 0;
        double best = Double.MAX_VALUE;
        for (int i = 0; i < CITIES.length; i++) {
            double d = distanceKm(at.latitude, at.longitude, COORDINATES[i][0], COORDINATES[i][1]);
            if (d < best) {
                best = d;
                nearest = i;
            }
        }
        ReverseGeoCodeResult result = new ReverseGeoCodeResult();
        ReverseGeoCodeResult.AddressComponent address = new ReverseGeoCodeResult.AddressComponent();
        if (best <= MAX_DISTANCE_KM) {
            address.city = CITIES[nearest];
            result.error = SearchResult.ERRORNO.NO_ERROR;
        } else {
            result.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        }
        result.setAddressDetail(address);
        return result;
    }

    /** Great-circle distance (haversine). */
    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2))
                * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
