/*
 * Envelope of hot cities, also used for a country's regions.
 */
package com.elrodex.common.model.resp

data class HotCityResp(val data: List<HotCity>)
