/*
 * Holds one page of ShengXeGuiHuaVo entries with the totalPages count.
 */
package com.selvono.rxb.home.XueQingFenXi.bean

data class ShengXeGuiHuaReturnValue(
    val listVo: List<ShengXeGuiHuaVo>,
    val totalPages: Int
)
