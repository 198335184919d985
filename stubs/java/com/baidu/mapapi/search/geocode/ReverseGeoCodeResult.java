// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search, not served): result of a reverse
// geocode (coordinate to address).
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class ReverseGeoCodeResult extends SearchResult {
    private AddressComponent addressDetail;

    public AddressComponent getAddressDetail() {
        return addressDetail;
    }

    void setAddressDetail(AddressComponent addressDetail) {
        this.addressDetail = addressDetail;
    }

    public static class AddressComponent {
        public String city;
    }
}
