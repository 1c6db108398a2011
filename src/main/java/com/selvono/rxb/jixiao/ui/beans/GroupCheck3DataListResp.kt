/*
 * Wraps a read-only list of GroupCheck3Data records with status, message and code.
 */
package com.selvono.rxb.jixiao.ui.beans

data class GroupCheck3DataListResp (
    var returnValue: List<GroupCheck3Data>,
    var status: Int,
    var msg: String,
    var code: Int,
    )
