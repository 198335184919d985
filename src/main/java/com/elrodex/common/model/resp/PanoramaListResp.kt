/*
 * Envelope whose data page lists the panoramas under videos.
 */
package com.elrodex.common.model.resp

data class PanoramaListResp(val data: Page) {
    data class Page(val videos: List<Panorama>)
}
