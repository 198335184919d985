/*
 * A region's id and name, as returned by the hot-city lookups.
 */
package com.elrodex.common.model.resp

data class HotCity(val id: Int, val name: String)
