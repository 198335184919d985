/*
 * The list of VIP packages, held under the server's goods key.
 */
package com.elrodex.common.model.data

data class VipPkgResp(val goods: List<VipPkg>)
