/*
 * Envelope of the regions or countries returned by getRegionList.
 */
package com.elrodex.common.model.resp

data class RegionListResp(val data: List<Region>)
