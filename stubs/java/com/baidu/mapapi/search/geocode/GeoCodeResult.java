// Stand-in for the Baidu map search SDK (com.baidu.mapapi.search, not served): result of a forward
// geocode (address to coordinate); the app never asks for one.
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

public class GeoCodeResult extends SearchResult {
}
