/*
 * Returns the id of the first PingYuItem whose name equals the given name.
 */
package com.selvono.rxb.home.XueQingFenXi.teacher

import android.text.TextUtils

data class PingJiaItem(val PingYuItem:List<PingYuItem>){
    fun getId(name:String?):String?{
        // A null or empty name returns null before any scan.
        if(TextUtils.isEmpty(name)){
            return null
        }
        for(_i  in PingYuItem){
            if (_i.name == name){
                return _i.id
            }
        }
        return null
    }
}
