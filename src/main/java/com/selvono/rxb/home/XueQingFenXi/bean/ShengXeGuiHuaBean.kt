/*
 * Response envelope with code, msg and status wrapping one ShengXeGuiHuaReturnValue.
 */
package com.selvono.rxb.home.XueQingFenXi.bean

data class ShengXeGuiHuaBean(
    val code: String,
    val msg: String,
    val returnValue: ShengXeGuiHuaReturnValue,
    val status: String
)
