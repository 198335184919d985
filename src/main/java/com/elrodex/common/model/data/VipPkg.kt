package com.elrodex.common.model.data

// Prices in fen
data class VipPkg(
    val id: Int,
    val desc: String,
    val price: Int,
    val actualPrice: Int,
    val payPercentage: Int
)
