/*
 * A titled panorama with url and poster; Serializable, so it fits into a Bundle.
 */
package com.elrodex.common.model.resp

import java.io.Serializable

data class Panorama(val title: String, val url: String, val poster: String) : Serializable
