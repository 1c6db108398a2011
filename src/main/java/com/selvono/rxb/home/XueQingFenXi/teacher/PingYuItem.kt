package com.selvono.rxb.home.XueQingFenXi.teacher

/**
 * One award of ping_yu.json: its name (as the server stores it on a comment) and the name of the
 * drawable that shows it.
 */
data class PingYuItem(val name: String?, val id: String?)
