/*
 * Envelope of the street views returned by getRecommendStreetView.
 */
package com.elrodex.common.model.resp

data class StreetViewResp(val data: List<StreetView>)
